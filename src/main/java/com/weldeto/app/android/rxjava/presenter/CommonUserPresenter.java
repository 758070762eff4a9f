/*
 * Looks up a user by phone number through a use case built from the repository, job executor and
 * UI-thread singletons. No progress indicator is touched here. The caller's Dialog travels through
 * to CommonUserSuccess so that the view can act on it, but the failure and relogin paths receive
 * only the mapped error message.
 */
package com.weldeto.app.android.rxjava.presenter;

import android.app.Dialog;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.CommonUserResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CommonUserUseCase;
import com.weldeto.app.android.rxjava.view.CommonUserView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CommonUserPresenter implements presenter{
    private CommonUserView commonUserView;
    public void setCommonUserView(CommonUserView commonUserView) {
        this.commonUserView = commonUserView;
    }
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Declared after the fields it uses; instance initializers run in order, so all three are
     * assigned by now.
     */
    private final CommonUserUseCase commonUserUseCase = new CommonUserUseCase(repository,threadExecutor,postExecutionThread);

    /**
     * The dialog is final because the anonymous observer captures it; it is handed on without
     * being read here.
     */
    public void get_common_user(String phone,final Dialog dialog){
        // The phone string is given to the shared use case before execute, and each call replaces
        // it.
        commonUserUseCase.setCellphone(phone);
        commonUserUseCase.execute(new Observer<CommonUserResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonUserResponse baseResponse) {

                // The view is read at callback time, so setCommonUserView must have been called
                // before the response arrives.
                commonUserView.CommonUserSuccess(baseResponse,dialog);
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                String o = ErrorUtils.timeout_exception(e);
                // A message equal to this marker triggers relogin; any other value, null included,
                // goes to CommonUserFailed.
                if("未登录".equals(o)){
                    commonUserView.relogin();
                }else {
                    commonUserView.CommonUserFailed(o);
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
