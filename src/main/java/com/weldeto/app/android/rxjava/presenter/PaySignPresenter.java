/*
 * Submits a payment signing request and reports the result to the view set by setPaySignView.
 * pay_sign stores the request in a use case built from the shared repository and executor
 * singletons and executes it. On success it forwards the BaseResponse, and on failure it forwards
 * a message mapped from the error. Unlike the order payment flow, no progress indicator is shown
 * or hidden.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.PaySignRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.PaySignUseCase;
import com.weldeto.app.android.rxjava.view.PaySignView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PaySignPresenter implements presenter {

    private PaySignView paySignView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    public PaySignPresenter() {
    }

    /**
     * Declared after the repository and executor fields, which field initializers assign first in
     * textual order.
     */
    private final PaySignUseCase paySignUseCase = new PaySignUseCase(repository, threadExecutor, postExecutionThread);

    public void setPaySignView(PaySignView paySignView) {
        this.paySignView = paySignView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    public void pay_sign(PaySignRequest paySignRequest) {
        // 设置useCase参数
        paySignUseCase.setPaySignRequest(paySignRequest);
        // 执行useCase
        paySignUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse response) {
                paySignView.PaySignSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String message = ErrorUtils.timeout_exception(e);
                // The not-logged-in text routes to relogin; any other value, including null since
                // equals is called on the literal, goes to PaySignFailed.
                if("未登录".equals(message))
                    paySignView.relogin();
                else
                    paySignView.PaySignFailed(message);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
