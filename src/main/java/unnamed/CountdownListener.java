package unnamed;

/*
 *	title: 验证码倒计时消息回调
 */
public interface CountdownListener {

	void onCountdownMessage(int what);
}
