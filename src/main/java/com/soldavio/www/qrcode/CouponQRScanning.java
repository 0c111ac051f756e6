/*
 * Runs a camera preview and decodes coupon QR codes from it. A decoded code whose text contains
 * "#" is split into a voucher and a password, which go to a verification task while a progress
 * dialog shows; any other code gets a failure dialog. The hasSurface flag is shared by onResume
 * and the surface callbacks so the camera opens only once a surface exists. onPause stops the
 * capture handler and closes the camera, and the next resume or surface change builds a new
 * handler. Static helpers let outside code reach the progress dialog and the result dialog.
 */
package com.soldavio.www.qrcode;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.method.ScrollingMovementMethod;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.camera.CameraManager;
import com.google.zxing.decoding.CaptureActivityHandler;
import com.google.zxing.decoding.InactivityTimer;
import com.google.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.CouponVerifyTask;

/**
 * 优惠券红包码扫描
 *
 */

public class CouponQRScanning extends BaseActivity implements SurfaceHolder.Callback {
	/**
	 * Set true on the first surfaceChanged and false on surfaceDestroyed; onResume reads it to
	 * decide whether to open the camera at once or wait for the surface callback.
	 */
	private boolean hasSurface;
	/**
	 * Worked out again on every onResume from the ringer mode, so the beep follows changes made
	 * while the screen was away.
	 */
	private boolean playBeep;
	private boolean vibrate;
	private MediaPlayer mediaPlayer;
	private ProgressDialog progressDialog;
	private InactivityTimer inactivityTimer;
	/**
	 * Created lazily in initCamera once the camera driver opens, and set to null in onPause;
	 * getHandler returns null until then.
	 */
	private CaptureActivityHandler captureHandler;
	/**
	 * decodeFormats and characterSet are both set to null in onResume and passed unchanged to the
	 * capture handler.
	 */
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private ViewfinderView viewfinderView;

	/**
	 * Gives code outside the class the progress dialog that onScanResult shows during coupon
	 * verification.
	 */
	public static ProgressDialog getProgressDialog(CouponQRScanning activity) {
		return activity.progressDialog;
	}

	/**
	 * 初始化Camera
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		// If opening the driver throws an IOException or RuntimeException, the method returns
		// before any handler exists, so no decoding starts and getHandler stays null.
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		// The null check keeps one handler across repeated calls; because onPause clears it, the
		// first initCamera after a resume builds a new one.
		if (captureHandler == null) {
			captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}

	/**
	 * Static entry point so code holding the activity can show the result dialog.
	 */
	public static void showResultDialogFor(CouponQRScanning activity, String desc, String content) {
		activity.showResultDialog(desc, content);
	}

	private void showResultDialog(String title, String content) {
		// The dialog's own title is always the fixed scan_result string; the title argument fills
		// the separate result line.
		Dialog dialog = new Dialog(this, R.style.giftcardDialog);
		// Touching outside the dialog and pressing back are both disabled, so the confirm button,
		// which finishes the activity, is the only way out.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog_default);
		TextView tvTitle = (TextView) dialog.findViewById(R.id.title);
		tvTitle.setText(getString(R.string.scan_result));
		TextView tvResult = (TextView) dialog.findViewById(R.id.result);
		tvResult.setText(title);
		tvResult.setVisibility(View.VISIBLE);
		TextView tvContent = (TextView) dialog.findViewById(R.id.content);
		tvContent.setText(content);
		tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		Button sure = (Button) dialog.findViewById(R.id.btn1);
		sure.setText(getString(R.string.sure));
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Hides the second button and its separator, leaving a single-button dialog.
		View cancel = dialog.findViewById(R.id.btn2);
		cancel.setVisibility(View.GONE);
		View sep = dialog.findViewById(R.id.bottom_sep);
		sep.setVisibility(View.GONE);
		dialog.show();
	}

	private void initViews() {
		this.viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}

	/**
	 * 声音播放初始化
	 */
	private void initBeep() {
		// Skipped when the beep is off or a player already exists, so repeated resumes reuse one
		// prepared player.
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				// The descriptor is closed after setDataSource has taken its offset and length.
				file.close();
				mediaPlayer.setVolume(0.1f, 0.1f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// On failure the player is dropped, so playBeepAndVibrate skips the sound but can
				// still vibrate.
				mediaPlayer = null;
			}
		}
	}

	/**
	 * 播放声音提示
	 */
	private void playBeepAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			// Vibrates for 200 milliseconds.
			vibrator.vibrate(200);
		}
	}

	@Override
	protected void onActionBarItemClick(int code) {
		// Only codes 1 and 4 are handled; any other code is ignored.
		if (code == 1) {
			AppUtils.openCityList(this);
		} else if (code == 4) {
			finish();
		}
	}

	/**
	 * 处理扫描结果，在界面上显示
	 */
	public void onScanResult(Result obj, Bitmap barcode) {
		// Reports activity so the inactivity timer restarts its countdown.
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		String result = obj.getText();		
		// Only the first two "#"-separated parts are used: "A12#987" gives voucher "A12" and
		// password "987", and in "A12#987#x" the "x" is dropped.
		if (result.indexOf("#") != -1) {
			String voucher = result.split("#")[0];
			String passwd = result.split("#")[1];
			// The dialog is shown before the task starts.
			progressDialog.show();
			progressDialog.setMessage("正在验证" + AppConfig.shareDescription + "券，请稍候");
			CouponVerifyTask verifyTask = new CouponVerifyTask(this, this,voucher, passwd);
			verifyTask.execute();
		} else {
			// Codes without "#" are rejected here; confirming the dialog closes the scanner.
			String desc = getString(R.string.scan_fail);
			String content ="你所扫描的二维码非本站二维码,请用其他扫描软件扫描";
			showResultDialog(desc, content);
		}
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return captureHandler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.coupon_qr_scanning);
		super.setTitleText(R.string.scan_title);
		// Must run before the CameraManager.get() calls in onResume and onPause.
		CameraManager.init(getApplication());
		initViews();
	}

	@Override
	public void onDestroy() {
		// Shuts down the inactivity timer created in initViews before the activity goes away.
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Decoding is stopped synchronously before closeDriver releases the camera. Nulling the
		// handler makes the next initCamera create a fresh one.
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// When the surface survived the pause, the camera opens now; otherwise this activity
		// registers as callback and surfaceChanged opens it later.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The beep plays only in normal ringer mode; silent or vibrate mode turns it off.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeep();
		vibrate = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// surfaceChanged can fire more than once; the flag makes only the first call open the
		// camera.
		if (!this.hasSurface) {
			this.hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	/**
	 * Rewinds the player after each beep so the next start plays from the beginning.
	 */
	private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mediaPlayer) {
			mediaPlayer.seekTo(0);
		}
	};
}
