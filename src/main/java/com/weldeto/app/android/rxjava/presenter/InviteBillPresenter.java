/*
 * Runs BillPageUseCase and hands the BillResponse to a GetDataBillView. setGetBillView must be
 * called before get_Billpresenter, because both callbacks use the view field with no null check.
 * The use case takes no request here, so each call simply starts another execute on the same use
 * case instance.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.BillResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.BillPageUseCase;
import com.weldeto.app.android.rxjava.view.GetDataBillView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InviteBillPresenter implements presenter{
    private GetDataBillView dataBillView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Built during field initialization from the three fields above; it lives as long as the
     * presenter and is reused by every get_Billpresenter call.
     */
    private final BillPageUseCase mBillpageUserCase = new BillPageUseCase(repository, threadExecutor, postExecutionThread);
    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }
    public void setGetBillView(GetDataBillView mGetBillView){
        this.dataBillView = mGetBillView;
    }

    public void get_Billpresenter(){
        mBillpageUserCase.execute(new Observer<BillResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BillResponse o) {
                dataBillView.GetDataBillPageSuccess(o);
            }

            // ErrorUtils.timeout_exception turns the throwable into a message; if it equals the
            // marker string the view is asked to relogin, otherwise the message is shown through
            // GetDataBillPageFailed.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    dataBillView.relogin();
                } else {
                    dataBillView.GetDataBillPageFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
