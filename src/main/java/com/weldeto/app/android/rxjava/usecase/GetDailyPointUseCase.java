/*
 * Fetches the daily point data by handing a stored GetDailyPointRequest to
 * repository.get_daily_point and returning the Observable unchanged. Set the request first, then
 * build. The thread executor and post-execution thread are only forwarded to the UseCase
 * superclass.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetDailyPointRequest;
import com.weldeto.app.android.rxjava.response.GetDailyPointResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetDailyPointUseCase extends UseCase {
    private final Repository repository;
    private GetDailyPointRequest getDailyPointRequest;

    public GetDailyPointUseCase(Repository articleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = articleRepository;
    }

    public void setGetDailyPointRequest(GetDailyPointRequest getDailyPointRequest){
        this.getDailyPointRequest=getDailyPointRequest;
    }


    /**
     * Uses the request held in the field at this moment. It is null if the setter never ran.
     */
    @Override
    protected Observable<GetDailyPointResponse> buildUseCaseObservable() {
        return repository.get_daily_point(getDailyPointRequest);
    }
}
