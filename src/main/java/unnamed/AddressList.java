package unnamed;

/**
 * 收货地址列表(分页)
 */
public class AddressList extends Page<Consignee> {
}
