/*
 * Lets callers obtain a Camera without depending on how it is opened.
 */
package com.weldeto.app.android.activity.scanlt.qrcode.zxing.camara;

import android.hardware.Camera;

public interface OpenCameraInterface {

  /**
   * @return android.hardware.Camera
   */
  Camera open();

}
