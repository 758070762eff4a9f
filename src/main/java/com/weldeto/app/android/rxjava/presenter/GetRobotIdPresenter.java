/*
 * Fetches a robot id with no input and passes the GetRobotIdResponse to a GetRobotIdView.
 * get_robot_id starts the single use case with an anonymous Observer. onNext forwards the
 * response, and onError turns the throwable into a message, then calls relogin for a fixed marker
 * or GetRobotIdFailed otherwise. Both callbacks finish with hideProgress, while get_robot_id
 * itself calls no showProgress, so showing an indicator is left to the caller.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.GetRobotIdResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetRobotIdUseCase;
import com.weldeto.app.android.rxjava.view.GetRobotIdView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetRobotIdPresenter implements presenter {

    private GetRobotIdView getRobotIdView ;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final GetRobotIdUseCase getRobotIdUseCase = new GetRobotIdUseCase(repository, threadExecutor, postExecutionThread);

    public void setGetRobotIdView(GetRobotIdView getRobotIdView){
        this.getRobotIdView = getRobotIdView;
    }


    /**
     * No request data is set, so the use case runs as constructed; the view must already be set
     * because both callbacks call it.
     */
    public void get_robot_id() {


        getRobotIdUseCase.execute(new Observer<GetRobotIdResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GetRobotIdResponse baseResponse) {
                getRobotIdView.GetRobotIdSuccess(baseResponse);
                getRobotIdView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if("\u672a\u767b\u5f55".equals(error)){
                    getRobotIdView.relogin();
                }else {
                    getRobotIdView.GetRobotIdFailed(error);
                }
                // Hides progress after relogin or the failed callback alike.
                getRobotIdView.hideProgress();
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
