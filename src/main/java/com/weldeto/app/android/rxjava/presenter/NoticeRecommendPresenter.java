/*
 * Requests recommended notices and reports them to a NoticeRecommendView. notice_recommend stores
 * the request on a single use case built from the repository, job executor and UI-thread
 * singletons, then executes it. A success goes straight to NoticeRecommendSuccess. A failure is
 * printed, converted to a string by ErrorUtils, and then either triggers relogin or is passed to
 * NoticeRecommendFailed. No progress calls are made here.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.NoticeRecommendRequest;
import com.weldeto.app.android.rxjava.response.NoticeRecommendResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.NoticeRecommendUseCase;
import com.weldeto.app.android.rxjava.view.NoticeRecommendView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NoticeRecommendPresenter implements presenter {

    /**
     * Set through setNoticeRecommendView before notice_recommend; a null here makes each callback
     * throw.
     */
    private NoticeRecommendView noticeRecommendView;

    public void setNoticeRecommendView(NoticeRecommendView noticeRecommendView) {
        this.noticeRecommendView = noticeRecommendView;
    }

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * One instance per presenter, so back-to-back calls overwrite the request this use case holds
     * before each execute.
     */
    private final NoticeRecommendUseCase noticeRecommendUseCase = new NoticeRecommendUseCase(repository, threadExecutor, postExecutionThread);

    /**
     * The request must be set before execute, since execute is what starts the work.
     */
    public void notice_recommend(NoticeRecommendRequest noticeRecommendRequest) {
        noticeRecommendUseCase.setNoticeRecommendRequest(noticeRecommendRequest);
        noticeRecommendUseCase.execute(new Observer<NoticeRecommendResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NoticeRecommendResponse baseResponse) {
                noticeRecommendView.NoticeRecommendSuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String timeout_exception = ErrorUtils.timeout_exception(e);
                // A null string from ErrorUtils is not the marker, so it reaches
                // NoticeRecommendFailed as null.
                if ("未登录".equals(timeout_exception)) {
                    noticeRecommendView.relogin();
                } else {
                    noticeRecommendView.NoticeRecommendFailed(timeout_exception);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }
}
