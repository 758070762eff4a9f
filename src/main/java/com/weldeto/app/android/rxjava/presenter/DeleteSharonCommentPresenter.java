/*
 * Deletes a comment through a DeleteSharonCommentUseCase and reports the outcome to a
 * DeleteSharonCommentView. delete_sharon_comment_id puts the request on the use case and executes
 * it, and the anonymous Observer returns the response with the caller's pos and flag. Errors
 * become a message that leads either to relogin or to DeleteSharonCommentFailed.
 * setDeleteSharonCommentView must be called before a result arrives, since every callback uses the
 * view.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.DeleteSharonCommentIdRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.DeleteSharonCommentUseCase;
import com.weldeto.app.android.rxjava.view.DeleteSharonCommentView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DeleteSharonCommentPresenter implements presenter {

    /**
     * This field must stay above the use-case field, because Java evaluates field initializers in
     * textual order.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final DeleteSharonCommentUseCase deleteSharonCommentUseCase = new DeleteSharonCommentUseCase(repository,threadExecutor, postExecutionThread);

    private DeleteSharonCommentView deleteSharonCommentView;

    public void setDeleteSharonCommentView(DeleteSharonCommentView deleteSharonCommentView) {
        this.deleteSharonCommentView = deleteSharonCommentView;
    }

    /**
     * pos and flag are final so the Observer can capture them. They are not sent to the server and
     * come back unchanged, so pos 5 and flag 0 arrive as DeleteSharonCommentSuccess(response, 5,
     * 0).
     */
    public void delete_sharon_comment_id(DeleteSharonCommentIdRequest deleteSharonCommentIdRequest,final int pos,final int flag){
        // The request is stored on the use-case instance before execute runs that same instance.
        deleteSharonCommentUseCase.setDeleteSharonCommentIdRequest(deleteSharonCommentIdRequest);
        deleteSharonCommentUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                deleteSharonCommentView.DeleteSharonCommentSuccess(baseResponse,pos,flag);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Only an exact match with the marker string calls relogin. Any other message,
                // including null, goes to DeleteSharonCommentFailed.
                String error = ErrorUtils.timeout_exception(e);
                // "not logged in"
                if ("\u672a\u767b\u5f55".equals(error)){
                    deleteSharonCommentView.relogin();
                }else {
                    deleteSharonCommentView.DeleteSharonCommentFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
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
