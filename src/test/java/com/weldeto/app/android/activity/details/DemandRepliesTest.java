/*
 * Drives the demand details screen against canned backend answers and checks two things: reply
 * rows reached through a load-more keep their own reply ids for likes and answers, and the chat
 * button addresses the demand's author. Each test registers its answers on the backend before
 * building the screen, because the screen requests its detail during setup. setUp resets the
 * process and the backend, then stores a signed-in coach before any screen reads it.
 */
package com.weldeto.app.android.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.chat.ChatContentActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.MineInfoResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** A coaching demand's replies after a load-more: the row tapped is the reply liked or answered. */
@RunWith(RobolectricTestRunner.class)
public class DemandRepliesTest {
    /**
     * One backend from Stand, used by every test here; setUp clears it so that answers and
     * recorded requests never carry over between tests.
     */
    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        Stand.freshProcess();
        backend.clear();
        SpManager.getInstence().setLoginInfo("{\"userId\":\"7\",\"token\":\"t7\"}");
        SpManager.getInstence().setUserInfoDetails(new Gson().fromJson("{\"id\":\"7\",\"isCoach\":true,\"name\":\"我\"}",
                MineInfoResponse.DataBean.class));
    }

    @Test
    public void aReplyOnALaterPageIsTheOneLikedOrAnswered() {
        // The first page holds ten replies, p1 to p10, so the list has exactly 10 rows before the
        // load-more is triggered.
        backend.answer("coach/requestDetail", demand("p", 10));
        // As a demand card starts it.
        DemandDetailsActivity screen = Robolectric.buildActivity(DemandDetailsActivity.class,
                new Intent().putExtra("id", "r2").putExtra("count", "12")).setup().get();
        RecyclerView list = screen.findViewById(R.id.demand_list);
        Stand.await(() -> list.getAdapter().getItemCount() == 10);
        // Replaced before the load-more so the second request gets q1 and q2. Rows 10 and 11 are
        // then q1 and q2: ten rows from page one, plus indexes 0 and 1 of page two.
        backend.answer("coach/requestDetail", demand("q", 2));
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadMore();
        Stand.await(() -> list.getAdapter().getItemCount() == 12);
        // The load-more request must ask for the next page rather than repeat the first.
        assertTrue(backend.last("coach/requestDetail").query.contains("page=2"));

        backend.answer("coach/like/requestReply", "{\"code\":0,\"message\":\"成功\",\"data\":1}");
        // Row 10 is the first reply of page two, so the like it sends must name q1 and not a reply
        // from page one.
        Stand.tap(Stand.row(list, 10).findViewById(R.id.like_layout));
        assertTrue(Stand.awaitRequest("coach/like/requestReply").body.contains("\"requestReplyId\":\"q1\""));
        Stand.await(() -> "1".equals(Stand.text(Stand.row(list, 10), R.id.like_count)));

        // Answering from row 11 must address q2. The request body is checked for both the row's
        // reply id and the typed text.
        Stand.tap(Stand.row(list, 11).findViewById(R.id.chat_layout));
        ((EditText) screen.findViewById(R.id.send_message)).setText("谢谢");
        Stand.click(screen, R.id.send_btn);
        String body = Stand.awaitRequest("coach/add/replyRequest").body;
        assertTrue(body, body.contains("\"requestReplyId\":\"q2\"") && body.contains("\"content\":\"谢谢\""));
    }

    @Test
    public void aCoachsChatGoesToTheDemandsAuthor() {
        backend.answer("coach/requestDetail", demand("p", 1));
        DemandDetailsActivity screen = Robolectric.buildActivity(DemandDetailsActivity.class,
                new Intent().putExtra("id", "r2").putExtra("count", "1")).setup().get();
        // The button is awaited until shown because the screen fills it in only after the detail
        // answer arrives.
        Stand.await(() -> screen.findViewById(R.id.chat_btn).isShown());
        Stand.click(screen, R.id.chat_btn);
        Intent chat = Stand.awaitStarted(screen, ChatContentActivity.class);
        // The author's user id, not the demand's id.
        assertEquals("u2", ((ChatInfo) chat.getSerializableExtra("kit_userInfo")).getId());
    }

    /** The demand with a page of replies named prefix1..prefixN. */
    private static String demand(String prefix, int replies) {
        // A comma goes only before items after the first, so zero replies give an empty array.
        // With prefix "q" and 2, the ids are q1 and q2, with matching contents.
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= replies; i++) {
            items.append(i == 1 ? "" : ",").append("{\"id\":\"").append(prefix).append(i).append("\",\"userId\":\"u3\",\"userName\":\"王教练\",")
                    .append("\"content\":\"回复").append(prefix).append(i).append("\",\"date\":\"2026-12-02\",\"likeNum\":0,\"isLike\":false,")
                    .append("\"imageUrl\":\"\",\"replies\":[]}");
        }
        // allReplyNum is always "12", whatever the page size, and it matches the count extra that
        // the first test passes.
        return "{\"code\":0,\"message\":\"成功\",\"data\":{\"id\":\"r2\",\"userId\":\"u2\",\"userName\":\"小李\",\"content\":\"想找职场教练\","
                + "\"date\":\"2026-12-01\",\"labels\":[],\"imageUrl\":\"\",\"onlineStatus\":1,\"isLike\":false,\"likeNum\":0,"
                + "\"allReplyNum\":\"12\",\"replies\":[" + items + "]}}";
    }
}
