/*
 * Submits a ReleaseGroundRequest through ReleaseGroundUseCase and reports the BaseResponse, or an
 * error message, to a ReleaseGroundView. relase_ground stores the request on the use case and
 * executes it. The observer forwards each response to the success callback. Errors go through
 * ErrorUtils.timeout_exception, and the resulting text selects relogin or the failure callback.
 * The view must be attached with setReleaseGroundView before the request is made, and no progress
 * indicator is shown.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ReleaseGroundRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ReleaseGroundUseCase;
import com.weldeto.app.android.rxjava.view.ReleaseGroundView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReleaseGroundPresenter implements presenter {

    /**
     * Null until the setter runs, and every callback calls it directly.
     */
    private ReleaseGroundView releaseGroundView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final ReleaseGroundUseCase releaseGroundUseCase =
            new ReleaseGroundUseCase(repository, threadExecutor, postExecutionThread);

    public void setReleaseGroundView(ReleaseGroundView releaseGroundView) {
        this.releaseGroundView = releaseGroundView;
    }

    public void relase_ground(ReleaseGroundRequest releaseGroundRequest){
        // Set before execute so the use case holds this request. A repeated call replaces the
        // stored one.
        releaseGroundUseCase.setReleaseGroundRequest(releaseGroundRequest);
        releaseGroundUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                releaseGroundView.ReleaseGroundSuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Comparing from the literal side means a null message is passed to
                // ReleaseGroundFailed rather than throwing.
                if("未登录".equals(error)){
                    releaseGroundView.relogin();
                }else {
                    releaseGroundView.ReleaseGroundFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * The lifecycle hooks are empty, so nothing here clears the view or stops a running request.
     */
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
