/*
 * Deletes a contract entry through a use case built from the repository, job executor and
 * UI-thread singletons. setDelete keeps the list position that the caller passes and hands it back
 * with the response to success, so the view can update that row. Errors are mapped to text and
 * lead to relogin or Failed, and then hideProgress. The use case and view fields are
 * package-private, so other classes in this package can reach them.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ContractDetailsDeleteRequst;
import com.weldeto.app.android.rxjava.response.ContractDetailsDeleteRespone;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ContractDetailsDeleteCase;
import com.weldeto.app.android.rxjava.view.ContractDetailsDeleteView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ContractDetailsDeletePresenter implements presenter{
    private Repository repository = DataRepository.getInstance();//数据功能
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();//线程池
    private PostExecutionThread postExecutionThread = UIThread.getInstance();//主线程
    /**
     * Created after the three fields it takes; reordering would hand it default nulls.
     */
    ContractDetailsDeleteCase contractDetailsDeleteCase = new ContractDetailsDeleteCase(repository,threadExecutor,postExecutionThread);//切换线程
    ContractDetailsDeleteView contractDetailsDeleteView;//回调
    public void setContractDetailsDeleteView(ContractDetailsDeleteView contractDetailsDeleteView) {
        this.contractDetailsDeleteView = contractDetailsDeleteView;
    }

    /**
     * position is final because the anonymous observer captures it; it is not checked against any
     * list here.
     */
    public void setDelete(ContractDetailsDeleteRequst requst, final int position){
        contractDetailsDeleteCase.setRequst(requst);
        contractDetailsDeleteCase.execute(new Observer<ContractDetailsDeleteRespone>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ContractDetailsDeleteRespone o) {


                // The position given in this call comes back unchanged, so the view can remove or
                // refresh that row.
                contractDetailsDeleteView.success(o,position);

            }

            @Override
            public void onError(Throwable e) {

              String s=ErrorUtils.timeout_exception(e);
                // Matching the marker sends the user to relogin; otherwise Failed receives the
                // message, null included.
                if("未登录".equals(s)){
                    contractDetailsDeleteView.relogin();
                }else {
                    contractDetailsDeleteView.Failed(s);
                }
                // Runs on both error branches; the success path leaves hiding progress to the
                // view.
                contractDetailsDeleteView.hideProgress();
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
