package com.alnevex.nutil.comm.qrcode;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.until.R;
import com.google.zxing.Result;

/**
 * CaptureActivity.java
 * 作用：扫码基类，从相机预览帧中解码二维码
 * The camera starts once the preview surface exists; frames are taken one at a time and decoded
 * on a worker thread until one holds a code.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {
    /**
     * When true, the decoded text is returned to the caller as the "result" extra and the screen
     * closes; subclasses that clear it receive onScanResult instead.
     */
    protected boolean defaultResultHandling = true;
    Camera camera;
    private boolean hasSurface = false;
    private final CapturePreviewCallback previewCallback = new CapturePreviewCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasSurface && camera == null) {
            openCamera(((SurfaceView) findViewById(R.id.preview_view)).getHolder());
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void openCamera(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            requestPreviewFrame();
        } catch (Exception e) {
            if (camera != null) {
                camera.release();
            }
            camera = null;
            DialogManager.getInstance().showToast("无法打开相机", this);
        }
    }

    /**
     * Asks the camera for the next preview frame.
     */
    void requestPreviewFrame() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera == null) {
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Called on the UI thread with the first code found.
     */
    public void handleDecode(Result result) {
        if (defaultResultHandling) {
            Intent data = new Intent();
            data.putExtra("result", result.getText());
            setResult(RESULT_OK, data);
            finish();
        } else {
            onScanResult(this, result.getText());
        }
    }

    /**
     * Receives the decoded text when defaultResultHandling is off.
     */
    public void onScanResult(BaseActivity context, String qrText) {
    }
}
