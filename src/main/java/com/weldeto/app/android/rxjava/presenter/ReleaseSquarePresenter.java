/*
 * Sends a square release request and reports the result to a ReleaseSquareView. release_square
 * puts the request on one reused use case built from the repository and executor singletons and
 * executes it with an observer. A response goes to ReleaseSquareSuccess, while an error is
 * printed, mapped to a message, and routed either to relogin or to ReleaseSquareFailed. Unlike the
 * gym and sharon presenters, no progress is shown or hidden. setReleaseSquareView must come first,
 * or the callbacks throw NullPointerException.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ReleaseSquareRequest;
import com.weldeto.app.android.rxjava.response.ReleaseSquareResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ReleaseSquareUseCase;
import com.weldeto.app.android.rxjava.view.ReleaseSquareView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReleaseSquarePresenter implements presenter {
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private ReleaseSquareView releaseSquareView;
    /**
     * Declared after the fields it reads, because instance initializers run in textual order and
     * earlier placement would pass nulls.
     */
    private final ReleaseSquareUseCase releaseSquareUseCase = new ReleaseSquareUseCase(repository,threadExecutor,postExecutionThread);

    public void setReleaseSquareView(ReleaseSquareView releaseSquareView) {
        this.releaseSquareView = releaseSquareView;
    }

    /**
     * Each call sets its request on the single use case instance just before executing it.
     */
    public void release_square(ReleaseSquareRequest releaseSquareRequest){
        releaseSquareUseCase.setReleaseSquareRequest(releaseSquareRequest);
        releaseSquareUseCase.execute(new Observer<ReleaseSquareResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ReleaseSquareResponse releaseSquareResponse) {
                releaseSquareView.ReleaseSquareSuccess(releaseSquareResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Comparing through the literal's equals keeps a null message in the else branch
                // instead of throwing.
                if("未登录".equals(error)){
                    releaseSquareView.relogin();
                }else {
                    releaseSquareView.ReleaseSquareFailed(error);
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
