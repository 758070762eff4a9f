/*
 * Loads welfare labels and reports them to a ReleaseWelfareLabelView. releaseWelfareLabel needs no
 * request; it executes the one use case, built from the repository and executor singletons, with
 * an observer. A response is passed to ReleaseWelfareLabelSuccess. An error is printed, mapped to
 * a message, and sent either to relogin on the literal match or to ReleaseWelfareLabelFailed.
 * There is no progress handling, and setReleaseWelfareLabelView must run before the load.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.ReleaseWelfareLabelResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ReleaseWelfareLabelUseCase;
import com.weldeto.app.android.rxjava.view.ReleaseWelfareLabelView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReleaseWelfareLabelPresenter implements presenter {
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private ReleaseWelfareLabelView releaseWelfareLabelView;
    /**
     * Must stay below repository and the two executors, since fields initialize top to bottom and
     * this constructor reads all three.
     */
    private final ReleaseWelfareLabelUseCase releaseWelfareLabelUseCase = new ReleaseWelfareLabelUseCase(repository,threadExecutor,postExecutionThread);

    public void setReleaseWelfareLabelView(ReleaseWelfareLabelView releaseWelfareLabelView) {
        this.releaseWelfareLabelView = releaseWelfareLabelView;
    }

    public void releaseWelfareLabel(){
        releaseWelfareLabelUseCase.execute(new Observer<ReleaseWelfareLabelResponse>() {
            // The Disposable is dropped and onDestroy is empty, so nothing here cancels a request
            // that is still running when the view goes away.
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ReleaseWelfareLabelResponse releaseWelfareLabelResponse) {
                releaseWelfareLabelView.ReleaseWelfareLabelSuccess(releaseWelfareLabelResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Equals on the literal means a null message takes the else branch without
                // throwing.
                if("未登录".equals(error)){
                    releaseWelfareLabelView.relogin();
                }else {
                    releaseWelfareLabelView.ReleaseWelfareLabelFailed(error);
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
