/*
 * Loads the square main data through a single use case and hands the result, or a mapped error
 * message, to a SquareMainView. The use case gets the shared repository and executor singletons
 * once, in the constructor. setSquareMainView must run before square_main, because every callback
 * calls the view directly.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.SquareMainResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SquareMainUseCase;
import com.weldeto.app.android.rxjava.view.SquareMainView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 广场类
 */

public class SquareMainPresenter implements  presenter{

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Read inside the callbacks at the moment they fire, so a view set after square_main starts
     * still receives that call's result.
     */
    private SquareMainView squareMainView;
    private final SquareMainUseCase squareMainUseCase;
    public SquareMainPresenter() {
        squareMainUseCase = new SquareMainUseCase(repository,threadExecutor,postExecutionThread);
    }

    public void setSquareMainView(SquareMainView squareMainView){
        this.squareMainView = squareMainView;
    }
    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {
    }



    /**
     * Takes no arguments and sets no request; each call executes the same use case again with a
     * new observer.
     */
    public void square_main(){
        squareMainUseCase.execute(new Observer<SquareMainResponse>() {
            // No Disposable is stored, so an in-flight load cannot be cancelled from this
            // presenter.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SquareMainResponse baseResponse) {
                squareMainView.SquareMainSuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The message from ErrorUtils.timeout_exception picks the callback: exactly "未登录"
                // calls relogin, and anything else, null too, calls SquareMainFailed.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    squareMainView.relogin();
                } else {
                    squareMainView.SquareMainFailed(error);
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
