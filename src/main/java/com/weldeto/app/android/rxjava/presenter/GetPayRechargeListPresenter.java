/*
 * Loads the list of recharge options for a GetPayRechargeView. get_pay_recharge takes no arguments
 * and sets nothing on the use case before execute. The Observer passes the response to
 * GetPayRechargeSuccess, or maps an error to relogin or GetPayRechargeFailed, and hides progress
 * after either. The view must be set through setGetPayRechargeView before the first call.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.GetPayRechargeListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetPayRechargeListUseCase;
import com.weldeto.app.android.rxjava.view.GetPayRechargeView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetPayRechargeListPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private GetPayRechargeView getPayRechargeView;

    /**
     * The use case is built after the three fields above, which Java's in-order field
     * initialization guarantees. This presenter gives it no request object.
     */
    private final GetPayRechargeListUseCase getPayRechargeListUseCase = new GetPayRechargeListUseCase(repository, threadExecutor, postExecutionThread);

    public GetPayRechargeListPresenter() {

    }

    public void setGetPayRechargeView(GetPayRechargeView getPayRechargeView) {
        this.getPayRechargeView = getPayRechargeView;
    }

    public void get_pay_recharge() {

        // This is the first use of the view, so an unset view fails here before any request is
        // made.
        getPayRechargeView.showProgress();

        getPayRechargeListUseCase.execute(new Observer<GetPayRechargeListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetPayRechargeListResponse getPayRechargeListResponse) {
                getPayRechargeView.GetPayRechargeSuccess(getPayRechargeListResponse);
                // Progress is hidden only after the success callback has handled the response.
                getPayRechargeView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // An error whose mapped message equals the fixed marker string sends the user to
                // relogin. Any other message, including null, goes to GetPayRechargeFailed.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    getPayRechargeView.relogin();
                } else {
                    getPayRechargeView.GetPayRechargeFailed(error);
                }
                // This runs after either branch, so progress is cleared on relogin as well as on
                // failure.
                getPayRechargeView.hideProgress();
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
