/*
 * Callbacks for content remarks, named with a set prefix: success gets the ContentRemarksResponse,
 * and failure gets an error message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ContentRemarksResponse;

public interface ContextRemarksView extends BaseMvpView {

    void setContextRemarksSuccess(ContentRemarksResponse contentRemarksResponse);
    void setContextRemarksFailed(String errorMessage);
}
