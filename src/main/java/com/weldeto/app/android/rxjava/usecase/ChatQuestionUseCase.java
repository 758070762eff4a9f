/*
 * Fetches chat questions by handing the stored ChatQuestionsRequest to Repository.chat_question
 * whenever UseCase builds the stream; no mapping or filtering happens here.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ChatQuestionsRequest;
import com.weldeto.app.android.rxjava.response.ChatQuestionsResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ChatQuestionUseCase extends UseCase {
    private final Repository repository;
    private ChatQuestionsRequest chatQuestionsRequest;

    public ChatQuestionUseCase(Repository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Stores a reference, not a copy, so changes made to that request object before
     * buildUseCaseObservable runs are part of what gets passed on.
     */
    public void setChatQuestionsRequest(
            ChatQuestionsRequest chatQuestionsRequest) {
        this.chatQuestionsRequest = chatQuestionsRequest;
    }

    @Override
    protected Observable<ChatQuestionsResponse> buildUseCaseObservable() {
        return repository.chat_question(chatQuestionsRequest);
    }

}
