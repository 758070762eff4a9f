/*
 * Sends an InvitedCustomersRequest through InviteCustomersRefuseCase and reports the
 * InvitedResponse to a GetInviteCustomersRefuseView. setInviteCustomersRefuseView stores the view,
 * and getInviteCustomersRefuse passes the request to the use case and then subscribes an observer.
 * A response goes to GetInviteCustomersRefuseSuccess. An error becomes a message that either
 * triggers relogin when it matches the marker string or is passed to
 * GetInviteCustomersRefuseFiled.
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
import com.weldeto.app.android.rxjava.usecase.InviteCustomersRefuseCase;
import com.weldeto.app.android.rxjava.view.GetInviteCustomersRefuseView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 带看拒绝申请
 */
public class InviteCustomersRefusePresenter implements presenter {

    private GetInviteCustomersRefuseView inviteCustomersRefuseView;
    /**
     * These initializers run in textual order before the one for inviteCustomersRefuseCase, so
     * moving the use case above them would construct it with null dependencies.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private InviteCustomersRefuseCase inviteCustomersRefuseCase = new InviteCustomersRefuseCase(repository, threadExecutor, postExecutionThread);

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    public void setInviteCustomersRefuseView(GetInviteCustomersRefuseView inviteCustomersRefuseView) {
        this.inviteCustomersRefuseView = inviteCustomersRefuseView;
    }

    public void getInviteCustomersRefuse(InvitedCustomersRequest request){
        // setRequest must come before execute: execute receives only the observer, so the request
        // has to reach the use case first.
        inviteCustomersRefuseCase.setRequest(request);
        inviteCustomersRefuseCase.execute(new Observer<InvitedResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(InvitedResponse o) {
                inviteCustomersRefuseView.GetInviteCustomersRefuseSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                // Printing comes first so the throwable is logged even if a view callback below
                // throws.
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    inviteCustomersRefuseView.relogin();
                } else {
                    inviteCustomersRefuseView.GetInviteCustomersRefuseFiled(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
