/*
 * Loads a day's schedule list. The string argument is stored on the list use case, which is then
 * run with an Observer that passes the ScheduleDayListResponse, or a converted error message, to
 * the view. No progress indicator is shown or hidden here. The view must be set through
 * setScheduleDayView first, because both callbacks call it.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.ScheduleDayListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ScheduleDayListUseCase;
import com.weldeto.app.android.rxjava.view.ScheduleDayView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ScheduleDayPresenter implements presenter {

    private ScheduleDayView scheduleDayView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Relies on the three fields above being initialized first, which Java's textual field order
     * guarantees.
     */
    private final ScheduleDayListUseCase scheduleDayListUseCase = new ScheduleDayListUseCase(repository, threadExecutor, postExecutionThread);

    public void setScheduleDayView(ScheduleDayView scheduleDayView) {
        this.scheduleDayView = scheduleDayView;
    }

    public void schedule_day(String data) {

        // execute takes only the observer, so the day string must already be on the use case.
        scheduleDayListUseCase.setData(data);

        scheduleDayListUseCase.execute(new Observer<ScheduleDayListResponse>() {



            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ScheduleDayListResponse baseResponse) {
                scheduleDayView.ScheduleDaySuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // A message equal to the fixed marker calls relogin() and skips ScheduleDayFailed.
                // Any other message goes to ScheduleDayFailed, including null, since equals on the
                // literal returns false for null.
                if ("未登录".equals(error)) {
                    scheduleDayView.relogin();
                }else {
                    scheduleDayView.ScheduleDayFailed(error);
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
