/*
 * Submits a translation order for a TranslateOrderView. The constructor builds one
 * TranslateOrderUseCase from singleton repository and executor instances. translate_order stores
 * the request on the use case before executing it. The result comes back as a plain BaseResponse,
 * which the observer passes to the view's success method. Errors are converted by ErrorUtils and
 * sent to relogin or to the failure method.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.TranslateOrderRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.TranslateOrderUseCase;
import com.weldeto.app.android.rxjava.view.TranslateOrderView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TranslateOrderPresenter implements presenter {
    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    /**
     * Shared by every translate_order call, so the stored request is replaced each time.
     */
    private final TranslateOrderUseCase translateOrderUseCase;
    /**
     * Stays null until setTranslateOrderView is called, and the callbacks use it unchecked, so it
     * must be set first.
     */
    private TranslateOrderView translateOrderView;

    public TranslateOrderPresenter() {
        repository = DataRepository.getInstance();
        threadExecutor = JobExecutor.getInstance();
        postExecutionThread = UIThread.getInstance();
        translateOrderUseCase = new TranslateOrderUseCase(repository, threadExecutor, postExecutionThread);
    }

    public void setTranslateOrderView(TranslateOrderView translateOrderView) {
        this.translateOrderView = translateOrderView;
    }

    /**
     * No progress indicator is shown here, unlike the presenters that call showProgress before
     * executing.
     */
    public void translate_order(TranslateOrderRequest translateOrderRequest) {
        // The use case gets its request only through this setter, so it has to run before execute.
        translateOrderUseCase.setTranslateOrderRequest(translateOrderRequest);
        translateOrderUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The order result is a BaseResponse rather than a dedicated response type, and it
                // is forwarded as received.
                translateOrderView.TranslateOrderSuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The converted string doubles as the shown message and as the value tested for
                // the login marker.
                String errorString = ErrorUtils.timeout_exception(e);
                // The constant is on the left, so a null errorString ends in TranslateOrderFailed
                // rather than an exception.
                if ("未登录".equals(errorString)) {
                    // On a match the view is told to log in again, and no failure callback runs.
                    translateOrderView.relogin();
                } else {
                    translateOrderView.TranslateOrderFailed(errorString);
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
