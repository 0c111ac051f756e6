package unnamed;

/**
 * 团购券列表(分页)
 */
public class CouponList extends Page<Coupon> {
}
