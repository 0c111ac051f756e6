package unnamed;

/**
 * 产品列表(分页)
 */
public class CollectionPage extends Page<ProductInfo> {
}
