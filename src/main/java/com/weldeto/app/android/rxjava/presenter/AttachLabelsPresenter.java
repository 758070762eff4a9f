/*
 * Fetches label data through AttachLabelsUseCase and reports it to an AttachLabelsView. One use
 * case per presenter is wired to the shared DataRepository, JobExecutor and UIThread instances.
 * attach_labels sends no request object and only calls execute. setAttachLabelsView has to run
 * before any call, since the callbacks use the view with no null check.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.AttachLabelsResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.AttachLabelsUseCase;
import com.weldeto.app.android.rxjava.view.AttachLabelsView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AttachLabelsPresenter implements presenter {
    private AttachLabelsView attachLabelsView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread= UIThread.getInstance();

    private final AttachLabelsUseCase attachLabelsUseCase=new AttachLabelsUseCase(repository,threadExecutor,postExecutionThread);

    public void setAttachLabelsView(AttachLabelsView attachLabelsView) {
        this.attachLabelsView = attachLabelsView;
    }

    public void attach_labels(){

        // The view hears only onNext and onError; subscribing and completing have no effect.
        attachLabelsUseCase.execute(new Observer<AttachLabelsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                // The view is sent to relogin only when ErrorUtils.timeout_exception yields
                // exactly 未登录; any other text, null included, goes to AttachLabelsFailed.
                String error= ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)){
                    attachLabelsView.relogin();
                } else {
                    attachLabelsView.AttachLabelsFailed(error);
                }
            }

            @Override
            public void onNext(AttachLabelsResponse baseResponse) {

                // Each emitted response is forwarded to the view as it is.
                attachLabelsView.AttachLabelsSuccess(baseResponse);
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
