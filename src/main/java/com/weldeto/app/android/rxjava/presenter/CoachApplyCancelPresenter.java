/*
 * Sends a cancel request through a CoachApplyCancelUseCase and reports the result to a
 * CoachApplyCancelView. The constructor builds the use case from getInstance instances.
 * setCoachApplyCancelView must be called before coach_apply_cancel, because both callbacks read
 * the view field. coach_apply_cancel takes no request object and sets nothing on the use case
 * before execute. None of its paths call showProgress or hideProgress.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachApplyCancelUseCase;
import com.weldeto.app.android.rxjava.view.CoachApplyCancelView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachApplyCancelPresenter implements presenter{
    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;

    private final CoachApplyCancelUseCase coachApplyCancelUseCase;
    private CoachApplyCancelView coachApplyCancelView;

    public CoachApplyCancelPresenter(){
        repository = DataRepository.getInstance();
        threadExecutor = JobExecutor.getInstance();
        postExecutionThread = UIThread.getInstance();

        coachApplyCancelUseCase = new CoachApplyCancelUseCase(repository,threadExecutor,postExecutionThread);

    }
    public void setCoachApplyCancelView(CoachApplyCancelView coachApplyCancelView) {

        this.coachApplyCancelView = coachApplyCancelView;
    }

    public void coach_apply_cancel(){
        // The anonymous observer reads the view field when each callback fires, so it reaches
        // whatever view is set at that moment, not the one set at call time.
        coachApplyCancelUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                // If the mapped message equals the literal, the view is sent to relogin. Any other
                // value, including null, goes to CoachApplyCancelFailed.
                String s = ErrorUtils.timeout_exception(e);
                if("未登录".equals(s)){
                    coachApplyCancelView.relogin();
                }else {
                    coachApplyCancelView.CoachApplyCancelFailed(s);
                }

            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                // The whole BaseResponse is passed on untouched; this presenter does not inspect
                // it.
                coachApplyCancelView.CoachApplyCancelSuccess(baseResponse);
            }
        });


    }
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
