/*
 * Sends the request set through setAddNoticeRequest to Repository.add_notice when the stream is
 * built, and returns that call's Observable of BaseResponse with no further mapping.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.AddNoticeRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class AddNoticeUseCase extends UseCase {
    private final Repository repository;
    private AddNoticeRequest addNoticeRequest;

    /**
     * Threading is left to UseCase, which receives both executors; only the repository is kept
     * here, in a final field that cannot be swapped after construction.
     */
    public AddNoticeUseCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setAddNoticeRequest(AddNoticeRequest addNoticeRequest) {
        this.addNoticeRequest = addNoticeRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.add_notice(addNoticeRequest);
    }

}
