/*
 * Callbacks for paged classified content: success receives the ClassifyContentResponse with its
 * page number, and failure receives an error message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ClassifyContentResponse;

public interface ClassifyContentView extends BaseMvpView {

    void ClassifyContentSuccess(ClassifyContentResponse response,int page);
    void ClassifyContentFailed(String errorMessage);
}
