/*
 * Runs a camera barcode scanner screen. The preview surface's lifecycle opens the shared
 * CameraManager driver and creates a CaptureActivityHandler, which calls back into handleDecode
 * with each result. onResume starts the camera at once if the surface already exists; otherwise it
 * registers this activity as the SurfaceHolder callback so that surfaceCreated does it. onPause
 * tears down the handler and the driver, and the hasSurface flag links the two start paths. A
 * decoded result triggers the beep and vibration, then is routed: links go to a web screen, card
 * JSON goes to a contact or team card, and empty or unparseable text goes to a dialog or a result
 * task.
 */
package com.ui.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.custom.activity.BaseActivity;
import com.custom.activity.UWebActivity;
import com.custom.cenums.CardEnum;
import com.custom.utils.DebugLog;
import com.custom.utils.GsonUtils;
import com.custom.utils.LinkUtils;
import com.custom.widget.TopTitleBar;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.netease.nim.irecent.extension.CardAttachment;
import com.fennevo.qzl.R;
import com.fennevo.qzl.utils.RequestHelper;
import com.ui.dialog.ActionDialog;
import com.zxing.camera.CameraManager;
import com.zxing.decoding.CaptureActivityHandler;
import com.zxing.decoding.InactivityTimer;
import com.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

public class MipcaActivityCapture extends BaseActivity implements SurfaceHolder.Callback {

	/**
	 * Created lazily in initCamera and set back to null in onPause after quitSynchronously, so a
	 * non-null value means decoding is running. getHandler exposes it, and handleScanText posts
	 * its follow-up tasks to it.
	 */
	CaptureActivityHandler handler;
	/**
	 * True between surfaceCreated and surfaceDestroyed; onResume reads it to decide whether to
	 * open the camera immediately or wait for the callback.
	 */
	private boolean hasSurface;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private boolean vibrate;
	private ViewfinderView viewfinderView;

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return handler;
	}

	/**
	 * Opens the camera driver on the given surface. If opening throws an IOException or
	 * RuntimeException the method returns, so no handler is created and nothing is decoded. The
	 * handler is built only when none exists, so a repeated call does not start a second decoder.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		if (handler == null) {
			handler = new CaptureActivityHandler(MipcaActivityCapture.this, decodeFormats,
					characterSet);
		}
	}

	/**
	 * This class only ever sets these two fields to null, so the handler always receives null for
	 * both.
	 */
	private Vector<BarcodeFormat> decodeFormats;

	private String characterSet;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera);
		// Sets up the CameraManager singleton that initCamera and onPause later reach through
		// CameraManager.get().
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

		TopTitleBar topTitleBar = (TopTitleBar) findViewById(R.id.top_title);
		topTitleBar.setTitle("扫一扫");
		topTitleBar.setOnLeftClick(new CaptureFinishCallback(this));

		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the decode handler before the driver is closed, and drops the reference so that
		// the next initCamera builds a fresh handler.
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// A surface that survived the pause will not fire surfaceCreated again, so the camera has
		// to be reopened here.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		// The beep is kept only in normal ringer mode; silent or vibrate mode turns it off for
		// this resume.
		playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
		// Runs after playBeep is decided, because initBeepSound does nothing when it is false.
		// Once a player exists, later resumes reuse it.
		initBeepSound();
		vibrate = true;

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Opens the camera only on the first callback while the flag is clear, so a repeated
		// callback cannot open it twice.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only clears the flag; the camera itself is released in onPause.
		hasSurface = false;

	}

	/**
	 * Handles a decoded barcode result.
	 */
	public void handleDecode(Result obj, Bitmap barcode) {
		// Resets the inactivity timer and gives beep and vibration feedback first. Empty text
		// shows the failure dialog with the scan_fail string, and any other text goes to
		// handleScanText.
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		String resultString = obj.getText();
		if (TextUtils.isEmpty(resultString)) {
			showResultDialog(getString(R.string.scan_fail));
		} else {
			handleScanText(resultString);
		}
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();

	}

	/**
	 *  Initialize the sound
	 */
	private void initBeepSound() {
		// Builds the player once, and only when beeps are enabled. It loads the raw beep resource
		// on the music stream at volume 0.10 on both channels. If loading throws IOException the
		// player is set to null, which playBeepAndVibrate treats as no beep.
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(0.10f, 0.10f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer = null;
			}
		}
	}

	private static final long VIBRATE_DURATION = 200L;

	/**
	 *  Play buzzer and vibrate
	 */
	private void playBeepAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		// vibrate is set to true on every resume, so each decode vibrates for VIBRATE_DURATION,
		// which is 200 ms.
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 *   Sound completion listener
	 */
	private final MediaPlayer.OnCompletionListener beepListener = new BeepCompletionListener(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Uses the scan_fail string as the title and the given text as the message. The left button
	 * gets a CopyTextCallback that carries that text, and the right button gets a
	 * CaptureCloseCallback.
	 */
	final void showResultDialog(final String result) {
		ActionDialog dialog = new ActionDialog(mContext);
		dialog.setTitleText(getString(R.string.scan_fail));
		dialog.setMessageText(result);
		dialog.setRightButtonText("复制内容");
		dialog.setLeftListener(new CopyTextCallback(this, result));
		dialog.setRightListener(new CaptureCloseCallback(this));
		dialog.show();
	}

    private void handleScanText(String result) {
        // Text that LinkUtils accepts as a URL opens in UWebActivity, and the scanner closes at
        // once.
        if (LinkUtils.isUrl(result)) {
            UWebActivity.start(mContext, result);
            finish();
        } else {
            try {
                DebugLog.logTest("resultString:" + result);
                // Any exception is caught below, including one from parsing the JSON, from
                // Integer.valueOf on the card type, or from the enum lookup and switch. The catch
                // posts a CaptureResultTask with the raw text.
                CardAttachment cardAttachment = (CardAttachment) GsonUtils.fromJson(CardAttachment.class, result, false);
                switch (CardEnum.valueOf(Integer.valueOf(cardAttachment.getCardType()))) {
                    case PERSONNEL_CARD:
                        RequestHelper.openFriendCard(mContext, mHandler, cardAttachment.getCardAccount());
                        break;
                    case GROUP_CARD:
                        RequestHelper.openTeamCard(mContext, cardAttachment.getCardAccount(), true);
                        break;
                    default:
                        break;
                }
                // Runs after a person card, a team card or an unmatched card type has been
                // handled, and finishes through a CaptureFinishTask posted with a one-second
                // delay.
                handler.postDelayed(new CaptureFinishTask(this), 1000);
            } catch (Exception e) {
                handler.post(new CaptureResultTask(this, result));
            }

        }
    }
}
