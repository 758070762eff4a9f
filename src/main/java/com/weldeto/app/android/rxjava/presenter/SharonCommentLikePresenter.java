/*
 * Sends a like for a comment through a SharonCommentLikeUseCase and reports back to a
 * SharonCommentLikeView. sharon_comment_like sets the request on the shared use case and executes
 * it. Each response goes back to the view together with the id and position the caller passed in,
 * and errors go to relogin or the failure callback. The view setter must run first because the
 * callbacks dereference the view field.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SharonCommentLikeRequest;
import com.weldeto.app.android.rxjava.response.SharonCommentLikeResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SharonCommentLikeUseCase;
import com.weldeto.app.android.rxjava.view.SharonCommentLikeView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SharonCommentLikePresenter implements presenter {

    private SharonCommentLikeView sharonCommentLikeView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final SharonCommentLikeUseCase sharonCommentLikeUseCase = new SharonCommentLikeUseCase(repository,threadExecutor,postExecutionThread);

    public void setSharonCommentLikeView(SharonCommentLikeView sharonCommentLikeView) {
        this.sharonCommentLikeView = sharonCommentLikeView;
    }

    /**
     * id and position are final so the anonymous observer can capture them; neither is sent
     * through the use case, only echoed back in the success callback, e.g. a position of 3 comes
     * back as 3 alongside its response.
     */
    public void sharon_comment_like(SharonCommentLikeRequest sharonCommentLikeRequest, final String id, final int position) {
        // Set before execute on the single final use case, so overlapping calls share it and the
        // latest request replaces the earlier one.
        sharonCommentLikeUseCase.setSharonCommentLikeRequest(sharonCommentLikeRequest);
        sharonCommentLikeUseCase.execute(new Observer<SharonCommentLikeResponse>() {
                                          @Override
                                          public void onSubscribe(Disposable d) {

                                          }

                                          @Override
                                          public void onNext(SharonCommentLikeResponse sharonCommentLikeResponse) {
                                              sharonCommentLikeView.SharonCommentLikeSuccess(sharonCommentLikeResponse,id,position);
                                          }

                                          @Override
                                          public void onError(Throwable e) {
                                              // The stack trace is printed before the error is
                                              // mapped to a message, whichever branch follows.
                                              e.printStackTrace();
                                              String msg = ErrorUtils.timeout_exception(e);
                                              if ("未登录".equals(msg)){
                                                  sharonCommentLikeView.relogin();
                                              }else {
                                                  sharonCommentLikeView.SharonCommentLikeFailed(msg);
                                              }
                                          }

                                          // Nothing happens on completion; all view updates come
                                          // from onNext and onError.
                                          @Override
                                          public void onComplete() {

                                          }
                                      }
        );
    }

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
