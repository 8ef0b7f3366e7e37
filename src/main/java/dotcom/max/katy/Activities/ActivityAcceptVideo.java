package dotcom.max.katy.Activities;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import dotcom.max.katy.AdManager.AdManager;
import dotcom.max.katy.R;

import java.io.IOException;

/**
 * Shows a looping video together with a front camera preview. The camera is opened on create, and
 * on resume when it is not held, and released on pause.
 */
public class ActivityAcceptVideo extends Activity implements
        SurfaceHolder.Callback {


    private VideoView mVideoView;
    private RelativeLayout endCall;
    private Camera mCamera;
    private AdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accept_video);
        adManager = new AdManager(this);
        adManager.buildInterstitial(false);
        endCall = findViewById(R.id.rela_finish);
        mVideoView = findViewById(R.id.video_play);
        initializeCameraShow();
        VideoStart();
        endCall.setOnClickListener(view -> adManager.showInterstitial(view, () -> {
            startActivity(new Intent(getApplicationContext(), ActivityContact.class));
            finish();
        }));
    }

    public void initializeCameraShow() {
        final SurfaceView surfaceCam = findViewById(R.id.surfaceCam);
        surfaceCam.getHolder().addCallback(this);
        surfaceCam.getHolder().setType(
                SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        VideoCam();
    }

    /**
     * Keeps the first front camera that opens, and opens none while one is held. Open failures are
     * ignored, which leaves mCamera null so the surface callbacks skip the preview.
     */
    public void VideoCam() {
        final Camera.CameraInfo camInfo = new Camera.CameraInfo();
        final int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, camInfo);
            if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && mCamera == null) {
                try {
                    mCamera = Camera.open(i);
                } catch (final RuntimeException e) {
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mVideoView != null) {
            mVideoView.pause();
            mVideoView = null;
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is reopened here because onPause releases it; the one opened in onCreate is
        // kept.
        initializeCameraShow();
        if (mVideoView != null)
            mVideoView.resume();
    }

    public void VideoStart() {
        Uri uriPath = Uri.parse("android.resource://" + getPackageName()
                + "/" + R.raw.hero_video);
        mVideoView.setVideoURI(uriPath);
        // Looping can only be set on the prepared player, so it is set in this listener.
        mVideoView.setOnPreparedListener(player -> player.setLooping(true));
        mVideoView.start();
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // The broad catch also covers mCamera being null after the open failed.
        try {
            // Now that the size is known, set up the camera parameters and begin
            // the preview.
            Camera.Parameters parameters = mCamera.getParameters();

            // Uses the first supported preview size as it stands, with no matching to the view
            // size.
            Camera.Size size = parameters.getSupportedPreviewSizes().get(0);
            parameters.setPreviewSize(size.width, size.height);
            parameters.getSupportedPreviewSizes();

            mCamera.setParameters(parameters);
            // A 90 degree rotation suits a portrait screen.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();

        } catch (Exception e) {
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size size = parameters.getSupportedPreviewSizes().get(0);
            parameters.setPreviewSize(size.width, size.height);
            mCamera.setParameters(parameters);
            mCamera.setDisplayOrientation(90);
            try {
                mCamera.setPreviewDisplay(holder);
            } catch (IOException exception) {
            }
            mCamera.startPreview();
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    /**
     * The camera is released here and nulled, so the surface callbacks do nothing until onResume
     * opens it again.
     */
    @Override
    public void onPause() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        super.onPause();
    }
}
