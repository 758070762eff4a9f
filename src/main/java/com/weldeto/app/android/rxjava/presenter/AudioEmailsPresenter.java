/*
 * Submits an audio email request through AudioEmailUseCase and tells an AudioEmailView how it
 * went. The use case is created once per presenter from the shared DataRepository, JobExecutor and
 * UIThread instances and is reused by every audio_emails call. setAudioEmailView must run first,
 * since the callbacks use the view without checking for null.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.AudioEmailRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.AudioEmailUseCase;
import com.weldeto.app.android.rxjava.view.AudioEmailView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AudioEmailsPresenter implements presenter {
    private AudioEmailView audioEmailView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread= UIThread.getInstance();

    private final AudioEmailUseCase audioEmailUseCase=new AudioEmailUseCase(repository,threadExecutor,postExecutionThread);

    public void setAudioEmailView(AudioEmailView audioEmailView) {
        this.audioEmailView = audioEmailView;
    }

    public void audio_emails(final AudioEmailRequest audioEmailRequest){

        // The request goes to the use case before execute, so the call that execute starts has it.
        audioEmailUseCase.setAudioEmailRequest(audioEmailRequest);
        audioEmailUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // An error text equal to 未登录 triggers relogin; every other text from
                // ErrorUtils.timeout_exception, null too, is reported through AudioEmailFailed.
                String error= ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)){
                    audioEmailView.relogin();
                } else {
                    audioEmailView.AudioEmailFailed(error);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                // Only the response reaches the view; nothing from audioEmailRequest is echoed
                // back.
                audioEmailView.AudioEmailSuccess(baseResponse);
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
