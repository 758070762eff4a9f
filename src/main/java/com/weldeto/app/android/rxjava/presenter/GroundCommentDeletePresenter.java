/*
 * Deletes a ground comment and reports back to a GroundCommentDeleteView. ground_comment_delete
 * stores the request on the use case and runs it. On success it returns the response with the
 * caller's RecyclerView and the two positions pos and child_pos, which the presenter passes on
 * without reading. On error, the ErrorUtils message sends the view to relogin when it equals the
 * fixed login string. Any other message goes to GroundCommentDeleteFailed, with no list context.
 */
package com.weldeto.app.android.rxjava.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GroundCommentDeleteRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GroundCommentDeleteUseCase;
import com.weldeto.app.android.rxjava.view.GroundCommentDeleteView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GroundCommentDeletePresenter implements presenter{

    private GroundCommentDeleteView groundCommentDeleteView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Declared after the repository and both executors so that top-to-bottom field initialization
     * gives it non-null arguments.
     */
    private final GroundCommentDeleteUseCase groundCommentDeleteUseCase = new GroundCommentDeleteUseCase(repository, threadExecutor, postExecutionThread);
    @Override
    public void onStart() {

    }

    public void setGroundCommentDeleteView(GroundCommentDeleteView groundCommentDeleteView) {
        this.groundCommentDeleteView =groundCommentDeleteView;
    }

    /**
     * Needs setGroundCommentDeleteView to have been called, because both callbacks dereference the
     * view field.
     */
    public void ground_comment_delete(GroundCommentDeleteRequest groundCommentDeleteRequest, RecyclerView recyclerView, int pos, int child_pos){
        // The request is stored through the setter before execute, since execute takes only the
        // Observer.
        groundCommentDeleteUseCase.setGroundCommentDeleteRequest(groundCommentDeleteRequest);
        groundCommentDeleteUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The positions are captured by the Observer and returned unchanged; for example,
                // pos 2 and child_pos 0 reach GroundCommentDeleteSuccess(response, recyclerView,
                // 2, 0).
                groundCommentDeleteView.GroundCommentDeleteSuccess(baseResponse,recyclerView,pos,child_pos);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error= ErrorUtils.timeout_exception(e);
                // Null-safe comparison: a null message from ErrorUtils is false here and is
                // reported through GroundCommentDeleteFailed.
                if("未登录".equals(error)){
                    groundCommentDeleteView.relogin();
                }else {
                    groundCommentDeleteView.GroundCommentDeleteFailed(error);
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
    public void onDestroy() {

    }
}
