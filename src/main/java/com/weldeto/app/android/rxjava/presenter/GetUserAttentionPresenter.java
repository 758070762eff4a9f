/*
 * Loads a user's attention list and passes it to a GetAttentionListView together with a
 * caller-chosen type. After the view is set, get_attention_list gives the request and user id to
 * the use case and runs it. The Observer passes a response to GetAttentionListSuccess. An error is
 * reduced to a message that either starts relogin or goes to GetAttentionListFailed.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetAttentionListRequest;
import com.weldeto.app.android.rxjava.response.GetUserAttentionResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetAttentionListUseCase;
import com.weldeto.app.android.rxjava.view.GetAttentionListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class GetUserAttentionPresenter implements presenter {

    /**
     * Singleton collaborators; the constructor passes these same instances into the use case.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Must be set through setGetAttentionListView before get_attention_list, because both
     * callbacks dereference it without a null check.
     */
    private GetAttentionListView getAttentionListView;

    private final GetAttentionListUseCase getAttentionListUseCase;

    public GetUserAttentionPresenter() {
        this.getAttentionListUseCase = new GetAttentionListUseCase(repository, threadExecutor, postExecutionThread);
    }

    public void setGetAttentionListView(GetAttentionListView getAttentionListView) {
        this.getAttentionListView = getAttentionListView;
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

    /**
     * 获取用户关注列表
     */
    public void get_attention_list(GetAttentionListRequest request, String userid, final int type){
        // The request and user id go to the use case together before execute; calling execute
        // first would use whatever was set last.
        getAttentionListUseCase.setGetAttentionListRequest(request, userid);
        getAttentionListUseCase.execute(new Observer<GetUserAttentionResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                // ErrorUtils reduces the throwable to a string, and the constant-first equals
                // below means a null string is reported as a failure without throwing.
                String error = ErrorUtils.timeout_exception(e);
                // The exact 未登录 (not logged in) text triggers relogin and suppresses the failure
                // callback.
                if ("未登录".equals(error)) {
                    getAttentionListView.relogin();
                } else {
                    getAttentionListView.GetAttentionListFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(@NonNull GetUserAttentionResponse getUserAttentionResponse) {
                // type is final so the Observer can capture it; it only tags the response for the
                // view and is not sent to the use case.
                getAttentionListView.GetAttentionListSuccess(getUserAttentionResponse, type);
            }
        });
    }
}
