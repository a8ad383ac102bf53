package com.alnevex.nutil.comm.qrcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Decodes one NV21 preview frame (its luminance plane); the outcome goes back to the UI thread.
 */
class FrameDecoder implements Runnable {
    final CaptureActivity activity;
    private final byte[] data;
    private final int width;
    private final int height;

    FrameDecoder(CaptureActivity activity, byte[] data, int width, int height) {
        this.activity = activity;
        this.data = data;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        Result result = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            // No code in this frame (or a frame of the wrong size): the next one is asked for.
        }
        activity.runOnUiThread(new CaptureResultRunnable(activity, result));
    }
}
