/*
 * Binds a Zhifubao account through BindZhifubaoUseCase and reports the result to a
 * BindZhifubaoView, with a progress indicator around the call. One use case per presenter is built
 * from the shared DataRepository, JobExecutor and UIThread instances and reused on each
 * bind_zhifubao call. setBindZhifubaoView must run first, since showProgress and the callbacks use
 * the view with no null check.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.BindZhifubaoRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.BindZhifubaoUseCase;
import com.weldeto.app.android.rxjava.view.BindZhifubaoView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BindZhifubaoPresenter implements presenter {
    private BindZhifubaoView bindZhifubaoView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread= UIThread.getInstance();

    private final BindZhifubaoUseCase bindZhifubaoUseCase=new BindZhifubaoUseCase(repository,threadExecutor,postExecutionThread);

    public void setBindZhifubaoView(BindZhifubaoView bindZhifubaoView) {
        this.bindZhifubaoView = bindZhifubaoView;
    }

    public void bind_zhifubao(final BindZhifubaoRequest bindZhifubaoRequest){

        // Progress is shown before the request is set and executed, and it is hidden only in
        // onError or onNext, not on completion.
        bindZhifubaoView.showProgress();
        bindZhifubaoUseCase.setBindZhifubaoRequest(bindZhifubaoRequest);
        bindZhifubaoUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Only an error text of exactly 未登录 leads to relogin; any other result of
                // ErrorUtils.timeout_exception, null included, goes to BindZhifubaoFailed.
                String error= ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)){
                    bindZhifubaoView.relogin();
                } else {
                    bindZhifubaoView.BindZhifubaoFailed(error);
                }
                // This is hidden after the view has been told about the error, whichever branch
                // ran.
                bindZhifubaoView.hideProgress();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                bindZhifubaoView.BindZhifubaoSuccess(baseResponse);
                // This is hidden after the success callback, once for each emitted response.
                bindZhifubaoView.hideProgress();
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
