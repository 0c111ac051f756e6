package unnamed;

/**
 * 快递列表(分页)
 */
public class ExpressBook extends Page<CouponItem> {
}
