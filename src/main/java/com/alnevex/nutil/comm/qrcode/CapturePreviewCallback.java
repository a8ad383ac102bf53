package com.alnevex.nutil.comm.qrcode;

import android.hardware.Camera;

/**
 * Hands each preview frame to a FrameDecoder on its own thread.
 */
class CapturePreviewCallback implements Camera.PreviewCallback {
    final CaptureActivity activity;

    CapturePreviewCallback(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        new Thread(new FrameDecoder(activity, data, size.width, size.height)).start();
    }
}
