/*
 * Submits content remarks through a use case built from the repository, job executor and UI-thread
 * singletons. setRemarks hands over the request and executes the use case. The anonymous observer
 * sends the response to setContextRemarksSuccess and maps errors to either relogin or
 * setContextRemarksFailed. No progress indicator is shown or hidden, and the view is read only
 * inside the callbacks.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ContentRemarksRequst;
import com.weldeto.app.android.rxjava.response.ContentRemarksResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ContentRemarksCase;
import com.weldeto.app.android.rxjava.view.ContextRemarksView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Presenter for content remarks.
 */
public class ContentRemarksPresenter implements presenter {

    private Repository repository= DataRepository.getInstance();
    private ThreadExecutor threadExecutor= JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread= UIThread.getInstance();
    /**
     * The three fields above are initialized first because field initializers run in textual
     * order.
     */
    private ContentRemarksCase remarksCase=new ContentRemarksCase(repository,threadExecutor,postExecutionThread);
    private ContextRemarksView remarksView;

    public void setRemarksView(ContextRemarksView remarksView) {
        this.remarksView = remarksView;
    }


    /**
     * The view need not be set yet when this is called, only by the time a callback fires.
     */
    public void setRemarks(ContentRemarksRequst requst){
        remarksCase.setContentRemarksRequst(requst);
        remarksCase.execute(new Observer<ContentRemarksResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ContentRemarksResponse o) {

                // onComplete does nothing, so this is the only success path into the view.
                remarksView.setContextRemarksSuccess(o);
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                String o = ErrorUtils.timeout_exception(e);
                // Relogin is chosen only when the mapped message equals this marker exactly; every
                // other string goes to setContextRemarksFailed.
                if("未登录".equals(o)){
                    remarksView.relogin();
                }else{
                    remarksView.setContextRemarksFailed(o);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * All three lifecycle hooks are empty, and the view reference stays held until setRemarksView
     * is called again.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }
}
