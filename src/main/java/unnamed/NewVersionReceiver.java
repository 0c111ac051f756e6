/*
 * Shows an upgrade prompt on a MainTabActivityb when the version-check broadcast arrives. The
 * intent carries a TimeSlot with the version data and a mode string. If the version is not the
 * latest, a dialog shows the version name and notes; touching outside does not close it. Its two
 * buttons either start DownloadService with the download URL or just dismiss the dialog. If the
 * version is already the latest, a toast is shown only in manual mode.
 */
package unnamed;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.soldavio.www.MainTabActivityb;
import com.soldavio.www.R;
import com.soldavio.www.service.DownloadService;

public class NewVersionReceiver extends BroadcastReceiver {

	final MainTabActivityb activity;
	public NewVersionReceiver(MainTabActivityb activity){
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.soldavio.www.action.NEW_VERSION")){
			// When the version extra is null, nothing is shown for this action.
			final TimeSlot version = (TimeSlot)intent.getSerializableExtra("com.soldavio.www.intent.extra.VERSION");
			String mode = intent.getStringExtra("com.soldavio.www.intent.extra.MODE");
			final Dialog dialog = new Dialog(activity, R.style.giftcardDialog);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(R.layout.dialog_default);
			TextView textTitle = (TextView)dialog.findViewById(R.id.title);
			TextView textContent = (TextView)dialog.findViewById(R.id.content);
			textContent.setMovementMethod(ScrollingMovementMethod.getInstance());
			Button btnOk = (Button)dialog.findViewById(R.id.btn1);
			btnOk.setText(activity.getString(R.string.upgrade_now));
			Button btnNext = (Button)dialog.findViewById(R.id.btn2);
			btnNext.setText(activity.getString(R.string.upgrade_next));
			if (version != null){
				if (!version.latest){
					textTitle.setText("更新   版本: " + version.versionName);
					textContent.setText(version.content);
					// 立即更新
					btnOk.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							// A null or empty URL cannot be handed to DownloadService, so a
							// failure toast is shown instead.
							if (!TextUtils.isEmpty(version.downloadUrl)){
								Intent intent = new Intent(activity, DownloadService.class);
								intent.putExtra("download_url", version.downloadUrl);
								activity.startService(intent);
							}else{
								AppUtils.showToastRes(activity, R.string.get_download_url_fail,
										Toast.LENGTH_SHORT);
							}
						}
					});
					// 下次再说
					btnNext.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					dialog.show();
				}
				//用户手动检测更新,如果是最新的,则需提示用户,否则不用提示
				else if (mode.equals("manual")){
					AppUtils.showToastFor(activity, "当前应用已经是最新版本", Toast.LENGTH_LONG);
				}
			}
		}
		else {
			AppUtils.showToastFor(activity, "检测升级失败,请重试", Toast.LENGTH_LONG);
		}
	}
}
