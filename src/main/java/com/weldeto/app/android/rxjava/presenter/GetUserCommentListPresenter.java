/*
 * Loads a user's comment list and passes it to a GetUserCommentListView along with a type supplied
 * by the caller. The constructor builds one use case from singleton collaborators, and the view
 * comes through a setter. get_user_comment_list sets the request, runs the use case and routes the
 * response. A relogin marker in the error goes to the view's relogin method.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetUserCommentListRequest;
import com.weldeto.app.android.rxjava.response.GetUserCommentListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetUserCommentListUseCase;
import com.weldeto.app.android.rxjava.view.GetUserCommentListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class GetUserCommentListPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();


    /**
     * Has to be set before get_user_comment_list runs, since onError and onNext call it with no
     * null check.
     */
    private GetUserCommentListView getUserCommentListView;
    private final GetUserCommentListUseCase getUserCommentListUseCase;

    public GetUserCommentListPresenter() {
        this.getUserCommentListUseCase = new GetUserCommentListUseCase(repository, threadExecutor, postExecutionThread);
    }

    public void setGetUserCommentListView(GetUserCommentListView getUserCommentListView) {
        this.getUserCommentListView = getUserCommentListView;
    }

    /**
     * type is final so the anonymous Observer can capture it, and it comes back unchanged in the
     * success callback; the request is set on the use case before execute so this run uses it.
     */
    public void get_user_comment_list(GetUserCommentListRequest getUserCommentListRequest, final int type) {
        getUserCommentListUseCase.setGetUserCommentListRequest(getUserCommentListRequest);
        getUserCommentListUseCase.execute(new Observer<GetUserCommentListResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                // The throwable becomes a message through ErrorUtils; with the literal-first
                // equals, a null message takes the failure branch.
                String error = ErrorUtils.timeout_exception(e);
                // Only the exact 未登录 (not logged in) text asks the view to relogin; everything
                // else reaches GetUserCommentListFailed.
                if ("未登录".equals(error)) {
                    getUserCommentListView.relogin();
                } else {
                    getUserCommentListView.GetUserCommentListFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(@NonNull GetUserCommentListResponse baseResponse) {
                // The response is forwarded with no checks, together with the captured type.
                getUserCommentListView.GetUserCommentListSuccess(baseResponse, type);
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
