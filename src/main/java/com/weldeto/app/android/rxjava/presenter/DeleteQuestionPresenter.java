/*
 * Deletes or edits a question through two use cases built on the same repository and executors,
 * and reports results to one DeleteQuestionView. delete_question and modify_question each store
 * their request on their own use case, execute it, and handle the outcome in an anonymous
 * Observer. On success the delete path returns the request's id and the caller's position. The
 * edit path first writes the new content into the caller's item and then notifies the view. Both
 * paths send the marker error text to relogin and other errors to their own failure callback.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.DeletQuestionRequest;
import com.weldeto.app.android.rxjava.request.ModifyQuestionRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.ChatQuestionsResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.DeleteQuestionUseCase;
import com.weldeto.app.android.rxjava.usecase.ModifyQuestionUseCase;
import com.weldeto.app.android.rxjava.view.DeleteQuestionView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DeleteQuestionPresenter implements presenter {

    /**
     * These fields are declared before both use-case fields because initializers run in textual
     * order; otherwise the use cases would be built with null.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final DeleteQuestionUseCase deleteQuestionUseCase = new DeleteQuestionUseCase(repository,threadExecutor, postExecutionThread);
    private final ModifyQuestionUseCase modifyQuestionUseCase = new ModifyQuestionUseCase(repository,threadExecutor, postExecutionThread);

    private DeleteQuestionView deleteQuestionView;

    public void setDeleteQuestionView(DeleteQuestionView deleteQuestionView) {
        this.deleteQuestionView = deleteQuestionView;
    }

    /**
     * Both parameters are final because the Observer reads them later. The id passed to the view
     * is read from the request at success time, not from the response.
     */
    public void delete_question(final DeletQuestionRequest deletQuestionRequest, final int pos){
        deleteQuestionUseCase.setDeletQuestionRequest(deletQuestionRequest);
        deleteQuestionUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                deleteQuestionView.DeleteQuestionSuccess(baseResponse,deletQuestionRequest.getId(),pos);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // "not logged in"
                if ("\u672a\u767b\u5f55".equals(error)){
                    deleteQuestionView.relogin();
                }else {
                    deleteQuestionView.DeleteQuestionFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * itemsBean is the caller's own object and is changed in place when the edit succeeds.
     */
    public void modify_question(final ModifyQuestionRequest modifyQuestionRequest, final ChatQuestionsResponse.DataBean.ItemsBean itemsBean){
        modifyQuestionUseCase.setModifyQuestionRequest(modifyQuestionRequest);
        modifyQuestionUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The content is copied only in onNext, so a failed edit leaves itemsBean as it
                // was. The view then receives the item with its content already updated.
                itemsBean.setContent(modifyQuestionRequest.getContent());
                deleteQuestionView.ModifyQuestionSuccess(baseResponse,itemsBean);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The marker text leads to relogin. Any other message, including null, goes to
                // ModifyQuestionFailed instead of the delete failure callback.
                String error = ErrorUtils.timeout_exception(e);
                // "not logged in"
                if ("\u672a\u767b\u5f55".equals(error)){
                    deleteQuestionView.relogin();
                }else {
                    deleteQuestionView.ModifyQuestionFailed(error);
                }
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
