/*
 * Saves user info by handing a request to a save use case, showing a progress indicator, and
 * receiving the result or error through an RxJava Observer that calls the view.
 * setSaveUserInfoView must run before save_user_info, since every step uses the view field. The
 * use case keeps the request between setSaveUserInfoRequest and execute, and execute receives only
 * the observer.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SaveUserInfoRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SaveUserInfoUseCase;
import com.weldeto.app.android.rxjava.view.SaveUserInfoView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SaveUserInfoPresenter implements presenter {

    private SaveUserInfoView saveUserInfoView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Built during field initialization, which runs in declaration order, so the three fields
     * above are already set when they are passed in; moving this line above them would pass null.
     */
    private final SaveUserInfoUseCase saveUserInfoUseCase = new SaveUserInfoUseCase(repository, threadExecutor, postExecutionThread);

    public void setSaveUserInfoView(SaveUserInfoView saveUserInfoView) {
        this.saveUserInfoView = saveUserInfoView;
    }

    public void save_user_info(SaveUserInfoRequest codeLoginRequest) {

        // Progress is shown before the call and hidden in both onNext and onError.
        saveUserInfoView.showProgress();

        saveUserInfoUseCase.setSaveUserInfoRequest(codeLoginRequest);

        saveUserInfoUseCase.execute(new Observer<BaseResponse>() {



            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                saveUserInfoView.SaveUserInfoSuccess(baseResponse);
                saveUserInfoView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // ErrorUtils.timeout_exception turns the Throwable into a message, and that
                // message picks the branch. For example, a message equal to this fixed marker
                // leads to relogin() and then hideProgress(), with SaveUserInfoFailed skipped.
                if ("未登录".equals(error)) {
                    saveUserInfoView.relogin();
                }else {
                    saveUserInfoView.SaveUserInfoFailed(error);
                }
                saveUserInfoView.hideProgress();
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
