/*
 * Fetches client data through ClientCase and passes it to a GetClientView. client stores the
 * request on the use case, then starts it with an observer that forwards the response and the
 * caller's type to GetClientSuccess. On error the throwable is printed, mapped by
 * ErrorUtils.timeout_exception and routed to relogin or GetClientFailed, after which progress is
 * hidden. onNext leaves progress alone, and the lifecycle hooks are empty.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ClientRequest;
import com.weldeto.app.android.rxjava.response.ClientResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ClientCase;
import com.weldeto.app.android.rxjava.view.GetClientView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ClientPresenter implements presenter {

    private Repository repository= DataRepository.getInstance();
    private ThreadExecutor threadExecutor= JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread= UIThread.getInstance();

    private GetClientView getClientView;
    /**
     * Initialized after repository, threadExecutor and postExecutionThread, which it reads; Java
     * runs these initializers in declaration order.
     */
    private final ClientCase clientCase=new ClientCase(repository,threadExecutor,postExecutionThread);


    /**
     * Must run before client is called.
     */
    public void setGetClientView(GetClientView getClientView) {
        this.getClientView = getClientView;
    }

    /**
     * type is not part of the request; the observer captures it and passes it back unchanged to
     * GetClientSuccess for this call.
     */
    public void client(ClientRequest request, final int type){
        // The use case keeps the request as state, so it is set before execute and overwritten by
        // the next call.
        clientCase.setClientRequest(request);
        clientCase.execute(new Observer<ClientResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ClientResponse o) {
                getClientView.GetClientSuccess(o,type);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    getClientView.relogin();
                } else {
                    getClientView.GetClientFailed(error);
                }
                // Runs after both branches, so relogin and the failure path each end with progress
                // hidden.
                getClientView.hideProgress();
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
