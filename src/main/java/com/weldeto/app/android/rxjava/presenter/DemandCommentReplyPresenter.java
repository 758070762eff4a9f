/*
 * Posts a reply request through a use case and tells a view whether it succeeded.
 * demand_comment_reply hands the request to the single use-case instance and executes it. The
 * anonymous observer forwards the response on success. On error it maps the throwable via
 * ErrorUtils and either asks the view to log in again or reports the message. No progress calls
 * are made here, so the view manages any indicator itself. The view must be set before results
 * come back.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.DemandCommentReplyRequest;
import com.weldeto.app.android.rxjava.request.DemandCommentReplyView;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.DemandCommentReplyUseCase;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DemandCommentReplyPresenter implements presenter {
    /**
     * The use-case field below is built from these three fields during initialization, so they
     * must be declared first.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private DemandCommentReplyView demandCommentReplyView;

    private final DemandCommentReplyUseCase demandCommentReplyUseCase = new DemandCommentReplyUseCase(repository, threadExecutor, postExecutionThread);


    /**
     * 定义如何加载Data的消息界面
     */
    public void setDemandCommentReplyView(DemandCommentReplyView demandCommentReplyView) {
        this.demandCommentReplyView = demandCommentReplyView;
    }

    /**
     * 加载用例
     */
    public void demand_comment_reply(DemandCommentReplyRequest demandCommentReplyRequest) {
        // Must precede execute so the use case runs with this request rather than an earlier one.
        demandCommentReplyUseCase.setDemandCommentReplyRequest(demandCommentReplyRequest);
        demandCommentReplyUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                demandCommentReplyView.DemandCommentReplySuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // When the mapped message equals the not-logged-in text the view is sent to login;
                // every other message, for example a timeout text, goes to
                // DemandCommentReplyFailed.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    demandCommentReplyView.relogin();
                } else {
                    demandCommentReplyView.DemandCommentReplyFailed(error);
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
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

}
