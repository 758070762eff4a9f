/*
 * Submits a welfare release request and reports the result to a ReleaseWelfareView.
 * release_welfare stores the request on one reused use case built from the repository and executor
 * singletons and executes it. The observer hands a BaseResponse to ReleaseWelfareSuccess. On error
 * it prints the throwable, maps it to a message, and calls relogin on the literal match or
 * ReleaseWelfareFailed otherwise. No progress is shown, and the view must be set before
 * release_welfare is called.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ReleaseWelfareRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ReleaseWelfareUseCase;
import com.weldeto.app.android.rxjava.view.ReleaseWelfareView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReleaseWelfarePresenter implements presenter {
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private ReleaseWelfareView releaseWelfareView;
    /**
     * Declared after the fields it reads; instance initializers run in textual order, so an
     * earlier position would pass nulls.
     */
    private final ReleaseWelfareUseCase releaseWelfareUseCase = new ReleaseWelfareUseCase(repository,threadExecutor,postExecutionThread);

    public void setReleaseWelfareView(ReleaseWelfareView releaseWelfareView) {
        this.releaseWelfareView = releaseWelfareView;
    }

    /**
     * The same use case instance handles every call, so the request is set on it each time right
     * before execute.
     */
    public void release_welfare(ReleaseWelfareRequest releaseWelfareRequest){
        releaseWelfareUseCase.setReleaseWelfareRequest(releaseWelfareRequest);
        releaseWelfareUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                releaseWelfareView.ReleaseWelfareSuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // A null message fails this equals check without throwing and is passed to
                // ReleaseWelfareFailed.
                if("未登录".equals(error)){
                    releaseWelfareView.relogin();
                }else {
                    releaseWelfareView.ReleaseWelfareFailed(error);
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
