/*
 * Fetches course material for one course section by giving the stored course id and section id to
 * Repository.course_material, returning an Observable of BaseResponse. Both ids are set together
 * through setCourseId and read only when buildUseCaseObservable runs.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CourseMaterialUseCase extends UseCase {

    private final Repository repository;

    private String courseId;

    private String sectionId;

    public CourseMaterialUseCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    /**
     * Despite its name this setter replaces both ids at once, so passing a null sectionId clears
     * any earlier section.
     */
    public void setCourseId( String courseId,String sectionId) {
        this.courseId = courseId;
        this.sectionId = sectionId;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {

        // The ids are passed in the order courseId then sectionId; swapping the setter arguments
        // would send them reversed.
        return repository.course_material(courseId,sectionId);
    }
}
