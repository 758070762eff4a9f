/*
 * Fetches detail data through a use case and passes the result to a view. setDemandDetails gives
 * the request to the use case and executes it with an anonymous observer. Success forwards the
 * response object as is. On failure ErrorUtils turns the throwable into a message, which leads
 * either to a relogin or to DemandDetailsFailed. No progress indicator is touched here. The view
 * has to be set before results arrive, since both callbacks dereference it.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.DemandDetailsPageRequst;
import com.weldeto.app.android.rxjava.response.DemandDetailsPageRespone;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.DemandDetailsPageCase;
import com.weldeto.app.android.rxjava.view.DemandDetailsPageView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DemandDetailsPersonter implements presenter {

    /**
     * Declaration order matters: the use-case initializer below reads these fields, and
     * initializers run from top to bottom.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private DemandDetailsPageView demandDetailsPageView;
    private DemandDetailsPageCase demandDetailsPageCase = new DemandDetailsPageCase(repository, threadExecutor, postExecutionThread);

    public void setDemandDetailsPageView(DemandDetailsPageView demandDetailsPageView) {
        this.demandDetailsPageView = demandDetailsPageView;
    }

    public void setDemandDetails(DemandDetailsPageRequst request) {
        // The request is set first so the following execute uses it.
        demandDetailsPageCase.setRequest(request);
        demandDetailsPageCase.execute(new Observer<DemandDetailsPageRespone>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DemandDetailsPageRespone o) {
                demandDetailsPageView.DemandDetailsSuccess(o);
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                // Equality with the not-logged-in text selects relogin; any other message is shown
                // through the failure callback, so only one of them runs per error.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    demandDetailsPageView.relogin();
                } else {
                    demandDetailsPageView.DemandDetailsFailed(error);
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
