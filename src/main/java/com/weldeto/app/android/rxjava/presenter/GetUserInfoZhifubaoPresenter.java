/*
 * Fetches the Zhifubao-linked user info and reports the single outcome to a
 * GetUserInfoZhifubaoView. The caller first attaches the view with the setter, then calls
 * get_zhifubao. That method shows progress and runs the use case with an anonymous Observer. A
 * response goes to the view's success callback. A throwable is turned into a message by ErrorUtils
 * and sent either to relogin or to the failure callback, and progress is hidden on both paths.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.GetUserInfoZhifubaoResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetUseInfoZhifubaoUseCase;
import com.weldeto.app.android.rxjava.view.GetUserInfoZhifubaoView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetUserInfoZhifubaoPresenter implements presenter{

    private GetUserInfoZhifubaoView getUserInfoZhifubaoView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Field initializers run in declaration order, so the repository and both executors above are
     * already set when this use case is built; moving this line above them would hand it nulls.
     */
    private final GetUseInfoZhifubaoUseCase getUseInfoZhifubaoUseCase = new GetUseInfoZhifubaoUseCase(repository, threadExecutor, postExecutionThread);

    @Override
    public void onStart() {

    }

    public void setGetUserInfoZhifubaoView(GetUserInfoZhifubaoView getUserInfoZhifubaoView) {
        this.getUserInfoZhifubaoView =getUserInfoZhifubaoView;
    }

    /**
     * Needs setGetUserInfoZhifubaoView to have run first, because showProgress and every callback
     * use the view field directly.
     */
    public void get_zhifubao(){
        getUserInfoZhifubaoView.showProgress();
        getUseInfoZhifubaoUseCase.execute(new Observer<GetUserInfoZhifubaoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetUserInfoZhifubaoResponse getUserInfoWechatResponse) {
                getUserInfoZhifubaoView.GetUserInfoZhifubaoSuccess(getUserInfoWechatResponse);
                // Hidden after the success callback here and after the failure branches in
                // onError, so the indicator shown on entry is dismissed on either outcome.
                getUserInfoZhifubaoView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error= ErrorUtils.timeout_exception(e);
                // Putting the literal first makes this null-safe: a null message from ErrorUtils
                // is false here and goes to the failure callback instead of throwing.
                if("未登录".equals(error)){
                    getUserInfoZhifubaoView.relogin();
                }else {
                    getUserInfoZhifubaoView.GetUserInfoZhifubaoFailed(error);
                }
                getUserInfoZhifubaoView.hideProgress();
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
