/*
 * Two callback pairs: bind success carries a WechatBindResponse, while unbind success carries only
 * a BaseResponse; each failure passes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.WechatBindResponse;

public interface WechatBindView extends BaseMvpView {
    void WechatBindSuccess(WechatBindResponse response);

    void WechatBindFailed(String failed);

    void WechatunBindSuccess(BaseResponse response);

    void WechatunBindFailed(String failed);
}
