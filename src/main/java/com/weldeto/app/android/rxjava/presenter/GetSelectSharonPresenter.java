/*
 * Sends a GetSelectSharonRequest through GetSelectSharonUseCase and returns the
 * GetSelectSharonResponse to a GetSelectSharonView together with a caller-chosen int. No progress
 * indicator is touched. The request is stored on the single use case before execute. An anonymous
 * Observer then forwards the response with the int, or converts the error into a relogin call or a
 * failure message.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetSelectSharonRequest;
import com.weldeto.app.android.rxjava.response.GetSelectSharonResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetSelectSharonUseCase;
import com.weldeto.app.android.rxjava.view.GetSelectSharonView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetSelectSharonPresenter implements presenter {

    private GetSelectSharonView getSelectSharonView ;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final GetSelectSharonUseCase getSelectSharonUseCase = new GetSelectSharonUseCase(repository, threadExecutor, postExecutionThread);

    public void setGetSelectSharonView(GetSelectSharonView getSelectSharonView){
        this.getSelectSharonView = getSelectSharonView;
    }


    /**
     * type never reaches the use case; it is captured by the anonymous Observer, which final
     * allows, and handed back unchanged with the response so the caller's value travels with the
     * result. On failure it is not passed on.
     */
    public void get_select_sharon(GetSelectSharonRequest getSelectSharonRequest,final int type) {

        getSelectSharonUseCase.setGetSelectSharonRequest(getSelectSharonRequest);

        getSelectSharonUseCase.execute(new Observer<GetSelectSharonResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GetSelectSharonResponse getSelectSharonResponse) {
                getSelectSharonView.GetSelectSharonSuccess(getSelectSharonResponse,type);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // A message equal to the fixed marker calls relogin; any other, including null,
                // goes to GetSelectSharonFailed.
                if("\u672a\u767b\u5f55".equals(error)){
                    getSelectSharonView.relogin();
                }else {
                    getSelectSharonView.GetSelectSharonFailed(error);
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
