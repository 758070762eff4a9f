/*
 * Requests a verification code for changing the phone number. get_modify_phone_code shows
 * progress, stores the number on the use case and executes it. The Observer passes a BaseResponse
 * to GetModifyPhoneSuccess. On error it calls relogin when the mapped message equals the fixed
 * marker string, and GetModifyPhoneFailed otherwise. Progress is hidden after either outcome. The
 * view must be set first, because every step dereferences it.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetModifyPhoneCodeUseCase;
import com.weldeto.app.android.rxjava.view.GetModifyPhoneNumView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetModifyPhoneCodePresenter implements presenter {

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private GetModifyPhoneNumView getModifyPhoneNumView;

    /**
     * Field initializers run in declaration order, so repository and both executors are assigned
     * before this constructor call reads them.
     */
    private final GetModifyPhoneCodeUseCase getModifyPhoneCodeUseCase = new GetModifyPhoneCodeUseCase(repository, threadExecutor, postExecutionThread);

    public GetModifyPhoneCodePresenter() {

    }

    public void setGetModifyPhoneNumView(GetModifyPhoneNumView getModifyPhoneNumView) {
        this.getModifyPhoneNumView = getModifyPhoneNumView;
    }

    /**
     * phone_num is stored as given; this presenter does no format or null check.
     */
    public void get_modify_phone_code(String phone_num) {

        getModifyPhoneNumView.showProgress();

        // The number is set before execute, which receives only the observer. A second call
        // overwrites the number on the shared use case.
        getModifyPhoneCodeUseCase.setPhoneNum(phone_num);

        getModifyPhoneCodeUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                getModifyPhoneNumView.GetModifyPhoneSuccess(baseResponse);
                getModifyPhoneNumView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // With the literal first in equals, a null message from timeout_exception falls
                // through to GetModifyPhoneFailed.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    getModifyPhoneNumView.relogin();
                } else {
                    getModifyPhoneNumView.GetModifyPhoneFailed(error);
                }
                // This runs after either branch, so progress is cleared on relogin too.
                getModifyPhoneNumView.hideProgress();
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
