/*
 * Requests the convey light date data through a use case built from the repository, job executor
 * and UI-thread singletons. convey_light_date takes no arguments, shows progress and executes the
 * use case with no request set. A result reaches ConveyLightDateSuccess. An error is printed,
 * mapped to text and leads to relogin or ConveyLightDateFailed. Progress is hidden after either
 * outcome.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.ConveyLightDateResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ConveyLightDateUseCase;
import com.weldeto.app.android.rxjava.view.ConveyLightDateView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ConveyLightDatePresenter implements presenter{
    private ConveyLightDateView conveyLightDateView;
    public void setConveyLightDateView(ConveyLightDateView conveyLightDateView) {
        this.conveyLightDateView = conveyLightDateView;
    }
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Built after the repository and executor fields, which instance initialization assigns first.
     */
    private final ConveyLightDateUseCase conveyLightDateUseCase = new ConveyLightDateUseCase(repository,threadExecutor,postExecutionThread);

    /**
     * Needs setConveyLightDateView beforehand, since the first line calls into the view.
     */
    public void convey_light_date(){
        conveyLightDateView.showProgress();
        conveyLightDateUseCase.execute(new Observer<ConveyLightDateResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ConveyLightDateResponse conveyLightDateResponse) {

                // The result is shown before progress is hidden, so the view has its data when the
                // spinner goes away.
                conveyLightDateView.ConveyLightDateSuccess(conveyLightDateResponse);
                conveyLightDateView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
            String o = ErrorUtils.timeout_exception(e);
            // A message equal to the marker triggers relogin instead of ConveyLightDateFailed;
            // hideProgress runs either way.
            if("未登录".equals(o)){
                conveyLightDateView.relogin();
            }else {
                conveyLightDateView.ConveyLightDateFailed(o);
            }
            conveyLightDateView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });




    }
    /**
     * All three lifecycle overrides are empty, and nothing here keeps or disposes of the
     * subscription.
     */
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
