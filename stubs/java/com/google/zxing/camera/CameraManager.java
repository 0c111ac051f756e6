package com.google.zxing.camera;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for the camera part of zxing's Barcode Scanner sample (CameraManager): there is no camera
 * here. What the camera sees is a setting: {@link #scanText}, the text of the code held in front of
 * it; null (the default) means no code is in view, so nothing is ever decoded.
 */
public final class CameraManager {
    /** Text of the barcode in front of the camera; null = none. */
    public static String scanText;

    private static CameraManager cameraManager;

    private boolean open;

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        open = true;
    }

    public void closeDriver() {
        open = false;
    }

    /** The text of the code in view, while the driver is open. */
    public String readFrame() {
        return open ? scanText : null;
    }
}
