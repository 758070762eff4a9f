/*
 * Fetches welfare release info and reports it to a ReleaseWefareInfoView. release_welfare_info
 * takes no request, so the use case, built once from the repository and executor singletons, is
 * executed as it is with an observer. A response goes to ReleaseWefareInfoSuccess. An error is
 * printed, mapped to a message by ErrorUtils, and routed to relogin on the literal match or to
 * ReleaseWefareInfoFailed otherwise. No progress calls are made, and the view must be set before
 * the call.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.ReleaseWelfareInfoResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ReleaseWelfareInfoUseCase;
import com.weldeto.app.android.rxjava.view.ReleaseWefareInfoView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReleaseWelfareInfoPresenter implements presenter {
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private ReleaseWefareInfoView releaseWefareInfoView;
    /**
     * Depends on the three fields above being assigned first, which holds only while it is
     * declared after them.
     */
    private final ReleaseWelfareInfoUseCase releaseWelfareInfoUseCase = new ReleaseWelfareInfoUseCase(repository,threadExecutor,postExecutionThread);

    public void setReleaseWefareInfoView(ReleaseWefareInfoView releaseWefareInfoView) {
        this.releaseWefareInfoView = releaseWefareInfoView;
    }

    public void release_welfare_info(){
        releaseWelfareInfoUseCase.execute(new Observer<ReleaseWelfareInfoResponse>() {
            // The Disposable is not kept and onComplete does nothing, so only onNext and onError
            // reach the view.
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ReleaseWelfareInfoResponse baseResponse) {
                releaseWefareInfoView.ReleaseWefareInfoSuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // A null message fails this check without throwing and goes to the failure
                // callback.
                if("未登录".equals(error)){
                    releaseWefareInfoView.relogin();
                }else {
                    releaseWefareInfoView.ReleaseWefareInfoFailed(error);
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
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }
}
