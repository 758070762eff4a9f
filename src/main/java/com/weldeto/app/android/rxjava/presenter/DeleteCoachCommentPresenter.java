/*
 * Deletes a coach comment through a DeleteCoachCommentUseCase and reports the outcome to a
 * DeleteCoachCommentView. delete_coach_comment_id puts the request on the use case and executes
 * it, and the anonymous Observer hands the response back together with the caller's pos and flag.
 * Errors are turned into a message and sent either to relogin or to DeleteCoachCommentFailed. The
 * view must be set before a result arrives.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.DeleteCoachCommentIdRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.DeleteCoachCommentUseCase;
import com.weldeto.app.android.rxjava.view.DeleteCoachCommentView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DeleteCoachCommentPresenter implements presenter {

    /**
     * This field must stay above the use-case field, since Java runs field initializers from top
     * to bottom.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final DeleteCoachCommentUseCase deleteCoachCommentUseCase = new DeleteCoachCommentUseCase(repository,threadExecutor, postExecutionThread);

    private DeleteCoachCommentView deleteCoachCommentView;

    public void setDeleteCoachCommentView(DeleteCoachCommentView deleteCoachCommentView) {
        this.deleteCoachCommentView = deleteCoachCommentView;
    }

    /**
     * pos and flag are final so the Observer can capture them. Neither is sent with the request;
     * both return unchanged with the success callback, so pos 3 and flag 1 come back as 3 and 1.
     */
    public void delete_coach_comment_id(DeleteCoachCommentIdRequest deleteSharonCommentIdRequest, final int pos, final int flag){
        // The request is put on the use-case instance before execute runs that same instance.
        deleteCoachCommentUseCase.setDeleteCoachCommentIdRequest(deleteSharonCommentIdRequest);
        deleteCoachCommentUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                deleteCoachCommentView.DeleteCoachCommentSuccess(baseResponse,pos,flag);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Only an exact match with the marker string calls relogin. Any other message,
                // including a null one, fails the equals check and goes to
                // DeleteCoachCommentFailed.
                String error = ErrorUtils.timeout_exception(e);
                // "not logged in"
                if ("\u672a\u767b\u5f55".equals(error)){
                    deleteCoachCommentView.relogin();
                }else {
                    deleteCoachCommentView.DeleteCoachCommentFailed(error);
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
