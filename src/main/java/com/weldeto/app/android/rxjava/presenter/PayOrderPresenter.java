/*
 * Submits an order payment request and reports the result to the view set by setPayOrderView,
 * showing the view's progress indicator while the request runs. pay_order stores the request in a
 * use case built from the shared repository and executor singletons and executes it. A response
 * goes to PayOrderSuccess, and an error is mapped to a message that leads either to relogin or to
 * PayOrderFailed. Progress is hidden after the success callback and after either error branch.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.PayOrderRequest;
import com.weldeto.app.android.rxjava.response.PayOrderResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.PayOrderUseCase;
import com.weldeto.app.android.rxjava.view.PayOrderView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PayOrderPresenter implements presenter {

    private PayOrderView payOrderView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    public PayOrderPresenter() {
    }

    private final PayOrderUseCase payOrderUseCase = new PayOrderUseCase(repository, threadExecutor, postExecutionThread);

    public void setPayOrderView(PayOrderView payOrderView) {
        this.payOrderView = payOrderView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    public void pay_order(PayOrderRequest payOrderRequest) {
        // 显示进度条
        payOrderView.showProgress();

        // 设置useCase参数
        payOrderUseCase.setPayOrderRequest(payOrderRequest);
        // 执行useCase
        payOrderUseCase.execute(new Observer<PayOrderResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PayOrderResponse response) {
                payOrderView.PayOrderSuccess(response);
                payOrderView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String message = ErrorUtils.timeout_exception(e);
                // Only the exact not-logged-in text selects relogin; null or any other message is
                // passed to PayOrderFailed.
                if("未登录".equals(message))
                    payOrderView.relogin();
                else
                    payOrderView.PayOrderFailed(message);
                payOrderView.hideProgress();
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
