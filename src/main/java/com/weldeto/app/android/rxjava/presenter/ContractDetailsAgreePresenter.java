/*
 * Posts an agreement on a contract through a use case built from the repository, job executor and
 * UI-thread singletons. setagree passes the request and executes it. Success goes to Success. An
 * error is mapped to a message and leads to relogin or Failed, followed by hideProgress. The
 * presenter never shows progress itself, so the view is expected to have done that before calling
 * setagree.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ContractDetailsAgreeRequst;
import com.weldeto.app.android.rxjava.response.ContractDetailsAgreeRespone;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ContractDetailsAgreeCase;
import com.weldeto.app.android.rxjava.view.ContractDetailsAgreeView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ContractDetailsAgreePresenter implements presenter{
    private Repository repository = DataRepository.getInstance();//数据功能
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();//线程池
    private PostExecutionThread postExecutionThread = UIThread.getInstance();//主线程
    /**
     * Must follow the three fields it receives, since instance fields initialize in declaration
     * order.
     */
    private ContractDetailsAgreeCase contractDetailsAgreeCase = new ContractDetailsAgreeCase(repository,threadExecutor,postExecutionThread);//切换线程
    private ContractDetailsAgreeView contractDetailsAgreeView;//回调
    public void setContractDetailsAgreeView(ContractDetailsAgreeView contractDetailsAgreeView) {
        this.contractDetailsAgreeView = contractDetailsAgreeView;
    }
    /**
     * The request is handed to the shared use case first, so the execute that follows runs with
     * this call's request.
     */
    public void setagree(ContractDetailsAgreeRequst requst){
        contractDetailsAgreeCase.setContractDetailsAgreeRequst(requst);
        contractDetailsAgreeCase.execute(new Observer<ContractDetailsAgreeRespone>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ContractDetailsAgreeRespone o) {


                    // Only Success is called here; hideProgress appears only in onError.
                    contractDetailsAgreeView.Success(o);

            }

            @Override
            public void onError(Throwable e) {

              // The stack trace is not printed, so the error reaches the view only as the mapped
              // string.
              String s= ErrorUtils.timeout_exception(e);
                // An exact match with the marker calls relogin and skips Failed; hideProgress
                // still runs afterwards.
                if("未登录".equals(s)){
                    contractDetailsAgreeView.relogin();
                }else {
                        contractDetailsAgreeView.Failed(s);
                }
                contractDetailsAgreeView.hideProgress();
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
