/*
 * Loads and saves a daily setting through two use cases and reports both outcomes to one
 * GetDailySettingView. The two use cases share one repository, one worker executor and one
 * UI-thread executor. get_daily_setting executes its use case with nothing set on it, while
 * set_daily_setting first stores a GetDailySettingRequest on the update use case and then executes
 * it. Each flow has its own anonymous Observer with matching success and failure callbacks on the
 * view, and both send the marker error text to relogin. The view must be attached through
 * setGetDailySettingView before either result arrives.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetDailySettingRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetDailySettingResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetDailySettingUseCase;
import com.weldeto.app.android.rxjava.usecase.UpdateDailySettingUseCase;
import com.weldeto.app.android.rxjava.view.GetDailySettingView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DailySettingPresenter implements presenter {

    /**
     * These fields are declared ahead of both use-case fields because initializers run in textual
     * order; placed below them, the use cases would receive null.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final GetDailySettingUseCase getDailySettingUseCase = new GetDailySettingUseCase(repository,threadExecutor, postExecutionThread);
    private final UpdateDailySettingUseCase updateDailySettingUseCase = new UpdateDailySettingUseCase(repository,threadExecutor, postExecutionThread);

    /**
     * Both flows share this view, so a load and a save that are running at the same time report to
     * the same object.
     */
    private GetDailySettingView getDailySettingView;

    public void setGetDailySettingView(GetDailySettingView getDailySettingView) {
        this.getDailySettingView = getDailySettingView;
    }

    /**
     * Takes no arguments and sets nothing on the use case before executing it.
     */
    public void get_daily_setting(){
        getDailySettingUseCase.execute(new Observer<GetDailySettingResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GetDailySettingResponse getDailySettingResponse) {
                getDailySettingView.GetDailySettingSuccess(getDailySettingResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The message from ErrorUtils.timeout_exception decides the branch: the marker
                // text leads to relogin, and any other text goes to GetDailySettingFailed.
                String error = ErrorUtils.timeout_exception(e);
                // "not logged in"
                if ("\u672a\u767b\u5f55".equals(error)){
                    getDailySettingView.relogin();
                }else {
                    getDailySettingView.GetDailySettingFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * flag is final so the Observer can capture it. It is not part of the request and is handed
     * back as-is with SetDailySettingSuccess.
     */
    public void set_daily_setting(GetDailySettingRequest getDailySettingRequest,final boolean flag){
        // The request must be stored before execute, because execute runs this same use-case
        // instance.
        updateDailySettingUseCase.setGetDailySettingRequest(getDailySettingRequest);
        updateDailySettingUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                getDailySettingView.SetDailySettingSuccess(baseResponse,flag);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // This uses the same branching as the load path, but other errors go to
                // SetDailySettingFailed, so the view can tell a failed save from a failed load.
                String error = ErrorUtils.timeout_exception(e);
                // "not logged in"
                if ("\u672a\u767b\u5f55".equals(error)){
                    getDailySettingView.relogin();
                }else {
                    getDailySettingView.SetDailySettingFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }
}
