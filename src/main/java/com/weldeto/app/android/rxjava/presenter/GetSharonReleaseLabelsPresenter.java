/*
 * Loads the sharon release labels and passes them to a GetSharonReleaseLabelsView. A caller sets
 * the view, then calls get_sharon_release_labels, which executes the presenter's use case without
 * setting any request. A response goes to the success callback. Errors are printed, mapped by
 * ErrorUtils.timeout_exception, and sent to relogin or the failure callback.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.GetSharonReleaseLabelsResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetSharonReleaseLabelsUseCase;
import com.weldeto.app.android.rxjava.view.GetSharonReleaseLabelsView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetSharonReleaseLabelsPresenter implements presenter{

    /**
     * Needed by every observer callback; if it is still null when a result arrives, that callback
     * throws NullPointerException.
     */
    private GetSharonReleaseLabelsView getSharonReleaseLabelsView;

    private Repository repository= DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Built after the repository and executors because field initializers run in order; moving it
     * up would hand it nulls.
     */
    private final GetSharonReleaseLabelsUseCase getSharonReleaseLabelsUseCase = new GetSharonReleaseLabelsUseCase(repository, threadExecutor, postExecutionThread);

    public void setGetSharonReleaseLabelsView(GetSharonReleaseLabelsView getSharonReleaseLabelsView) {
        this.getSharonReleaseLabelsView = getSharonReleaseLabelsView;
    }

    /**
     * Nothing is stored on the use case before execute, so each call runs the same parameterless
     * request.
     */
    public void get_sharon_release_labels(){

        getSharonReleaseLabelsUseCase.execute(new Observer<GetSharonReleaseLabelsResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetSharonReleaseLabelsResponse baseResponse) {
                getSharonReleaseLabelsView.GetSharonReleaseLabelsSuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Only this exact fixed string sends the user to relogin; any other mapped message
                // reaches GetSharonReleaseLabelsFailed.
                if("未登录".equals(error)){
                    getSharonReleaseLabelsView.relogin();
                }else{
                    getSharonReleaseLabelsView.GetSharonReleaseLabelsFailed(error);
                }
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
