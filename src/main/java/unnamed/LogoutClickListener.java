/*
 * Click listener that starts a LogoutTask for its MyAccountActivity, passing the activity both as
 * the screen and as the Context.
 */
package unnamed;

import android.view.View;

import com.soldavio.www.MyAccountActivity;

public class LogoutClickListener implements android.view.View.OnClickListener {

	final MyAccountActivity activity;
	public LogoutClickListener (MyAccountActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		new LogoutTask(activity, activity).execute();
	}
}
