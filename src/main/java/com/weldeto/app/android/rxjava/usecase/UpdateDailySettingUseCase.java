/*
 * Sends a stored GetDailySettingRequest through repository.update_daily_setting whenever execute
 * runs, with the BaseResponse observed on the post-execution thread.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetDailySettingRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST common/v2/set_setting (设置日记设置) through the repository.
 * What is set is read when the observable is built.
 */
public class UpdateDailySettingUseCase extends UseCase {
    private final Repository repository;
    /**
     * The request passed to update_daily_setting; kept across runs until setGetDailySettingRequest
     * replaces it.
     */
    private GetDailySettingRequest getDailySettingRequest;

    public UpdateDailySettingUseCase(Repository repository, ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setGetDailySettingRequest(GetDailySettingRequest getDailySettingRequest) {
        this.getDailySettingRequest = getDailySettingRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Rebuilt by each execute from the current field; null is passed on if nothing was set.
        return repository.update_daily_setting(getDailySettingRequest);
    }
}
