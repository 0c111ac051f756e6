package unnamed;

/**
 * 订单列表(分页)
 */
public class OrderPage extends Page<Order> {
}
