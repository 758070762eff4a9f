/*
 * MVP view contract with two success and failure pairs, one for deleting a question and one for
 * modifying it, all extending BaseMvpView.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.ChatQuestionsResponse;

public interface DeleteQuestionView extends BaseMvpView {

    /**
     * The success callback hands back the questionId string and int position alongside the
     * BaseResponse.
     */
    void DeleteQuestionSuccess(BaseResponse response, String questionId,int position);

    void DeleteQuestionFailed(String message);

    /**
     * Modify success carries the ChatQuestionsResponse.DataBean.ItemsBean item together with the
     * BaseResponse.
     */
    void ModifyQuestionSuccess(BaseResponse response, ChatQuestionsResponse.DataBean.ItemsBean itemsBean);

    void ModifyQuestionFailed(String message);

}
