/*
 * Fetches the user's fans list by passing a stored GetUserFansListRequest to
 * repository.get_mine_fans_list and returning that Observable unchanged. Call the setter before
 * the observable is built. The thread executor and post-execution thread are only forwarded to
 * UseCase.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetUserFansListRequest;
import com.weldeto.app.android.rxjava.response.GetUserFansListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetMineFansListUseCase extends UseCase {
    private final Repository repository;
    private GetUserFansListRequest getUserFansListRequest;
    public GetMineFansListUseCase(Repository articleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = articleRepository;
    }

    public void setGetUserFansListRequest(GetUserFansListRequest getUserFansListRequest){
        this.getUserFansListRequest=getUserFansListRequest;
    }


    /**
     * Uses the request held now, so the newest one set is sent. If none was set, null is passed.
     */
    @Override
    protected Observable<GetUserFansListResponse> buildUseCaseObservable() {
        return repository.get_mine_fans_list(getUserFansListRequest);
    }
}
