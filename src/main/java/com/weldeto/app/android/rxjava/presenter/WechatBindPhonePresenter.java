/*
 * Executes WechatBindPhoneUseCase with a WechatBindPhoneRequest and hands the resulting
 * LoginResponse, or a mapped error message, to a WechatBindPhoneView. The call is bracketed by
 * showProgress and hideProgress. The use case is built once from the shared repository and
 * executor singletons when the presenter is constructed. The view must be set through
 * setWechatBindPhoneView before wechat_bind_phone is called.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.WechatBindPhoneRequest;
import com.weldeto.app.android.rxjava.response.LoginResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.WechatBindPhoneUseCase;
import com.weldeto.app.android.rxjava.view.WechatBindPhoneView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WechatBindPhonePresenter implements presenter {

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final WechatBindPhoneUseCase wechatBindPhoneUseCase = new WechatBindPhoneUseCase(repository, threadExecutor, postExecutionThread);

    private WechatBindPhoneView wechatBindPhoneView;

    public void setWechatBindPhoneView(WechatBindPhoneView wechatBindPhoneView) {
        this.wechatBindPhoneView = wechatBindPhoneView;
    }

    public void wechat_bind_phone(WechatBindPhoneRequest wechatBindPhoneRequest) {
        // The order here is show progress, store the request on the use case, then execute.
        // execute reads no argument, so setting the request later would leave it unused for this
        // call.
        wechatBindPhoneView.showProgress();
        wechatBindPhoneUseCase.setWechatBindPhoneRequest(wechatBindPhoneRequest);
        wechatBindPhoneUseCase.execute(new Observer<LoginResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginResponse response) {
                // The LoginResponse goes to the view before the indicator is hidden.
                wechatBindPhoneView.WechatBindPhoneSuccess(response);
                wechatBindPhoneView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // ErrorUtils maps the throwable to a string. When it matches the fixed string
                // below, relogin is called instead of the failure callback. A null message falls
                // through to WechatBindPhoneFailed. hideProgress runs on both branches.
                String msg = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(msg)) {
                    wechatBindPhoneView.relogin();
                } else {
                    wechatBindPhoneView.WechatBindPhoneFailed(msg);
                }
                wechatBindPhoneView.hideProgress();

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The interface lifecycle hooks do nothing, and the onSubscribe Disposable is discarded.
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
