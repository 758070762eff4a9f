/*
 * Posts a comment. The view shows progress, the SharonAddCommentRequest is stored on the comment
 * use case, and execute reports through an Observer. onNext passes the BaseResponse to
 * SharonAddCommentSuccess, and onError maps the error to relogin or SharonAddCommentFailed; both
 * end with hideProgress. setSharonAddCommentView must be called before sharon_add_comment, whose
 * first step already uses the view.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SharonAddCommentRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SharonAddCommentUseCase;
import com.weldeto.app.android.rxjava.view.SharonAddCommentView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SharonAddCommentPresenter implements presenter {

    private SharonAddCommentView sharonAddCommentView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Depends on field initialization order: the three fields above are set before this use case
     * is built from them.
     */
    private final SharonAddCommentUseCase sharonAddCommentUseCase = new SharonAddCommentUseCase(repository, threadExecutor, postExecutionThread);

    public void setSharonAddCommentView(SharonAddCommentView sharonAddCommentView) {
        this.sharonAddCommentView = sharonAddCommentView;
    }

    public void sharon_add_comment(SharonAddCommentRequest sharonAddCommentRequest) {

        // Paired with the hideProgress calls in onNext and onError.
        sharonAddCommentView.showProgress();

        sharonAddCommentUseCase.setSharonAddCommentRequest(sharonAddCommentRequest);

        sharonAddCommentUseCase.execute(new Observer<BaseResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                sharonAddCommentView.SharonAddCommentSuccess(baseResponse);
                sharonAddCommentView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    // When the converted message equals the fixed marker, the view gets relogin()
                    // rather than SharonAddCommentFailed. hideProgress() follows in either branch.
                    sharonAddCommentView.relogin();
                }else {
                    sharonAddCommentView.SharonAddCommentFailed(error);
                }
                sharonAddCommentView.hideProgress();
            }

            @Override
            public void onComplete() {

            }


        });
    }

    /**
     * The lifecycle hooks from the presenter interface are empty here, so nothing in this class
     * reacts to start, resume or destroy.
     */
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
