/*
 * Requests version information with no input and hands the result to a GetVersonView. After
 * setGetVersonView, get_verson runs the use case. onNext passes the response to GetVersonSuccess.
 * onError turns the throwable into a message with ErrorUtils, sending the fixed login string to
 * relogin and any other message to GetVersonFailed. Subscription and completion events are
 * ignored.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.GetVersonResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetVersonUseCase;
import com.weldeto.app.android.rxjava.view.GetVersonView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetVersonPresenter implements presenter{

    private GetVersonView getVersonView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Declared after the repository and both executors so field initialization passes it non-null
     * values.
     */
    private final GetVersonUseCase getVersonUseCase = new GetVersonUseCase(repository, threadExecutor, postExecutionThread);
    @Override
    public void onStart() {

    }

    public void setGetVersonView(GetVersonView getVersonView) {
        this.getVersonView =getVersonView;
    }

    public void get_verson(){
        // No request is set before execute, unlike the other presenters here; the use case runs
        // with whatever it needs on its own.
        getVersonUseCase.execute(new Observer<GetVersonResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetVersonResponse baseResponse) {
                getVersonView.GetVersonSuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error= ErrorUtils.timeout_exception(e);
                // The literal-first equals keeps a null message from throwing and routes it to
                // GetVersonFailed.
                if("未登录".equals(error)){
                    getVersonView.relogin();
                }else {
                    getVersonView.GetVersonFailed(error);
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
    public void onDestroy() {

    }
}
