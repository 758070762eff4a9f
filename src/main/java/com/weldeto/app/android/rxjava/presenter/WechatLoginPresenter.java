/*
 * Runs WechatLoginUseCase with a WechatLoginRequest and forwards the LoginResponse, or a mapped
 * error message, to a WechatLoginView. A progress indicator is shown while the call runs. The use
 * case is created once from the shared repository and executor singletons. The view must be
 * assigned through setWechatLoginView before wechat_login, because it is called before execution
 * and in every callback.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.WechatLoginRequest;
import com.weldeto.app.android.rxjava.response.LoginResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.WechatLoginUseCase;
import com.weldeto.app.android.rxjava.view.WechatLoginView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WechatLoginPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final WechatLoginUseCase wechatLoginUseCase = new WechatLoginUseCase(repository, threadExecutor, postExecutionThread);

    private WechatLoginView wechatLoginView;

    public void setWechatLoginView(WechatLoginView wechatLoginView) {
        this.wechatLoginView = wechatLoginView;
    }

    public void wechat_login(WechatLoginRequest wechatLoginRequest) {
        // Progress is shown first, then the request is placed on the use case, which execute reads
        // because it takes no request parameter.
        wechatLoginView.showProgress();
        wechatLoginUseCase.setWechatLoginRequest(wechatLoginRequest);
        wechatLoginUseCase.execute(new Observer<LoginResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginResponse response) {
                // The response reaches the view before the indicator is hidden.
                wechatLoginView.WechatLoginSuccess(response);
                wechatLoginView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // ErrorUtils converts the error to a message. Equality with the fixed string below
                // sends the user to relogin, and any other result, null included, goes to
                // WechatLoginFailed. hideProgress runs after either branch.
                String msg = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(msg)) {
                    wechatLoginView.relogin();
                } else {
                    wechatLoginView.WechatLoginFailed(msg);
                }
                wechatLoginView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The presenter lifecycle hooks are empty, and the Disposable from onSubscribe is not kept.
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
