/*
 * Submits a ReleaseDemandRequest through ReleaseDemandUseCase and reports the BaseResponse, or an
 * error message, to a ReleaseDemandView. release_demand stores the request on the use case and
 * executes it. The observer forwards each response to the success callback. Errors are converted
 * by ErrorUtils.timeout_exception and sent to relogin or to the failure callback. The view must be
 * attached with setReleaseDemandView first, and no progress indicator is shown.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ReleaseDemandRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ReleaseDemandUseCase;
import com.weldeto.app.android.rxjava.view.ReleaseDemandView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReleaseDemandPresenter implements presenter {

    /**
     * Null until the setter runs, and every callback calls it directly.
     */
    private ReleaseDemandView releaseDemandView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final ReleaseDemandUseCase releaseDemandUseCase =
            new ReleaseDemandUseCase(repository, threadExecutor, postExecutionThread);

    public void setReleaseDemandView(ReleaseDemandView releaseDemandView) {
        this.releaseDemandView = releaseDemandView;
    }

    public void release_demand(ReleaseDemandRequest releaseDemandRequest){
        // Set before execute so the use case holds this request. A repeated call replaces the
        // stored one.
        releaseDemandUseCase.setReleaseDemandRequest(releaseDemandRequest);
        releaseDemandUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                releaseDemandView.ReleaseDemandSuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Comparing from the literal side means a null message is passed to
                // ReleaseDemandFailed rather than throwing.
                if("未登录".equals(error)){
                    releaseDemandView.relogin();
                }else {
                    releaseDemandView.ReleaseDemandFailed(error);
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
