/*
 * Sends a training request through ClientTrainCase and reports to a ClientTrainView set by
 * setClientTrainView. train stores the request on the use case and starts it; the observer gives a
 * response to GetClientTrainSuccess, or prints an error, maps it with ErrorUtils.timeout_exception
 * and sends it to relogin or GetClientTrainFailed before hiding progress. onNext does not hide
 * progress, and the lifecycle hooks do nothing. The view field is read in the callbacks, so it
 * must be set before a result can arrive.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ClientTrainRequse;
import com.weldeto.app.android.rxjava.response.ClientTrainReSponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ClientTrainCase;
import com.weldeto.app.android.rxjava.view.ClientTrainView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ClientTrainPresenter implements presenter {
    private Repository repository= DataRepository.getInstance();
    private ThreadExecutor threadExecutor= JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread= UIThread.getInstance();

    /**
     * Reads the three fields declared above it during construction; they must keep their earlier
     * place.
     */
    private final ClientTrainCase clientTrainCase=new ClientTrainCase(repository,threadExecutor,postExecutionThread);

    private ClientTrainView clientTrainView;

    public void setClientTrainView(ClientTrainView clientTrainView) {
        this.clientTrainView = clientTrainView;
    }


    public void train(ClientTrainRequse requse){
        // The request is held by the use case, so it is set before execute, and each call to train
        // replaces it.
        clientTrainCase.setRequse(requse);
        clientTrainCase.execute(new Observer<ClientTrainReSponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ClientTrainReSponse o) {
                clientTrainView.GetClientTrainSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Comparing from the literal makes a null message safe; it then goes to
                // GetClientTrainFailed.
                if ("未登录".equals(error)) {
                    clientTrainView.relogin();
                } else {
                    clientTrainView.GetClientTrainFailed(error);
                }
                // Placed after the if so that progress is hidden on both the relogin and the
                // failure branch.
                clientTrainView.hideProgress();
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
