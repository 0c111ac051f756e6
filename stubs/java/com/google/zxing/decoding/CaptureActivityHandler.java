package com.google.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.camera.CameraManager;
import com.soldavio.www.qrcode.CouponQRScanning;

import java.util.Vector;

/**
 * Stand-in for the decoding handler of zxing's Barcode Scanner sample (CaptureActivityHandler), as
 * the app had adapted it to its scan screen: it asks the camera for a frame every 200 ms and,
 * once a frame holds a code ({@link CameraManager#scanText}), hands its text on to
 * {@link CouponQRScanning#onScanResult} and stops.
 */
public final class CaptureActivityHandler extends Handler {
    private static final int DECODE = 1;
    private static final long FRAME_INTERVAL_MS = 200;

    private final CouponQRScanning activity;
    private boolean running = true;

    public CaptureActivityHandler(CouponQRScanning activity, Vector<BarcodeFormat> decodeFormats,
            String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        activity.drawViewfinder();
        sendEmptyMessage(DECODE);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what != DECODE || !running) {
            return;
        }
        String text = CameraManager.get().readFrame();
        if (text != null) {
            running = false;
            activity.onScanResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
        } else {
            sendEmptyMessageDelayed(DECODE, FRAME_INTERVAL_MS);
        }
    }

    public void quitSynchronously() {
        running = false;
        removeMessages(DECODE);
    }
}
