/*
 * Fetches contract detail information through a use case built from the repository, job executor
 * and UI-thread singletons. setInfo hands the request to the use case and executes it. Success
 * goes to Success. An error is mapped by ErrorUtils to a message and leads to relogin or Failed,
 * then hideProgress. setContractDetailsInfoView must be called before a callback arrives, because
 * the observer reads the field at that time.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ContractDetailsInfoRequst;
import com.weldeto.app.android.rxjava.response.ContractDetailsInfoRespone;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ContractDetailsInfoCase;
import com.weldeto.app.android.rxjava.view.ContractDetailsInfoView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ContractDetailsInfoPresenter implements presenter{
    private Repository repository = DataRepository.getInstance();//数据功能
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();//线程池
    private PostExecutionThread postExecutionThread = UIThread.getInstance();//主线程
    /**
     * Field initializers run in order, so the repository and executors are set before this
     * constructor call.
     */
    private ContractDetailsInfoCase contractDetailsInfoCase = new ContractDetailsInfoCase(repository,threadExecutor,postExecutionThread);//切换线程
    private ContractDetailsInfoView contractDetailsInfoView;//回调
    public void setContractDetailsInfoView(ContractDetailsInfoView contractDetailsInfoView) {
        this.contractDetailsInfoView = contractDetailsInfoView;
    }
    /**
     * Each call reuses the one use case instance, handing it this request before execute.
     */
    public void setInfo(ContractDetailsInfoRequst contractDetailsInfoRequst){
        contractDetailsInfoCase.setContractDetailsInfoRequst(contractDetailsInfoRequst);
        contractDetailsInfoCase.execute(new Observer<ContractDetailsInfoRespone>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ContractDetailsInfoRespone o) {


                    // Progress is not hidden on this path; only onError calls hideProgress.
                    contractDetailsInfoView.Success(o);

            }

            @Override
            public void onError(Throwable e) {

               // No stack trace is printed here; the view sees only the string that ErrorUtils
               // returns.
               String s = ErrorUtils.timeout_exception(e);
               if("未登录".equals(s)){
                   contractDetailsInfoView.relogin();
               }else {
                       contractDetailsInfoView.Failed(s);
               }
               // Reached after either relogin or Failed, so the error path always clears progress.
               contractDetailsInfoView.hideProgress();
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
