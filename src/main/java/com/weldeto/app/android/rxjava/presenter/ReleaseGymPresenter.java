/*
 * Starts a gym release request and reports its outcome to a ReleaseGymView. release_gym shows
 * progress, stores the request on one use case built from the repository and executor singletons,
 * and executes it with an observer. On success the view gets the response. On error the throwable
 * is mapped to a message, which either triggers relogin or goes to ReleaseGymFailed, and progress
 * is hidden on both paths. setReleaseGymView must be called before release_gym, or the first view
 * call throws NullPointerException.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ReleaseGymRequest;
import com.weldeto.app.android.rxjava.response.ReleaseOnlineGymResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ReleaseOnlineGymUseCase;
import com.weldeto.app.android.rxjava.view.ReleaseGymView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReleaseGymPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private ReleaseGymView releaseGymView;
    /**
     * Instance fields initialize in declaration order, so this line must stay below the three
     * fields it reads; placed above them it would receive nulls.
     */
    private final ReleaseOnlineGymUseCase releaseOnlineGymUseCase = new ReleaseOnlineGymUseCase(repository,threadExecutor,postExecutionThread);

    public void setReleaseGymView(ReleaseGymView releaseGymView) {
        this.releaseGymView = releaseGymView;
    }

    /**
     * One use case instance serves every call, so each call sets its request on that same instance
     * just before executing it.
     */
    public void release_gym(ReleaseGymRequest releaseGymRequest){
        releaseGymView.showProgress();
        releaseOnlineGymUseCase.setReleaseGymRequest(releaseGymRequest);
        releaseOnlineGymUseCase.execute(new Observer<ReleaseOnlineGymResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ReleaseOnlineGymResponse baseResponse) {
                releaseGymView.ReleaseGymSuccess(baseResponse);
                releaseGymView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Calling equals on the literal means a null message falls through to the failure
                // branch instead of throwing.
                if("未登录".equals(error)){
                    releaseGymView.relogin();
                }else {
                    releaseGymView.ReleaseGymFailed(error);
                }
                releaseGymView.hideProgress();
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
