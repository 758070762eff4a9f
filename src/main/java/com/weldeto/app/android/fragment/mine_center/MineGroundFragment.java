/*
 * Shows one user's posts in a paged list and lets the viewer like, comment on, reply to, delete,
 * copy and share them from inside the list. Each request goes through a presenter created in
 * initPresenter, and that presenter reports back through the matching view callback on this
 * fragment. Those callbacks update the shared data list and the row views that were passed along
 * with the request. Comment and reply state is carried from a tap to its callback in the fields
 * id, replyId, rv, comment_icon and pos, so a reply or comment tap must fill them before send_btn
 * runs. Like, comment-count and removal changes made on other screens arrive as an EventBus event
 * and are applied to the same list.
 */
package com.weldeto.app.android.fragment.mine_center;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weldeto.android.newliveroom.widget.MyDefaultItemAnimator;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.GroundDetailsActivity;
import com.weldeto.app.android.activity.details.WeChatShareLink;
import com.weldeto.app.android.activity.mine.MineCenterActivtity;
import com.weldeto.app.android.activity.shalon.ReleaseGroundActivity;
import com.weldeto.app.android.adapter.GroundLikeAdapter;
import com.weldeto.app.android.adapter.GroundListAdapter;
import com.weldeto.app.android.adapter.GroundNewCommentListAdapter;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.bean.PosterShareBean;
import com.weldeto.app.android.bean.ShareBean;
import com.weldeto.app.android.entity.event.GroundResultEvent;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.GetPosterGroundPresenter;
import com.weldeto.app.android.rxjava.presenter.GroundCommentAddPresenter;
import com.weldeto.app.android.rxjava.presenter.GroundCommentAllPresenter;
import com.weldeto.app.android.rxjava.presenter.GroundCommentDeletePresenter;
import com.weldeto.app.android.rxjava.presenter.GroundDetailsDetelePresenter;
import com.weldeto.app.android.rxjava.presenter.GroundLikePresenter;
import com.weldeto.app.android.rxjava.presenter.GroundUserListPresenter;
import com.weldeto.app.android.rxjava.request.GetPosterGroundRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentAddRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentAllRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentDeleteRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentReplyAddRequest;
import com.weldeto.app.android.rxjava.request.GroundLikeRequest;
import com.weldeto.app.android.rxjava.request.GroundUserListRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.CommentsBean;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;
import com.weldeto.app.android.rxjava.response.GroundCommentAllResponse;
import com.weldeto.app.android.rxjava.response.GroundListResponse;
import com.weldeto.app.android.rxjava.view.GetPosterGroundView;
import com.weldeto.app.android.rxjava.view.GroundCommentAddView;
import com.weldeto.app.android.rxjava.view.GroundCommentAllView;
import com.weldeto.app.android.rxjava.view.GroundCommentDeleteView;
import com.weldeto.app.android.rxjava.view.GroundDetailsDeleteView;
import com.weldeto.app.android.rxjava.view.GroundLikeView;
import com.weldeto.app.android.rxjava.view.GroundUserListView;
import com.weldeto.app.android.utils.BitmapUtils;
import com.weldeto.app.android.utils.EventBusUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.BottomDialog;
import com.weldeto.app.android.widget.DialogUI;
import com.weldeto.app.android.widget.GroundMorePopwindow;
import com.weldeto.app.android.widget.GroundPopwindow;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the seven view interfaces so each presenter can call back into this fragment, and
 * OnLoadMoreListener so the refresh layout can ask for the next page; pull-to-refresh itself is
 * switched off in init.
 */
