/*
 * Runs one request through a use case and reports the result to a view. setdelete first hands the
 * request to the use case, then executes it with an anonymous observer. Success passes the
 * response object unchanged to the view. An error is turned into a message by ErrorUtils, which
 * leads either to a relogin or to the failure callback, and the progress indicator is then hidden.
 * The view must be set before results arrive, since every callback dereferences it.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.DemandCancelClinkDeleteRequst;
import com.weldeto.app.android.rxjava.response.DemandCancelClinkDeleteRespne;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.DemandCancelClinkDeleteCase;
import com.weldeto.app.android.rxjava.view.DemandCancelClinkDeleteView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DemandCancelClinkDeletePresenter implements presenter {


    /**
     * Declared before the use-case field because field initializers run top to bottom; the
     * constructor call below reads these values.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private DemandCancelClinkDeleteView demandCancelClinkDeleteView;
    private DemandCancelClinkDeleteCase demandCancelClinkDeleteCase = new DemandCancelClinkDeleteCase(repository, threadExecutor, postExecutionThread);

    public void setDemandCancelClinkDeleteView(DemandCancelClinkDeleteView demandCancelClinkDeleteView) {
        this.demandCancelClinkDeleteView = demandCancelClinkDeleteView;
    }

    public void setdelete(DemandCancelClinkDeleteRequst requst) {

        // The request must be set before execute so the use case runs with it.
        demandCancelClinkDeleteCase.setDemandCancelClinkDeleteRequst(requst);
        demandCancelClinkDeleteCase.execute(new Observer<DemandCancelClinkDeleteRespne>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DemandCancelClinkDeleteRespne o) {
                demandCancelClinkDeleteView.DemandCancelClinkDeleteSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A message equal to the not-logged-in text triggers relogin instead of the
                // failure callback; any other message, for example a timeout text, goes to
                // DemandCancelClinkDeleteFailed.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    demandCancelClinkDeleteView.relogin();
                } else {
                    demandCancelClinkDeleteView.DemandCancelClinkDeleteFailed(error);
                }
                // Runs after either branch, including relogin. The success path here does not call
                // hideProgress.
                demandCancelClinkDeleteView.hideProgress();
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
