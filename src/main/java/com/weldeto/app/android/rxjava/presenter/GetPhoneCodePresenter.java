/*
 * Requests a phone code for a given number and reports back to a GetPhoneNumView, with a progress
 * indicator shown for the length of the call. get_phone_code stores the number on the single use
 * case and starts it with an anonymous Observer. The observer either passes the BaseResponse to
 * the view or turns the error into a message or a relogin request. setGetPhoneNumView has to be
 * called first, because the view is used before the request even starts.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetPhoneCodeUseCase;
import com.weldeto.app.android.rxjava.view.GetPhoneNumView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetPhoneCodePresenter implements presenter {

    private GetPhoneNumView getPhoneNumView ;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final GetPhoneCodeUseCase getPhoneCodeUseCase = new GetPhoneCodeUseCase(repository, threadExecutor, postExecutionThread);

    public void setGetPhoneNumView(GetPhoneNumView getPhoneNumView){
        this.getPhoneNumView = getPhoneNumView;
    }


    public void get_phone_code(String phone_num) {

        // Progress is shown before the request and hidden in both onNext and onError, after the
        // view has received the result.
        getPhoneNumView.showProgress();
        // The number is set on the shared use case before execute, so it is in place when the
        // request starts; a later call replaces it on the same instance.
        getPhoneCodeUseCase.setPhoneNum(phone_num);

        getPhoneCodeUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                getPhoneNumView.GetPhoneNumSuccess(baseResponse);
                getPhoneNumView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if("\u672a\u767b\u5f55".equals(error)){
                    getPhoneNumView.relogin();
                }else {
                    getPhoneNumView.GetPhoneNumFailed(error);
                }
                getPhoneNumView.hideProgress();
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
