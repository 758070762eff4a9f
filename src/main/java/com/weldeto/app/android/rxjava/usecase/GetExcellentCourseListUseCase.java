/*
 * Fetches the excellent course list by passing a stored GetExcellentCourseListRequest to
 * repository.get_excellent_course_list. The result is typed as the general GetCourseListResponse
 * rather than a response type of its own. The request must be set before the observable is built.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetExcellentCourseListRequest;
import com.weldeto.app.android.rxjava.response.GetCourseListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetExcellentCourseListUseCase  extends UseCase {

    private final Repository repository;
    private GetExcellentCourseListRequest getExcellentCourseListRequest;
    public GetExcellentCourseListUseCase(Repository articleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = articleRepository;
    }

    public void setGetExcellentCourseListRequest(GetExcellentCourseListRequest getExcellentCourseListRequest){
        this.getExcellentCourseListRequest=getExcellentCourseListRequest;
    }

    /**
     * The field is read here, so the latest request set is the one sent. If none was set, null is
     * handed to the repository.
     */
    @Override
    protected Observable<GetCourseListResponse> buildUseCaseObservable() {
        return repository.get_excellent_course_list(getExcellentCourseListRequest);
    }
}
