/*
 * Loads the full comment list described by a GroundCommentAllRequest for a GroundCommentAllView.
 * ground_comment_all stores the request on the use case, runs it, and on success hands the
 * response back. The caller's RecyclerView, isShowFoot flag and position go back with it, and the
 * presenter reads none of them. Errors are turned into a message through ErrorUtils and go to
 * relogin on the fixed login string, otherwise to GroundCommentAllFailed with the message only.
 */
package com.weldeto.app.android.rxjava.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GroundCommentAllRequest;
import com.weldeto.app.android.rxjava.response.GroundCommentAllResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GroundCommentAllUseCase;
import com.weldeto.app.android.rxjava.view.GroundCommentAllView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GroundCommentAllPresenter implements presenter{

    private GroundCommentAllView groundCommentAllView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Created after the repository and executors, relying on declaration-order field
     * initialization.
     */
    private final GroundCommentAllUseCase groundCommentAllUseCase = new GroundCommentAllUseCase(repository, threadExecutor, postExecutionThread);
    @Override
    public void onStart() {

    }

    public void setGroundCommentAllView(GroundCommentAllView groundCommentAllView) {
        this.groundCommentAllView =groundCommentAllView;
    }

    /**
     * isShowFoot is a boxed Boolean passed through untouched, so a null value reaches the view as
     * null instead of failing here; requires the view to be set first.
     */
    public void ground_comment_all(GroundCommentAllRequest groundCommentAllRequest, RecyclerView recyclerView, Boolean isShowFoot, int pos){
        // The use case gets its request only through this setter, so it must come before execute.
        groundCommentAllUseCase.setGroundCommentAllRequest(groundCommentAllRequest);
        groundCommentAllUseCase.execute(new Observer<GroundCommentAllResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GroundCommentAllResponse groundCommentAllResponse) {
                // Arguments keep the caller's order; for example, a call with isShowFoot true and
                // pos 0 yields GroundCommentAllSuccess(response, recyclerView, true, 0).
                groundCommentAllView.GroundCommentAllSuccess(groundCommentAllResponse,recyclerView,isShowFoot,pos);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error= ErrorUtils.timeout_exception(e);
                // The literal-first equals is null-safe; a null message goes to
                // GroundCommentAllFailed.
                if("未登录".equals(error)){
                    groundCommentAllView.relogin();
                }else {
                    groundCommentAllView.GroundCommentAllFailed(error);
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
