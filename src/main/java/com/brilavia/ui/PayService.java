/*
 * Static entry points for the payment module: three methods hand a PayRequest to a new screen
 * object, one queries a payment result, and two build the plain strings that get signed. The
 * signing helpers join name=value pairs with & in a fixed order, so changing the order or the
 * names changes the string produced.
 */
package com.brilavia.ui;

import android.content.Context;

import com.brilavia.BaseResponse;
import com.brilavia.interfaceVo.querypayresult.QueryPayResultRequest;
import com.brilavia.interfaceVo.querypayresult.QueryPayResultService;
import com.brilavia.third.OrderInfo;
import com.brilavia.third.PayRequest;
import com.brilavia.tools.CommonUtils;

/**
 * 第三方服务对外接口
 *
 */
public class PayService {

    /**
     * 启动支付入口
     *
     * @param payRequest 支付请求
     */
    public static void pay(PayRequest payRequest) {
        // The new object is not stored, so all work is done by its constructor.
        new MyMainActivity(payRequest);
    }

    /**
     * 获取已绑定银行卡列表接口
     *
     * @param payRequest 支付请求对象
     */
    public static void getBindedCardsList(PayRequest payRequest) {
        new GetBindCardsActivity(payRequest);
    }

    /**
     * 获取可支持的银行列表接口
     * @param payRequest // 支付请求对象
     * @param listener //返回处理接口，实现获取返回数据
     */
    public static void getAcceptBankList(PayRequest payRequest, OnRequestListener listener) {
        new GetAcceptBankListActivity(payRequest, listener);
    }

    /**
     * 获取支付查询结果
     */
    public static BaseResponse queryPayResult(Context context, String orderId, String termTxnTimeDate , String url){
        QueryPayResultRequest req = new QueryPayResultRequest();
        QueryPayResultService service = new QueryPayResultService();
        // Fills the shared request fields with code M059 before the order-specific ones are set;
        // the response comes back straight from getResponse with the given url.
        CommonUtils.initCommonRequestData(context, "M059", req);
        req.setOrderId(orderId);
        req.setTermTxnTime(termTxnTimeDate);
        return service.getResponse(req, url);
    }

    /**
     * 生成订单签名原串
     * @param orderInfo 订单信息类
     */
    public static String generateOrderSignSrc(OrderInfo orderInfo) {

        // orderId and amt are always written; a null value appears as the text null, as
        // StringBuffer.append does.
        StringBuffer str = new StringBuffer();
        str.append("orderId=");
        str.append(orderInfo.getOrderId());
        str.append("&");
        str.append("amt=");
        str.append(orderInfo.getAmt());

        // Each optional field is added only when it is non-null and non-empty, in this fixed
        // order. Example: orderId A1, amt 100, productName Pen and nothing else give
        // orderId=A1&amt=100&productName=Pen.
        if (orderInfo.getMerchantName() != null &&
                orderInfo.getMerchantName().length() > 0) {
            str.append("&");
            str.append("merchantName=");
            str.append(orderInfo.getMerchantName());
        }

        if (orderInfo.getProductName() != null &&
                orderInfo.getProductName().length() > 0) {
            str.append("&");
            str.append("productName=");
            str.append(orderInfo.getProductName());
        }
        if (orderInfo.getUnitPrice() != null &&
                orderInfo.getUnitPrice().length() > 0) {
            str.append("&");
            str.append("unitPrice=");
            str.append(orderInfo.getUnitPrice());
        }

        if (orderInfo.getTotal() != null &&
                orderInfo.getTotal().length() > 0) {
            str.append("&");
            str.append("total=");
            str.append(orderInfo.getTotal());
        }

        if (orderInfo.getMerchantOrderTime() != null &&
                orderInfo.getMerchantOrderTime().length() > 0) {
            str.append("&");
            str.append("merchantOrderTime=");
            str.append(orderInfo.getMerchantOrderTime());
        }
        return str.toString();
    }


    /**
     * 生成绑卡查询签名原串
     */
    public static String generateCardQuerySignSrc(
            String mebCode, String merchantId, String partnerUserId) {
        // All three fields are always written, and nulls appear as null: M1, 88 and u7 give
        // mebCode=M1&merchantId=88&partnerUserId=u7.
        StringBuffer str = new StringBuffer();
        str.append("mebCode=");
        str.append(mebCode);
        str.append("&");
        str.append("merchantId=");
        str.append(merchantId);
        str.append("&");
        str.append("partnerUserId=");
        str.append(partnerUserId);
        return str.toString();
    }

}
