/*
 * Sends an add-notice request through AddNoticeUseCase and reports the outcome to an
 * AddNoticeView. The use case is built once per presenter from the shared DataRepository,
 * JobExecutor and UIThread instances, so repeated add_notice calls reuse it. setAddNoticeView must
 * be called first, because every callback uses the view without a null check.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.AddNoticeRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.AddNoticeUseCase;
import com.weldeto.app.android.rxjava.view.AddNoticeView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AddNoticePresenter implements presenter {
    private AddNoticeView addNoticeView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread= UIThread.getInstance();

    private final AddNoticeUseCase addNoticeUseCase=new AddNoticeUseCase(repository,threadExecutor,postExecutionThread);

    public void setAddNoticeView(AddNoticeView addNoticeView) {
        this.addNoticeView = addNoticeView;
    }

    public void add_notice(final AddNoticeRequest addNoticeRequest){
        // The request is handed to the use case before execute starts the call.
        addNoticeUseCase.setAddNoticeRequest(addNoticeRequest);

        addNoticeUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The text from ErrorUtils.timeout_exception picks the path: exactly 未登录 sends the
                // view to relogin, and any other value, including null, is shown as the failure
                // message.
                String error= ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)){
                    addNoticeView.relogin();
                } else {
                    addNoticeView.AddNoticeFailed(error);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                // The content comes from the final parameter captured by this observer, so it
                // matches this call's request even if add_notice runs again before this response
                // arrives.
                addNoticeView.AddNoticeSuccess(baseResponse,addNoticeRequest.getContent());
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
