/*
 * Fetches a LiveDemoHistoryResponse for one id through LiveDemoHistoryUseCase and delivers it to a
 * LiveDemoHistoryView. setLiveDemoHistoryView registers the view. live_demo_history hands both the
 * id and the request to the use case in one call, then executes it with an observer. A success
 * forwards the response unchanged, and a failure ends in relogin or LiveDemoHistoryFailed,
 * depending on the message from ErrorUtils.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.LiveDemoHistoryRequest;
import com.weldeto.app.android.rxjava.response.LiveDemoHistoryResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.LiveDemoHistoryUseCase;
import com.weldeto.app.android.rxjava.view.LiveDemoHistoryView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LiveDemoHistoryPresenter implements presenter {
    private LiveDemoHistoryView liveDemoHistoryView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Built with the presenter from the fields above and reused by every live_demo_history call.
     */
    private final LiveDemoHistoryUseCase liveDemoHistoryUseCase = new LiveDemoHistoryUseCase(repository, threadExecutor, postExecutionThread);

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    public void setLiveDemoHistoryView(LiveDemoHistoryView liveDemoHistoryView){
        this.liveDemoHistoryView = liveDemoHistoryView;
    }

    /**
     * id and liveDemoHistoryRequest are passed together so the use case has both before execute
     * starts the run; neither is checked for null here.
     */
    public void live_demo_history(String id, LiveDemoHistoryRequest liveDemoHistoryRequest){
        liveDemoHistoryUseCase.setLiveDemoHistoryRequest(id, liveDemoHistoryRequest);
        liveDemoHistoryUseCase.execute(new Observer<LiveDemoHistoryResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            // The message from ErrorUtils.timeout_exception decides the branch: a match with the
            // marker string means relogin, and anything else, null included, goes to
            // LiveDemoHistoryFailed.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    liveDemoHistoryView.relogin();
                } else {
                    liveDemoHistoryView.LiveDemoHistoryFailed(error);
                }
            }

            @Override
            public void onNext(LiveDemoHistoryResponse liveDemoHistoryResponse) {
                liveDemoHistoryView.LiveDemoHistorySuccess(liveDemoHistoryResponse);
            }
        });
    }

}
