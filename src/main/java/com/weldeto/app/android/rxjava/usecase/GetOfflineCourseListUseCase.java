/*
 * Fetches the offline course list by passing a stored GetOfflineCourseListRequest to
 * repository.offline_course_list and returning that Observable as is. The setter must be called
 * before building. The thread executor and post-execution thread are only forwarded to UseCase.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetOfflineCourseListRequest;
import com.weldeto.app.android.rxjava.response.OfflineCourseListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetOfflineCourseListUseCase extends UseCase {

    private final Repository repository;
    private GetOfflineCourseListRequest getOfflineCourseListRequest;
    public GetOfflineCourseListUseCase(Repository articleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = articleRepository;
    }

    public void setGetOfflineCourseListRequest(GetOfflineCourseListRequest getOfflineCourseListRequest){
        this.getOfflineCourseListRequest=getOfflineCourseListRequest;
    }

    /**
     * Reads the field at build time, so a later setter call is used by the next build. An unset
     * field passes null.
     */
    @Override
    protected Observable<OfflineCourseListResponse> buildUseCaseObservable() {
        return repository.offline_course_list(getOfflineCourseListRequest);
    }
}
