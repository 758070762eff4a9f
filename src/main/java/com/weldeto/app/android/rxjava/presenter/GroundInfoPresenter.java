/*
 * Fetches ground details through a GroundInfoUseCase and drives a GroundInfoView, including its
 * progress indicator. ground_info shows progress, sets the request on the use case and executes
 * it. The observer then delivers the response or an error message and hides progress. The view
 * must be set before ground_info, because showProgress is called on it right away.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GroundInfoRequest;
import com.weldeto.app.android.rxjava.response.GroundInfoResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GroundInfoUseCase;
import com.weldeto.app.android.rxjava.view.GroundInfoView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GroundInfoPresenter implements presenter {

    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    private GroundInfoView groundInfoView;
    private final GroundInfoUseCase groundInfoUseCase;

    public GroundInfoPresenter() {

        this.repository = DataRepository.getInstance();
        this.threadExecutor = JobExecutor.getInstance();
        this.postExecutionThread = UIThread.getInstance();
        this.groundInfoUseCase = new GroundInfoUseCase(repository, threadExecutor, postExecutionThread);
    }


    public void setGroundInfoView(GroundInfoView groundInfoView) {
        this.groundInfoView = groundInfoView;
    }

    public void ground_info(GroundInfoRequest groundInfoRequest) {

        // Progress is shown before the request is set, so a missing view fails here, before
        // execute is reached.
        groundInfoView.showProgress();

        groundInfoUseCase.setGroundInfoRequest(groundInfoRequest);

        groundInfoUseCase.execute(new Observer<GroundInfoResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GroundInfoResponse baseResponse) {

                // Success is delivered before hideProgress, so the view handles its data while the
                // indicator is still up.
                groundInfoView.GroundInfoSuccess(baseResponse);
                groundInfoView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    groundInfoView.relogin();
                } else {
                    groundInfoView.GroundInfoFailed(error);
                }
                // hideProgress runs after both relogin and GroundInfoFailed; it is called only
                // from onNext and onError, so a completion with no item leaves the indicator
                // shown.
                groundInfoView.hideProgress();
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
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

}
