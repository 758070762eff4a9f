/*
 * Fetches the customer list by handing a stored MyCustomerListRequest to
 * repository.get_customer_list and returning the resulting Observable<GetMyCustomerListResponse>
 * unchanged. The request must be set before the observable is built. The executor and
 * post-execution thread are only forwarded to the UseCase superclass.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.MyCustomerListRequest;
import com.weldeto.app.android.rxjava.response.GetMyCustomerListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Use case for the customer list call.
 */
public class GetMyCustomerListUseCase extends UseCase {
    private final Repository repository;
    private MyCustomerListRequest myCustomerListRequest;

    public GetMyCustomerListUseCase(Repository articleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = articleRepository;
    }


    public void setMyCustomerListRequest(MyCustomerListRequest myCustomerListRequest){
        this.myCustomerListRequest=myCustomerListRequest;
    }


    /**
     * Sends whichever request the field holds now. A request set later is the one the next build
     * uses.
     */
    @Override
    protected Observable<GetMyCustomerListResponse> buildUseCaseObservable() {
        return repository.get_customer_list(myCustomerListRequest);
    }
}
