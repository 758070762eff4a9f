/*
 * Loads detail data through a use case and returns it to a view along with a caller-supplied type
 * value. demand_details hands the request to the use case, then executes it. The anonymous
 * observer passes the response and type to the view on success. On error it maps the throwable
 * through ErrorUtils and either requests a relogin or reports the message, in both cases without
 * the type. The view must be set before callbacks fire.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.DemandDetailsRequest;
import com.weldeto.app.android.rxjava.response.DemandDetailsResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.DemandDetailsUseCase;
import com.weldeto.app.android.rxjava.view.DemandDetailsView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DemandDetailsPresenter implements presenter {
    /**
     * These feed the use-case constructor in the initializer below and so must be declared above
     * it.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private DemandDetailsView demandDetailsView;

    private final DemandDetailsUseCase demandDetailsUseCase = new DemandDetailsUseCase(repository, threadExecutor, postExecutionThread);


    /**
     * 定义如何加载Data的消息界面
     */
    public void setDemandDetailsView(DemandDetailsView demandDetailsView) {
        this.demandDetailsView = demandDetailsView;
    }

    /**
     * 加载用例
     */
    public void demand_details(DemandDetailsRequest demandDetailsRequest, final int type) {
        // Set before execute so the use case runs with this request.
        demandDetailsUseCase.setDemandDetailsRequest(demandDetailsRequest);
        demandDetailsUseCase.execute(new Observer<DemandDetailsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(DemandDetailsResponse demandDetailsResponse) {
                // type is captured as a final parameter and handed back unchanged, so a caller
                // passing, for example, 1 sees 1 in DemandDetailsSuccess and can tell which
                // request produced the response.
                demandDetailsView.DemandDetailsSuccess(demandDetailsResponse, type);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // If the mapped message equals the not-logged-in text, relogin is called;
                // otherwise DemandDetailsFailed gets the message.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    demandDetailsView.relogin();
                } else {
                    demandDetailsView.DemandDetailsFailed(error);
                }
            }

            @Override
            public void onComplete() {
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
