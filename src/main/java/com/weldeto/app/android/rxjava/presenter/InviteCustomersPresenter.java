/*
 * Runs InvitedCustomersCase for a request and passes the InvitedCustomersResponse to a
 * GetInviteCustOmersView. The call order is setGetInviteCustOmersView, then getInviteCustomer for
 * each query. The observer built in getInviteCustomer calls the view from onNext and onError, so
 * the view must already be set. The repository and executors are shared singletons, while the use
 * case belongs to this presenter.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.InvitedCustomersRequest;
import com.weldeto.app.android.rxjava.response.InvitedCustomersResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.InvitedCustomersCase;
import com.weldeto.app.android.rxjava.view.GetInviteCustOmersView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 带看客户
 */
public class InviteCustomersPresenter implements presenter {

    private GetInviteCustOmersView getInviteCustOmersView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Created once per presenter with these dependencies; every getInviteCustomer call executes
     * this same instance.
     */
    private InvitedCustomersCase customersCase = new InvitedCustomersCase(repository, threadExecutor, postExecutionThread);

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    public void setGetInviteCustOmersView(GetInviteCustOmersView getInviteCustOmersView) {
        this.getInviteCustOmersView = getInviteCustOmersView;
    }

    /**
     * Only onNext and onError touch the view; onSubscribe and onComplete do nothing, so a stream
     * that completes without emitting leaves the view unchanged.
     */
    public void getInviteCustomer(InvitedCustomersRequest request){
        customersCase.setRequest(request);
        customersCase.execute(new Observer<InvitedCustomersResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(InvitedCustomersResponse invitedCustomersResponse) {
                getInviteCustOmersView.GetInviteCustOmersSuccess(invitedCustomersResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A null string from ErrorUtils falls into the else branch because equals is
                // called on the literal, and GetInviteCustOmersFailed then receives null.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    getInviteCustOmersView.relogin();
                } else {
                    getInviteCustOmersView.GetInviteCustOmersFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
