/*
 * Sends a ReleaseChatSharonRequest through one of two use cases and reports the
 * ReleaseChatSharonResponse to a single ReleaseChatSharonView. release_chat_sharon uses
 * ReleaseChatSharonUseCase, and modify_chat_sharon uses ModifyChatSharonUseCase. Both methods
 * store the request on their use case before executing it. Each method has its own success and
 * failure callbacks on the view, but they share relogin. Errors are converted to text by
 * ErrorUtils.timeout_exception, and that text chooses between relogin and the failure callback.
 * The view must be attached with setReleaseChatSharonView before any response arrives.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ReleaseChatSharonRequest;
import com.weldeto.app.android.rxjava.response.ReleaseChatSharonResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ModifyChatSharonUseCase;
import com.weldeto.app.android.rxjava.usecase.ReleaseChatSharonUseCase;
import com.weldeto.app.android.rxjava.view.ReleaseChatSharonView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReleaseChatSharonPresenter implements presenter {

    /**
     * One view serves both operations, so it must implement both the release callbacks and the
     * modify callbacks.
     */
    private ReleaseChatSharonView releaseChatSharonView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * The two use cases share the repository and executor fields but are separate objects. Setting
     * a request on one therefore leaves the request stored on the other unchanged.
     */
    private final ReleaseChatSharonUseCase releaseChatSharonUseCase =
            new ReleaseChatSharonUseCase(repository, threadExecutor, postExecutionThread);
    private final ModifyChatSharonUseCase modifyChatSharonUseCase =
            new ModifyChatSharonUseCase(repository, threadExecutor, postExecutionThread);

    public void setReleaseChatSharonView(ReleaseChatSharonView releaseChatSharonView) {
        this.releaseChatSharonView = releaseChatSharonView;
    }

    public void release_chat_sharon(ReleaseChatSharonRequest releaseChatSharonRequest){
        // Stored on the use case before execute. A later release call replaces it.
        releaseChatSharonUseCase.setReleaseChatSharonRequest(releaseChatSharonRequest);
        releaseChatSharonUseCase.execute(new Observer<ReleaseChatSharonResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ReleaseChatSharonResponse releaseChatSharonResponse) {
                releaseChatSharonView.ReleaseChatSharonSuccess(releaseChatSharonResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Equals on the literal keeps a null message from causing a NullPointerException.
                // Null then goes to ReleaseChatSharonFailed.
                if("未登录".equals(error)){
                    releaseChatSharonView.relogin();
                }else {
                    releaseChatSharonView.ReleaseChatSharonFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Takes the same request type as release_chat_sharon, but runs it through
     * ModifyChatSharonUseCase and reports through the modify callbacks.
     */
    public void modify_chat_sharon(ReleaseChatSharonRequest releaseChatSharonRequest){
        // Must come before execute. The request does not affect the release use case.
        modifyChatSharonUseCase.setReleaseChatSharonRequest(releaseChatSharonRequest);
        modifyChatSharonUseCase.execute(new Observer<ReleaseChatSharonResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ReleaseChatSharonResponse releaseChatSharonResponse) {
                releaseChatSharonView.ModifyChatSharonSuccess(releaseChatSharonResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if("未登录".equals(error)){
                    // A relogin looks the same whether it came from release or from modify, since
                    // both branches call relogin.
                    releaseChatSharonView.relogin();
                }else {
                    releaseChatSharonView.ModifyChatSharonFailed(error);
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
