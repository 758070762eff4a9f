/*
 * Opens the device camera through the static Android Camera.open() call, which picks the first
 * back-facing camera and returns null if there is none.
 */
package com.weldeto.app.android.activity.scanlt.qrcode.zxing.camara;

import android.hardware.Camera;

final class  DefaultOpenCameraInterface implements OpenCameraInterface {

  @SuppressWarnings("deprecation")
  @Override
  public Camera open() {
    return Camera.open();
  }

}
