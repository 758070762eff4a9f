/*
 * Turns a PosterRequst into a repository get_poster call typed as Observable<PosterRespone>. The
 * executor and post-execution thread go straight to the UseCase superclass.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.PosterRequst;
import com.weldeto.app.android.rxjava.response.PosterRespone;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class PosterCase extends UseCase {
    /**
     * Not final, though only the constructor assigns it in this class.
     */
    private Repository repository;
    private PosterRequst requst;
    public PosterCase(Repository repository, ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setPosterRequst(PosterRequst requst){
        this.requst = requst;
    }


    @Override
    protected Observable<PosterRespone> buildUseCaseObservable() {
        // Passes the request stored by setPosterRequst. Without that call the field is still null.
        return repository.get_poster(requst);
    }
}
