/*
 * Sends a cancel request through a use case and relays the outcome to a view. setDemandCancel
 * stores the request on the use case and then executes it with an anonymous observer. Success
 * passes the response straight to the view. Errors are mapped by ErrorUtils to a message, which
 * either sends the view to login or reports the failure, and progress is hidden afterwards. The
 * view must be set before any callback fires.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.DemandCancelClinkRequst;
import com.weldeto.app.android.rxjava.response.DemandCancelClinkRespone;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.DemandCancelClinkCase;
import com.weldeto.app.android.rxjava.view.DemandCancelClinkView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DemandCancelClinkPresenter implements presenter {


    /**
     * These initializers must stay above the use-case field, because initializers run in
     * declaration order and the constructor reads these three values.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private DemandCancelClinkView cancelClinkView;
    private DemandCancelClinkCase cancelClinkCase = new DemandCancelClinkCase(repository, threadExecutor, postExecutionThread);

    public void setDemandCancelClinkView(DemandCancelClinkView cancelClinkView) {
        this.cancelClinkView = cancelClinkView;
    }

    public void setDemandCancel(DemandCancelClinkRequst demandCancelRequst) {
        // The request is stored before execute so the use case sees it.
        cancelClinkCase.setDemandCancelRequst(demandCancelRequst);
        cancelClinkCase.execute(new Observer<DemandCancelClinkRespone>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DemandCancelClinkRespone o) {
                cancelClinkView.DemandCancelClinkSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Exactly one of relogin or DemandCancelClinkFailed is called, chosen by whether
                // the mapped message equals the not-logged-in text.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    cancelClinkView.relogin();
                } else {
                    cancelClinkView.DemandCancelClinkFailed(error);
                }
                // Called on both error branches. The success path in this presenter does not call
                // it.
                cancelClinkView.hideProgress();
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
