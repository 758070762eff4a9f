/*
 * Fetches coach labels through GetCoachLabelsUseCase and reports the outcome to a
 * GetCoachLabelsView. The use case is built once from the shared repository, job executor and
 * UI-thread singletons. get_coach_labels subscribes an observer that forwards each response to the
 * view's success callback. On error, the throwable is logged and turned into a message by
 * ErrorUtils.timeout_exception, and that message either triggers relogin or goes to the failure
 * callback. The view must be set before get_coach_labels runs, since every callback dereferences
 * it.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.GetCoachLabelsResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetCoachLabelsUseCase;
import com.weldeto.app.android.rxjava.view.GetCoachLabelsView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetCoachLabelsPresenter implements presenter {
    private GetCoachLabelsView getCoachLabelsView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Built at construction from the three fields above. Field initialisers run in textual order,
     * so moving this line above them would pass nulls to the use case.
     */
    private final GetCoachLabelsUseCase getCoachLabelsUseCase = new GetCoachLabelsUseCase(repository, threadExecutor, postExecutionThread);;

    public void setGetCoachLabelsView(GetCoachLabelsView getCoachLabelsView){
        this.getCoachLabelsView = getCoachLabelsView;
    }

    public void get_coach_labels(){
        getCoachLabelsUseCase.execute(new Observer<GetCoachLabelsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetCoachLabelsResponse baseResponse) {
                getCoachLabelsView.GetCoachLabelsSuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // The comparison puts the constant string first, so a null message falls through
                // to the failure callback instead of throwing.
                if ("未登录".equals(error)){
                    getCoachLabelsView.relogin();
                } else{
                    getCoachLabelsView.GetCoachLabelsFailed(error);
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
