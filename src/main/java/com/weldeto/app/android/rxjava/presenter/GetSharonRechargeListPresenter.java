/*
 * Loads the sharon recharge list and reports it to a GetSharonRechargeView. A caller sets the
 * view, then calls sharon_recharge, which executes the presenter's use case with no request
 * object. Each GetSharonCoinListResponse goes to the success callback. Errors are printed, mapped
 * to a message, and sent to relogin or the failure callback.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.GetSharonCoinListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetSharonRechargeListUseCase;
import com.weldeto.app.android.rxjava.view.GetSharonRechargeView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetSharonRechargeListPresenter implements presenter{

    /**
     * Every observer callback reads this, so the setter must run before sharon_recharge or the
     * first result throws NullPointerException.
     */
    private GetSharonRechargeView getSharonRechargeView;

    private Repository repository= DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Initialized after the three fields above; Java runs field initializers in declaration order,
     * so it gets non-null values from the getInstance calls.
     */
    private final GetSharonRechargeListUseCase getSharonRechargeListUseCase = new GetSharonRechargeListUseCase(repository, threadExecutor, postExecutionThread);

    public void setGetSharonRechargeView(GetSharonRechargeView getSharonRechargeView) {
        this.getSharonRechargeView = getSharonRechargeView;
    }

    /**
     * Takes no parameters and sets nothing on the use case before executing it, unlike the other
     * presenters in this package.
     */
    public void sharon_recharge(){

        getSharonRechargeListUseCase.execute(new Observer<GetSharonCoinListResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetSharonCoinListResponse getSharonCoinListResponse) {
                // The response type is GetSharonCoinListResponse even though the view method is
                // named for recharge.
                getSharonRechargeView.GetSharonRechargeSuccess(getSharonCoinListResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // An exact match with this fixed string leads to relogin; all other messages,
                // including null, go to GetSharonRechargeFailed.
                if("未登录".equals(error)){
                    getSharonRechargeView.relogin();
                }else{
                    getSharonRechargeView.GetSharonRechargeFailed(error);
                }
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
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }


}
