/*
 * Loads one course section by passing two stored string ids to repository.get_course_section and
 * returning that Observable as is. Both ids come from a single setter, which must run before the
 * observable is built. The threads go to UseCase.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetCourseSectionResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetCourseSectionUseCase  extends UseCase {
    private final Repository repository;
    private String courseId;
    private String sectionId;
    public GetCourseSectionUseCase(Repository articleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = articleRepository;
    }


    /**
     * Sets both ids in one call, and nothing else writes them. They reach the repository in this
     * order, course id first, then section id.
     */
    public void setCourseId(String courseId,String sectionId){
        this.courseId=courseId;
        this.sectionId=sectionId;
    }

    @Override
    protected Observable<GetCourseSectionResponse> buildUseCaseObservable() {
        return repository.get_course_section(courseId,sectionId);
    }
}
