/*
 * Retrieves chat sharon details through GetChatShraonDetailsUseCase and passes them to a
 * GetChatSharonDetailsView. The view is attached first. get_chat_sharon_details then stores the
 * request on the use case and executes it with an anonymous Observer. A successful response is
 * forwarded together with the caller's type. An error is printed, converted to text by ErrorUtils,
 * and routed to relogin or GetChatSharonDetailsFailed. The lifecycle overrides are empty.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetChatSharonDetailsRequest;
import com.weldeto.app.android.rxjava.response.GetChatSharonDetailsResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetChatShraonDetailsUseCase;
import com.weldeto.app.android.rxjava.view.GetChatSharonDetailsView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 获取会话沙龙详情的数据粘合层
 */
public class GetChatSharonDetailsPresenter implements presenter {
    private GetChatSharonDetailsView getChatSharonDetailsView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Depends on repository, threadExecutor and postExecutionThread being initialized above it;
     * field initializers run top to bottom, so this order must be kept.
     */
    private final GetChatShraonDetailsUseCase getChatShraonDetailsUseCase = new GetChatShraonDetailsUseCase(repository, threadExecutor, postExecutionThread);

    public GetChatSharonDetailsPresenter(){
    }

    public void setGetChatSharonDetailsView(GetChatSharonDetailsView getChatSharonDetailsView){
        this.getChatSharonDetailsView = getChatSharonDetailsView;
    }


    public void get_chat_sharon_details(GetChatSharonDetailsRequest getChatSharonDetailsRequest, final int type) {
        // Sets the request on the shared use case before execute; because there is only one use
        // case, overlapping calls share whatever request was set last.
        getChatShraonDetailsUseCase.setGetChatSharonDetailsRequest(getChatSharonDetailsRequest);
        getChatShraonDetailsUseCase.execute(new Observer<GetChatSharonDetailsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // The stack trace is printed before conversion; the view only ever receives the
                // string from ErrorUtils, never the Throwable.
                e.printStackTrace();
                String error=ErrorUtils.timeout_exception(e);
                if("\u672a\u767b\u5f55".equals(error)){
                    getChatSharonDetailsView.relogin();
                }else{
                    getChatSharonDetailsView.GetChatSharonDetailsFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(GetChatSharonDetailsResponse getChatSharonDetailsResponse) {
                // type comes from the enclosing call and is not sent anywhere else: type 3 arrives
                // as GetChatSharonDetailsSuccess(response, 3).
                getChatSharonDetailsView.GetChatSharonDetailsSuccess(getChatSharonDetailsResponse, type);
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
