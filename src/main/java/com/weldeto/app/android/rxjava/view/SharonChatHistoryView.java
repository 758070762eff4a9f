/*
 * View contract whose success callback takes a SharonChatHistoryResponse together with an int
 * position, and whose failure callback takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.SharonChatHistoryResponse;

public interface SharonChatHistoryView extends BaseMvpView {
    void SharonChatHistorySuccess(SharonChatHistoryResponse mModel, int position);

    void SharonChatHistoryFailed(String msg);
}