public class MineGroundFragment extends BaseFragment implements OnLoadMoreListener, GroundUserListView, GroundLikeView, GroundCommentAddView, GroundDetailsDeleteView, GetPosterGroundView, GroundCommentDeleteView, GroundCommentAllView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ground_rv)
    RecyclerView ground_rv;
    /**
     * Backing list of post rows. A refresh load replaces it and a load-more appends to it, so a
     * position passed to a presenter refers to this list as it was when the request was made.
     */
    List<GroundListResponse.DataBean.ItemsBean> data;
    GroundListAdapter groundListAdapter;
    GroundUserListPresenter groundListPresenter;
    GroundLikePresenter groundLikePresenter;
    GroundDetailsDetelePresenter groundDetailsDetelePresenter;
    GetPosterGroundPresenter getPosterGroundPresenter;
    GroundCommentDeletePresenter groundCommentDeletePresenter;
    GroundCommentAllPresenter groundCommentAllPresenter;
    GroundCommentAddPresenter groundCommentAddPresenter;
    /**
     * Next page to request, starting at 1. GroundUserListSuccess increments it after every
     * successful load, so onLoadMore always asks for the page after the last one received.
     * Example: the first load asks for page 1 and success sets the field to 2, so the next
     * load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Sent to the server as a string. GroundUserListSuccess compares the returned item count with
     * a literal 10, not with this field, so changing this value alone does not change when
     * load-more is turned off.
     */
    private String pageSize = "10";
    /**
     * Type tags passed through the list presenter and handed back to GroundUserListSuccess, which
     * appends for LOAD_TYPE_MORE and replaces the whole list for any other value.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    @BindView(R.id.send_layout)
    LinearLayout send_layout;
    @BindView(R.id.send_btn)
    TextView send_btn;
    @BindView(R.id.input_et)
    EditText input_et;
    /**
     * Whose posts are listed. initParams sets it from the "id" argument or, when that argument is
     * missing or empty, from the stored current user.
     */
    String userId = "";
    /**
     * Post id that the next top-level comment and every comment reload target. A reply tap, the
     * more popup's comment item and a comment delete set it, and send_btn and every comment
     * success callback read it.
     */
    String id = "";//点赞id 评论id
    /**
     * An empty value makes send_btn post a top-level comment; a non-empty value makes it post a
     * reply with this as the parent id. send_btn clears it after each send.
     */
    String replyId = "";//回复id
    /**
     * Comment list of the row being acted on. It is passed to the presenters so their callbacks
     * know which list to rebuild.
     */
    RecyclerView rv;
    RelativeLayout comment_icon;
    /**
     * List position of the row being commented on; the success callbacks use it to read that
     * post's expanded-comments flag.
     */
    int pos = 0;
    /**
     * Used together with screenWidth to decide on which side of the touch point a long-press popup
     * opens.
     */
    int screenHeight; //屏幕的高度
    int screenWidth;
    @BindView(R.id.scroll_view)
    NestedScrollView nestedScrollView;
    /**
     * Finger-down y recorded by the scroll view's touch listener and compared with mCurPosY to
     * measure how far the finger has dragged.
     */
    float mPosY;//手指按下时的位置
    float mCurPosY;//手指当前的位置
    /**
     * Bottom sheet shown when the viewer long-presses one of their own comments. It is held in a
     * field so the lambdas on its two rows can dismiss it.
     */
    private BottomDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_ground;
    }

    @Override
    protected void initParams(Bundle params) {
        super.initParams(params);
        if (params.getString("id") != null && !params.getString("id").isEmpty()) {
            userId = params.getString("id");
        } else {
            userId = SpManager.getInstence().getUserInfoDetails().getId();
        }
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so onEventBusCome receives events only
        // while the fragment is alive.
        EventBusUtils.register(this);
        // Only load-more is enabled; a full reload from page 1 comes from nodifyChangeList instead
        // of a pull gesture.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        screenHeight = getResources().getDisplayMetrics().heightPixels; //屏幕的高度
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The presenters must exist before the adapter callbacks or the first list request below
        // can use them.
        initPresenter();
        data = new ArrayList<>();
        // This listener handles actions raised from inside a post row: long-press to copy post
        // text, reply taps, the more button's like, share and comment popup, long-press on a
        // comment, and expanding or collapsing a post's comments.
        groundListAdapter = new GroundListAdapter(data, getContext(), new GroundListAdapter.groundListener() {
            @Override
            public void onLongClick(View view, TextView tv, int x, int y) {
                GroundPopwindow mWindow = new GroundPopwindow(getContext(), new GroundPopwindow.onClickListener() {
                    @Override
                    public void menu_listener(int position) {
                        // Menu index 0 copies the long-pressed text, trimmed, to the clipboard;
                        // this popup acts on no other index.
                        if (position == 0) {
                            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText("Label", tv.getText().toString().trim());
// 将ClipData内容放到系统剪贴板里。
                            cm.setPrimaryClip(mClipData);
                            ToastUtils.showToast("已复制");
                        }
                    }
                }, false);

                int[] position = new int[2];
                // Measuring with 0, 0 (unspecified) gives the views their natural size before the
                // popup is shown, and the placement below needs that size.
                view.measure(0, 0);
                mWindow.contentView.measure(0, 0);
                int popuHeight = mWindow.getContentView().getMeasuredHeight();
                int popuWidth = mWindow.getContentView().getMeasuredWidth();
                Boolean isTop;
                Boolean isLeft;
                // On the lower half of the screen the popup opens above the touch point, and on
                // the upper half it opens below it. Example: on a 1920 px tall screen, a touch at
                // y 1500 with a 200 px tall popup puts the popup's top at 1300.
                if (y > screenHeight / 2) {
                    //布局在上
                    position[1] = y - popuHeight;
                    isTop = false;
                } else {
                    //布局在下
                    position[1] = y;
                    isTop = true;
                }
                // On the right half of the screen the popup's right edge lines up with the touch
                // point; on the left half its left edge does.
                if (x > screenWidth / 2) {
                    position[0] = x - popuWidth;
                    isLeft = false;
                } else {

                    position[0] = x;
                    isLeft = true;
                }
                // Every placement is shifted 20 px to the right of the computed x, on either half
                // of the screen.
                position[0] = position[0] + 20;
                // The animation style is chosen to match the corner the popup grows from, so it
                // appears to open out of the touch point.
                if (isTop && isLeft) {
                    mWindow.setAnimationStyle(R.style.popwin_anim_style_top_left);
                } else if (isTop && !isLeft) {
                    mWindow.setAnimationStyle(R.style.popwin_anim_style_top_right);
                } else if (!isTop && isLeft) {
                    mWindow.setAnimationStyle(R.style.popwin_anim_style_bottom_left);
                } else if (!isTop && !isLeft) {
                    mWindow.setAnimationStyle(R.style.popwin_anim_style_bottom_right);
                }

                Log.e("popWindow", "onLongClick: isTop" + isTop + "isLeft" + isLeft);
                // START | TOP gravity makes the two offsets absolute coordinates from the window's
                // top-left corner.
                mWindow.showAtLocation(view, Gravity.START | Gravity.TOP, position[0], position[1]);
            }

            @Override
            public void onReplyClick(String parentId, String ids, String name, RecyclerView recyclerView, RelativeLayout comment_layout, int positon) {
                // Fills the shared fields so send_btn sends a reply with replyId as its parent.
                // showSoft runs first because it resets the hint, which the last line then
                // replaces with the reply prompt.
                showSoft();
                id = parentId;
                replyId = ids;
                rv = recyclerView;
                comment_icon = comment_layout;
                pos = positon;
                input_et.setHint("回复" + name + "：");
            }

            @Override
            public void onLikeClick(RecyclerView comment_rv, RelativeLayout comment_icon_layout, RecyclerView like_rv, RelativeLayout like_icon_layout, ImageView more, int position) {
                // The popup is told whether the post is already liked. Its menu index 0 requests a
                // share poster, index 2 opens the input for a top-level comment, and like_listener
                // toggles the like.
                GroundMorePopwindow mWindow = new GroundMorePopwindow(getContext(), new GroundMorePopwindow.onClickListener() {

                    @Override
                    public void menu_listener(PopupWindow popupWindow, int position1) {
                        switch (position1) {
                            case 0:
                                GetPosterGroundRequest getPosterTwoCodeRequest = new GetPosterGroundRequest();
                                getPosterTwoCodeRequest.setId(data.get(position).getId());
                                getPosterGroundPresenter.get_poster_two_code(getPosterTwoCodeRequest);
                                break;
                            case 2:
                                popupWindow.dismiss();
                                id = data.get(position).getId();
                                // Clearing replyId makes the next send a top-level comment on this
                                // post rather than a reply.
                                replyId = "";
                                pos = position;
                                rv = comment_rv;
                                comment_icon = comment_icon_layout;
                                showSoft();
                                break;
                        }
                    }

                    @Override
                    public void like_listener(View view) {
                        // Calls cancel-like when the post is already liked and like otherwise. The
                        // liker list and its header go along so the success callback can rebuild
                        // or hide them.
                        if (data.get(position).isIsLike()) {
                            GroundLikeRequest groundLikeRequest = new GroundLikeRequest();
                            groundLikeRequest.setId(data.get(position).getId());
                            groundLikePresenter.ground_cancel_like(groundLikeRequest, position, view, like_rv, like_icon_layout);
                        } else {
                            GroundLikeRequest groundLikeRequest = new GroundLikeRequest();
                            groundLikeRequest.setId(data.get(position).getId());
                            groundLikePresenter.ground_like(groundLikeRequest, position, view, like_rv, like_icon_layout);
                        }
                    }
                }, data.get(position).isIsLike());
                more.measure(0, 0);
                mWindow.contentView.measure(0, 0);
                int viewHeight = more.getMeasuredHeight();
                int[] location = new int[2];
                more.getLocationOnScreen(location); //控件在屏幕的位置
                // Places the popup to the left of the more button with a 10 px gap, and lifts it
                // by half the two heights combined so the popup and button are centred on each
                // other. Example: a 40 px button and a 60 px popup give a y offset of -50.
                int xOff = -mWindow.getContentView().getMeasuredWidth() - 10;
                int yOff = -(Math.abs(more.getHeight() + mWindow.getContentView().getMeasuredHeight()) / 2);
                mWindow.showAsDropDown(more, xOff, yOff, Gravity.START);
            }

            @Override
            public void onReplyLongClick(View pop, String text, int x, int y, String parentId, String ids, String userId, String mainId, RecyclerView recyclerView, RelativeLayout comment_layout, int pos) {
                Log.e("onReplyLongClick", "onReplyLongClick: id:" + id + " userId:" + userId + "mainId:" + mainId);
                // Comments written by the viewer get a bottom sheet with delete and cancel rows.
                // Other comments get the copy popup, with isMyComment telling it whether the
                // viewer owns the post.
                if (userId.equals(SpManager.getInstence().getUserInfoDetails().getId())) {
                    View pop_view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_delete_comment, null, false);
                    RelativeLayout man_layout = pop_view.findViewById(R.id.man_layout);
                    RelativeLayout female_layout = pop_view.findViewById(R.id.female_layout);
                    // The first row deletes the comment. id is set to the post so the delete
                    // callback reloads that post's comments, and -1 is passed as the child
                    // position.
                    man_layout.setOnClickListener(view -> {
                        id = parentId;
                        comment_icon = comment_layout;
                        rv = recyclerView;
                        GroundCommentDeleteRequest groundCommentDeleteRequest = new GroundCommentDeleteRequest();
                        groundCommentDeleteRequest.setId(ids);
                        groundCommentDeletePresenter.ground_comment_delete(groundCommentDeleteRequest, recyclerView, pos, -1);
                        deleteDialog.dismiss();
                    });

                    female_layout.setOnClickListener(view -> {
                        deleteDialog.dismiss();
                    });
                    // Assigned before show because the row listeners, which run later, dismiss it
                    // through this field.
                    deleteDialog = new BottomDialog(getActivity(), pop_view);
                    deleteDialog.show();
                } else {
                    // True only when the viewer is the post owner, passed in as mainId.
                    Boolean isMyComment = false;
                    if (mainId.equals(SpManager.getInstence().getUserInfoDetails().getId())) {
                        isMyComment = true;
                    }
                    GroundPopwindow mWindow = new GroundPopwindow(getContext(), new GroundPopwindow.onClickListener() {
                        @Override
                        public void menu_listener(int position) {
                            // Index 0 copies the comment text to the clipboard and index 1 asks
                            // for confirmation before deleting the comment.
                            switch (position) {
                                case 0:
                                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData mClipData = ClipData.newPlainText("Label", text.trim());
// 将ClipData内容放到系统剪贴板里。
                                    cm.setPrimaryClip(mClipData);
                                    ToastUtils.showToast("已复制");
                                    break;
                                case 1:
                                    //删除
                                    DialogUI.getInstance().DeletePromptDialog(getActivity(), "您确定要删除该评论吗？", new DialogUI.DialogListener() {
                                        @Override
                                        public void onPositiveListener(Dialog dialog) {
                                            // “取消” 被点击
                                        }

                                        @Override
                                        public void onNagtiveListener(Dialog dialog) {
                                            // “确定” 被点击
                                            id = parentId;
                                            comment_icon = comment_layout;
                                            rv = recyclerView;
                                            GroundCommentDeleteRequest groundCommentDeleteRequest = new GroundCommentDeleteRequest();
                                            groundCommentDeleteRequest.setId(ids);
                                            groundCommentDeletePresenter.ground_comment_delete(groundCommentDeleteRequest, recyclerView, pos, -1);
                                            dialog.dismiss();
                                        }
                                    }).show();
                                    break;
                            }
                        }
                    }, isMyComment);

                    // Uses the same placement rules as the post-text popup, measured against the
                    // long-pressed comment view.
                    int[] position = new int[2];
                    pop.measure(0, 0);
                    mWindow.contentView.measure(0, 0);
                    int popuHeight = mWindow.getContentView().getMeasuredHeight();
                    int popuWidth = mWindow.getContentView().getMeasuredWidth();
                    Boolean isTop;
                    Boolean isLeft;
                    if (y > screenHeight / 2) {
                        //布局在上
                        position[1] = y - popuHeight;
                        isTop = false;
                    } else {
                        //布局在下
                        position[1] = y;
                        isTop = true;
                    }
                    if (x > screenWidth / 2) {
                        position[0] = x - popuWidth;
                        isLeft = false;
                    } else {

                        position[0] = x;
                        isLeft = true;
                    }
                    position[0] = position[0] + 20;
                    if (isTop && isLeft) {
                        mWindow.setAnimationStyle(R.style.popwin_anim_style_top_left);
                    } else if (isTop && !isLeft) {
                        mWindow.setAnimationStyle(R.style.popwin_anim_style_top_right);
                    } else if (!isTop && isLeft) {
                        mWindow.setAnimationStyle(R.style.popwin_anim_style_bottom_left);
                    } else if (!isTop && !isLeft) {
                        mWindow.setAnimationStyle(R.style.popwin_anim_style_bottom_right);
                    }

                    Log.e("popWindow", "onLongClick: isTop" + isTop + "isLeft" + isLeft);
                    mWindow.showAtLocation(pop, Gravity.START | Gravity.TOP, position[0], position[1]);
                }

            }

            @Override
            public void onMoreComment(RecyclerView recyclerView, RelativeLayout comment_icon_layout, String id, int pos, Boolean isShowFlag) {
                comment_icon = comment_icon_layout;
                data.get(pos).getComments().setIsShowMore(isShowFlag);

                GroundCommentAllRequest groundCommentAllRequest = new GroundCommentAllRequest();
                groundCommentAllRequest.setDynamicId(id);
                groundCommentAllPresenter.ground_comment_all(groundCommentAllRequest, recyclerView, isShowFlag, pos);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        ground_rv.setLayoutManager(linearLayoutManager);
        // Inflated against the list's parent for layout parameters but not attached; the adapter
        // shows it while data has no rows.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.recyclerview_empty, (ViewGroup) ground_rv.getParent(), false);
        groundListAdapter.setEmptyView(empty);
        ground_rv.setItemAnimator(new MyDefaultItemAnimator());
        ground_rv.setAdapter(groundListAdapter);
        // With nested scrolling off, the outer NestedScrollView does all the scrolling and the
        // touch listener from setGestureListener sees the drags.
        ground_rv.setNestedScrollingEnabled(false);
        // Row buttons are told apart by view id, and the post is read from the adapter's own data
        // list at the given position.
        groundListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.share_btn:
                        //分享
                        GetPosterGroundRequest getPosterTwoCodeRequest = new GetPosterGroundRequest();
                        getPosterTwoCodeRequest.setId(((GroundListResponse.DataBean.ItemsBean) adapter.getData().get(position)).getId());
                        getPosterGroundPresenter.get_poster_two_code(getPosterTwoCodeRequest);
                        break;
                    case R.id.like_btn:
                        if (((GroundListResponse.DataBean.ItemsBean) adapter.getData().get(position)).isIsLike()) {
                            GroundLikeRequest groundLikeRequest = new GroundLikeRequest();
                            groundLikeRequest.setId(((GroundListResponse.DataBean.ItemsBean) adapter.getData().get(position)).getId());
                            // Passes only the tapped view, unlike the popup path, which also
                            // passes the liker list and its header.
                            groundLikePresenter.ground_cancel_like(groundLikeRequest, position, view);
                        } else {
                            GroundLikeRequest groundLikeRequest = new GroundLikeRequest();
                            groundLikeRequest.setId(((GroundListResponse.DataBean.ItemsBean) adapter.getData().get(position)).getId());
                            groundLikePresenter.ground_like(groundLikeRequest, position, view);
                        }
                        break;
                    case R.id.delete_btn:
                        //删除
                        DialogUI.getInstance().DeletePromptDialog(getActivity(), "您确定要删除该动态吗？", new DialogUI.DialogListener() {
                            @Override
                            public void onPositiveListener(Dialog dialog) {
                                // “取消” 被点击
                            }

                            @Override
                            public void onNagtiveListener(Dialog dialog) {
                                // “确定” 被点击
                                GroundCommentDeleteRequest groundCommentDeleteRequest = new GroundCommentDeleteRequest();
                                groundCommentDeleteRequest.setId(((GroundListResponse.DataBean.ItemsBean) adapter.getData().get(position)).getId());
                                groundDetailsDetelePresenter.ground_details_delete(groundCommentDeleteRequest, position);
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    // The name and the avatar both open the author's profile, passing the author's
                    // id as "id".
                    case R.id.name:
                    case R.id.head_img:
                        Intent intent = new Intent();
                        intent.putExtra("id", ((GroundListResponse.DataBean.ItemsBean) adapter.getData().get(position)).getUser().getId());
                        startActivity(MineCenterActivtity.class, intent);
                        break;
                    case R.id.comment_btn:
                        // Opens the post details with "type" set to "comment"; "pos" is sent as a
                        // string, not as an int.
                        Intent intent2 = new Intent();
                        intent2.putExtra("id", ((GroundListResponse.DataBean.ItemsBean) adapter.getData().get(position)).getId());
                        intent2.putExtra("pos", "" + position);
                        intent2.putExtra("type", "comment");
                        startActivity(GroundDetailsActivity.class, intent2);
                        break;
                    case R.id.parent:
                        Intent intent1 = new Intent();
                        intent1.putExtra("id", ((GroundListResponse.DataBean.ItemsBean) adapter.getData().get(position)).getId());
                        intent1.putExtra("pos", "" + position);
                        startActivity(GroundDetailsActivity.class, intent1);
                        break;
                }

            }
        });

        // First load: page is reset to 1 and the refresh tag is used, so the success callback
        // replaces the list.
        GroundUserListRequest groundListRequest = new GroundUserListRequest();
        page = 1;
        groundListRequest.setPage("" + page);
        groundListRequest.setPageSize("" + pageSize);
        groundListRequest.setUserId(userId);
        groundListPresenter.ground_user_list(groundListRequest, LOAD_TYPE_REFRESH);

        // The send bar is shown only while the soft keyboard is open; a reported height of 0 means
        // the keyboard has closed.
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                Log.e("onSoftInputChanged", "" + height);
                if (height == 0) {
                    send_layout.setVisibility(View.GONE);
                } else {
                    send_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        input_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button is enabled, and drawn in the highlight colour, only while the
                // input has text; whitespace still counts here, so send_btn checks again after
                // trimming.
                if (input_et.getText().toString().isEmpty()) {
                    send_btn.setEnabled(false);
                    send_btn.setTextColor(Color.parseColor("#FF666666"));
                } else {
                    send_btn.setEnabled(true);
                    send_btn.setTextColor(Color.parseColor("#FFFF6622"));
                }
            }
        });
        // Installed last, after the views it touches have been bound.
        setGestureListener();
    }

    /**
     * Hides the keyboard once a drag in either direction goes more than 25 px from where the
     * finger came down. Returning false leaves the event to the scroll view, so scrolling still
     * works.
     */
    private void setGestureListener() {
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //手指按下时的位置
                        mPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Example: down at y 300 and a move to y 330 gives a distance of 30, which
                        // is over 25 and hides the keyboard; a move to y 310 does not.
                        mCurPosY = event.getY();
                        //滑动超过25像素时收起键盘
                        if (mCurPosY - mPosY > 0 && (Math.abs(mCurPosY - mPosY) > 25)) {
                            //手指向下滑动
                            KeyboardUtils.hideSoftInput(getActivity());
                        } else if (mCurPosY - mPosY < 0 && (Math.abs(mCurPosY - mPosY) > 25)) {
                            //手指向上滑动
                            KeyboardUtils.hideSoftInput(getActivity());
                        }
                        break;
                }
                return false;

            }
        });
    }

    @OnClick(R.id.send_btn)
    public void send_btn() {
        if (input_et.getText().toString().trim().isEmpty()) {
            input_et.setText("");
            ToastUtils.showToast("请输入评论内容");
            return;
        }
        // The keyboard is hidden before sending, which also hides the send bar through the
        // soft-input listener.
        hideSoft();
        if (replyId.isEmpty()) {
            //添加评论
            GroundCommentAddRequest groundCommentAddRequest = new GroundCommentAddRequest();
            groundCommentAddRequest.setContent(input_et.getText().toString().trim());
            groundCommentAddRequest.setDynamicId(id);
            groundCommentAddPresenter.ground_comment_add(groundCommentAddRequest, rv, pos);
        } else {
            // 回复评论
            GroundCommentReplyAddRequest groundCommentAddRequest = new GroundCommentReplyAddRequest();
            groundCommentAddRequest.setContent(input_et.getText().toString().trim());
            groundCommentAddRequest.setParentId(replyId);
            groundCommentAddPresenter.ground_comment_reply_add(groundCommentAddRequest, rv, pos);

        }
        // Resetting replyId after every send makes the next send a top-level comment unless a
        // reply tap sets it again.
        replyId = "";
        input_et.setText("");
        input_et.setHint("说点什么吧");
    }

    /**
     * 显示键盘
     */
    public void showSoft() {
        // Focus must be on the field before showSoftInput can open the keyboard for it; the hint
        // is reset to the default prompt every time.
        input_et.requestFocus();
        input_et.setFocusable(true);
        input_et.setHint("说点什么吧");
        KeyboardUtils.showSoftInput(input_et);//显示键盘

    }

    /**
     * 隐藏键盘
     */
    public void hideSoft() {
        KeyboardUtils.hideSoftInput(input_et);//隐藏键盘
    }

    /**
     * Each presenter gets this fragment as its view, so its results come back to the callbacks
     * below; init calls this before any request.
     */
    private void initPresenter() {
        groundListPresenter = new GroundUserListPresenter();
        groundListPresenter.setGroundListView(this);
        groundLikePresenter = new GroundLikePresenter();
        groundLikePresenter.setGroundLikeView(this);
        groundDetailsDetelePresenter = new GroundDetailsDetelePresenter();
        groundDetailsDetelePresenter.setGroundDetailsDeleteView(this);
        getPosterGroundPresenter = new GetPosterGroundPresenter();
        getPosterGroundPresenter.setGetPosterGroundView(this);
        groundCommentDeletePresenter = new GroundCommentDeletePresenter();
        groundCommentDeletePresenter.setGroundCommentDeleteView(this);
        groundCommentAllPresenter = new GroundCommentAllPresenter();
        groundCommentAllPresenter.setGroundCommentAllView(this);
        groundCommentAddPresenter = new GroundCommentAddPresenter();
        groundCommentAddPresenter.setGroundCommentAddView(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BaseEvent baseEvent) {
        // Only events with code 65293 are handled, and their payload must be a GroundResultEvent
        // carrying a list position. Result 2 marks the post liked and adds one like, 3 unmarks it
        // and takes one away, 4 copies the comment count, 5 reloads the list from page 1, and any
        // other result removes the row at that position.
        if (baseEvent != null && baseEvent.getCode() == 65293) {
            GroundResultEvent groundResultEvent = (GroundResultEvent) baseEvent.getData();
            if (groundResultEvent.getResult() == 2) {
                data.get(groundResultEvent.getPos()).setIsLike(true);
                data.get(groundResultEvent.getPos()).setLikeNum(data.get(groundResultEvent.getPos()).getLikeNum() + 1);
                // Handing the same list back with setNewData and then doing a full refresh redraws
                // every row, not just the changed one.
                groundListAdapter.setNewData(data);
                groundListAdapter.notifyDataSetChanged();
            } else if (groundResultEvent.getResult() == 3) {
                data.get(groundResultEvent.getPos()).setIsLike(false);
                data.get(groundResultEvent.getPos()).setLikeNum(data.get(groundResultEvent.getPos()).getLikeNum() - 1);
                groundListAdapter.setNewData(data);
                groundListAdapter.notifyDataSetChanged();
            } else if (groundResultEvent.getResult() == 4) {
                data.get(groundResultEvent.getPos()).setCommentNum(groundResultEvent.getComment_count());
                groundListAdapter.setNewData(data);
                groundListAdapter.notifyDataSetChanged();
            } else if (groundResultEvent.getResult() == 5) {
                nodifyChangeList();
            } else {
                // Removes the row from the model first, then tells the adapter, so the removal
                // animation runs on the updated list.
                data.remove(groundResultEvent.getPos());
                groundListAdapter.notifyItemRemoved(groundResultEvent.getPos());
            }
        }
    }

    /**
     * Reloads from page 1 with the refresh tag, so the success callback replaces the list and
     * scrolls to the top. It returns early when init has not yet created the presenter.
     */
    public void nodifyChangeList() {
        if (groundListPresenter == null) {
            return;
        }
        page = 1;
        GroundUserListRequest groundListRequest = new GroundUserListRequest();
        groundListRequest.setPage("" + page);
        groundListRequest.setPageSize("" + pageSize);
        groundListRequest.setUserId("" + userId);
        groundListPresenter.ground_user_list(groundListRequest, LOAD_TYPE_REFRESH);
    }

    @OnClick(R.id.release_btn)
    public void release_btn() {
        startActivity(ReleaseGroundActivity.class, new Intent());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        GroundUserListRequest groundListRequest = new GroundUserListRequest();
        groundListRequest.setPage("" + page);
        groundListRequest.setPageSize("" + pageSize);
        groundListRequest.setUserId("" + userId);
        groundListPresenter.ground_user_list(groundListRequest, LOAD_TYPE_MORE);
    }

    @Override
    public void GroundLikeSuccess(BaseResponse response, int pos, View view) {
        data.get(pos).setIsLike(true);
        data.get(pos).setLikeNum(data.get(pos).getLikeNum() + 1);
        TextView like_tv = (TextView) view.findViewById(R.id.like_tv);
        ImageView like_icon = (ImageView) view.findViewById(R.id.like_icon);
        like_tv.setText("" + data.get(pos).getLikeNum());
        like_tv.setTextColor(Color.parseColor("#FF6622"));
        like_icon.setBackground(getResources().getDrawable(R.mipmap.ground_like_pre_icon));
    }

    @Override
    public void GroundLikeSuccess(BaseResponse response, int pos, View view, RecyclerView recyclerView, RelativeLayout relativeLayout) {
        data.get(pos).setIsLike(true);
        data.get(pos).setLikeNum(data.get(pos).getLikeNum() + 1);
        TextView like_tv = (TextView) view.findViewById(R.id.like_tv);
        like_tv.setText("取消");
        if (data.get(pos).getLikeUsers() == null) {
            List<GroundListResponse.DataBean.ItemsBean.LikeUsersBean> likeUsersBeans = new ArrayList<>();
            data.get(pos).setLikeUsers(likeUsersBeans);
        }
        GroundListResponse.DataBean.ItemsBean.LikeUsersBean likeUsersBean = new GroundListResponse.DataBean.ItemsBean.LikeUsersBean();
        likeUsersBean.setId(SpManager.getInstence().getPersonalBasicInfoResponse().getData().getId());
        likeUsersBean.setImageUrl(SpManager.getInstence().getPersonalBasicInfoResponse().getData().getImageUrl());
        likeUsersBean.setName(SpManager.getInstence().getPersonalBasicInfoResponse().getData().getName());
        // Inserting at index 0 shows the newest liker first.
        data.get(pos).getLikeUsers().add(0, likeUsersBean);
        if (recyclerView != null) {
            // A row-direction flexbox wraps liker avatars onto new lines, aligned to the start and
            // centred across each line.
            FlexboxLayoutManager manager1 = new FlexboxLayoutManager(getContext(), FlexDirection.ROW);
            //全部内容左对齐
            manager1.setJustifyContent(JustifyContent.FLEX_START);
            //交叉轴居中对齐
            manager1.setAlignItems(AlignItems.CENTER);
            GroundLikeAdapter groundLikeAdapter = new GroundLikeAdapter(data.get(pos).getLikeUsers(), getContext());
            recyclerView.setLayoutManager(manager1);
            recyclerView.setAdapter(groundLikeAdapter);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void GroundLikeFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void GroundCancelLikeSuccess(BaseResponse response, int pos, View view) {
        data.get(pos).setIsLike(false);
        data.get(pos).setLikeNum(data.get(pos).getLikeNum() - 1);
        TextView like_tv = (TextView) view.findViewById(R.id.like_tv);
        ImageView like_icon = (ImageView) view.findViewById(R.id.like_icon);
        like_tv.setText(data.get(pos).getLikeNum() == 0 ? "赞" : data.get(pos).getLikeNum() + "");
        like_tv.setTextColor(Color.parseColor("#828282"));
        like_icon.setBackground(getResources().getDrawable(R.mipmap.ground_like_icon));
    }

    @Override
    public void GroundCancelLikeSuccess(BaseResponse response, int pos, View view, RecyclerView recyclerView, RelativeLayout relativeLayout) {
        data.get(pos).setIsLike(false);
        data.get(pos).setLikeNum(data.get(pos).getLikeNum() - 1);
        TextView like_tv = (TextView) view.findViewById(R.id.like_tv);
        like_tv.setText("赞");
        if (data.get(pos).getLikeUsers() != null && data.get(pos).getLikeUsers().size() > 0) {
            //删除
            GroundListResponse.DataBean.ItemsBean.LikeUsersBean likeUsersBean = new GroundListResponse.DataBean.ItemsBean.LikeUsersBean();
            likeUsersBean.setId(SpManager.getInstence().getPersonalBasicInfoResponse().getData().getId());
            likeUsersBean.setImageUrl(SpManager.getInstence().getPersonalBasicInfoResponse().getData().getImageUrl());
            likeUsersBean.setName(SpManager.getInstence().getPersonalBasicInfoResponse().getData().getName());
            for (GroundListResponse.DataBean.ItemsBean.LikeUsersBean likeUsersBean1 : data.get(pos).getLikeUsers()) {
                if (likeUsersBean1.getId().equals(SpManager.getInstence().getPersonalBasicInfoResponse().getData().getId())) {
                    // Breaking right after the remove ends the for-each loop before it can step
                    // through a list that has just changed.
                    data.get(pos).getLikeUsers().remove(likeUsersBean1);
                    break;
                }
            }

        }
        if (data.get(pos).getLikeUsers() == null) {
            relativeLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            if (data.get(pos).getLikeUsers().size() == 0) {
                relativeLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        }
        if (recyclerView != null) {
            FlexboxLayoutManager manager1 = new FlexboxLayoutManager(getContext(), FlexDirection.ROW);
            //全部内容左对齐
            manager1.setJustifyContent(JustifyContent.FLEX_START);
            //交叉轴居中对齐
            manager1.setAlignItems(AlignItems.CENTER);
            GroundLikeAdapter groundLikeAdapter = new GroundLikeAdapter(data.get(pos).getLikeUsers(), getContext());
            recyclerView.setLayoutManager(manager1);
            recyclerView.setAdapter(groundLikeAdapter);
        }
    }

    @Override
    public void GroundCancelLikeFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void GroundUserListSuccess(GroundListResponse groundListResponse, int type) {
        if (ground_rv == null) {
            return;
        }
        page++;
        if (type == LOAD_TYPE_MORE) {
            data.addAll(groundListResponse.getData().getItems());
            // The inserted range starts at the old size. Example: after 10 rows are added to 20,
            // the list holds 30 and the range starts at 30 - 10 = 20.
            groundListAdapter.notifyItemRangeInserted(data.size() - groundListResponse.getData().getItems().size(), groundListResponse.getData().getItems().size());
        } else {
            // The adapter is given the response's own list, so data and the adapter hold the same
            // list from here on.
            data = groundListResponse.getData().getItems();
            groundListAdapter.setNewData(data);
            ground_rv.scrollToPosition(0);
            groundListAdapter.notifyDataSetChanged(); //刷新
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (groundListResponse.getData().getItems().size() < 10) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void GroundUserListFailed(String msg) {
        ToastUtils.showToast(msg);
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void GroundDetailsDeleteSuccess(BaseResponse response, int type) {
        data.remove(type);
        groundListAdapter.setNewData(data);
        groundListAdapter.notifyDataSetChanged();
        EventBusUtils.sendEvent(new BaseEvent<>(65294));
    }

    @Override
    public void GroundDetailsDeleteSuccess(BaseResponse response) {
        GroundCommentAllRequest groundCommentAllRequest = new GroundCommentAllRequest();
        groundCommentAllRequest.setDynamicId(id);
        groundCommentAllPresenter.ground_comment_all(groundCommentAllRequest, rv, data.get(pos).getComments().isIsShowMore(), pos);
    }

    @Override
    public void GroundDetailsDeleteFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void GetPosterGroundSuccess(GetPosterTwoCodeResponse baseResponse) {
        PosterShareBean posterShareBean = new PosterShareBean();
        ShareBean shareBean = new ShareBean();
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // Read and write storage are requested together. RxPermissions emits one combined result,
        // so granted is true only when both are granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {

                        if (granted) {
                            //用户已经同意该权限
                            posterShareBean.setTwo_code_url(baseResponse.getData());
                            DialogUI.getInstance().posterDialog(getActivity(), new DialogUI.PosterListener() {
                                @Override
                                public void onPosterListener(int position, PosterShareBean poster_shareBean, Bitmap bitmap, Dialog dialog) {
                                    // Choice 1 only saves the poster image. Choice 2 saves it and
                                    // passes the saved path and the bitmap to shared(true). Choice
                                    // 3 passes only the bitmap to shared(false), without saving.
                                    switch (position) {
                                        case 1:
                                            //保存到本地
                                            try {
                                                BitmapUtils.saveToLocal(bitmap, getActivity());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        case 2:
                                            //朋友圈
                                            try {
                                                String url = BitmapUtils.saveToLocals(bitmap, getActivity());
                                                shareBean.setBitmap(bitmap);
                                                shareBean.setImg_url(url);
                                                WeChatShareLink weChatShareLink = new WeChatShareLink(getActivity(), shareBean);
                                                weChatShareLink.shared(true);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                            dialog.cancel();
                                            break;
                                        case 3:
                                            //好友
                                            shareBean.setBitmap(bitmap);
                                            dialog.cancel();
                                            WeChatShareLink weChatShareLink = new WeChatShareLink(getActivity(), shareBean);
                                            weChatShareLink.shared(false);
                                            break;
                                    }
                                }
                            }, posterShareBean).show();

                        } else {
                            //用户拒绝了该权限
                            ToastUtils.showToast("需要SD卡读写权限，请到【设置】【应用】打开");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void GetPosterGroundFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void GroundCommentDeleteSuccess(BaseResponse response, RecyclerView recyclerView, int pos, int child_pos) {
        GroundCommentAllRequest groundCommentAllRequest = new GroundCommentAllRequest();
        groundCommentAllRequest.setDynamicId(id);
        groundCommentAllPresenter.ground_comment_all(groundCommentAllRequest, recyclerView, data.get(pos).getComments().isIsShowMore(), pos);
    }

    @Override
    public void GroundCommentDeleteFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void GroundCommentAllSuccess(GroundCommentAllResponse groundCommentAllResponse, RecyclerView comment_rv, Boolean isShowFoot, int pos) {
        List<CommentsBean.CommentBean> commentBeans = new ArrayList<>();

        if (data.get(pos).getComments().isHasMore() && !data.get(pos).getComments().isIsShowMore()) {
            if (groundCommentAllResponse.getData().size() > 0) {
                // subList gives a view onto the response's list rather than a new list.
                commentBeans = groundCommentAllResponse.getData().subList(0, Math.min(6, groundCommentAllResponse.getData().size()));
            }
        } else {
            commentBeans = groundCommentAllResponse.getData();
        }

        GroundNewCommentListAdapter groundCommentListAdapter = new GroundNewCommentListAdapter(commentBeans, getContext(), new GroundNewCommentListAdapter.OnlineCoachingNeedsCallback() {
            @Override
            public void reply_onclick(String userId, String name) {
                // A reply from the comment list uses this row's post id as the parent and passes
                // the tapped user's id as the reply target.
                groundListAdapter.groundListener.onReplyClick(data.get(pos).getId(), userId, name, comment_rv, comment_icon, pos);
            }

            @Override
            public void longClick(View view, String text, int x, int y, String userId, String userId1, String name) {
                // Passes the post id as parentId, the callback's userId as the comment id to
                // delete, userId1 as the author compared with the viewer, and the post owner's id
                // as mainId, which onReplyLongClick uses to choose between delete and copy.
                groundListAdapter.groundListener.onReplyLongClick(view, text, x, y, data.get(pos).getId(), userId, userId1, data.get(pos).getUser().getId(), comment_rv, comment_icon, pos);
                Log.e("onReplyLongClick", "id: " + userId);
            }
        });
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.recyclerview_empty, (ViewGroup) comment_rv.getParent(), false);
        groundCommentListAdapter.setEmptyView(empty);
        comment_rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.recyclerview_comment_foot_view, (ViewGroup) comment_rv.getParent(), false);
        TextView textView = footer.findViewById(R.id.more_btn);
        ImageView more_btn_icon = footer.findViewById(R.id.more_btn_icon);
        if (groundCommentAllResponse.getData().size() > 6) {
            groundCommentListAdapter.setFooterView(footer);
        }
        if (data.get(pos).getComments().isIsShowMore()) {
            textView.setText("收起评论");
            more_btn_icon.setBackground(getResources().getDrawable(R.mipmap.ground_footer_more_icon_pre));
        } else {
            textView.setText("更多评论");
            more_btn_icon.setBackground(getResources().getDrawable(R.mipmap.ground_footer_more_icon));
        }
        // Tapping the footer flips the post's expanded flag through onMoreComment, which fetches
        // the comments again, and updates the label and icon straight away.
        footer.setOnClickListener(v -> {
            if (data.get(pos).getComments().isIsShowMore()) {
                groundListAdapter.groundListener.onMoreComment(comment_rv, comment_icon, data.get(pos).getId(), pos, false);
                textView.setText("更多评论");
                more_btn_icon.setBackground(getResources().getDrawable(R.mipmap.ground_footer_more_icon));
            } else {
                groundListAdapter.groundListener.onMoreComment(comment_rv, comment_icon, data.get(pos).getId(), pos, true);
                textView.setText("收起评论");
                more_btn_icon.setBackground(getResources().getDrawable(R.mipmap.ground_footer_more_icon_pre));
            }
        });
        comment_rv.setAdapter(groundCommentListAdapter);
        groundCommentListAdapter.notifyDataSetChanged();

        // The comment list is hidden when the post has no comments, so the empty view does not
        // take up space in the row.
        if (groundCommentAllResponse.getData().size() > 0) {
            comment_rv.setVisibility(View.VISIBLE);
        } else {
            comment_rv.setVisibility(View.GONE);
        }
        // Nested scrolling is off so the outer scroll view keeps handling drags over the comments.
        comment_rv.setNestedScrollingEnabled(false);
    }

    @Override
    public void GroundCommentAllFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void GroundCommentAddSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void GroundCommentAddSuccess(BaseResponse baseResponse, RecyclerView recyclerView, int pos) {
        GroundCommentAllRequest groundCommentAllRequest = new GroundCommentAllRequest();
        groundCommentAllRequest.setDynamicId(id);
        groundCommentAllPresenter.ground_comment_all(groundCommentAllRequest, recyclerView, data.get(pos).getComments().isIsShowMore(), pos);
    }

    @Override
    public void GroundCommentAddFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void GroundCommentReplyAddSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void GroundCommentReplyAddSuccess(BaseResponse baseResponse, RecyclerView recyclerView, int pos) {
        GroundCommentAllRequest groundCommentAllRequest = new GroundCommentAllRequest();
        groundCommentAllRequest.setDynamicId(id);
        groundCommentAllPresenter.ground_comment_all(groundCommentAllRequest, recyclerView, data.get(pos).getComments().isIsShowMore(), pos);

    }

    @Override
    public void GroundCommentReplyAddFailed(String msg) {
        ToastUtils.showToast(msg);
    }
}
