/*
 * Sends a chat-question request through ChatQuestionUseCase and hands the result to a
 * ChatQuestionView. After setChatQuestionView, chat_question stores the request on the use case,
 * then starts it with an observer that passes the response and the caller's type to
 * ChatQuestionSuccess. On error the throwable is printed and mapped by
 * ErrorUtils.timeout_exception; one specific message leads to relogin and every other message to
 * ChatQuestionFailed. The presenter lifecycle methods are empty.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ChatQuestionsRequest;
import com.weldeto.app.android.rxjava.response.ChatQuestionsResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ChatQuestionUseCase;
import com.weldeto.app.android.rxjava.view.ChatQuestionView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ChatQuestionPresenter implements presenter {

    private Repository repository= DataRepository.getInstance();
    private ThreadExecutor threadExecutor= JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread= UIThread.getInstance();

    /**
     * Declared after the repository and executor fields because it reads them in its initializer;
     * reordering would pass nulls.
     */
    private final ChatQuestionUseCase chatQuestionUseCase=new ChatQuestionUseCase(repository,threadExecutor,postExecutionThread);

    private ChatQuestionView chatQuestionView;

    public void setChatQuestionView(ChatQuestionView chatQuestionView) {
        this.chatQuestionView = chatQuestionView;
    }

    /**
     * type never reaches the use case; it is captured by the observer and echoed back with the
     * response, for example a call with type 2 yields ChatQuestionSuccess(response, 2).
     */
    public void chat_question(ChatQuestionsRequest chatQuestionsRequest, final int type){
        // Must come before execute, since the use case holds the request in its own state; calling
        // chat_question again overwrites it.
        chatQuestionUseCase.setChatQuestionsRequest(chatQuestionsRequest);
        chatQuestionUseCase.execute(new Observer<ChatQuestionsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ChatQuestionsResponse baseResponse) {
                chatQuestionView.ChatQuestionSuccess(baseResponse,type);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // The literal receives equals, so a null error is safe here and is reported
                // through ChatQuestionFailed.
                if ("未登录".equals(error)) {
                    chatQuestionView.relogin();
                } else {
                    chatQuestionView.ChatQuestionFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }





    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }
}
