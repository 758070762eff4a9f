/*
 * Fetches client details through a ClientDetailsCase and reports the outcome to a
 * ClientDetailsView. The constructor builds the case from the getInstance instances of the
 * repository, job executor and post-execution thread. setClientDetailsView must run before
 * clientDeta, because every callback reads the view field. clientDeta stores the request on the
 * case, starts it, and then either forwards the response or turns the error into a relogin or a
 * failure message.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ClientDetailsRefuseRequest;
import com.weldeto.app.android.rxjava.response.ClientDetailsResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ClientDetailsCase;
import com.weldeto.app.android.rxjava.view.ClientDetailsView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ClinetDetailsPresenter implements presenter {

    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;

    /**
     * Built once and reused, so each clientDeta call replaces the request left on the case by the
     * previous call.
     */
    private final ClientDetailsCase clientDetailsCase;
    private ClientDetailsView clientDetailsView;

    public ClinetDetailsPresenter(){
        repository = DataRepository.getInstance();
        threadExecutor = JobExecutor.getInstance();
        postExecutionThread = UIThread.getInstance();

        clientDetailsCase = new ClientDetailsCase(repository,threadExecutor,postExecutionThread);

    }
    public void setClientDetailsView(ClientDetailsView clientDetailsView) {
            this.clientDetailsView = clientDetailsView;
    }


    public void clientDeta(ClientDetailsRefuseRequest refuseRequest){

        // Stored before execute because execute takes only the observer, so the stored request is
        // the only way this call's input reaches the case.
        clientDetailsCase.setRefuseRequest(refuseRequest);
        clientDetailsCase.execute(new Observer<ClientDetailsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ClientDetailsResponse o) {

                // hideProgress is not called on this path; in this class it is called only after
                // an error.
                clientDetailsView.GetClientDetailsSuccess(o);

            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                // timeout_exception turns the throwable into a message string. Calling equals on
                // the literal means a null result does not throw and goes to the failure callback.
                String s = ErrorUtils.timeout_exception(e);
                if("未登录".equals(s)){
                    clientDetailsView.relogin();
                }else {
                    clientDetailsView.GetClientDetailsFailed(s);
                }
                clientDetailsView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });


    }

    @Override
    public void onStart() {

    }

    /**
     * No work happens here, so the view reference stays set after destroy.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }
}
