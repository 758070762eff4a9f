/*
 * Loads coach labels for a given level through GetCoachAllLabelsUseCase and reports them to a
 * GetCoachAllLabelsView. get_coach_all_labels uses the level string in two places. It is stored on
 * the use case with setLevel before execute, and it is captured for the success callback. Errors
 * are converted to text with ErrorUtils and sent to relogin or GetCoachAllLabelsFailed. The
 * lifecycle hooks are empty.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.GetCoachAllLabelsResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetCoachAllLabelsUseCase;
import com.weldeto.app.android.rxjava.view.GetCoachAllLabelsView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 获取所有标签的数据粘合层
 */
public class GetCoachAllLabelsPresenter implements presenter {
    /**
     * Must be set through setGetCoachAllLabelsView before get_coach_all_labels runs; every
     * callback uses it without a null check.
     */
    private GetCoachAllLabelsView getCoachAllLabelsView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Constructed after the repository and executor fields, whose declaration order guarantees
     * they are assigned before this initializer runs.
     */
    private final GetCoachAllLabelsUseCase getCoachAllLabelsUseCase = new GetCoachAllLabelsUseCase(repository, threadExecutor, postExecutionThread);

    public GetCoachAllLabelsPresenter(){
    }

    public void setGetCoachAllLabelsView(GetCoachAllLabelsView getCoachAllLabelsView){
        this.getCoachAllLabelsView = getCoachAllLabelsView;
    }


    /**
     * level is declared final so the anonymous Observer can capture it. setLevel runs before
     * execute, so the use case holds this level when it executes.
     */
    public void get_coach_all_labels(final String level) {
        getCoachAllLabelsUseCase.setLevel(level);
        getCoachAllLabelsUseCase.execute(new Observer<GetCoachAllLabelsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error=ErrorUtils.timeout_exception(e);
                // A match with this fixed string sends the user to relogin and skips
                // GetCoachAllLabelsFailed; any other text is reported as the failure reason.
                if("\u672a\u767b\u5f55".equals(error)){
                    getCoachAllLabelsView.relogin();
                }else{
                    getCoachAllLabelsView.GetCoachAllLabelsFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(GetCoachAllLabelsResponse baseResponse) {
                // The level originally requested is returned with the response: level "A" gives
                // GetCoachAllLabelsSuccess(response, "A"). The failure path drops it.
                getCoachAllLabelsView.GetCoachAllLabelsSuccess(baseResponse, level);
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
