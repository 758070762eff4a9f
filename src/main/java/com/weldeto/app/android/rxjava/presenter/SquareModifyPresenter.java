/*
 * Submits a square modify request through one use case and reports the plain response, or a mapped
 * error message, to a SquareModifyView. The repository and executor singletons are passed to the
 * use case once, in the constructor. A caller sets the view, then calls square_modify with a
 * request. That method stores the request on the use case and executes it with a new observer.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SquareModifyRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SquareModifyUseCase;
import com.weldeto.app.android.rxjava.view.SquareModifyView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 广场类
 */

public class SquareModifyPresenter implements  presenter{

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Must be set through setSquareModifyView first; the observer uses it without a null check
     * when a callback fires.
     */
    private SquareModifyView squareModifyView;
    private final SquareModifyUseCase squareModifyUseCase;
    public SquareModifyPresenter() {
        squareModifyUseCase = new SquareModifyUseCase(repository,threadExecutor,postExecutionThread);
    }

    public void setSquareModifyView(SquareModifyView squareModifyView){
        this.squareModifyView = squareModifyView;
    }
    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {
    }



    /**
     * The request is set before execute so the use case holds it when the call starts; because the
     * use case is a single final field, a second call sets its request on the same instance.
     */
    public void square_modify(SquareModifyRequest squareModifyRequest){
        squareModifyUseCase.setSquareModifyRequest(squareModifyRequest);
        squareModifyUseCase.execute(new Observer<BaseResponse>() {
            // The Disposable is ignored, so the request runs to the end even if the screen goes
            // away.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse squareInfoModifyResponse) {
                // Unlike the join presenter, success carries no path code, only the response.
                squareModifyView.SquareModifySuccess(squareInfoModifyResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A message of exactly "未登录" goes to relogin and skips SquareModifyFailed; with
                // the literal on the left, a null message does not throw and is passed on as a
                // failure.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    squareModifyView.relogin();
                } else {
                    squareModifyView.SquareModifyFailed(error);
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
