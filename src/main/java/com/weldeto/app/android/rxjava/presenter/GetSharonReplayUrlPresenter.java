/*
 * Fetches the replay URL for one sharon id and reports it to a GetSharonReplayUrlView with a
 * progress indicator. A caller sets the view, then calls get_sharon_replay_url. That method shows
 * progress, stores the id on the presenter's use case and executes it. A response reaches the
 * success callback before progress is hidden. An error is printed, mapped to a message, routed to
 * relogin or the failure callback, and then also hides progress.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.GetSharonReplayUrlResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetSharonReplayUrlUseCase;
import com.weldeto.app.android.rxjava.view.GetSharonReplayUrlView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetSharonReplayUrlPresenter implements presenter{

    /**
     * showProgress dereferences this at the start of each call, so calling get_sharon_replay_url
     * before the setter throws NullPointerException immediately.
     */
    private GetSharonReplayUrlView getSharonReplayUrlView;

    private Repository repository= DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Declared last of the four fields so that, by Java's initializer order, the repository and
     * executors it receives are already set.
     */
    private final GetSharonReplayUrlUseCase getSharonReplayUrlUseCase = new GetSharonReplayUrlUseCase(repository, threadExecutor, postExecutionThread);

    public void setGetSharonReplayUrlView(GetSharonReplayUrlView getSharonReplayUrlView) {
        this.getSharonReplayUrlView = getSharonReplayUrlView;
    }

    /**
     * The id is a plain String passed straight to the use case; it is not checked for null or
     * emptiness here.
     */
    public void get_sharon_replay_url(String sharon_id){
        getSharonReplayUrlView.showProgress();
        // Stored on the single use case before execute, which takes no argument; a later call
        // replaces the id.
        getSharonReplayUrlUseCase.setSharon_id(sharon_id);

        getSharonReplayUrlUseCase.execute(new Observer<GetSharonReplayUrlResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetSharonReplayUrlResponse baseResponse) {
                getSharonReplayUrlView.GetSharonReplayUrlSuccess(baseResponse);
                // Hidden after the success callback so the view already holds the URL when the
                // indicator goes away.
                getSharonReplayUrlView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if("未登录".equals(error)){
                    getSharonReplayUrlView.relogin();
                }else{
                    getSharonReplayUrlView.GetSharonReplayUrlFailed(error);
                }
                // After the if/else, so progress is hidden on both the relogin and the failure
                // branch.
                getSharonReplayUrlView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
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
