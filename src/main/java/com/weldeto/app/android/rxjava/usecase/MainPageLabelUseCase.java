/*
 * Forwards a MainPageLabelRequest to repository.main_page_label and returns its Observable of
 * MainPageLabelResponse. The request is set separately from construction, so the same instance can
 * send different requests over time.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.MainPageLabelRequest;
import com.weldeto.app.android.rxjava.response.MainPageLabelResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

//对人物的标签操作
public class MainPageLabelUseCase extends UseCase {
    private final Repository repository;

    private MainPageLabelRequest mainPageLabelRequest;

    public MainPageLabelUseCase(Repository repository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setMainPageLabelRequest(MainPageLabelRequest mainPageLabelRequest) {
        this.mainPageLabelRequest = mainPageLabelRequest;
    }

    /**
     * Calls the repository with the current field value each time, so a null request is passed
     * through if setMainPageLabelRequest was never called.
     */
    @Override
    protected Observable<MainPageLabelResponse> buildUseCaseObservable() {
        return repository.main_page_label(mainPageLabelRequest);
    }
}
