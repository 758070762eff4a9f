/*
 * Loads contract details through a use case built from the repository, job executor and UI-thread
 * singletons. setcontract passes the request to the use case and executes it. The observer sends
 * the response to ContractDetailsSuccess. Errors go through ErrorUtils.timeout_exception to become
 * relogin or ContractDetailsFailed, followed by hideProgress. No progress is shown by this class.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ContractDetailsRequst;
import com.weldeto.app.android.rxjava.response.ContractDetailsRespone;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ContractDetailsCase;
import com.weldeto.app.android.rxjava.view.ContractDetailsView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ContractDetailsPresenter implements presenter{
    private Repository repository = DataRepository.getInstance();//数据功能
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();//线程池
    private PostExecutionThread postExecutionThread = UIThread.getInstance();//主线程
    /**
     * Declared after the fields it is built from so that instance initialization has already
     * assigned them.
     */
    private ContractDetailsCase contractDetailsCase = new ContractDetailsCase(repository,threadExecutor,postExecutionThread);//切换线程
    private ContractDetailsView contractDetailsView;//回调
    public void setContractDetailsView(ContractDetailsView contractDetailsView) {
        this.contractDetailsView = contractDetailsView;
    }
    /**
     * The view may be set after this call, as long as that happens before a callback fires.
     */
    public void setcontract(ContractDetailsRequst requst){
        contractDetailsCase.setRequst(requst);
        contractDetailsCase.execute(new Observer<ContractDetailsRespone>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ContractDetailsRespone o) {

                    // ContractDetailsSuccess is the only view call on success; onComplete adds
                    // nothing.
                    contractDetailsView.ContractDetailsSuccess(o);
            }

            @Override
            public void onError(Throwable e) {

               String s= ErrorUtils.timeout_exception(e);
               // The exact marker string leads to relogin; any other result, null included, leads
               // to ContractDetailsFailed.
               if("未登录".equals(s)){
                   contractDetailsView.relogin();
               }else {
                   contractDetailsView.ContractDetailsFailed(s);
               }
               contractDetailsView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * The lifecycle hooks are empty, so nothing here stops a pending request or drops the view.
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
