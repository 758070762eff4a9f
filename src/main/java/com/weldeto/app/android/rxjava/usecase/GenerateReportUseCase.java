/*
 * Turns the repository's generate_report call into a UseCase. It stores a GenerateReportRequest
 * through its setter and hands it over in buildUseCaseObservable, which returns the BaseResponse
 * observable from the repository.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GenerateReportRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GenerateReportUseCase extends UseCase {
    private final Repository repository;
    /**
     * Unlike repository, this field is not final, so the same use case can be given a new request
     * before each build.
     */
    private GenerateReportRequest generateReportRequest;

    public GenerateReportUseCase(Repository repository,
                                 ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    public void setGenerateReportRequest(GenerateReportRequest generateReportRequest) {
        this.generateReportRequest = generateReportRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return this.repository.generate_report(generateReportRequest);
    }

}
