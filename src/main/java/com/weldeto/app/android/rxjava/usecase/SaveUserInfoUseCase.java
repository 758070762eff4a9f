/*
 * Stores a SaveUserInfoRequest and hands it to Repository.save_user_info when the UseCase
 * superclass builds the observable, which emits a BaseResponse. The executors are only passed to
 * the superclass constructor, so this class keeps just the repository and the pending request.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SaveUserInfoRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Use case that saves user info through the repository.
 */
public class SaveUserInfoUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null after construction, so the setter must run before the observable is built.
     */
    private SaveUserInfoRequest saveUserInfoRequest;
    public SaveUserInfoUseCase(Repository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Later calls overwrite earlier ones.
     */
    public void setSaveUserInfoRequest(SaveUserInfoRequest saveUserInfoRequest){
        this.saveUserInfoRequest = saveUserInfoRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Reads the field at build time and returns the repository observable with no mapping.
        return repository.save_user_info(saveUserInfoRequest);
    }
}
