/*
 * Callbacks for paged chat questions: success delivers the ChatQuestionsResponse with its page
 * number, and failure delivers an error message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ChatQuestionsResponse;

public interface ChatQuestionView extends BaseMvpView {

    void ChatQuestionSuccess(ChatQuestionsResponse questionsResponse,int page);
    void ChatQuestionFailed(String errorMessage);
}
