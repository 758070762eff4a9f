/*
 * Loads the user's purchase history for a view and wraps the call in a progress indicator.
 * get_mine_buy_content shows progress, hands the request to the use case and executes it with an
 * Observer. The Observer forwards a response to the success callback, or maps an error to relogin
 * or a failure message, and hides progress in both cases. The use case is built once per presenter
 * and reused for every call, so each call replaces the request stored on it.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetMineBuyHistoryRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetMineBuyHistoryUseCase;
import com.weldeto.app.android.rxjava.view.GetMineBuyHistoryView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetMineBuyContentHistoryPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();



    private GetMineBuyHistoryView getMineBuyHistoryView;

    /**
     * Java's in-order field initialization means the three fields above are already set when this
     * use case is built.
     */
    private final GetMineBuyHistoryUseCase getMineBuyHistoryUseCase = new GetMineBuyHistoryUseCase(repository, threadExecutor, postExecutionThread);

    public GetMineBuyContentHistoryPresenter() {

    }

    /**
     * Must be set before get_mine_buy_content is called.
     */
    public void setGetMineBuyHistoryView(GetMineBuyHistoryView getMineBuyHistoryView) {
        this.getMineBuyHistoryView = getMineBuyHistoryView;
    }

    public void get_mine_buy_content(GetMineBuyHistoryRequest getMineBuyHistoryRequest) {

        // Progress is shown before the request is set. Both the onNext and onError paths below
        // call hideProgress after notifying the view.
        getMineBuyHistoryView.showProgress();

        getMineBuyHistoryUseCase.setGetMineBuyHistoryRequest(getMineBuyHistoryRequest);

        getMineBuyHistoryUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                getMineBuyHistoryView.GetMineBuyHistorySuccess(baseResponse);
                // Progress is hidden only after the success callback returns, so it stays visible
                // while the view handles the response.
                getMineBuyHistoryView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // An error whose mapped message equals the fixed marker string sends the user to
                // relogin. Any other message, including null, goes to GetMineBuyHistoryFailed.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    getMineBuyHistoryView.relogin();
                } else {
                    getMineBuyHistoryView.GetMineBuyHistoryFailed(error);
                }
                // This runs after either branch, so progress is cleared on relogin as well as on
                // an ordinary failure.
                getMineBuyHistoryView.hideProgress();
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
