/*
 * View contract with two success and failure pairs, one for release and one for modify. Both
 * success methods receive a ReleaseChatSharonResponse, and each failure method receives only a
 * message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ReleaseChatSharonResponse;

public interface ReleaseChatSharonView extends BaseMvpView {
    void ReleaseChatSharonSuccess(ReleaseChatSharonResponse mModel);

    void ReleaseChatSharonFailed(String msg);

    void ModifyChatSharonSuccess(ReleaseChatSharonResponse mModel);

    void ModifyChatSharonFailed(String msg);
}
