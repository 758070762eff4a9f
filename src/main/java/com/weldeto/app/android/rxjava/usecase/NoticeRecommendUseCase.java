/*
 * Exposes the repository's notice_recommend query as a use case. It returns a
 * NoticeRecommendResponse observable built from a NoticeRecommendRequest stored beforehand through
 * its setter.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.NoticeRecommendRequest;
import com.weldeto.app.android.rxjava.response.NoticeRecommendResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class NoticeRecommendUseCase extends UseCase{
    private final Repository repository;
    /**
     * Must be set before buildUseCaseObservable runs; otherwise notice_recommend receives null.
     */
    private NoticeRecommendRequest noticeRecommendRequest;
    public NoticeRecommendUseCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setNoticeRecommendRequest(NoticeRecommendRequest noticeRecommendRequest) {
        this.noticeRecommendRequest = noticeRecommendRequest;
    }

    @Override
    protected Observable<NoticeRecommendResponse> buildUseCaseObservable() {
        // The field is read at call time, so a later setter call changes only later builds.
        return repository.notice_recommend(noticeRecommendRequest);
    }
}
