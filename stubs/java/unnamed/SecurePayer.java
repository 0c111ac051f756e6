package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for LianLian's MobileSecurePayer (billing), the host helper that runs a LianLian payment:
 * there is no LianLian cashier here. pay() answers through the handler (message what = the code
 * given, obj = LianLian's JSON result): unpaid (ret_code 1006, the payer left the cashier) unless a
 * test's own call sets {@link #paid}, which makes it answer paid (ret_code 0000).
 */
public class SecurePayer {
    /** Set by a test to have payments succeed; false (the default) = unpaid. */
    public static boolean paid;

    public boolean pay(String order, Handler handler, int what, Activity activity, boolean testMode) {
        String result = paid ? "{\"ret_code\":\"0000\",\"ret_msg\":\"交易成功\"}"
                : "{\"ret_code\":\"1006\",\"ret_msg\":\"用户中途取消支付操作\"}";
        return handler.sendMessage(handler.obtainMessage(what, result));
    }
}
