package unnamed;

/**
 * 支付方式列表(分页)
 */
public class PayChannelPage extends Page<InvoiceInfo> {
}
