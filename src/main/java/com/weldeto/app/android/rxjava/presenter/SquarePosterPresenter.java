/*
 * Connects a SquarePosterView to a SquarePosterUseCase. The constructor builds the use case from
 * shared singleton collaborators, and the view is attached through setSquarePosterView.
 * square_poster stores the request on the use case and then executes it with an anonymous
 * Observer. The Observer forwards a response to the view's success callback. An error is turned
 * into a message by ErrorUtils and goes either to relogin or to the failure callback.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SquarePosterRequest;
import com.weldeto.app.android.rxjava.response.SquarePosterResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SquarePosterUseCase;
import com.weldeto.app.android.rxjava.view.SquarePosterView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SquarePosterPresenter implements presenter {
    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    /**
     * Built once and final, so every square_poster call reuses this same instance and replaces the
     * request stored on it.
     */
    private final SquarePosterUseCase squarePosterUseCase;
    /**
     * Null until setSquarePosterView runs, and the callbacks below use it without a check, so the
     * view must be attached before any result arrives.
     */
    private SquarePosterView squarePosterView;

    public SquarePosterPresenter() {
        // The repository and both executors come from getInstance accessors, so every presenter
        // built this way shares them instead of owning its own.
        repository = DataRepository.getInstance();
        threadExecutor = JobExecutor.getInstance();
        postExecutionThread = UIThread.getInstance();
        squarePosterUseCase = new SquarePosterUseCase(repository, threadExecutor, postExecutionThread);
    }

    public void setSquarePosterView(SquarePosterView squarePosterView) {
        this.squarePosterView = squarePosterView;
    }

    public void square_poster(SquarePosterRequest squarePosterRequest) {
        // execute takes only the observer, so the request has to be stored on the use case before
        // execute is called.
        squarePosterUseCase.setSquarePosterRequest(squarePosterRequest);
        squarePosterUseCase.execute(new Observer<SquarePosterResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SquarePosterResponse squarePosterResponse) {
                // The response is handed over as received; nothing here inspects it.
                squarePosterView.SquarePosterSuccess(squarePosterResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The string from ErrorUtils is both the message shown to the user and the signal
                // compared below to detect a lost login.
                String errorString = ErrorUtils.timeout_exception(e);
                // Putting the constant first means a null errorString takes the else branch
                // instead of throwing.
                if ("未登录".equals(errorString)) {
                    // On a match only relogin runs and SquarePosterFailed is skipped, so each
                    // error reaches exactly one of the two view methods.
                    squarePosterView.relogin();
                } else {
                    squarePosterView.SquarePosterFailed(errorString);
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
