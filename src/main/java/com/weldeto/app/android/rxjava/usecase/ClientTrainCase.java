/*
 * Sends the ClientTrainRequse stored through setRequse to Repository.get_client_train and returns
 * that call's Observable of ClientTrainReSponse without change.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ClientTrainRequse;
import com.weldeto.app.android.rxjava.response.ClientTrainReSponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ClientTrainCase extends UseCase {
    private final Repository repository;
    /**
     * Starts null, is replaced on each setRequse call and is kept between runs, so a second
     * execution without a new request repeats the first.
     */
    private ClientTrainRequse requse;

    public ClientTrainCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setRequse(ClientTrainRequse requse) {
        this.requse = requse;
    }

    @Override
    protected Observable<ClientTrainReSponse> buildUseCaseObservable() {
        return repository.get_client_train(requse);
    }

}
