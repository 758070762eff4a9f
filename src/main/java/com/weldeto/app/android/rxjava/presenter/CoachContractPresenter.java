/*
 * Sends a contract request through a CoachContractCase and reports the result to a
 * CoachContractView. The constructor builds the case from getInstance instances.
 * setCoachContractView must be called before setcoach, because the callbacks read the view field.
 * setcoach stores the request and starts the case. A response goes straight to
 * CoachContractSuccess, while an error becomes relogin or a failure message followed by
 * hideProgress.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoachContractRequst;
import com.weldeto.app.android.rxjava.response.CoachContractResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachContractCase;
import com.weldeto.app.android.rxjava.view.CoachContractView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachContractPresenter implements presenter {

    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;

    /**
     * Only the constructor assigns this field, although it is not declared final.
     */
    private CoachContractCase coachContractCase;
    private CoachContractView coachContractView;

    public CoachContractPresenter() {
        repository = DataRepository.getInstance();
        threadExecutor = JobExecutor.getInstance();
        postExecutionThread = UIThread.getInstance();
        coachContractCase = new CoachContractCase(repository, threadExecutor, postExecutionThread);

    }

    public void setCoachContractView(CoachContractView coachContractView) {
        this.coachContractView = coachContractView;
    }

    /**
     * The request is placed on the case first, since execute takes only the observer.
     */
    public void setcoach(CoachContractRequst requst) {
        coachContractCase.setCoachContractRequst(requst);
        coachContractCase.execute(new Observer<CoachContractResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CoachContractResponse o) {

                coachContractView.CoachContractSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                // The throwable is not printed here before mapping; the view receives only the
                // mapped message.
                String s = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(s)) {
                    coachContractView.relogin();
                } else {
                    coachContractView.CoachContractFailed(s);
                }
                // Progress is hidden only after an error. The success path in onNext does not call
                // hideProgress.
                coachContractView.hideProgress();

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
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }
}
