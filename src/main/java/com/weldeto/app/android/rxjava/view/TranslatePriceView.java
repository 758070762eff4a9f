/*
 * Success gets the TranslatePriceResponse plus the Android Dialog it concerns; failure gets only
 * error text and no dialog.
 */
package com.weldeto.app.android.rxjava.view;

import android.app.Dialog;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.TranslatePriceResponse;

public interface TranslatePriceView extends BaseMvpView{
    void TranslatePriceSuccess(TranslatePriceResponse response, Dialog dialog);

    void TranslatePriceFailed(String errorInfo);
}
