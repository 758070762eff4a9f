/*
 * Requests a token through GetQiniuTokenUseCase using a caller-supplied token string, and hands
 * the GetQiniuTokenResponse to a GetQiniuTokenView. Progress is shown before the call and hidden
 * after either outcome. Errors are converted to a message by ErrorUtils: one fixed marker value
 * makes the view relogin, and any other value is shown through GetQiniuTokenFailed. The view must
 * be set first.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.GetQiniuTokenResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetQiniuTokenUseCase;
import com.weldeto.app.android.rxjava.view.GetQiniuTokenView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetQiniuTokenPresenter implements presenter {

    private GetQiniuTokenView getQiniuTokenView ;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final GetQiniuTokenUseCase getQiniuTokenUseCase = new GetQiniuTokenUseCase(repository, threadExecutor, postExecutionThread);

    public void setGetQiniuTokenView(GetQiniuTokenView getQiniuTokenView){
        this.getQiniuTokenView = getQiniuTokenView;
    }


    /**
     * The incoming token is set on the single use case before execute so it is in place when the
     * request starts; a second call replaces it on the same instance.
     */
    public void get_qiniu_token(String token) {

        getQiniuTokenView.showProgress();
        getQiniuTokenUseCase.setToken(token);

        getQiniuTokenUseCase.execute(new Observer<GetQiniuTokenResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GetQiniuTokenResponse getQiniuTokenResponse) {
                getQiniuTokenView.GetQiniuTokenSuccess(getQiniuTokenResponse);
                getQiniuTokenView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // The literal is on the left of equals, so a null message from timeout_exception
                // goes to GetQiniuTokenFailed rather than throwing.
                if("\u672a\u767b\u5f55".equals(error)){
                    getQiniuTokenView.relogin();
                }else {
                    getQiniuTokenView.GetQiniuTokenFailed(error);
                }
                // Runs after either branch so the indicator is cleared on every error.
                getQiniuTokenView.hideProgress();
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
