/*
 * Fetches the account balance list through AccountBalanceListUseCase and hands the outcome to a
 * GetAccountBalanceListView. The view is attached with setGetAccountBalanceListView.
 * get_account_balance_list then stores the request on the use case and executes it with an
 * anonymous Observer. onNext forwards the response together with the caller's flag and type, while
 * onError turns the Throwable into text with ErrorUtils and sends it to either relogin or the
 * failure callback. The lifecycle hooks do nothing.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.AccountBalanceListRequest;
import com.weldeto.app.android.rxjava.response.AccountBalanceListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.AccountBalanceListUseCase;
import com.weldeto.app.android.rxjava.view.GetAccountBalanceListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 获取账户余额列表的数据粘合层
 */
public class GetAccountBalanceListPresenter implements presenter {
    private GetAccountBalanceListView getAccountBalanceListView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Field initializers run in declaration order, so repository, threadExecutor and
     * postExecutionThread are already assigned when this use case is built; moving this line above
     * them would pass nulls.
     */
    private final AccountBalanceListUseCase accountBalanceListUseCase = new AccountBalanceListUseCase(repository, threadExecutor, postExecutionThread);

    public GetAccountBalanceListPresenter(){
    }

    public void setGetAccountBalanceListView(GetAccountBalanceListView getAccountBalanceListView){
        this.getAccountBalanceListView = getAccountBalanceListView;
    }


    /**
     * flag and type are not read here, only captured and returned unchanged on success: flag true
     * and type 1 arrive as GetAccountBalanceListSuccess(response, true, 1). The view must be set
     * first, because the callbacks use it without a null check.
     */
    public void get_account_balance_list(AccountBalanceListRequest accountBalanceListRequest, final Boolean flag, final int type) {
        accountBalanceListUseCase.setAccountBalanceListRequest(accountBalanceListRequest);
        accountBalanceListUseCase.execute(new Observer<AccountBalanceListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error=ErrorUtils.timeout_exception(e);
                // The converted text is compared with one fixed string. On a match only relogin is
                // called; any other text becomes the failure reason.
                if("\u672a\u767b\u5f55".equals(error)){
                    getAccountBalanceListView.relogin();
                }else{
                    getAccountBalanceListView.GetAccountBalanceListFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(AccountBalanceListResponse baseResponse) {
                getAccountBalanceListView.GetAccountBalanceListSuccess(baseResponse, flag, type);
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
