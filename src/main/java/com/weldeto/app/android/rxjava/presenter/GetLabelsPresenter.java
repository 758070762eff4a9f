/*
 * Runs a labels use case with no input and hands its result to a view. get_labels starts the use
 * case built with the presenter and subscribes an RxJava Observer. A response goes to
 * GetLabelsSuccess. An error is printed, turned into a message by ErrorUtils, and sent to relogin
 * or GetLabelsFailed. No progress indicator is involved.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.GetLabelsResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetLabelsUseCase;
import com.weldeto.app.android.rxjava.view.GetLabelsView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class GetLabelsPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Initialized after the fields it takes, following Java's declaration-order rule. The same
     * instance serves every get_labels call.
     */
    private final GetLabelsUseCase getLabelsUseCase = new GetLabelsUseCase(repository, threadExecutor, postExecutionThread);
    private GetLabelsView getLabelsView;

    public void setGetLabelsView(GetLabelsView view) {
        this.getLabelsView = view;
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

    /**
     * Has no request to set, so execute is the only call made on the use case. setGetLabelsView
     * must run first, because the callbacks read the view.
     */
    public void get_labels() {
        getLabelsUseCase.execute(new Observer<GetLabelsResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull GetLabelsResponse baseResponse) {
                getLabelsView.GetLabelsSuccess(baseResponse);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // The literal comes first, so a null message takes the failure branch without
                // throwing. Only an exact match triggers relogin.
                if ("未登录".equals(error)) {
                    getLabelsView.relogin();
                } else {
                    getLabelsView.GetLabelsFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
