/*
 * Sends new ground comments and replies and reports each outcome to one GroundCommentAddView. Two
 * use cases share the same repository and executors, one for comments and one for replies. Each
 * public method stores its request on the matching use case and runs it. Each operation has two
 * overloads: a plain one, and one that also carries a RecyclerView and position, which are handed
 * back untouched to the success callback of the same name. All four methods handle errors the same
 * way. The ErrorUtils message triggers relogin on the fixed login string, and otherwise goes to
 * the add or reply-add failure callback without the RecyclerView or position.
 */
package com.weldeto.app.android.rxjava.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GroundCommentAddRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentReplyAddRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GroundCommentAddUseCase;
import com.weldeto.app.android.rxjava.usecase.GroundCommentReplyAddUseCase;
import com.weldeto.app.android.rxjava.view.GroundCommentAddView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GroundCommentAddPresenter implements presenter{

    private GroundCommentAddView groundCommentAddView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Both use cases are built after the repository and executors they take, since field
     * initializers run top to bottom; moving them up would pass nulls.
     */
    private final GroundCommentAddUseCase groundCommentAddUseCase = new GroundCommentAddUseCase(repository, threadExecutor, postExecutionThread);
    /**
     * A separate instance for replies, so calling the reply setter does not touch the request held
     * by the comment use case.
     */
    private final GroundCommentReplyAddUseCase groundCommentReplyAddUseCase = new GroundCommentReplyAddUseCase(repository, threadExecutor, postExecutionThread);
    @Override
    public void onStart() {

    }

    /**
     * Must be called before any of the four methods below, because every callback dereferences
     * this view field.
     */
    public void setGroundCommentAddView(GroundCommentAddView groundCommentAddView) {
        this.groundCommentAddView =groundCommentAddView;
    }

    /**
     * The plain overload: success goes to GroundCommentAddSuccess(baseResponse) with no list
     * context.
     */
    public void ground_comment_add(GroundCommentAddRequest addNoticeRequest){
        // The request is set on the use case before execute, because execute takes only the
        // Observer.
        groundCommentAddUseCase.setGroundCommentAddRequest(addNoticeRequest);
        groundCommentAddUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                groundCommentAddView.GroundCommentAddSuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error= ErrorUtils.timeout_exception(e);
                // Null-safe because the literal comes first; a null message ends in
                // GroundCommentAddFailed.
                if("未登录".equals(error)){
                    groundCommentAddView.relogin();
                }else {
                    groundCommentAddView.GroundCommentAddFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * recyclerView and pos are captured by the Observer and given back on success only; for
     * example, pos 3 reaches GroundCommentAddSuccess(response, recyclerView, 3), while a failure
     * reports just the message.
     */
    public void ground_comment_add(GroundCommentAddRequest addNoticeRequest, RecyclerView recyclerView, int pos){
        groundCommentAddUseCase.setGroundCommentAddRequest(addNoticeRequest);
        groundCommentAddUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                groundCommentAddView.GroundCommentAddSuccess(baseResponse,recyclerView,pos);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error= ErrorUtils.timeout_exception(e);
                if("未登录".equals(error)){
                    groundCommentAddView.relogin();
                }else {
                    groundCommentAddView.GroundCommentAddFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The reply counterpart of the plain ground_comment_add, using the reply use case and the
     * GroundCommentReplyAdd callbacks.
     */
    public void ground_comment_reply_add(GroundCommentReplyAddRequest addNoticeRequest){
        groundCommentReplyAddUseCase.setGroundCommentReplyAddRequest(addNoticeRequest);
        groundCommentReplyAddUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                groundCommentAddView.GroundCommentReplyAddSuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error= ErrorUtils.timeout_exception(e);
                if("未登录".equals(error)){
                    groundCommentAddView.relogin();
                }else {
                    groundCommentAddView.GroundCommentReplyAddFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The reply overload with list context: the view gets recyclerView and pos back on success,
     * and the same message-only failure callback as the plain reply.
     */
    public void ground_comment_reply_add(GroundCommentReplyAddRequest addNoticeRequest, RecyclerView recyclerView, int pos){
        groundCommentReplyAddUseCase.setGroundCommentReplyAddRequest(addNoticeRequest);
        groundCommentReplyAddUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                groundCommentAddView.GroundCommentReplyAddSuccess(baseResponse,recyclerView,pos);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error= ErrorUtils.timeout_exception(e);
                if("未登录".equals(error)){
                    groundCommentAddView.relogin();
                }else {
                    groundCommentAddView.GroundCommentReplyAddFailed(error);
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
