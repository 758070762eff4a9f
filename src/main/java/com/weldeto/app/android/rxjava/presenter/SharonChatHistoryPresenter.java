/*
 * Requests a chat history through a SharonChatHistoryUseCase and reports the outcome to a
 * SharonChatHistoryView. The caller sets the view first, then calls sharon_chat_history. That
 * method loads the request and id into the shared use case and executes it with an observer. Each
 * emitted response goes to the view's success callback with the caller's type, and an error goes
 * either to relogin or to the failure callback.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SharonChatHistoryRequest;
import com.weldeto.app.android.rxjava.response.SharonChatHistoryResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SharonChatHistoryUseCase;
import com.weldeto.app.android.rxjava.view.SharonChatHistoryView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SharonChatHistoryPresenter implements presenter {

    private SharonChatHistoryView sharonChatHistoryView;

    /**
     * Field initializers run in declaration order, so the repository and both executors are
     * already assigned when the use case below is constructed from them.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final SharonChatHistoryUseCase sharonChatHistoryUseCase = new SharonChatHistoryUseCase(repository,threadExecutor,postExecutionThread);

    /**
     * Must be called before sharon_chat_history, because the view is only read inside the observer
     * callbacks, so a missing view fails there rather than at the call.
     */
    public void setSharonChatHistoryView(SharonChatHistoryView sharonChatHistoryView) {
        this.sharonChatHistoryView = sharonChatHistoryView;
    }

    public void sharon_chat_history(SharonChatHistoryRequest sharonChatHistoryRequest,String sharon_id,final int type) {
        // The single final use case is shared by every call, so each call replaces the request and
        // id left by the previous one before executing.
        sharonChatHistoryUseCase.setSharonChatHistoryRequest(sharonChatHistoryRequest,sharon_id);
        sharonChatHistoryUseCase.execute(new Observer<SharonChatHistoryResponse>() {
                                             @Override
                                             public void onSubscribe(Disposable d) {

                                             }

                                             @Override
                                             public void onNext(SharonChatHistoryResponse sharonChatHistoryResponse) {
                                                 // type is passed back unchanged with each response;
                                                 // the presenter itself never reads it or sends it
                                                 // through the use case.
                                                 sharonChatHistoryView.SharonChatHistorySuccess(sharonChatHistoryResponse,type);
                                             }

                                             @Override
                                             public void onError(Throwable e) {
                                                 e.printStackTrace();
                                                 String msg = ErrorUtils.timeout_exception(e);
                                                 // The literal is the receiver of equals, so a null
                                                 // message does not throw and goes to the failure
                                                 // branch; only an exact match of the marker text
                                                 // leads to relogin instead of a failure callback.
                                                 if ("未登录".equals(msg)){
                                                     sharonChatHistoryView.relogin();
                                                 }else {
                                                     sharonChatHistoryView.SharonChatHistoryFailed(msg);
                                                 }
                                             }

                                             @Override
                                             public void onComplete() {

                                             }
                                         }
        );
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }
}
