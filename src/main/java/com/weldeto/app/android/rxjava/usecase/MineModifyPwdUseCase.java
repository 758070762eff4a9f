/*
 * Turns a stored MineModifyPwdRequest into the repository's mine_modify_pwd observable of
 * BaseResponse. The request is set on the instance first and is read only when
 * buildUseCaseObservable runs.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.MineModifyPwdRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class MineModifyPwdUseCase extends UseCase {

    private final Repository repository;
    /**
     * Not final, so one instance can be reused with a new request. It is null until the setter
     * runs.
     */
    private MineModifyPwdRequest mineModifyPwdRequest;
    public MineModifyPwdUseCase(Repository repository, ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setMineModifyPwdRequest(MineModifyPwdRequest mineModifyPwdRequest) {
        this.mineModifyPwdRequest = mineModifyPwdRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Returns the repository observable as is, passing whatever request was set last.
        return repository.mine_modify_pwd(mineModifyPwdRequest);
    }
}
