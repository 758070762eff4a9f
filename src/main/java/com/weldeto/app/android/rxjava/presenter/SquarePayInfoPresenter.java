/*
 * Fetches square payment information through one use case and passes the response, or a mapped
 * error message, to a SquarePayInfoView. The use case is built once in the constructor from the
 * shared repository and executor singletons. setSquarePayInfoView must be called before
 * square_pay_info, since the callbacks dereference the view directly.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.SquarePayInfoResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SquarePayInfoUseCase;
import com.weldeto.app.android.rxjava.view.SquarePayInfoView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 广场类
 */

public class SquarePayInfoPresenter implements  presenter{

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Only setSquarePayInfoView writes this field, and each observer reads it when a callback
     * fires, not when the request starts.
     */
    private SquarePayInfoView squarePayInfoView;
    private final SquarePayInfoUseCase squarePayInfoUseCase;
    public SquarePayInfoPresenter() {
        squarePayInfoUseCase = new SquarePayInfoUseCase(repository,threadExecutor,postExecutionThread);
    }

    public void setSquarePayInfoView(SquarePayInfoView squarePayInfoView){
        this.squarePayInfoView = squarePayInfoView;
    }
    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {
    }



    /**
     * Takes no input and sets no request; each call re-runs the same use case with a new observer.
     */
    public void square_pay_info(){
        squarePayInfoUseCase.execute(new Observer<SquarePayInfoResponse>() {
            // Nothing keeps the Disposable, and onDestroy is empty, so the fetch cannot be
            // cancelled through this presenter.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SquarePayInfoResponse baseResponse) {
                squarePayInfoView.SquarePayInfoSuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The mapped message picks the callback: "未登录" exactly calls relogin, and every
                // other value, null too because equals runs on the literal, calls
                // SquarePayInfoFailed.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    squarePayInfoView.relogin();
                } else {
                    squarePayInfoView.SquarePayInfoFailed(error);
                }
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
