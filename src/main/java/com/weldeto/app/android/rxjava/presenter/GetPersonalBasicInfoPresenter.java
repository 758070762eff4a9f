/*
 * Fetches the personal basic info with no input and reports the outcome to a
 * GetPersonalBasicInfoView, which must be set before get_personal_basic_info runs because every
 * callback calls it. The use case is built once per presenter from the repository and executors
 * obtained through getInstance(). execute receives an anonymous Observer: onNext forwards the
 * response, and onError either asks the view to log in again or passes it an error message.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.GetPersonalBasicInfoResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetPersonalBasicInfoUseCase;
import com.weldeto.app.android.rxjava.view.GetPersonalBasicInfoView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetPersonalBasicInfoPresenter implements presenter {

    private GetPersonalBasicInfoView getPersonalBasicInfoView ;

    /**
     * Field initializers run in declaration order, so these three must stay above the use case
     * field that passes them to its constructor.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final GetPersonalBasicInfoUseCase getPersonalBasicInfoUseCase = new GetPersonalBasicInfoUseCase(repository, threadExecutor, postExecutionThread);

    public void setGetPersonalBasicInfoView(GetPersonalBasicInfoView getPersonalBasicInfoView){
        this.getPersonalBasicInfoView = getPersonalBasicInfoView;
    }


    /**
     * Shows and hides no progress indicator; the view hears back only through the success, relogin
     * or failed callbacks.
     */
    public void get_personal_basic_info() {


        getPersonalBasicInfoUseCase.execute(new Observer<GetPersonalBasicInfoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GetPersonalBasicInfoResponse getPersonalBasicInfoResponse) {
                getPersonalBasicInfoView.GetPersonalBasicInfoSuccess(getPersonalBasicInfoResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // ErrorUtils.timeout_exception turns the throwable into a message; when it equals
                // this fixed marker the view is asked to log in again instead of getting the
                // failure. With the literal first, a null message falls to the failed branch
                // rather than throwing.
                if("\u672a\u767b\u5f55".equals(error)){
                    getPersonalBasicInfoView.relogin();
                }else {
                    getPersonalBasicInfoView.GetPersonalBasicInfoFailed(error);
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
