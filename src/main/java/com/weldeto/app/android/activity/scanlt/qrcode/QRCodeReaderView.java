package com.weldeto.app.android.activity.scanlt.qrcode;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Camera preview that reads QR codes: once setDecoderView has been called and the surface is
 * there, it opens the back camera, shows its preview, and decodes preview frames one at a time
 * on a worker thread. Each frame's outcome goes to the listener on the main thread: the text
 * read, or that no code was found; a camera that cannot be opened is reported as cameraNotFound.
 */
public class QRCodeReaderView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final QRCodeReader reader = new QRCodeReader();
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private OnQRCodeReadListener onQRCodeReadListener;
    private Activity activity;
    private Camera camera;
    private boolean surfaceReady;
    private volatile boolean decoding;

    public QRCodeReaderView(Context context) {
        this(context, null);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener onQRCodeReadListener) {
        this.onQRCodeReadListener = onQRCodeReadListener;
    }

    /**
     * Starts scanning for the screen activity; scanView is the guide the screen lays over the
     * preview, which needs nothing from the reader.
     */
    public void setDecoderView(Activity activity, QRScanView scanView) {
        this.activity = activity;
        if (surfaceReady) {
            openCamera();
        }
    }

    /**
     * Turns the camera's torch on or off.
     */
    public void setLightEnable(boolean enable) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        String flashMode = enable ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (parameters.getSupportedFlashModes() == null || !parameters.getSupportedFlashModes().contains(flashMode)) {
            return;
        }
        parameters.setFlashMode(flashMode);
        camera.setParameters(parameters);
    }

    /**
     * Resumes the preview (and scanning) of an open camera.
     */
    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    /**
     * Pauses the preview, which also stops scanning.
     */
    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * Releases the camera and the decoding thread for good.
     */
    public void closeCameraDriver() {
        releaseCamera();
        decoder.shutdown();
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                throw new RuntimeException("no back camera");
            }
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            releaseCamera();
            if (onQRCodeReadListener != null) {
                onQRCodeReadListener.cameraNotFound();
            }
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (decoding || onQRCodeReadListener == null) {
            return;
        }
        decoding = true;
        final Camera.Size size = camera.getParameters().getPreviewSize();
        decoder.execute(new Runnable() {
            @Override
            public void run() {
                Result result = null;
                try {
                    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
                    result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
                } catch (ReaderException e) {
                    // no code in this frame
                } finally {
                    reader.reset();
                }
                final Result read = result;
                post(new Runnable() {
                    @Override
                    public void run() {
                        decoding = false;
                        if (onQRCodeReadListener == null) {
                            return;
                        }
                        if (read == null) {
                            onQRCodeReadListener.QRCodeNotFoundOnCamImage();
                            return;
                        }
                        ResultPoint[] resultPoints = read.getResultPoints();
                        PointF[] points = new PointF[resultPoints == null ? 0 : resultPoints.length];
                        for (int i = 0; i < points.length; i++) {
                            points[i] = new PointF(resultPoints[i].getX(), resultPoints[i].getY());
                        }
                        onQRCodeReadListener.onQRCodeRead(read.getText(), points);
                    }
                });
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (activity != null) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        releaseCamera();
    }

    public interface OnQRCodeReadListener {
        /**
         * text is the code's content; points are where the code's marks were found in the camera
         * frame.
         */
        void onQRCodeRead(String text, PointF[] points);

        void QRCodeNotFoundOnCamImage();

        void cameraNotFound();
    }
}
