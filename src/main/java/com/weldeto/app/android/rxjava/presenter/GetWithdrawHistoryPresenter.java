/*
 * Loads a withdrawal history list for a GetWithdrawHistoryView. get_withdraw_history stores the
 * request on the use case and runs it. On success it passes the response back together with the
 * caller's int type. The presenter never inspects type and only echoes it to the success callback.
 * Errors are turned into a message through ErrorUtils and sent to relogin or
 * GetWithdrawHistoryFailed, and type is not passed on the failure path.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetWithdrawHistoryListRequest;
import com.weldeto.app.android.rxjava.response.GetWithdrawHistoryResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetWithdrawHistoryListuseCase;
import com.weldeto.app.android.rxjava.view.GetWithdrawHistoryView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetWithdrawHistoryPresenter implements presenter{

    private GetWithdrawHistoryView getWithdrawHistoryView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Built after the repository and executors it takes; field initializers run in the order
     * written.
     */
    private final GetWithdrawHistoryListuseCase getWithdrawHistoryListuseCase = new GetWithdrawHistoryListuseCase(repository, threadExecutor, postExecutionThread);
    @Override
    public void onStart() {

    }

    public void setGetWithdrawHistoryView(GetWithdrawHistoryView getWithdrawHistoryView) {
        this.getWithdrawHistoryView =getWithdrawHistoryView;
    }

    /**
     * type is captured by the anonymous Observer, which Java allows because it is effectively
     * final; for example, a call with type 2 ends in GetWithdrawHistorySuccess(response, 2).
     */
    public void get_withdraw_history(GetWithdrawHistoryListRequest getWithdrawHistoryListRequest,int type){
        // Set before execute, because the use case receives the request only through this setter.
        getWithdrawHistoryListuseCase.setGetWithdrawHistoryListRequest(getWithdrawHistoryListRequest);
        getWithdrawHistoryListuseCase.execute(new Observer<GetWithdrawHistoryResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetWithdrawHistoryResponse baseResponse) {
                getWithdrawHistoryView.GetWithdrawHistorySuccess(baseResponse,type);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error= ErrorUtils.timeout_exception(e);
                // The literal-first comparison is null-safe, so a null message from ErrorUtils
                // falls to GetWithdrawHistoryFailed.
                if("未登录".equals(error)){
                    getWithdrawHistoryView.relogin();
                }else {
                    getWithdrawHistoryView.GetWithdrawHistoryFailed(error);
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
    public void onDestroy() {

    }
}
