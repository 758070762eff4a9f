/*
 * Runs a buy-record request through BuyRecordUseCase and reports the outcome to a BuyRecordView.
 * The caller attaches the view with setBuyRecordView first, then calls buy_record, which stores
 * the request on the use case and starts it with an anonymous observer. A response goes to
 * BuyRecordSuccess together with the caller's buy_type and type, while an error is printed, turned
 * into a message by ErrorUtils.timeout_exception and routed to relogin or BuyRecordFailed. The
 * presenter lifecycle hooks are empty.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.BuyRecordRequest;
import com.weldeto.app.android.rxjava.response.BuyRecordResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.BuyRecordUseCase;
import com.weldeto.app.android.rxjava.view.BuyRecordView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BuyRecordPresenter implements presenter {

    private Repository repository= DataRepository.getInstance();
    private ThreadExecutor threadExecutor= JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread= UIThread.getInstance();

    /**
     * Field initializers run top to bottom, so the three fields above must stay declared before
     * this one, or the use case would be built with nulls.
     */
    private final  BuyRecordUseCase buyRecordUseCase=new BuyRecordUseCase(repository,threadExecutor,postExecutionThread);

    private BuyRecordView buyRecordView;

    public void setBuyRecordView(BuyRecordView buyRecordView) {
        this.buyRecordView = buyRecordView;
    }

    /**
     * buy_type and type are not put into the request; they are final so the observer can capture
     * them and hand them back unchanged to BuyRecordSuccess for this call.
     */
    public void buy_record(BuyRecordRequest buyRecordRequest,final int buy_type,final int type){
        // The request lives on the use case instance, so it is set before execute and a later call
        // replaces it.
        buyRecordUseCase.setBuyRecordRequest(buyRecordRequest);
        buyRecordUseCase.execute(new Observer<BuyRecordResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BuyRecordResponse buyRecordResponse) {
                buyRecordView.BuyRecordSuccess(buyRecordResponse,buy_type,type);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // The literal is on the left, so a null message falls through to BuyRecordFailed
                // instead of throwing; only an exact match goes to relogin.
                if ("未登录".equals(error)) {
                    buyRecordView.relogin();
                } else {
                    buyRecordView.BuyRecordFailed(error);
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
