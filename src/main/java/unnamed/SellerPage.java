package unnamed;

/**
 * 商家列表(分页)
 */
public class SellerPage extends Page<Seller> {
}
