/*
 * Fetches a chat count for a sharon id and user id through a SharonChatNumUseCase and hands the
 * result to a SharonChatNumView. After setSharonChatNumView, get_sharon_chat_num stores both ids
 * on the shared use case and executes it. Responses reach SharonChatNumSuccess, and errors become
 * either a relogin or a failure message.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.SharonChatNumResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SharonChatNumUseCase;
import com.weldeto.app.android.rxjava.view.SharonChatNumView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SharonChatNumPresenter implements presenter {

    private SharonChatNumView sharonChatNumView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Built from the three fields above, which Java has already initialized because they are
     * declared earlier; one instance serves every call of this presenter.
     */
    private final SharonChatNumUseCase sharonChatNumUseCase = new SharonChatNumUseCase(repository,threadExecutor,postExecutionThread);

    public void setSharonChatNumView(SharonChatNumView sharonChatNumView) {
        this.sharonChatNumView = sharonChatNumView;
    }

    public void get_sharon_chat_num(String sharon_id, String user_id) {
        // Both ids are set on the use case before execute, and a later call overwrites them on
        // this same instance.
        sharonChatNumUseCase.setSharon_id(sharon_id,user_id);
        sharonChatNumUseCase.execute(new Observer<SharonChatNumResponse>() {
                                         @Override
                                         public void onSubscribe(Disposable d) {

                                         }

                                         @Override
                                         public void onNext(SharonChatNumResponse sharonChatNumResponse) {
                                             sharonChatNumView.SharonChatNumSuccess(sharonChatNumResponse);
                                         }

                                         @Override
                                         public void onError(Throwable e) {
                                             e.printStackTrace();
                                             String msg = ErrorUtils.timeout_exception(e);
                                             // For example, a null message fails the equals test
                                             // and reaches SharonChatNumFailed as null; only the
                                             // exact marker text triggers relogin.
                                             if ("未登录".equals(msg)){
                                                 sharonChatNumView.relogin();
                                             }else {
                                                 sharonChatNumView.SharonChatNumFailed(msg);
                                             }
                                         }

                                         @Override
                                         public void onComplete() {

                                         }
                                     }
        );

    }

    /**
     * Lifecycle hooks do nothing here; there is no stored subscription or view state to pause or
     * release.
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
