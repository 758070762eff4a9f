/*
 * Fetches classification data through a MainClassifyUseCase and reports the outcome to a
 * MainClassifyView. The caller attaches the view with setMainClassifyView first, then calls
 * main_classify. That stores the request on the use case and starts execute with an anonymous
 * observer. onNext forwards the response to the view; onError turns the throwable into a message
 * and sends the view either to relogin or to its failure callback.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.MainClassifyRequest;
import com.weldeto.app.android.rxjava.response.MainClassifyResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.MainClassifyUseCase;
import com.weldeto.app.android.rxjava.view.MainClassifyView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MainClassifyPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private MainClassifyView mainClassifyView;

    public void setMainClassifyView(MainClassifyView mainClassifyView) {
        this.mainClassifyView = mainClassifyView;
    }

    /**
     * Declared after the three fields it reads, because instance fields are initialised in source
     * order; if it were moved above them, the constructor would receive null for each.
     */
    private final MainClassifyUseCase mainClassifyUseCase = new MainClassifyUseCase(repository, threadExecutor, postExecutionThread);

    public void main_classify(MainClassifyRequest mainClassifyRequest) {
        mainClassifyUseCase.setMainClassifyRequest(mainClassifyRequest);
        mainClassifyUseCase.execute(new Observer<MainClassifyResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MainClassifyResponse baseResponse) {
                // The view is read only when a callback fires, so a view that was never set throws
                // NullPointerException here rather than at the call.
                mainClassifyView.MainClassifySuccess(baseResponse);

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // The literal comes first, so a null message from timeout_exception takes the
                // failure branch instead of throwing. Only an exact match with 未登录 (Chinese for
                // "not logged in") triggers relogin.
                if("未登录".equals(error)){
                    mainClassifyView.relogin();
                }else {
                    mainClassifyView.MainClassifyFailed(error);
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
