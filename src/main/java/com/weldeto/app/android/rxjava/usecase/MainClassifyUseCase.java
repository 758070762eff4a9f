/*
 * Builds an Observable of MainClassifyResponse by passing the MainClassifyRequest set through the
 * setter to repository.main_classify. Nothing here transforms the request or the response.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.MainClassifyRequest;
import com.weldeto.app.android.rxjava.response.MainClassifyResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

//首页分类
public class MainClassifyUseCase extends UseCase {
    private final Repository repository;

    /**
     * Null after construction. setMainClassifyRequest must run before buildUseCaseObservable for a
     * real request to reach the repository.
     */
    private MainClassifyRequest mainClassifyRequest;

    /**
     * Takes the repository and both executors; the executors go only to the UseCase superclass.
     */
    public MainClassifyUseCase(Repository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setMainClassifyRequest(MainClassifyRequest mainClassifyRequest) {
        this.mainClassifyRequest = mainClassifyRequest;
    }

    @Override
    protected Observable<MainClassifyResponse> buildUseCaseObservable() {
        return repository.main_classify(mainClassifyRequest);
    }

}
