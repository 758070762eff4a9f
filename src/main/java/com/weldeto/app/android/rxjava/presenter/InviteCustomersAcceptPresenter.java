/*
 * Sends an InvitedCustomersRequest through InvitedCustomersAcceptCase and reports the
 * InvitedResponse to a GetInviteCustOmersAcceptView. The view is registered with
 * setGetInviteCustOmersAcceptView, and getInvitedCustomersAcceptCase then hands the request to the
 * use case and subscribes. Results reach the view through methods named GetDataBillPageSuccess and
 * GetDataBillPageFailed. An error whose message matches the marker string goes to relogin instead.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.InvitedCustomersRequest;
import com.weldeto.app.android.rxjava.response.InvitedResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.InvitedCustomersAcceptCase;
import com.weldeto.app.android.rxjava.view.GetInviteCustOmersAcceptView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InviteCustomersAcceptPresenter implements presenter {

    private GetInviteCustOmersAcceptView getInviteCustOmersAcceptView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * This field is not final, but nothing here reassigns it; its constructor arguments must be
     * declared above it because field initializers run in order.
     */
    private InvitedCustomersAcceptCase invitedCustomersAcceptCase = new InvitedCustomersAcceptCase(repository, threadExecutor, postExecutionThread);

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    public void setGetInviteCustOmersAcceptView(GetInviteCustOmersAcceptView getInviteCustOmersAcceptView) {
        this.getInviteCustOmersAcceptView = getInviteCustOmersAcceptView;
    }

    public void getInvitedCustomersAcceptCase(InvitedCustomersRequest request){
        // The request is handed over before execute, which takes only the observer.
        invitedCustomersAcceptCase.setRequest(request);
        invitedCustomersAcceptCase.execute(new Observer<InvitedResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(InvitedResponse invitedResponse) {
                getInviteCustOmersAcceptView.GetDataBillPageSuccess(invitedResponse);
            }

            @Override
            public void onError(Throwable e) {
                // The stack trace is printed before the view is told, so each failure is logged
                // whether it ends in relogin or in GetDataBillPageFailed.
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    getInviteCustOmersAcceptView.relogin();
                } else {
                    getInviteCustOmersAcceptView.GetDataBillPageFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
