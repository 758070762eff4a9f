/*
 * Runs GetVipDescUseCase and routes its outcome to a BuyVipView. The repository, the shared
 * JobExecutor and the UIThread singleton are wired into the use case when the presenter is built.
 * The view must be set with setBuyVipView before vip_desc runs, or the callbacks reach a null
 * view. Success passes the whole response to GetDescSuccess. Errors are first turned into text by
 * ErrorUtils.timeout_exception.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.GetVipDescResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetVipDescUseCase;
import com.weldeto.app.android.rxjava.view.BuyVipView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Presenter for the VIP description shown on the buy-VIP screen. The view has no failure
 * callback of its own for the description, so a failure goes to BuyVipFailed.
 */
public class GetVipDescPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Field initializers run in declaration order, so repository, threadExecutor and
     * postExecutionThread are already set when this use case is built. Moving this line above them
     * would pass nulls.
     */
    private final GetVipDescUseCase getVipDescUseCase = new GetVipDescUseCase(repository, threadExecutor, postExecutionThread);

    private BuyVipView buyVipView;

    public void setBuyVipView(BuyVipView buyVipView) {
        this.buyVipView = buyVipView;
    }

    /**
     * Each call starts a new execution of the use case. The Disposable handed to onSubscribe is
     * not kept.
     */
    public void vip_desc() {
        getVipDescUseCase.execute(new Observer<GetVipDescResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetVipDescResponse getVipDescResponse) {
                buyVipView.GetDescSuccess(getVipDescResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Comparing from the constant side tolerates a null error string. Only the exact
                // text "未登录" sends the view to relogin; every other text, null included, goes to
                // BuyVipFailed.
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
