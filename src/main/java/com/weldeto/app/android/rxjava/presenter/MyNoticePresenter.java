/*
 * Fetches the user's notices and hands the result to a MyNoticeView. my_notice stores the request
 * on one use case and then runs it. The use case is built from the shared repository, job executor
 * and UI-thread singletons. A success passes the response, plus the caller's type value, to the
 * view. An error is turned into a string by ErrorUtils, which leads either to relogin or to
 * MyNoticeFailed.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.MyNoticeRequest;
import com.weldeto.app.android.rxjava.response.MyNoticeResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.MyNoticeUseCase;
import com.weldeto.app.android.rxjava.view.MyNoticeView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyNoticePresenter implements presenter {

    /**
     * Stays null until setMyNoticeView runs, and every callback below calls into it, so set the
     * view before calling my_notice.
     */
    private MyNoticeView myNoticeView;

    public void setMyNoticeView(MyNoticeView myNoticeView) {
        this.myNoticeView = myNoticeView;
    }

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final MyNoticeUseCase myNoticeUseCase = new MyNoticeUseCase(repository, threadExecutor, postExecutionThread);

    /**
     * The type argument does not shape the request; it is only echoed back on success, so
     * my_notice(req, 2) ends in MyNoticeSuccess(response, 2). Failures do not carry it.
     */
    public void my_notice(MyNoticeRequest myNoticeRequest, final int type) {
        myNoticeUseCase.setMyNoticeRequest(myNoticeRequest);
        myNoticeUseCase.execute(new Observer<MyNoticeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MyNoticeResponse baseResponse) {
                myNoticeView.MyNoticeSuccess(baseResponse, type);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String timeout_exception = ErrorUtils.timeout_exception(e);
                // With the literal on the left, a null from timeout_exception reaches
                // MyNoticeFailed(null) instead of throwing here.
                if ("未登录".equals(timeout_exception)) {
                    myNoticeView.relogin();
                } else {
                    myNoticeView.MyNoticeFailed(timeout_exception);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The lifecycle hooks do no work, and onDestroy leaves the use case and view field untouched.
     */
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
