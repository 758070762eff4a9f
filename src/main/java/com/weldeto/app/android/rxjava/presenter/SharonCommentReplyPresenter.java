/*
 * Posts a comment reply through a SharonCommentReplyUseCase while showing progress on a
 * SharonCommentReplyView. sharon_comment_reply shows progress, sets the request on the shared use
 * case and executes it. The observer hides progress after a success callback and after either
 * error outcome, relogin or failure. The view is touched immediately at the call, not only inside
 * callbacks.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SharonCommentReplyRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SharonCommentReplyUseCase;
import com.weldeto.app.android.rxjava.view.SharonCommentReplyView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SharonCommentReplyPresenter implements presenter {

    private SharonCommentReplyView sharonCommentReplyView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final SharonCommentReplyUseCase sharonCommentReplyUseCase = new SharonCommentReplyUseCase(repository,threadExecutor,postExecutionThread);

    public void setSharonCommentReplyView(SharonCommentReplyView sharonCommentReplyView) {
        this.sharonCommentReplyView = sharonCommentReplyView;
    }

    public void sharon_comment_reply(SharonCommentReplyRequest sharonCommentReplyRequest) {
        // The view is used synchronously here, so setSharonCommentReplyView must have been called
        // or this line throws a NullPointerException before any request starts.
        sharonCommentReplyView.showProgress();
        sharonCommentReplyUseCase.setSharonCommentReplyRequest(sharonCommentReplyRequest);
        sharonCommentReplyUseCase.execute(new Observer<BaseResponse>() {
                                          @Override
                                          public void onSubscribe(Disposable d) {

                                          }

                                          @Override
                                          public void onNext(BaseResponse baseResponse) {
                                              // The success callback runs before hideProgress, so
                                              // the view handles the response while the indicator
                                              // is still shown.
                                              sharonCommentReplyView.SharonCommentReplySuccess(baseResponse);
                                              sharonCommentReplyView.hideProgress();
                                          }

                                          @Override
                                          public void onError(Throwable e) {
                                              e.printStackTrace();
                                              String msg = ErrorUtils.timeout_exception(e);
                                              if ("未登录".equals(msg)){
                                                  sharonCommentReplyView.relogin();
                                              }else {
                                                  sharonCommentReplyView.SharonCommentReplyFailed(msg);
                                              }
                                              // Placed after the if/else so progress is hidden on
                                              // both the relogin path and the failure path.
                                              sharonCommentReplyView.hideProgress();
                                          }

                                          // hideProgress is called only from onNext and onError,
                                          // so progress stays shown if the stream completes
                                          // without emitting an item.
                                          @Override
                                          public void onComplete() {

                                          }
                                      }
        );
    }

    /**
     * These lifecycle hooks are empty; the presenter keeps no subscription to dispose.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

}
