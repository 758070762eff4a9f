/*
 * Deletes a client through ClientDeleteCase and reports to a ClientDeleteView supplied earlier by
 * setClientDeleteView. clientDelete stores the request on the use case and starts it with an
 * observer. A response goes to GetClientDeleteSuccess; an error is printed, mapped by
 * ErrorUtils.timeout_exception and sent to relogin or GetClientDeleteFailed, and progress is
 * hidden afterwards. onNext does not touch progress, and the presenter lifecycle hooks are empty.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ClientDeleteRequst;
import com.weldeto.app.android.rxjava.response.ClientDeleteResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ClientDeleteCase;
import com.weldeto.app.android.rxjava.view.ClientDeleteView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ClientDeletePreseter implements presenter {
    private Repository repository= DataRepository.getInstance();
    private ThreadExecutor threadExecutor= JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread= UIThread.getInstance();

    private ClientDeleteView clientDeleteView;
    /**
     * Its initializer uses the fields declared above it, so those declarations must stay first.
     */
    private ClientDeleteCase clientDeleteCase=new ClientDeleteCase(repository,threadExecutor,postExecutionThread);


    public void setClientDeleteView(ClientDeleteView clientDeleteView) {
        this.clientDeleteView = clientDeleteView;
    }

    /**
     * The request is stored on the use case before execute; the next call replaces it on the same
     * instance.
     */
    public void clientDelete(ClientDeleteRequst requst){
        clientDeleteCase.setClientDeleteRequst(requst);
        clientDeleteCase.execute(new Observer<ClientDeleteResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ClientDeleteResponse o) {
                clientDeleteView.GetClientDeleteSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // An exact match of the mapped message leads to relogin; any other value, null
                // included, goes to GetClientDeleteFailed.
                if ("未登录".equals(error)) {
                    clientDeleteView.relogin();
                } else {
                    clientDeleteView.GetClientDeleteFailed(error);
                }
                // Outside the if, so progress is hidden whichever branch ran.
                clientDeleteView.hideProgress();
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
