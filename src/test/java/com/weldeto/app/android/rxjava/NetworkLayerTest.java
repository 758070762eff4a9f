/*
 * Drives a password login through PwdLoginPresenter against the loopback Backend, then checks both
 * what reached the server and what the view was told. A recording PwdLoginView adds one tag per
 * callback to seen and keeps a success response in loggedIn, so each test can compare the exact
 * order of callbacks with one list equality. Before each test, setUp resets process state through
 * Stand and makes the backend forget its answers, delays and recorded requests, so an answer set
 * in one test never reaches the next. login() sends fixed credentials and blocks until
 * hideProgress has arrived, which every expected sequence ends with.
 */
package com.weldeto.app.android.rxjava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldeto.app.android.Stand;
import com.weldeto.app.android.rxjava.presenter.PwdLoginPresenter;
import com.weldeto.app.android.rxjava.request.PwdLoginRequest;
import com.weldeto.app.android.rxjava.response.LoginResponse;
import com.weldeto.app.android.rxjava.view.PwdLoginView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * Presenter -> use case -> DataRepository -> RestfulService against the backend stand-in, and the
 * repository's rule for the server's codes.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    /**
     * Each test sets answers or delays on this server before logging in, then reads the recorded
     * request with last.
     */
    private final Backend backend = Stand.backend();
    private final List<String> seen = new ArrayList<>();
    private LoginResponse loggedIn;

    /**
     * A failure is recorded as "failed:" plus its message, so both the callback and the text it
     * carried are checked in one comparison.
     */
    private final PwdLoginView view = new PwdLoginView() {
        @Override
        public void PwdLoginSuccess(LoginResponse response) {
            loggedIn = response;
            seen.add("success");
        }

        @Override
        public void PwdLoginFailed(String msg) {
            seen.add("failed:" + msg);
        }

        @Override
        public void showProgress() {
            seen.add("show");
        }

        @Override
        public void hideProgress() {
            seen.add("hide");
        }

        @Override
        public void relogin() {
            seen.add("relogin");
        }
    };

    @Before
    public void setUp() {
        Stand.freshProcess();
        backend.clear();
    }

    private void login() {
        PwdLoginPresenter presenter = new PwdLoginPresenter();
        presenter.setPwdLoginView(view);
        PwdLoginRequest request = new PwdLoginRequest();
        request.setPassport("13800138000");
        request.setPassword("secret1");
        presenter.pwd_login(request);
        // The test waits for hide rather than for success or failure, because hide comes last;
        // waiting for the earlier callback could let an assertion run before hideProgress is
        // recorded.
        Stand.await(() -> seen.contains("hide"));
    }

    @Test
    public void aLoginRoundTripSendsTheBodyAndHandsTheAnswerToTheView() {
        // Code 0 is the success case; userId, hasSetInfo and isCoach are read back below through
        // the response getters.
        backend.answer("user/login", "{\"code\":0,\"data\":{\"userId\":\"42\",\"token\":\"tok\",\"hasSetInfo\":1,\"isCoach\":true}}");
        login();
        Backend.Request sent = backend.last("user/login");
        assertEquals("POST", sent.method);
        assertTrue(sent.body, sent.body.contains("\"passport\":\"13800138000\""));
        assertTrue(sent.body, sent.body.contains("\"password\":\"secret1\""));
        assertEquals(List.of("show", "success", "hide"), seen);
        assertEquals("42", loggedIn.getData().getUserId());
        assertEquals(1, loggedIn.getData().getHasSetInfo());
        assertTrue(loggedIn.getData().isIsCoach());
    }

    @Test
    public void notLoggedInAsksForLoginAndOtherCodesShowTheServersMessage() {
        // -999 is the code this test expects to mean not logged in: the view gets relogin instead
        // of PwdLoginFailed, and the server's message is not passed on.
        backend.answer("user/login", "{\"code\":-999,\"message\":\"token expired\"}");
        login();
        assertEquals(List.of("show", "relogin", "hide"), seen);

        // seen is cleared so the second round is compared on its own; answer replaces the earlier
        // JSON for the same path.
        seen.clear();
        backend.answer("user/login", "{\"code\":3,\"message\":\"密码错误\"}");
        login();
        assertEquals(List.of("show", "failed:密码错误", "hide"), seen);
    }

    @Test(timeout = 40000)
    public void aServerThatDoesNotAnswerInTimeShowsTheTimeOut() {
        // 17000 ms is 2 s past the 15 s read time-out, so the client gives up before the answer
        // comes; the 40 s test limit covers both.
        backend.delay("user/login", 17000);
        PwdLoginPresenter presenter = new PwdLoginPresenter();
        presenter.setPwdLoginView(view);
        // An empty request is enough here, because only the missing answer matters.
        presenter.pwd_login(new PwdLoginRequest());
        // The 15 s read time-out runs from the request's arrival.
        Stand.awaitRequest("user/login");
        Stand.await(() -> seen.contains("hide"));
        // The time-out ends as an ordinary failure carrying the client's own message, not a server
        // message, and it is still framed by show and hide.
        assertEquals(List.of("show", "failed:网络请求超时，请检查网络", "hide"), seen);
    }
}
