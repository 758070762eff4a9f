/*
 * Runs LiveWordUseCase for a request and returns the LiveWordResponse to a LiveWordView together
 * with a type chosen by the caller. setLiveWordView must run before live_word, since the observer
 * calls the view without a null check. live_word passes the request to the use case and executes
 * it. On success it calls LiveWordSuccess with the response and the same type.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.LiveWordRequest;
import com.weldeto.app.android.rxjava.response.LiveWordResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.LiveWordUseCase;
import com.weldeto.app.android.rxjava.view.LiveWordView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 获取直播文案
 */
public class LiveWordPresenter implements presenter {
    private LiveWordView liveWordView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Its dependencies are the three fields above, which Java initializes first because they are
     * declared earlier.
     */
    private final LiveWordUseCase liveWordUseCase = new LiveWordUseCase(repository, threadExecutor, postExecutionThread);

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    public void setLiveWordView(LiveWordView liveWordView) {
        this.liveWordView = liveWordView;
    }

    /**
     * type is final so the anonymous observer can capture it; live_word(request, 3) ends in
     * LiveWordSuccess(response, 3), while failures do not carry it.
     */
    public void live_word(LiveWordRequest liveWordRequest, final int type){
        liveWordUseCase.setLiveWordRequest(liveWordRequest);
        liveWordUseCase.execute(new Observer<LiveWordResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The error string from ErrorUtils either matches the marker string, which leads
                // to relogin, or is passed as it is to LiveWordFailed.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    liveWordView.relogin();
                } else {
                    liveWordView.LiveWordFailed(error);
                }
            }

            @Override
            public void onNext(LiveWordResponse liveWordResponse) {
                liveWordView.LiveWordSuccess(liveWordResponse, type);
            }
        });
    }
}
