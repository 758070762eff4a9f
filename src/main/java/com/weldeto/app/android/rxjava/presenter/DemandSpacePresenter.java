/*
 * Runs a space-data request through a use case and reports the result to a view. setMeandSpace
 * stores the request on the use case and executes it with an anonymous observer. Success forwards
 * the response unchanged. On error the throwable is mapped to a message, which either triggers a
 * relogin or a failure report, and progress is hidden afterwards. The view must be set before
 * results arrive.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.DemandSpaceRequst;
import com.weldeto.app.android.rxjava.response.DemandSpaceRespone;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.DemandSpaceCase;
import com.weldeto.app.android.rxjava.view.DemandSpaceView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DemandSpacePresenter implements presenter {

    /**
     * Must stay above the use-case field, whose initializer reads these values in declaration
     * order.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private DemandSpaceView demandSpaceView;
    private DemandSpaceCase demandSpaceCase = new DemandSpaceCase(repository, threadExecutor, postExecutionThread);

    public void setDemandSpaceView(DemandSpaceView demandSpaceView) {
        this.demandSpaceView = demandSpaceView;
    }

    public void setMeandSpace(DemandSpaceRequst requst) {
        // The request is handed over before execute so the use case runs with it.
        demandSpaceCase.setDemandSpace(requst);
        demandSpaceCase.execute(new Observer<DemandSpaceRespone>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DemandSpaceRespone o) {
                demandSpaceView.DemandSpaceSuccess(o);
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                // A message equal to the not-logged-in text leads to relogin; any other message
                // goes to DemandSpaceFailed.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    demandSpaceView.relogin();
                } else {
                    demandSpaceView.DemandSpaceFailed(error);
                }
                // Runs after both error branches. The success path here does not hide progress.
                demandSpaceView.hideProgress();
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
