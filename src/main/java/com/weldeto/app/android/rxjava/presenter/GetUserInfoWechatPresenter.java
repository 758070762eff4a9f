/*
 * Fetches the user's WeChat information with no request parameters and shows progress on a
 * GetUserInfoWechatView while the fetch runs. get_wechat shows progress and runs the use case. The
 * Observer reports the response, or an error as relogin or failure, and then hides progress. The
 * view must be set through setGetUserInfoWechatView before get_wechat is called.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.GetUserInfoWechatResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetUseInfoWechatUseCase;
import com.weldeto.app.android.rxjava.view.GetUserInfoWechatView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 类表述：获取用户微信信息
 */

public class GetUserInfoWechatPresenter  implements presenter{

    /**
     * Singleton collaborators; the constructor passes these same instances to the use case.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * get_wechat uses this at once through showProgress, so calling it before the setter fails
     * immediately.
     */
    private GetUserInfoWechatView getUserInfoWechatView;

    private final GetUseInfoWechatUseCase getUseInfoWechatUseCase;

    public GetUserInfoWechatPresenter() {
        this.getUseInfoWechatUseCase = new GetUseInfoWechatUseCase(repository, threadExecutor, postExecutionThread);
    }

    public void setGetUserInfoWechatView(GetUserInfoWechatView getUserInfoWechatView) {
        this.getUserInfoWechatView = getUserInfoWechatView;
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
     * Unlike the other presenters, nothing is set on the use case before execute, because this
     * fetch takes no input.
     */
    public void get_wechat(){
        // Progress is shown before execute so the indicator is up before any callback can arrive.
        getUserInfoWechatView.showProgress();
        getUseInfoWechatUseCase.execute(new Observer<GetUserInfoWechatResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                // The throwable becomes a message through ErrorUtils; the literal-first equals
                // below sends a null message to the failure branch.
                String error = ErrorUtils.timeout_exception(e);
                // Only the exact 未登录 (not logged in) text routes to relogin.
                if ("未登录".equals(error)) {
                    getUserInfoWechatView.relogin();
                } else {
                    getUserInfoWechatView.GetUserInfoWechatFailed(error);
                }
                // Placed after the if/else so progress is hidden on both the relogin branch and
                // the failure branch.
                getUserInfoWechatView.hideProgress();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(@NonNull GetUserInfoWechatResponse getUserInfoWechatResponse) {
                getUserInfoWechatView.GetUserInfoWechatSuccess(getUserInfoWechatResponse);
                // Progress is hidden only after the view has received the response.
                getUserInfoWechatView.hideProgress();
            }
        });
    }
}
