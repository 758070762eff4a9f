/*
 * Fetches the certification item list through GetCertListUseCase and delivers it to a
 * GetCertListView. get_cert_list stores the request on the use case and executes it. The
 * successful response goes to the view together with the caller's type. Failures are turned into
 * text by ErrorUtils and sent to relogin or GetCertListFailed. The lifecycle hooks are empty.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetCertListRequest;
import com.weldeto.app.android.rxjava.response.GetCertListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetCertListUseCase;
import com.weldeto.app.android.rxjava.view.GetCertListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 获取所有认证项目数据粘合层
 */
public class GetCertListPresenter implements presenter {
    private GetCertListView getCertListView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Created once per presenter from the three fields above, which Java assigns first because
     * they are declared earlier.
     */
    private final GetCertListUseCase getCertListUseCase = new GetCertListUseCase(repository, threadExecutor, postExecutionThread);

    public GetCertListPresenter(){
    }

    public void setGetCertListView(GetCertListView getCertListView){
        this.getCertListView = getCertListView;
    }


    public void get_cert_list(GetCertListRequest getCertListRequest, final int type) {
        // The request is stored on the one use case this presenter owns before execute is called,
        // so a later call replaces the request of an earlier one.
        getCertListUseCase.setGetCertListRequest(getCertListRequest);
        getCertListUseCase.execute(new Observer<GetCertListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error=ErrorUtils.timeout_exception(e);
                if("\u672a\u767b\u5f55".equals(error)){
                    getCertListView.relogin();
                }else{
                    getCertListView.GetCertListFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(GetCertListResponse baseResponse) {
                // type is captured when get_cert_list is called and returned unchanged: type 2
                // yields GetCertListSuccess(response, 2). The failure path does not receive it.
                getCertListView.GetCertListSuccess(baseResponse, type);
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
