/*
 * Starts a VIP purchase through BuyVipUseCase and reports the result to a BuyVipView that
 * setBuyVipView must supply first. buy_vip takes no input, so nothing is stored on the use case
 * before it runs. A response is passed to BuyVipSuccess; an error is printed, mapped to a message
 * by ErrorUtils.timeout_exception, and sent to relogin when it equals the compared literal or to
 * BuyVipFailed otherwise. The lifecycle hooks do nothing.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.BuyVipResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.BuyVipUseCase;
import com.weldeto.app.android.rxjava.view.BuyVipView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BuyVipPresenter implements presenter {

    private Repository repository= DataRepository.getInstance();
    private ThreadExecutor threadExecutor= JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread= UIThread.getInstance();

    /**
     * Reads the three fields above during construction, so their declarations must stay earlier in
     * the class.
     */
    private final BuyVipUseCase buyVipUseCase=new BuyVipUseCase(repository,threadExecutor,postExecutionThread);

    private BuyVipView buyVipView;

    public void setBuyVipView(BuyVipView buyVipView) {
        this.buyVipView = buyVipView;
    }

    /**
     * Each call passes a new observer to execute; the view field is read inside the callbacks, so
     * it must be set before a result arrives.
     */
    public void buy_vip(){
        buyVipUseCase.execute(new Observer<BuyVipResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BuyVipResponse buyVipResponse) {
                buyVipView.BuyVipSuccess(buyVipResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Equality is checked from the literal side, so a null message goes to
                // BuyVipFailed; only an exact match triggers relogin.
                if ("未登录".equals(error)) {
                    buyVipView.relogin();
                } else {
                    buyVipView.BuyVipFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }







    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }
}
