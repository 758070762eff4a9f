/*
 * Fetches a month's schedule list without any argument. The use case is executed with an Observer
 * that forwards the ScheduleMonthListResponse to the view, or turns an error into either a failure
 * message or a relogin request. Nothing is set on the use case before execute.
 * setScheduleMonthView must be called before schedule_month.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.ScheduleMonthListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ScheduleMonthListUseCase;
import com.weldeto.app.android.rxjava.view.ScheduleMonthView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ScheduleMonthPresenter implements presenter {

    private ScheduleMonthView scheduleMonthView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Declared after its three dependencies, so field initialization passes them in already
     * assigned.
     */
    private final ScheduleMonthListUseCase scheduleMonthListUseCase = new ScheduleMonthListUseCase(repository, threadExecutor, postExecutionThread);

    public void setScheduleMonthView(ScheduleMonthView scheduleMonthView) {
        this.scheduleMonthView = scheduleMonthView;
    }

    public void schedule_month() {

        // onSubscribe ignores the Disposable, so this presenter keeps no handle on the running
        // call, and onDestroy has nothing to release.
        scheduleMonthListUseCase.execute(new Observer<ScheduleMonthListResponse>() {



            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ScheduleMonthListResponse baseResponse) {
                scheduleMonthView.ScheduleMonthSuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // The converted message picks the callback: the fixed marker leads to relogin(),
                // and anything else goes to ScheduleMonthFailed(error).
                if ("未登录".equals(error)) {
                    scheduleMonthView.relogin();
                }else {
                    scheduleMonthView.ScheduleMonthFailed(error);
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
