/*
 * Sends a URL parsing request through a use case built from the shared repository and executor
 * singletons, and reports the outcome to the view set by setParsingUrlView. The single request
 * method stores the request in the use case and executes it. On success it delivers the response
 * paired with the original request. On error it delivers a message mapped from the error, which
 * triggers relogin when it is the not-logged-in text.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ParsingUrlRequest;
import com.weldeto.app.android.rxjava.response.ParsingUrlResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ParsingUrlUseCase;
import com.weldeto.app.android.rxjava.view.ParsingUrlView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ParsingUrlPresenter implements presenter {

    private ParsingUrlView parsingUrlView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    public ParsingUrlPresenter() {
    }

    /**
     * Built after the three fields above, which are assigned first because field initializers run
     * in textual order.
     */
    private final ParsingUrlUseCase parsingUrlUseCase = new ParsingUrlUseCase(repository, threadExecutor, postExecutionThread);

    public void setParsingUrlView(ParsingUrlView parsingUrlView) {
        this.parsingUrlView = parsingUrlView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    /**
     * The request is final because the anonymous observer captures it and returns it with the
     * response, so the view can read the request that produced the result.
     */
    public void parsing_url(final ParsingUrlRequest parsingUrlRequest) {
        // 设置useCase参数
        parsingUrlUseCase.setParsingUrlRequest(parsingUrlRequest);
        // 执行useCase
        parsingUrlUseCase.execute(new Observer<ParsingUrlResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ParsingUrlResponse response) {
                parsingUrlView.ParsingUrlSuccess(response, parsingUrlRequest);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String message = ErrorUtils.timeout_exception(e);
                // Exact match only; a null or other message goes to ParsingUrlFailed.
                if("未登录".equals(message))
                    parsingUrlView.relogin();
                else
                    parsingUrlView.ParsingUrlFailed(message);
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
