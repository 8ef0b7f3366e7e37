/*
 * Shows a video call waiting screen: the front camera's preview fills a SurfaceView while a
 * ringtone loops. camerafacing opens the camera in onCreate and again in onResume, the
 * SurfaceHolder callbacks apply preview settings and start or stop the preview, and onPause stops
 * and releases it. Accepting or refusing stops the ring and shows an interstitial; accepting then
 * opens ActivityAcceptVideo, and both paths finish this screen.
 */
package dotcom.max.katy.Activities;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import dotcom.max.katy.AdManager.AdManager;
import dotcom.max.katy.R;

import java.io.IOException;

public class ActivityWaitVideo extends AppCompatActivity implements SurfaceHolder.Callback {
    /**
     * Replaced by a new instance on each loop of the ring, and null once released.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Null when no front camera could be opened or after onPause released it; the surface
     * callbacks check for that case or catch its exception.
     */
    private Camera mCamera;
    private AdManager adManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waiting_video);
        //Ad
        adManager = new AdManager(this);
        adManager.buildInterstitial(false);
        initializeCameraShow();
        playMedia();
        RelativeLayout acceptVideo = findViewById(R.id.video_accpt);
        RelativeLayout refuseVideo = findViewById(R.id.video_refus);

        acceptVideo.setOnClickListener(view -> {
            releaseMediaPlayer();
            adManager.showInterstitial(view, () -> {
                // ActivityAcceptVideo is started before finish, so it takes this screen's place on
                // the back stack.
                startActivity(new Intent(getApplicationContext(), ActivityAcceptVideo.class));
                finish();
            });
        });
        refuseVideo.setOnClickListener(view -> {
            releaseMediaPlayer();
            adManager.showInterstitial(view, this::finish);
        });
        onBackPressedDispatcher();
    }

    public void initializeCameraShow() {
        //Video For Preview
        SurfaceView surfaceView = findViewById(R.id.surfaceVideo);
        // Registering this activity as the callback lets surfaceCreated attach the preview once
        // the surface exists.
        surfaceView.getHolder().addCallback(this);
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        camerafacing();
    }

    public void camerafacing() {
        int i;
        // One CameraInfo object is reused, filled again for each camera index.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        // The first front camera that opens is kept, and a camera still held is not opened again;
        // on a device without one mCamera stays null and no preview is shown.
        for (i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && this.mCamera == null) {
                try {
                    this.mCamera = Camera.open(i);
                } catch (RuntimeException ignored) {
                }
            }
        }
    }

    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (this.mCamera != null) {
            Camera.Parameters parameters = this.mCamera.getParameters();
            // The first entry of the supported preview sizes list is used whatever its size, and
            // the preview is rotated 90 degrees.
            parameters.setPreviewSize(parameters.getSupportedPreviewSizes().get(0).width, parameters.getSupportedPreviewSizes().get(0).height);
            this.mCamera.setParameters(parameters);
            this.mCamera.setDisplayOrientation(90);
            try {
                this.mCamera.setPreviewDisplay(surfaceHolder);
            } catch (IOException ignored) {
            }
            // startPreview still runs when attaching the display threw, since that IOException is
            // ignored.
            this.mCamera.startPreview();
        }
    }

    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // Repeats the setup from surfaceCreated for the changed surface; with mCamera null the
        // resulting exception is caught and nothing happens.
        try {
            Camera.Parameters parameters = this.mCamera.getParameters();
            parameters.setPreviewSize(parameters.getSupportedPreviewSizes().get(0).width, parameters.getSupportedPreviewSizes().get(0).height);
            parameters.getSupportedPreviewSizes();
            this.mCamera.setParameters(parameters);
            this.mCamera.setDisplayOrientation(90);
            this.mCamera.setPreviewDisplay(surfaceHolder);
            this.mCamera.startPreview();
        } catch (Exception ignored) {
        }
    }

    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (this.mCamera != null) {
            // Only stops the preview; onPause releases the camera.
            this.mCamera.stopPreview();
        }
    }

    private void playMedia() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.ring_video);
        // Loops the same way as the call screen: the finished player is released and a fresh one
        // is created on each completion.
        mediaPlayer.setOnCompletionListener(mediaPlayer -> {
            mediaPlayer.release();
            playMedia();
        });
        try {
            mediaPlayer.prepare();
        } catch (Exception ignored) {
        }
        mediaPlayer.start();
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void onBackPressedDispatcher() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                releaseMediaPlayer();
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the camera again after onPause released it.
        initializeCameraShow();
        // The ring resumes only while the player exists; after accept or refuse it is null and
        // stays silent.
        if (mediaPlayer != null) mediaPlayer.start();
    }

    @Override
    protected void onPause() {
        // The preview is stopped before release, and clearing the field lets camerafacing's null
        // check open the camera again on resume.
        if (this.mCamera != null) {
            this.mCamera.stopPreview();
            this.mCamera.release();
            this.mCamera = null;
        }
        if (mediaPlayer != null) mediaPlayer.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        releaseMediaPlayer();
        super.onDestroy();
    }
}
