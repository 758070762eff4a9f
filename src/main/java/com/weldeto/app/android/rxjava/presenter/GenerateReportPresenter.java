/*
 * Asks a use case to generate a report and drives a view's progress indicator around the request.
 * generate_report shows progress, hands the request to the use case and executes it with an
 * anonymous observer. onNext reports success with the caller's position and then hides progress.
 * onError maps the throwable to a message, either requests a relogin or reports the failure, and
 * then hides progress. Both outcomes therefore close the indicator that was opened at the start.
 * The view must be set before generate_report is called, because it is used right away.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GenerateReportRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GenerateReportUseCase;
import com.weldeto.app.android.rxjava.view.GenerateReportView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GenerateReportPresenter implements presenter {

    private GenerateReportView generateReportView;
    /**
     * The three fields below are read by the use-case initializer that follows, so they must keep
     * their order above it.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final GenerateReportUseCase generateReportUseCase = new GenerateReportUseCase(
            repository, threadExecutor, postExecutionThread);

    /**
     * 定义如何加载Data的消息界面
     */
    public void setGenerateReportView(GenerateReportView generateReportView) {
        this.generateReportView = generateReportView;
    }

    public void generate_report(GenerateReportRequest generateReportRequest,
                                final int pos) {
        // Progress is shown before the request is handed over and executed; each result path below
        // hides it again.
        generateReportView.showProgress();
        generateReportUseCase.setGenerateReportRequest(generateReportRequest);
        generateReportUseCase.execute(new Observer<BaseResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // pos is captured as a final parameter and passed back, so the view knows which
                // entry, for example position 4, the report belongs to. Success is reported before
                // progress is hidden.
                generateReportView.GenerateReportSuccess(baseResponse, pos);
                generateReportView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Equality with the not-logged-in text selects relogin; other messages, for
                // example a timeout text, go to GenerateReportFailed.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    generateReportView.relogin();
                } else {
                    generateReportView.GenerateReportFailed(error);
                }
                // Called after either error branch, so the progress shown at the start is hidden
                // even when the view is sent to login.
                generateReportView.hideProgress();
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
