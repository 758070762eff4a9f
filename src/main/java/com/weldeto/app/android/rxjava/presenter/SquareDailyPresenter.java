/*
 * Fetches planned daily data through a use case and forwards the typed response to a view. After
 * the view is set, square_daily stores the request on the use case and executes it with an
 * anonymous observer. A response goes to the success callback. A throwable is converted to a
 * message that selects relogin or failure. The lifecycle hooks are empty.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SquareDailyPlannedRequest;
import com.weldeto.app.android.rxjava.response.SquareDailyPlannedResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SquareDailyPlannedUseCase;
import com.weldeto.app.android.rxjava.view.SquareDailyView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SquareDailyPresenter implements presenter {
    private SquareDailyView squareDailyView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Must run before square_daily results come back; onNext and onError use this field without
     * checking for null.
     */
    public void setSquareDailyView(SquareDailyView squareDailyView) {
        this.squareDailyView = squareDailyView;
    }

    /**
     * Initialized after the fields above, in declaration order, so the repository and executors it
     * receives are already set.
     */
    private final SquareDailyPlannedUseCase squareDailyPlannedUseCase = new SquareDailyPlannedUseCase(repository, threadExecutor,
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

    public void square_daily(SquareDailyPlannedRequest squareDailyPlannedRequest){
        // Request is placed on the use case ahead of execute so that run uses it.
        squareDailyPlannedUseCase.setSquareDailyPlannedRequest(squareDailyPlannedRequest);
        squareDailyPlannedUseCase.execute(new Observer<SquareDailyPlannedResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SquareDailyPlannedResponse squareDailyPlannedResponse) {
                squareDailyView.SquareDailySuccess(squareDailyPlannedResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String retMsg = ErrorUtils.timeout_exception(e);
                // "未登录" exactly leads to relogin; any other result of the mapping, null included,
                // is shown via SquareDailyFailed.
                if("未登录".equals(retMsg)){
                    squareDailyView.relogin();
                }else{
                    squareDailyView.SquareDailyFailed(retMsg);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
