/*
 * Runs LookRecordUseCase for a request and returns the LookRecordResponse to a LookRecordView
 * along with the caller's type. look_record gives the request to the use case and executes it. The
 * observer forwards the response with type from onNext, or turns an error into relogin or
 * LookRecordFailed. The view must be set with setLookRecordView before look_record, as the
 * callbacks use it directly.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.LookRecordRequest;
import com.weldeto.app.android.rxjava.response.LookRecordResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.LookRecordUseCase;
import com.weldeto.app.android.rxjava.view.LookRecordView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LookRecordPresenter implements presenter {

    private LookRecordView lookRecordView;
    /**
     * These are declared above lookRecordUseCase because Java runs field initializers in order;
     * otherwise the use case would receive null.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final LookRecordUseCase lookRecordUseCase = new LookRecordUseCase(repository, threadExecutor, postExecutionThread);

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    public void setLookRecordView(LookRecordView lookRecordView){
        this.lookRecordView = lookRecordView;
    }

    /**
     * The final type is only echoed back: look_record(request, 1) leads to
     * LookRecordSuccess(response, 1).
     */
    public void look_record(LookRecordRequest lookRecordRequest, final int type){
        lookRecordUseCase.setLookRecordRequest(lookRecordRequest);
        lookRecordUseCase.execute(new Observer<LookRecordResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A null message from ErrorUtils goes to LookRecordFailed, since equals is invoked
                // on the literal rather than on error.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    lookRecordView.relogin();
                } else {
                    lookRecordView.LookRecordFailed(error);
                }

            }

            @Override
            public void onNext(LookRecordResponse baseResponse) {
                lookRecordView.LookRecordSuccess(baseResponse, type);
            }
        });
    }
}
