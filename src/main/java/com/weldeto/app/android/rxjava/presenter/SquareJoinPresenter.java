/*
 * Sends the square join requests (plain, customer, feedback or coach) and the three matching
 * modify requests, and reports each outcome to a SquareJoinView. The constructor builds all seven
 * use cases over the same repository and executor singletons. A caller sets the view first, then
 * calls a square_join* method. That method stores its request on its own use case and executes it
 * with an anonymous observer. On success the view gets the response plus an integer code for the
 * path, 1 to 4. On failure the error becomes a message that goes either to relogin or to the
 * matching failure callback.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SquareJoinModifyRequest;
import com.weldeto.app.android.rxjava.request.SquareJoinRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SquareJoinAsCoachUseCase;
import com.weldeto.app.android.rxjava.usecase.SquareJoinAsCustomerUseCase;
import com.weldeto.app.android.rxjava.usecase.SquareJoinAsFeedbackUseCase;
import com.weldeto.app.android.rxjava.usecase.SquareJoinModifyCoachUseCase;
import com.weldeto.app.android.rxjava.usecase.SquareJoinModifyCustomerUseCase;
import com.weldeto.app.android.rxjava.usecase.SquareJoinModifyFeedbackUseCase;
import com.weldeto.app.android.rxjava.usecase.SquareJoinUseCase;
import com.weldeto.app.android.rxjava.view.SquareJoinView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 广场类
 */

public class SquareJoinPresenter implements  presenter{

    /**
     * Taken from getInstance, so these three objects are the same ones the other presenters here
     * pass to their use cases.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    /**
     * Passed with the job executor to every use case below as its post-execution thread; this
     * presenter never uses it directly.
     */
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Must be set through setSquareJoinView before any square_join* call; every callback
     * dereferences it without a null check.
     */
    private SquareJoinView squareJoinView;
    /**
     * One final use case per request kind, built once, so every call of a given method reuses the
     * same instance.
     */
    private final SquareJoinUseCase squareJoinUseCase;
    private final SquareJoinAsCustomerUseCase squareJoinAsCustomerUseCase;
    private final SquareJoinAsFeedbackUseCase squareJoinAsFeedback;

    private final SquareJoinModifyCustomerUseCase squareJoinModifyCustomerUseCase;
    private final SquareJoinModifyFeedbackUseCase squareJoinModifyFeedbackUseCase;
    private final SquareJoinModifyCoachUseCase squareJoinModifyCoachUseCase;
    private final SquareJoinAsCoachUseCase squareJoinAsCoachUseCase;
    /**
     * Field initializers run before this body, so repository and both executors are already set
     * when handed to each use case; all seven are created eagerly, whether or not their method is
     * ever called.
     */
    public SquareJoinPresenter() {
        squareJoinUseCase = new SquareJoinUseCase(repository,threadExecutor,postExecutionThread);
        squareJoinAsCustomerUseCase = new SquareJoinAsCustomerUseCase(repository,threadExecutor,postExecutionThread);
        squareJoinAsFeedback = new SquareJoinAsFeedbackUseCase(repository,threadExecutor,postExecutionThread);

        squareJoinModifyCustomerUseCase = new SquareJoinModifyCustomerUseCase(repository,threadExecutor,postExecutionThread);
        squareJoinModifyFeedbackUseCase = new SquareJoinModifyFeedbackUseCase(repository,threadExecutor,postExecutionThread);
        squareJoinModifyCoachUseCase = new SquareJoinModifyCoachUseCase(repository,threadExecutor,postExecutionThread);
        squareJoinAsCoachUseCase = new SquareJoinAsCoachUseCase(repository,threadExecutor,postExecutionThread);
    }

