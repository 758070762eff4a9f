/*
 * Runs a poster request through a use case and relays the result to a view, following the same
 * pattern as the other presenters here. setGetCoursePosterTwoCodeView must run before
 * get_course_poster_two_code. That method shows progress, gives the request to the use case and
 * subscribes an RxJava Observer. On a value the view gets the response and progress is hidden. On
 * an error the throwable is printed and mapped to a message by ErrorUtils. The message is routed
 * to relogin or to the failure method, and progress is hidden afterwards.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetCoursePosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetCoursePosterTwoCodeUseCase;
import com.weldeto.app.android.rxjava.view.GetCoursePosterTwoCodeView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class GetCoursePosterTwoCodePresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Built from the fields declared above it, which Java initializes first. Every call on this
     * presenter reuses this one use case.
     */
    private final GetCoursePosterTwoCodeUseCase getCoursePosterTwoCodeUseCase = new GetCoursePosterTwoCodeUseCase(repository, threadExecutor, postExecutionThread);
    private GetCoursePosterTwoCodeView getCoursePosterTwoCodeView;

    public void setGetCoursePosterTwoCodeView(GetCoursePosterTwoCodeView view) {
        this.getCoursePosterTwoCodeView = view;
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
     * Needs the view to be set already, because showProgress is the first thing called.
     */
    public void get_course_poster_two_code(GetCoursePosterTwoCodeRequest request) {
        getCoursePosterTwoCodeView.showProgress();
        // Given to the use case before execute, since the use case is created with no request.
        getCoursePosterTwoCodeUseCase.setGetCoursePosterTwoCodeRequest(request);
        getCoursePosterTwoCodeUseCase.execute(new Observer<GetPosterTwoCodeResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull GetPosterTwoCodeResponse getPosterTwoCodeResponse) {
                getCoursePosterTwoCodeView.GetCoursePosterTwoCodeSuccess(getPosterTwoCodeResponse);
                getCoursePosterTwoCodeView.hideProgress();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                // The mapped message decides the branch. Only an exact match with the literal
                // below routes to relogin. Any other text, including a null message, goes to the
                // failure callback.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    getCoursePosterTwoCodeView.relogin();
                } else {
                    getCoursePosterTwoCodeView.GetCoursePosterTwoCodeFailed(error);
                }
                // Runs after either branch, so progress is hidden whether the view re-logs in or
                // shows the failure.
                getCoursePosterTwoCodeView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
