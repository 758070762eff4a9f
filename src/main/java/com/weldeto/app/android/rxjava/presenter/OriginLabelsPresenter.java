/*
 * Loads origin labels for a view in two ways: a flat list fetched with a request and a
 * caller-chosen type, and a tree fetched with no input. Each method runs its own use case, and
 * both use cases are built from the same repository and executor singletons. Each forwards its
 * result, or a mapped error message, to the view set through setOriginLabelsView. No progress
 * indicator is shown or hidden here. The view must be set before either method's callbacks fire.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.OriginLabelsRequest;
import com.weldeto.app.android.rxjava.response.OriginLabelsResponse;
import com.weldeto.app.android.rxjava.response.OriginLabelsTreeResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.OriginLabelsTreeUseCase;
import com.weldeto.app.android.rxjava.usecase.OriginLabelsUseCase;
import com.weldeto.app.android.rxjava.view.OriginLabelsView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OriginLabelsPresenter implements presenter {

    private OriginLabelsView originLabelsView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    public OriginLabelsPresenter() {
    }

    /**
     * Both use cases take the three fields above, which field initializers assign first because
     * they run in textual order.
     */
    private final OriginLabelsUseCase originLabelsUseCase = new OriginLabelsUseCase(repository, threadExecutor, postExecutionThread);
    private final OriginLabelsTreeUseCase originLabelsTreeUseCase = new OriginLabelsTreeUseCase(repository, threadExecutor, postExecutionThread);

    public void setOriginLabelsView(OriginLabelsView originLabelsView) {
        this.originLabelsView = originLabelsView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    /**
     * type is not sent with the request; the observer captures it (hence final) and hands it back
     * unchanged with the response, so a call made with type 2 ends in
     * OriginLabelsSuccess(response, 2) and the view can tell which call a result answers.
     */
    public void origin_labels(OriginLabelsRequest originLabelsRequest, final int type) {

        // 设置useCase参数
        originLabelsUseCase.setOriginLabelsRequest(originLabelsRequest);
        // 执行useCase
        originLabelsUseCase.execute(new Observer<OriginLabelsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(OriginLabelsResponse response) {
                originLabelsView.OriginLabelsSuccess(response, type);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String message = ErrorUtils.timeout_exception(e);
                // A message equal to the not-logged-in text leads to relogin; anything else, null
                // included, is passed to OriginLabelsFailed.
                if("未登录".equals(message))
                    originLabelsView.relogin();
                else
                    originLabelsView.OriginLabelsFailed(message);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * No request object is needed here, so the tree use case is executed directly without a setter
     * call.
     */
    public void origin_labels_tree() {

        // 执行useCase
        originLabelsTreeUseCase.execute(new Observer<OriginLabelsTreeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(OriginLabelsTreeResponse response) {
                originLabelsView.OriginLabelsTreeSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String message = ErrorUtils.timeout_exception(e);
                // Same routing as the flat list, except that a non-matching message goes to
                // OriginLabelsTreeFailed.
                if("未登录".equals(message))
                    originLabelsView.relogin();
                else
                    originLabelsView.OriginLabelsTreeFailed(message);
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