    /**
     * Each observer reads this field only when a callback fires, so replacing the view redirects
     * results of requests already in flight as well as later ones.
     */
    public void setSquareJoinView(SquareJoinView squareJoinView){
        this.squareJoinView = squareJoinView;
    }
    /**
     * The lifecycle hooks from presenter (onResume, onStart, onDestroy) are empty here, so no
     * state is set up or torn down with the screen.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {
    }



    /**
     * Plain join: the request is put on the shared use case before execute, so the use case holds
     * it when the call starts; a second call sets a new request on that same instance.
     */
    public void square_join(SquareJoinRequest squareJoinRequest){
        squareJoinUseCase.setSquareJoinRequest(squareJoinRequest);
        squareJoinUseCase.execute(new Observer<BaseResponse>() {
            // The Disposable is not kept, so this presenter has no handle to cancel the request.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Code 1 marks the plain join, as against 2, 3 and 4 for the customer, feedback
                // and coach joins below.
                squareJoinView.SquareJoinSuccess(baseResponse,1);
            }

            @Override
            public void onError(Throwable e) {
                // The stack trace is printed, then ErrorUtils.timeout_exception maps the throwable
                // to a display message.
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Comparing from the literal side means a null message cannot throw here; null
                // simply falls through to SquareJoinFailed. If the message equals the
                // not-logged-in literal "未登录", only relogin runs and no failure callback is made.
                if ("未登录".equals(error)) {
                    squareJoinView.relogin();
                } else {
                    squareJoinView.SquareJoinFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Customer join: same store-then-execute flow and error handling as square_join, with its own
     * use case and success code 2.
     */
    public void square_join_as_cus(SquareJoinRequest squareJoinRequest){
        squareJoinAsCustomerUseCase.setSquareJoinRequest(squareJoinRequest);
        squareJoinAsCustomerUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                squareJoinView.SquareJoinSuccess(baseResponse,2);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    squareJoinView.relogin();
                } else {
                    squareJoinView.SquareJoinFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Feedback join: same flow through the use case held in squareJoinAsFeedback, reporting
     * success code 3.
     */
    public void square_join_as_feed(SquareJoinRequest squareJoinRequest){
        squareJoinAsFeedback.setSquareJoinRequest(squareJoinRequest);
        squareJoinAsFeedback.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                squareJoinView.SquareJoinSuccess(baseResponse,3);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    squareJoinView.relogin();
                } else {
                    squareJoinView.SquareJoinFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Coach join: same flow through its own use case, reporting success code 4.
     */
    public void square_join_as_coach(SquareJoinRequest squareJoinRequest){
        squareJoinAsCoachUseCase.setSquareJoinRequest(squareJoinRequest);
        squareJoinAsCoachUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                squareJoinView.SquareJoinSuccess(baseResponse,4);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    squareJoinView.relogin();
                } else {
                    squareJoinView.SquareJoinFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Modify counterpart of the customer join. It takes a SquareJoinModifyRequest, and its results
     * go to SquareJoinModifySuccess or SquareJoinModifyFailed instead of the join callbacks, so
     * the view handles edits apart from joins.
     */
    public void square_join_modify_as_cus(SquareJoinModifyRequest squareJoinModifyRequest){
        squareJoinModifyCustomerUseCase.setSquareJoinModifyRequest(squareJoinModifyRequest);
        squareJoinModifyCustomerUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // This customer modify reports code 2, matching the customer join code.
                squareJoinView.SquareJoinModifySuccess(baseResponse,2);
            }

            // The relogin check matches the join paths, but any other message goes to
            // SquareJoinModifyFailed.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    squareJoinView.relogin();
                } else {
                    squareJoinView.SquareJoinModifyFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Feedback modify: same flow as the customer modify, with its own use case.
     */
    public void square_join_modify_as_feed(SquareJoinModifyRequest squareJoinModifyRequest){
        squareJoinModifyFeedbackUseCase.setSquareJoinModifyRequest(squareJoinModifyRequest);
        squareJoinModifyFeedbackUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Reports code 3, matching the feedback join code.
                squareJoinView.SquareJoinModifySuccess(baseResponse,3);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    squareJoinView.relogin();
                } else {
                    squareJoinView.SquareJoinModifyFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Coach modify: same flow again, with the coach modify use case.
     */
    public void square_join_modify_as_coach(SquareJoinModifyRequest squareJoinModifyRequest){
        squareJoinModifyCoachUseCase.setSquareJoinModifyRequest(squareJoinModifyRequest);
        squareJoinModifyCoachUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Code 4 matches the coach join code; none of the three modify paths reports code
                // 1.
                squareJoinView.SquareJoinModifySuccess(baseResponse,4);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    squareJoinView.relogin();
                } else {
                    squareJoinView.SquareJoinModifyFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Nothing is released here: the use cases and the view reference stay on the presenter until
     * it is no longer referenced.
     */
    @Override
    public void onDestroy() {

    }

}
