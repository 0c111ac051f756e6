package unnamed;

import java.io.Serializable;

/**
 * 收货地址：region 为省市区代码(逗号分隔)，regionLoc 为省市区名称
 */
public class Consignee implements Serializable {
	public String id;
	public String owner;
	public String name;
	public String address;
	public String phone;
	public String region;
	public String zipcode;
	public String regionLoc;
	public boolean checked;

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		Consignee other = (Consignee) obj;
		return id == null ? other.id == null : id.equals(other.id);
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}
}
