/*
 * Callbacks a QR scanner uses to report that decoding finished or that scanning can resume.
 */
package com.weldeto.app.android.activity.scanlt.qrcode;

public interface QRCodeObserver {

	/**
	 * 二维码解析完成后回调
	 */
	public void onAnalysisFinished();

	/**
	 * 可以继续扫描
	 */
	public void onResetScan();
}
