/*
 * Drives two requests for an online sharon, releasing a new one and modifying an existing one, and
 * reports both outcomes to one ReleaseOnlineSharonView. Each action shows progress, puts its
 * request on its own use case, and executes that use case with an observer; both use cases share
 * the repository and executor singletons. On success the view also gets a value captured from the
 * call: the original request for a release, the sharon id for a modify. On error the mapped
 * message either triggers relogin or goes to that action's failure callback, and progress is
 * hidden on both paths. The view must be set before either action runs.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ReleaseOnlineSharonRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.ReleaseOnlineSharonResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ModifyOnlineSharonUseCase;
import com.weldeto.app.android.rxjava.usecase.ReleaseOnlineSharonUseCase;
import com.weldeto.app.android.rxjava.view.ReleaseOnlineSharonView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReleaseOnlineSharonPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private ReleaseOnlineSharonView releaseOnlineSharonView;
    private final ReleaseOnlineSharonUseCase releaseOnlineSharonUseCase = new ReleaseOnlineSharonUseCase(repository,threadExecutor,postExecutionThread);
    /**
     * Like the release use case, this reads the repository and both executors, which are assigned
     * first only because they are declared above it.
     */
    private final ModifyOnlineSharonUseCase modifyOnlineSharonUseCase = new ModifyOnlineSharonUseCase(repository,threadExecutor,postExecutionThread);

    public void setReleaseOnlineSharonView(ReleaseOnlineSharonView releaseOnlineSharonView) {
        this.releaseOnlineSharonView = releaseOnlineSharonView;
    }

    public void release_online_sharon(ReleaseOnlineSharonRequest releaseOnlineSharonRequest){
        releaseOnlineSharonView.showProgress();
        releaseOnlineSharonUseCase.setReleaseOnlineSharonRequest(releaseOnlineSharonRequest);
        releaseOnlineSharonUseCase.execute(new Observer<ReleaseOnlineSharonResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ReleaseOnlineSharonResponse releaseOnlineSharonResponse) {
                // The request is the enclosing method's parameter, captured by the anonymous
                // observer, and reaches the view together with the response.
                releaseOnlineSharonView.ReleaseOnlineSharonSuccess(releaseOnlineSharonResponse,releaseOnlineSharonRequest);
                releaseOnlineSharonView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // A null message fails this equals check without throwing and lands in the failure
                // branch.
                if("未登录".equals(error)){
                    releaseOnlineSharonView.relogin();
                }else {
                    releaseOnlineSharonView.ReleaseOnlineSharonFailed(error);
                }
                releaseOnlineSharonView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The id is not handed to the use case; only the success callback receives it, alongside the
     * response.
     */
    public void modify_online_sharon(ReleaseOnlineSharonRequest modifySharonDetailsRequest,String sharon_id){
        releaseOnlineSharonView.showProgress();
        modifyOnlineSharonUseCase.setModifySharonDetailsRequest(modifySharonDetailsRequest);
        modifyOnlineSharonUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                releaseOnlineSharonView.ModifyOnlineSharonSuccess(baseResponse,sharon_id);
                releaseOnlineSharonView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if("未登录".equals(error)){
                    releaseOnlineSharonView.relogin();
                }else {
                    releaseOnlineSharonView.ModifyOnlineSharonFailed(error);
                }
                // Progress is hidden only from onNext or onError; onComplete is empty, so a stream
                // that completes without emitting leaves it shown.
                releaseOnlineSharonView.hideProgress();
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
