package unnamed;

import android.os.Handler;
import android.os.Message;

/*
 *	title: 验证码倒计时Handler，把消息交给监听者处理
 */
public class CountdownHandler extends Handler {

	private CountdownListener listener;

	public void setListener(CountdownListener listener) {
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		if (listener != null) {
			listener.onCountdownMessage(msg.what);
		}
	}
}
