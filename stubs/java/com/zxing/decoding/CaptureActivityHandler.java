// Stands in for the zxing demo's CaptureActivityHandler: decodes preview frames (a luminance plane as PGM, or an image file) with zxing core on a decode thread and hands the first result to the scan screen's handleDecode(Result, Bitmap).
package com.zxing.decoding;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zxing.camera.CameraManager;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

public final class CaptureActivityHandler extends Handler {
    private static final int DECODED = 1;
    /** Time between two preview frames. */
    private static final long FRAME_MS = 300;
    private final Activity activity;
    /** The scan screen is the app's own class; its public handleDecode is looked up so this file compiles on its own. */
    private final Method handleDecode;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decoder;
    private boolean done;

    public CaptureActivityHandler(Activity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        try {
            handleDecode = activity.getClass().getMethod("handleDecode", Result.class, Bitmap.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(e);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeThread.start();
        decoder = new Handler(decodeThread.getLooper(), new FrameDecoder());
        CameraManager.get().requestPreviewFrame(decoder);
    }

    /** Takes each preview frame on the decode thread. */
    private final class FrameDecoder implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            decode((String) msg.obj);
            return true;
        }
    }

    /** Runs on the decode thread: a found code goes to the screen, otherwise the next frame is asked for. */
    private void decode(String path) {
        try {
            LuminanceSource frame = frame(path);
            if (frame != null) {
                Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(frame)));
                obtainMessage(DECODED, new Object[]{result, null}).sendToTarget();
                return;
            }
        } catch (IOException | ReaderException e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        try {
            Thread.sleep(FRAME_MS);
        } catch (InterruptedException e) {
            return;
        }
        CameraManager.get().requestPreviewFrame(decoder);
    }

    /** A preview frame: the camera's luminance (Y) plane as a binary PGM ("P5 width height 255", then the bytes), or an image file the platform decodes. */
    private static LuminanceSource frame(String path) throws IOException {
        byte[] data;
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            data = new byte[(int) file.length()];
            file.readFully(data);
        }
        if (data.length > 2 && data[0] == 'P' && data[1] == '5') {
            int[] head = new int[3];
            int pos = 2;
            for (int i = 0; i < 3; i++) {
                while (Character.isWhitespace(data[pos])) pos++;
                while (!Character.isWhitespace(data[pos])) head[i] = head[i] * 10 + data[pos++] - '0';
            }
            return new PlanarYUVLuminanceSource(Arrays.copyOfRange(data, pos + 1, pos + 1 + head[0] * head[1]),
                    head[0], head[1], 0, 0, head[0], head[1], false);
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return null;
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == DECODED && !done) {
            done = true;
            Object[] decoded = (Object[]) msg.obj;
            try {
                handleDecode.invoke(activity, decoded[0], decoded[1]);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                        : new IllegalStateException(e.getCause());
            }
        }
    }

    public void quitSynchronously() {
        done = true;
        decodeThread.quit();
        try {
            decodeThread.join(FRAME_MS * 2);
        } catch (InterruptedException e) {
            // keep going
        }
        removeMessages(DECODED);
    }
}
