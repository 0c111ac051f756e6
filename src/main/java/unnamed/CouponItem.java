/*
 * Serializable item whose equality and hash use only code; the other fields, including the
 * selected flag, do not affect matching.
 */
package unnamed;

import java.io.Serializable;

public class CouponItem implements Serializable{
	public String code;
	public String title;
	public Double rate;
	public Integer amount;
	public Double limit;
	public Integer count;
	public String expireDate;
	/**
	 * Starts false in the constructor, and toggling it changes neither equals nor hashCode, so a
	 * selected copy still matches an unselected one.
	 */
	public boolean selected;
	
	public CouponItem(){
		selected=false;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CouponItem other = (CouponItem) obj;
		if (code == null) {
			if (other.code != null)
				return false;
		} else if (!code.equals(other.code))
			return false;
		return true;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((code == null) ? 0 : code.hashCode());
		return result;
	}

}
