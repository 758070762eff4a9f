/*
 * Sends a translate-start request through a use case and passes the result back to a view. A
 * caller first sets the view, then calls sharon_translate_start, which stores the request on the
 * use case and runs it with an anonymous observer. A response goes to the view's success callback.
 * An error is turned into a message that either sends the view to relogin or reports the failure.
 * The lifecycle hooks do nothing.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SharonTranslateStartRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SharonTranslateStartUseCase;
import com.weldeto.app.android.rxjava.view.SharonTranslateStartView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SharonTranslateStartPresenter implements presenter {
    private SharonTranslateStartView sharonTranslateStartView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Must be called before a result arrives, because the observer callbacks use this field
     * without a null check.
     */
    public void setSharonTranslateStartView(SharonTranslateStartView sharonTranslateStartView) {
        this.sharonTranslateStartView = sharonTranslateStartView;
    }

    /**
     * Built during field initialization, which runs in declaration order, so the repository and
     * both executors above are already assigned; moving this field above them would pass nulls to
     * the constructor.
     */
    private final SharonTranslateStartUseCase sharonTranslateStartUseCase = new SharonTranslateStartUseCase(repository,threadExecutor,
            postExecutionThread);

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }

    public void sharon_translate_start(SharonTranslateStartRequest sharonTranslateStartRequest){
        // The request is stored on the use case before execute, so it is in place when the use
        // case runs.
        sharonTranslateStartUseCase.setSharonTranslateStartRequest(sharonTranslateStartRequest);
        sharonTranslateStartUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                sharonTranslateStartView.SharonTranslateStartSuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The throwable is reduced to a message string; only that string decides the
                // branch below.
                String retMsg = ErrorUtils.timeout_exception(e);
                // Only the exact text "未登录" leads to relogin; any other message, including null,
                // goes to the failure callback.
                if("未登录".equals(retMsg)){
                    sharonTranslateStartView.relogin();
                }else{
                    sharonTranslateStartView.SharonTranslateStartFailed(retMsg);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
