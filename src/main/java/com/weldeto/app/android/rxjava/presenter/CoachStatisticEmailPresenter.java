/*
 * Asks a use case to perform the coach statistic email action, which takes no request object, and
 * reports the BaseResponse to a CoachStatisticEmailView. The view must be set before
 * coach_statistic_email runs, because the Observer calls it directly on success or error. Errors
 * are mapped to a message string by ErrorUtils, and one exact value of that string triggers
 * relogin instead of the failure callback.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachStatisticEmailUseCase;
import com.weldeto.app.android.rxjava.view.CoachStatisticEmailView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachStatisticEmailPresenter implements presenter {
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private CoachStatisticEmailView coachStatisticEmailView;
    /**
     * Built from the fields above, which are initialized first because they come earlier in the
     * class.
     */
    private final CoachStatisticEmailUseCase coachStatisticEmailUseCase = new CoachStatisticEmailUseCase(repository, threadExecutor, postExecutionThread);

    public CoachStatisticEmailPresenter() {

    }

    public void setCoachStatisticEmailView(CoachStatisticEmailView coachStatisticEmailView) {
        this.coachStatisticEmailView = coachStatisticEmailView;
    }

    public void coach_statistic_email() {
        // No setter is called before execute, so the use case runs with whatever state it already
        // holds.
        coachStatisticEmailUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse response) {
                coachStatisticEmailView.CoachStatisticEmailSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                // The stack trace goes to standard error before the exception is reduced to a
                // message string.
                e.printStackTrace();
                String error= ErrorUtils.timeout_exception(e);
                if("未登录".equals(error)) {
                    coachStatisticEmailView.relogin();
                }else{
                    coachStatisticEmailView.CoachStatisticEmailFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Lifecycle hooks required by the presenter interface are left empty.
     */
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
