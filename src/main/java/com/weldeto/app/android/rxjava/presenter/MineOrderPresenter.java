/*
 * Fetches order data through a MineOrderUseCase and passes it to a MineOrderView with an int
 * supplied by the caller. setMineOrderView has to be called before get_mine_order, as the
 * callbacks call the view. The request is stored on the use case, execute runs with an anonymous
 * observer, and the observer forwards the response together with the caller's type. On an error it
 * converts the throwable to a message and sends the view to relogin or to failure.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.MineOrderRequest;
import com.weldeto.app.android.rxjava.response.MineOrderResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.MineOrderUseCase;
import com.weldeto.app.android.rxjava.view.MineOrderView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MineOrderPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private MineOrderView mineOrderView;

    public void setMineOrderView(MineOrderView mineOrderView) {
        this.mineOrderView = mineOrderView;
    }

    /**
     * Must stay below the three fields it is built from, since instance fields are initialised in
     * source order.
     */
    private final MineOrderUseCase mineOrderUseCase = new MineOrderUseCase(repository, threadExecutor, postExecutionThread);

    /**
     * type is final so the observer can capture it. It is not passed to the use case and comes
     * back unchanged in MineOrderSuccess; for example, type 1 gives MineOrderSuccess(response, 1).
     * The failure path does not receive it.
     */
    public void get_mine_order(MineOrderRequest mineOrderRequest,final int type) {
        mineOrderUseCase.setMineOrderRequest(mineOrderRequest);
        mineOrderUseCase.execute(new Observer<MineOrderResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MineOrderResponse mineOrderResponse) {
                mineOrderView.MineOrderSuccess(mineOrderResponse,type);

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // An exact match is required; a null message is safe here because equals is called
                // on the literal.
                if("未登录".equals(error)){
                    mineOrderView.relogin();
                }else {
                    mineOrderView.MineOrderFailed(error);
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
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }
}
