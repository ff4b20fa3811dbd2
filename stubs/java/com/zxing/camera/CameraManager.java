// Stands in for the zxing demo's CameraManager. The camera is a device: here the preview shows the frame (PGM luminance plane) or image file named by the system property "zxing.camera.image"; without one the camera does not open.
package com.zxing.camera;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

public final class CameraManager {
    public static final String IMAGE_PROPERTY = "zxing.camera.image";
    private static CameraManager cameraManager;
    private volatile String image;

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            throw new IOException("no camera image: " + path);
        }
        image = path;
    }

    public void closeDriver() {
        image = null;
    }

    /** Hands the next preview frame (the image file's path) to the handler while the driver is open. */
    public void requestPreviewFrame(Handler handler) {
        String path = image;
        if (path != null) {
            handler.obtainMessage(0, path).sendToTarget();
        }
    }
}
