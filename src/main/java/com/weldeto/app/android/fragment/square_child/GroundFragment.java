/*
 * Drives a feed screen made of a banner, a paged list of posts, and inline likes, comments,
 * replies, deletions and poster sharing. init binds each presenter to this fragment as its view,
 * then requests the banner and the first page of posts. Each presenter answers through one of the
 * Success or Failed callbacks below, which update the shared data list and the row views passed
 * back with the result. The reply and comment handlers store the target post id, reply id, comment
 * RecyclerView, icon layout and position in fields that send_btn and the later comment callbacks
 * read, so a target must be chosen before sending. EventBus events adjust likes, comment counts
 * and removals, or trigger a full reload.
 */
package com.weldeto.app.android.fragment.square_child;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.bumptech.glide.Glide;
import com.donkingliang.banner.CustomBanner;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weldeto.android.newliveroom.widget.MyDefaultItemAnimator;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.BannerActivity;
import com.weldeto.app.android.activity.details.CoachDetailsActivity;
import com.weldeto.app.android.activity.details.CourseDetailsActivity;
import com.weldeto.app.android.activity.details.GroundDetailsActivity;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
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
import com.weldeto.app.android.rxjava.presenter.GroundListPresenter;
import com.weldeto.app.android.rxjava.presenter.GroundSquareBannerPresenter;
import com.weldeto.app.android.rxjava.request.GetPosterGroundRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentAddRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentAllRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentDeleteRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentReplyAddRequest;
import com.weldeto.app.android.rxjava.request.GroundLikeRequest;
import com.weldeto.app.android.rxjava.request.GroundListRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.CommentsBean;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;
import com.weldeto.app.android.rxjava.response.GroundCommentAllResponse;
import com.weldeto.app.android.rxjava.response.GroundListResponse;
import com.weldeto.app.android.rxjava.response.GroundSquareResponse;
import com.weldeto.app.android.rxjava.response.MainClassifyResponse;
import com.weldeto.app.android.rxjava.view.GetPosterGroundView;
import com.weldeto.app.android.rxjava.view.GroundCommentAddView;
import com.weldeto.app.android.rxjava.view.GroundCommentAllView;
import com.weldeto.app.android.rxjava.view.GroundCommentDeleteView;
import com.weldeto.app.android.rxjava.view.GroundDetailsDeleteView;
import com.weldeto.app.android.rxjava.view.GroundLikeView;
import com.weldeto.app.android.rxjava.view.GroundListView;
import com.weldeto.app.android.rxjava.view.GroundSquareBannerView;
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
 * Serves as the view for eight presenters and as the refresh and load-more listener of the
 * SmartRefreshLayout; every network result comes back in through the interface callbacks below.
 */
public class GroundFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener,
    GroundListView, GroundLikeView, GetPosterGroundView, GroundDetailsDeleteView,
    GroundCommentAddView, GroundCommentAllView, GroundCommentDeleteView, GroundSquareBannerView {

  @BindView(R.id.ground_rv)
  RecyclerView ground_rv;
  @BindView(R.id.banner)
  CustomBanner banner;

  public GroundListAdapter groundListAdapter;
  /**
   * Backing list of posts. A refresh replaces it with the response list and passes that list to
   * the adapter through setNewData, so both refer to the same list; load-more appends to it in
   * place. Positions received from callbacks and events index into this list.
   */
  List<GroundListResponse.DataBean.ItemsBean> data;

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.scroll_view)
  NestedScrollView nestedScrollView;
  @BindView(R.id.input_et)
  EditText input_et;
  @BindView(R.id.send_btn)
  TextView send_btn;
  @BindView(R.id.send_layout)
  LinearLayout send_layout;


  /**
   * Next page to request. Refresh paths reset it to 1 and every successful list response
   * increments it, so once a refresh has returned page 1, the next load-more asks for page 2.
   */
  private int page = 1;
  /**
   * Sent as the page size of every list request; GroundListSuccess separately compares the
   * returned item count with 10 to decide whether load-more stays enabled.
   */
  private String pageSize = "10";
  /**
   * Tags passed to ground_list and handed back to GroundListSuccess, where they choose between
   * appending and replacing.
   */
  private final int LOAD_TYPE_MORE = 0;
  private final int LOAD_TYPE_REFRESH = 1;
  /**
   * Y of the last ACTION_DOWN and of the latest ACTION_MOVE on the scroll view; their difference
   * decides when the keyboard is hidden.
   */
  float mPosY;
  float mCurPosY;
  GroundListPresenter groundListPresenter;
  GroundLikePresenter groundLikePresenter;
  GetPosterGroundPresenter getPosterGroundPresenter;
  GroundDetailsDetelePresenter groundDetailsDetelePresenter;
  GroundCommentAddPresenter groundCommentAddPresenter;
  GroundCommentAllPresenter groundCommentAllPresenter;
  GroundCommentDeletePresenter groundCommentDeletePresenter;
  GroundSquareBannerPresenter groundSquareBannerPresenter;
  /**
   * Screen size in pixels, read once in init; popup placement compares the touch point with half
   * of each dimension.
   */
  int screenHeight, screenWidth;
  /**
   * Current comment target, shared by the handlers and the callbacks: id is the post id, replyId
   * is the comment being answered (empty means a top-level comment), rv and comment_icon are that
   * post's comment views, and pos is the post's index in data. Each new reply, delete or comment
   * action overwrites them.
   */
  String id = "";
  String replyId = "";
  RecyclerView rv;
  RelativeLayout comment_icon;
  int pos = 0;
  /**
   * Bottom sheet for a long press on the user's own comment; it is a field so that the click
   * lambdas, created before it is assigned, can dismiss it when they run.
   */
  private BottomDialog deleteDialog;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_ground;
  }

  @Override
  protected void init() {
    // Paired with the unregister in onDestroy; onEventBusCome receives events only between the two
    // calls.
    EventBusUtils.register(this);

    refreshLayout.setEnableRefresh(true);
    refreshLayout.setOnLoadMoreListener(this);
    refreshLayout.setOnRefreshListener(this);
    // The presenters must exist before the banner and list requests below and before any adapter
    // callback can fire.
    initPresenter();
    groundSquareBannerPresenter.ground_square_banner();
    screenHeight = getResources().getDisplayMetrics().heightPixels;
    screenWidth = getResources().getDisplayMetrics().widthPixels;
    data = new ArrayList<>();
    // This listener handles the long-press copy, reply, reply long press, the like/more popup and
    // comment expansion for each row. Comment adapters built in GroundCommentAllSuccess route
    // their events back through this same listener.
    groundListAdapter = new GroundListAdapter(data, getContext(),
        new GroundListAdapter.groundListener() {
          @Override
          public void onLongClick(View v, TextView text, int downX, int downY) {
            GroundPopwindow mWindow = new GroundPopwindow(getContext(),
                new GroundPopwindow.onClickListener() {
                  @Override
                  public void menu_listener(int count) {
                    // A post's long press handles only menu item 0, which puts the pressed text,
                    // trimmed, on the clipboard.
                    if (count == 0) {
                      //复制
                      ClipboardManager cm = (ClipboardManager) getContext()
                          .getSystemService(Context.CLIPBOARD_SERVICE);
                      ClipData mClipData = ClipData.newPlainText("Label", text.getText().toString().trim());
                      cm.setPrimaryClip(mClipData);
                      ToastUtils.showToast("已复制");
                    }
                  }
                }, false);
            int[] windowPos = new int[2];

            // Measuring with 0,0 asks for the unconstrained size, so the popup content has
            // measured dimensions to read before it is shown.
            v.measure(0, 0);
            mWindow.contentView.measure(0, 0);

            // The popup opens at the touch point and turns toward the screen centre. A press in
            // the lower half puts its top popuHeight above downY, and a press in the right half
            // puts its left edge popuWidth left of downX. For example, on a 1080×2000 screen with
            // a 300×200 popup and a press at (900, 1500), both cases apply and give (600, 1300);
            // subtracting xOff of -20 then moves x to 620.
            int popuHeight = mWindow.getContentView().getMeasuredHeight();
            int popuWidth = mWindow.getContentView().getMeasuredWidth();
            Boolean isTop;
            Boolean isLeft;
            //在y轴的判断
            if (downY > screenHeight / 2) {
              //说明按压的位置是在屏幕的下方
              windowPos[1] = downY - popuHeight;
              isTop = false;
            } else {
              windowPos[1] = downY;
              isTop = true;
            }
            //在x轴方向上进行的
            if (downX > screenWidth / 2) {
              //说明按压是在右方
              windowPos[0] = downX - popuWidth;
              isLeft = false;
            } else {
              windowPos[0] = downX;
              isLeft = true;
            }
            int xOff = -20;
            windowPos[0] = windowPos[0] - xOff;
            // The animation style matches the corner the popup grows from. isTop and isLeft are
            // both set on every path above, so exactly one branch applies.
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

            mWindow.showAtLocation(v, Gravity.TOP | Gravity.START, windowPos[0], windowPos[1]);
          }

          @Override
          public void onReplyClick(String parentId, String ids, String name,
              RecyclerView recyclerView, RelativeLayout comment_icon_layout, int pos) {
            //点击回复
            showSoft();
            // showSoft resets the hint to the generic prompt, so the reply hint is written after
            // it. These fields make the next send_btn call post a reply with replyId as its parent
            // instead of a top-level comment on parentId.
            id = parentId;
            replyId = ids;
            rv = recyclerView;
            comment_icon = comment_icon_layout;
            GroundFragment.this.pos = pos;
            input_et.setHint("回复" + name + "：");
          }

          @Override
          public void onReplyLongClick(View v, String text, int downX, int downY, String parentId,
              String ids, String userId, String mainId, RecyclerView recyclerView,
              RelativeLayout comment_icon_layout, int pos) {

            Log.e("onReplyLongClick",
                "onReplyLongClick: parentId:" + parentId + " userId:" + userId + "mainId:idss:"
                    + ids + "  mainId :" + mainId + "text:" + text);

            // When the comment's author is the current user, a bottom dialog offers delete
            // (man_layout) or cancel (female_layout). The method returns before the copy/delete
            // popup is built.
            if (userId.equals(SpManager.getInstence().getUserInfoDetails().getId())) {
              View pop_view = LayoutInflater.from(getActivity())
                  .inflate(R.layout.pop_delete_comment, null, false);

              RelativeLayout man_layout = pop_view.findViewById(R.id.man_layout);
              RelativeLayout female_layout = pop_view.findViewById(R.id.female_layout);

              man_layout.setOnClickListener(view -> {
                // The post id and comment views are stored before the request because
                // GroundCommentDeleteSuccess reloads the comments of the post in id into the list
                // passed here.
                id = parentId;
                comment_icon = comment_icon_layout;
                rv = recyclerView;
                GroundCommentDeleteRequest groundCommentDeleteRequest = new GroundCommentDeleteRequest();
                groundCommentDeleteRequest.setId(ids);
                groundCommentDeletePresenter
                    .ground_comment_delete(groundCommentDeleteRequest, recyclerView, pos, -1);
                deleteDialog.dismiss();
              });

              female_layout.setOnClickListener(view -> {
                deleteDialog.dismiss();
              });

              deleteDialog = new BottomDialog(getActivity(), pop_view);
              deleteDialog.show();
              return;
            }

            // isReplyEnter is true only when mainId, the post author's id, equals the current
            // user's id; it is passed to GroundPopwindow as its last argument.
            boolean isReplyEnter = false;
            if (mainId.equals(SpManager.getInstence().getUserInfoDetails().getId())) {
              isReplyEnter = true;
            }

            GroundPopwindow mWindow = new GroundPopwindow(getContext(),
                new GroundPopwindow.onClickListener() {
                  @Override
                  public void menu_listener(int count) {
                    switch (count) {
                      case 0:
                        //复制
                        ClipboardManager cm = (ClipboardManager) getActivity()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", text.trim());
                        cm.setPrimaryClip(mClipData);
                        ToastUtils.showToast("已复制");
                        break;
                      case 1:
                        //删除
                        DialogUI.getInstance().DeletePromptDialog(getActivity(), "您确定要删除该评论吗？",
                            new DialogUI.DialogListener() {
                              @Override
                              public void onPositiveListener(Dialog dialog) {
                              }

                              @Override
                              public void onNagtiveListener(Dialog dialog) {
                                id = parentId;
                                comment_icon = comment_icon_layout;
                                rv = recyclerView;
                                GroundCommentDeleteRequest groundCommentDeleteRequest = new GroundCommentDeleteRequest();
                                groundCommentDeleteRequest.setId(ids);
                                groundCommentDeletePresenter
                                    .ground_comment_delete(groundCommentDeleteRequest, recyclerView,
                                        pos, -1);
                                dialog.dismiss();
                              }
                            }).show();
                        break;
                    }
                  }
                }, isReplyEnter);
            // Same placement and animation rules as the post long press above.
            int[] windowPos = new int[2];

            v.measure(0, 0);
            mWindow.contentView.measure(0, 0);

            int popuHeight = mWindow.getContentView().getMeasuredHeight();
            int popuWidth = mWindow.getContentView().getMeasuredWidth();
            Boolean isTop;
            Boolean isLeft;
            //在y轴的判断
            if (downY > screenHeight / 2) {
              //说明按压的位置是在屏幕的下方
              windowPos[1] = downY - popuHeight;
              isTop = false;
            } else {
              windowPos[1] = downY;
              isTop = true;
            }
            //在x轴方向上进行的
            if (downX > screenWidth / 2) {
              //说明按压是在右方
              windowPos[0] = downX - popuWidth;
              isLeft = false;
            } else {
              windowPos[0] = downX;
              isLeft = true;
            }
            int xOff = -20;
            windowPos[0] = windowPos[0] - xOff;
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

            mWindow.showAtLocation(v, Gravity.TOP | Gravity.START, windowPos[0], windowPos[1]);
          }

          @Override
          public void onLikeClick(RecyclerView comment_rv, RelativeLayout comment_icon_layout,
              RecyclerView like_rv, RelativeLayout like_icon_layout, ImageView more, int position) {
            // Opens the more menu beside the row's more icon, seeded with the post's current like
            // state. Item 0 requests a poster and item 1 does nothing. Item 2 targets this post
            // for a new top-level comment: it clears replyId, records the comment views and opens
            // the keyboard.
            GroundMorePopwindow mWindow = new GroundMorePopwindow(getContext(),
                new GroundMorePopwindow.onClickListener() {
                  @Override
                  public void menu_listener(PopupWindow popupWindow, int count) {
                    switch (count) {
                      case 0:
                        GetPosterGroundRequest getPosterTwoCodeRequest = new GetPosterGroundRequest();
                        getPosterTwoCodeRequest.setId(data.get(position).getId());
                        getPosterGroundPresenter.get_poster_two_code(getPosterTwoCodeRequest);

                        break;
                      case 1:
                        break;

                      case 2:
                        popupWindow.dismiss();
                        id = data.get(position).getId();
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
                    // Uses the five-argument like calls so that the success callbacks receive the
                    // like list views and can rebuild them; the like flag read here chooses
                    // between like and cancel.
                    if (data.get(position).isIsLike()) {
                      GroundLikeRequest groundLikeRequest = new GroundLikeRequest();
                      groundLikeRequest.setId(data.get(position).getId());
                      groundLikePresenter
                          .ground_cancel_like(groundLikeRequest, position, view, like_rv,
                              like_icon_layout);
                    } else {
                      GroundLikeRequest groundLikeRequest = new GroundLikeRequest();
                      groundLikeRequest.setId(data.get(position).getId());
                      groundLikePresenter
                          .ground_like(groundLikeRequest, position, view, like_rv, like_icon_layout);
                    }
                  }
                }, data.get(position).isIsLike());

            // Measuring first gives the popup width and height needed for the offsets below;
            // more.getHeight uses the icon's laid-out height.
            more.measure(0, 0);
            mWindow.contentView.measure(0, 0);
            more.getMeasuredHeight();

            int[] location = new int[2];
            more.getLocationOnScreen(location);

            //获取popwindow的x轴偏移量
            int offsetX = -mWindow.getContentView().getMeasuredWidth() - 10;
            //获取popwindow的y轴
            int offsetY = -Math
                .abs(more.getHeight() + mWindow.getContentView().getMeasuredHeight()) / 2;

            // The offsets put the popup to the left of the icon with a 10 px gap and centre it
            // vertically on the icon. showAsDropDown anchors below the icon, and moving up by half
            // of (icon height + popup height) lines up the centres. For a 60 px icon and a 100 px
            // popup, offsetY is -80.
            mWindow.showAsDropDown(more, offsetX, offsetY, Gravity.START);

          }

          @Override
          public void onMoreComment(RecyclerView recyclerView, RelativeLayout comment_icon_layout,
              String id, int pos, Boolean bool) {
            // The requested expanded state is stored on the post before the fetch, because
            // GroundCommentAllSuccess reads isIsShowMore to decide whether to trim the list and
            // how to label the footer.
            comment_icon = comment_icon_layout;
            data.get(pos).getComments().setIsShowMore(bool);
            GroundCommentAllRequest groundCommentAllRequest = new GroundCommentAllRequest();
            groundCommentAllRequest.setDynamicId(id);

            groundCommentAllPresenter
                .ground_comment_all(groundCommentAllRequest, recyclerView, bool, pos);

          }


        });

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
        LinearLayoutManager.VERTICAL, false);
    ground_rv.setLayoutManager(linearLayoutManager);
    View empty = LayoutInflater.from(getContext())
        .inflate(R.layout.recyclerview_empty, (ViewGroup) ground_rv.getParent(), false);
    groundListAdapter.setEmptyView(empty);

    ground_rv.setItemAnimator(new MyDefaultItemAnimator());
    ground_rv.setAdapter(groundListAdapter);
    // 禁用嵌套滑动
    ground_rv.setNestedScrollingEnabled(false);

    // Row child clicks go through the adapter's click listener, not groundListener. The like
    // button here uses the three-argument presenter calls, whose success overloads in this class
    // have empty bodies.
    groundListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      Intent intent = new Intent();
      switch (view.getId()) {

        case R.id.head_img:
        case R.id.name:
          // 跳转会员主页
          intent.putExtra("id", groundListAdapter.getData().get(position).getUser().getId());
          startActivity(MineCenterActivtity.class, intent);
          break;
        // Opens the detail screen with the post id, the type "comment" and the row position, sent
        // as a string.
        case R.id.comment_btn:
          intent.putExtra("id", groundListAdapter.getData().get(position).getId());
          intent.putExtra("type", "comment");
          intent.putExtra("pos", position + "");
          startActivity(GroundDetailsActivity.class, intent);
          break;
        case R.id.share_btn:
          GetPosterGroundRequest getPosterTwoCodeRequest = new GetPosterGroundRequest();
          getPosterTwoCodeRequest.setId(groundListAdapter.getData().get(position).getId());
          getPosterGroundPresenter.get_poster_two_code(getPosterTwoCodeRequest);
          break;
        case R.id.like_btn:
          if (groundListAdapter.getData().get(position).isIsLike()) {
            // 取消点赞

            GroundLikeRequest groundLikeRequest = new GroundLikeRequest();
            groundLikeRequest.setId(groundListAdapter.getData().get(position).getId());
            groundLikePresenter.ground_cancel_like(groundLikeRequest, position, view);
          } else {
            // 点赞

            GroundLikeRequest groundLikeRequest = new GroundLikeRequest();
            groundLikeRequest.setId(groundListAdapter.getData().get(position).getId());
            groundLikePresenter.ground_like(groundLikeRequest, position, view);
          }
          break;
        // Deleting a post uses a GroundCommentDeleteRequest to carry the post id; the position is
        // passed through so that GroundDetailsDeleteSuccess can remove that row.
        case R.id.delete_btn:
          DialogUI.getInstance().DeletePromptDialog(getActivity(), "您确定要删除该动态吗？",
              new DialogUI.DialogListener() {
                @Override
                public void onPositiveListener(Dialog dialog) {

                }

                @Override
                public void onNagtiveListener(Dialog dialog) {
                  GroundCommentDeleteRequest groundCommentDeleteRequest = new GroundCommentDeleteRequest();
                  groundCommentDeleteRequest.setId(
                      ((GroundListResponse.DataBean.ItemsBean) adapter.getData().get(position)).getId());
                  groundDetailsDetelePresenter
                      .ground_details_delete(groundCommentDeleteRequest, position);
                  dialog.dismiss();
                }
              }).show();
          break;
      }
    });


    // First page request, tagged as a refresh so that the response replaces the list.
    GroundListRequest groundListRequest = new GroundListRequest();
    page = 1;
    groundListRequest.setPage(page + "");
    groundListRequest.setPageSize(pageSize + "");
    groundListPresenter.ground_list(groundListRequest, LOAD_TYPE_REFRESH);

    // The send bar follows the soft keyboard: a reported height of 0 hides it, and any other
    // height shows it.
    KeyboardUtils.registerSoftInputChangedListener(getActivity(), new KeyboardUtils.OnSoftInputChangedListener() {
      @Override
      public void onSoftInputChanged(int height) {
        Log.e("onSoftInputChanged", height + "");
        if (height == 0) {
          send_layout.setVisibility(View.GONE);
        } else {
          send_layout.setVisibility(View.VISIBLE);
        }
      }
    });

    input_et.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {

        // After each edit the send button is enabled for a non-empty field and disabled for an
        // empty one. Whitespace-only text still enables it, so send_btn checks again with a trim.
        if (input_et.getText().toString().isEmpty()) {
          //不可点击
          send_btn.setEnabled(false);
          send_btn.setTextColor(Color.parseColor("#FF666666"));
        } else {
          //可点击
          send_btn.setEnabled(true);
          send_btn.setTextColor(Color.parseColor("#FFFF6622"));
        }

      }
    });
    setGestureListener();

    // This listener casts page data to MainClassifyResponse banners; init_banner later replaces it
    // with one for GroundSquareResponse items. Object type 0 opens CoachDetailsActivity, 3
    // SharonDetailsActivity, 4 CourseDetailsActivity, 9 CourseDetailsActivity with type offline,
    // and -2 BannerActivity with name and url; other types do nothing. Any exception, such as a
    // failed cast, is caught and dropped.
    banner.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
      @Override
      public void onPageClick(int i, Object o) {
        try {
          MainClassifyResponse.DataBean.BannersBean dataBean = (MainClassifyResponse.DataBean.BannersBean) o;
          //私教
          if (dataBean.getObjectType() == 0) {
            Intent intent = new Intent();
            intent.putExtra("id", dataBean.getObjectId());
            startActivity(CoachDetailsActivity.class, intent);
          }
          //沙龙
          if (dataBean.getObjectType() == 3) {
            Intent mIntent = new Intent();
            mIntent.putExtra("sharon_id", dataBean.getObjectId());
            startActivity(SharonDetailsActivity.class, mIntent);
          }
          //线上课程
          if (dataBean.getObjectType() == 4) {
            Intent intent = new Intent();
            intent.putExtra("courseId", dataBean.getObjectId());
            startActivity(CourseDetailsActivity.class, intent);
          }
          //线下课程
          if (dataBean.getObjectType() == 9) {
            Intent intent = new Intent();
            intent.putExtra("courseId", dataBean.getObjectId());
            intent.putExtra("type", "offline");
            startActivity(CourseDetailsActivity.class, intent);
          }
          if (dataBean.getObjectType() == -2) {
            Intent intent = new Intent();
            intent.putExtra("name", dataBean.getName());
            intent.putExtra("url", dataBean.getUrl());
            startActivity(BannerActivity.class, intent);
          }
        } catch (Exception e) {

        }
      }
    });


  }

  /**
   * Creates one ImageView per banner entry, scaled to fill it, and loads each entry's image with
   * Glide when the page is bound. It then sets the selected and unselected dot drawables and
   * starts automatic turning. It is called from GroundSquareBannerSuccess.
   */
  private void init_banner(List<GroundSquareResponse.DataBean> list) {

    banner.setPages(new CustomBanner.ViewCreator<GroundSquareResponse.DataBean>() {
      @Override
      public View createView(Context context, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
      }

      @Override
      public void updateUI(Context context, View view, int position,
          GroundSquareResponse.DataBean entity) {
        Glide.with(context).load(entity.getImageUrl()).into((ImageView) view);
      }
    }, list).setIndicatorRes(R.drawable.shape_point_select, R.drawable.shape_point_unselect)
        .setIndicatorInterval(20).startTurning(8000);

    // Replaces the listener set in init. The type routing is the same, but the cast is to
    // GroundSquareResponse.DataBean, which matches the items passed to setPages.
    banner.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
      @Override
      public void onPageClick(int i, Object o) {
        try {
          GroundSquareResponse.DataBean dataBean = (GroundSquareResponse.DataBean) o;
          //私教
          if (dataBean.getObjectType() == 0) {
            Intent intent = new Intent();
            intent.putExtra("id", dataBean.getObjectId());
            startActivity(CoachDetailsActivity.class, intent);
          }
          //沙龙
          if (dataBean.getObjectType() == 3) {
            Intent mIntent = new Intent();
            mIntent.putExtra("sharon_id", dataBean.getObjectId());
            startActivity(SharonDetailsActivity.class, mIntent);
          }
          //线上课程
          if (dataBean.getObjectType() == 4) {
            Intent intent = new Intent();
            intent.putExtra("courseId", dataBean.getObjectId());
            startActivity(CourseDetailsActivity.class, intent);
          }
          //线下课程
          if (dataBean.getObjectType() == 9) {
            Intent intent = new Intent();
            intent.putExtra("courseId", dataBean.getObjectId());
            intent.putExtra("type", "offline");
            startActivity(CourseDetailsActivity.class, intent);
          }
          if (dataBean.getObjectType() == -2) {
            Intent intent = new Intent();
            intent.putExtra("name", dataBean.getName());
            intent.putExtra("url", dataBean.getUrl());
            startActivity(BannerActivity.class, intent);
          }
        } catch (Exception e) {

        }
      }
    });
  }


  /**
   * A vertical drag of more than 25 px in either direction from the touch-down point hides the
   * keyboard. For example, a press at y 400 that moves to 430 gives 30 and hides it, while a move
   * to 420 does not. Returning false leaves the event to the scroll view, so scrolling still
   * works.
   */
  private void setGestureListener() {
    nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:

            mPosY = event.getY();

            break;

          case MotionEvent.ACTION_MOVE:

            mCurPosY = event.getY();

            if (mCurPosY - mPosY > 0
                && (Math.abs(mCurPosY - mPosY) > 25)) {
              //向下滑动
              KeyboardUtils.hideSoftInput(getActivity());

            } else if (mCurPosY - mPosY < 0
                && (Math.abs(mCurPosY - mPosY) > 25)) {
              //向上滑动
              KeyboardUtils.hideSoftInput(getActivity());

            }
            break;

          case MotionEvent.ACTION_UP:

            break;

        }

        return false;
      }
    });
  }

  /**
   * Each presenter gets this fragment as its view before any request is made; init calls this
   * first so that results have a view to reach.
   */
  private void initPresenter() {
    groundListPresenter = new GroundListPresenter();
    groundListPresenter.setGroundListView(this);
    groundLikePresenter = new GroundLikePresenter();
    groundLikePresenter.setGroundLikeView(this);
    getPosterGroundPresenter = new GetPosterGroundPresenter();
    getPosterGroundPresenter.setGetPosterGroundView(this);
    groundDetailsDetelePresenter = new GroundDetailsDetelePresenter();
    groundDetailsDetelePresenter.setGroundDetailsDeleteView(this);
    groundCommentAddPresenter = new GroundCommentAddPresenter();
    groundCommentAddPresenter.setGroundCommentAddView(this);
    groundCommentDeletePresenter = new GroundCommentDeletePresenter();
    groundCommentDeletePresenter.setGroundCommentDeleteView(this);
    groundCommentAllPresenter = new GroundCommentAllPresenter();
    groundCommentAllPresenter.setGroundCommentAllView(this);
    groundSquareBannerPresenter = new GroundSquareBannerPresenter();
    groundSquareBannerPresenter.setGroundSquareBannerView(this);
  }

  //显示输入框
  public void showSoft() {
    // Focus is requested so that typing goes to input_et when the keyboard opens. The hint is
    // reset to the generic prompt, which reply callers overwrite afterwards.
    input_et.requestFocus();
    input_et.setFocusable(true);
    input_et.setHint("说点什么吧");
    KeyboardUtils.showSoftInput(input_et);
  }

  //隐藏输入框
  public void hideSoft() {
    KeyboardUtils.hideSoftInput(input_et);
  }

  //发送按钮
  @OnClick(R.id.send_btn)
  public void send_btn() {

    // Whitespace-only input is cleared and rejected, and the stored reply target is left as it
    // was.
    if (input_et.getText().toString().trim().isEmpty()) {
      input_et.setText("");
      ToastUtils.showToast("请输入评论内容");
      return;
    }
    hideSoft();
    //添加评论
    if (replyId.isEmpty()) {
      // An empty replyId means a top-level comment on the post in id; otherwise a reply whose
      // parent is replyId. Both pass rv and pos so that the success callback can reload that
      // post's comments into the right list.
      GroundCommentAddRequest groundCommentAddRequest = new GroundCommentAddRequest();
      groundCommentAddRequest.setContent(input_et.getText().toString().trim());
      groundCommentAddRequest.setDynamicId(id);
      groundCommentAddPresenter.ground_comment_add(groundCommentAddRequest, rv, pos);
    } else {
      GroundCommentReplyAddRequest groundCommentAddRequest = new GroundCommentReplyAddRequest();
      groundCommentAddRequest.setContent(input_et.getText().toString().trim());
      groundCommentAddRequest.setParentId(replyId);
      groundCommentAddPresenter.ground_comment_reply_add(groundCommentAddRequest, rv, pos);
    }

    // The field is cleared as soon as the request is sent, not on success; replyId stays set until
    // GroundCommentReplyAddSuccess clears it.
    input_et.setText("");
    input_et.setHint("说点什么吧");

  }


  /**
   * EventBus 接收到数据的响应处理
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventBusCome(BaseEvent event) {
    // Only code 65293 is handled, and its data must be a GroundResultEvent whose pos indexes data.
    // Results 2 and 3 set or clear the like flag and move likeNum by one, 4 copies the new comment
    // count, 5 reloads from page 1, and any other result removes the row at pos.
    if (event == null) {
      return;
    }
    if (event.getCode() == 65293) {
      GroundResultEvent data = (GroundResultEvent) event.getData();
      if (data.getResult() == 2) {
        //点赞
        this.data.get(data.getPos()).setIsLike(true);
        this.data.get(data.getPos()).setLikeNum(this.data.get(data.getPos()).getLikeNum() + 1);
        groundListAdapter.setNewData(this.data);
        groundListAdapter.notifyDataSetChanged();
      } else if (data.getResult() == 3) {
        //取消点赞
        this.data.get(data.getPos()).setIsLike(false);
        this.data.get(data.getPos()).setLikeNum(this.data.get(data.getPos()).getLikeNum() - 1);
        groundListAdapter.setNewData(this.data);
        groundListAdapter.notifyDataSetChanged();

      } else if (data.getResult() == 4) {
        //评论个数修改
        this.data.get(data.getPos()).setCommentNum(data.getComment_count());
        groundListAdapter.setNewData(this.data);
        groundListAdapter.notifyDataSetChanged();

      } else if (data.getResult() == 5) {
        //发布成功，刷新接口
        nodifyChangeList();

      } else {
        //删除
        this.data.remove(data.getPos());
        groundListAdapter.notifyItemRemoved(data.getPos());
      }
    }
  }

  /**
   * 联网请求刷新适配器
   */
  public void nodifyChangeList() {
    // The presenter is created in init; before that, this method does nothing.
    if (groundListPresenter == null) {
      return;
    }
    // Resets paging and requests page 1 as a refresh; GroundListSuccess then replaces the list and
    // scrolls to the top.
    page = 1;
    GroundListRequest groundListRequest = new GroundListRequest();
    groundListRequest.setPage(page + "");
    groundListRequest.setPageSize(pageSize + "");
    groundListPresenter.ground_list(groundListRequest, LOAD_TYPE_REFRESH);
  }


  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Requests the current page without changing it. page advances only in GroundListSuccess, so
    // after a failed load the next attempt asks for the same page.
    GroundListRequest groundListRequest = new GroundListRequest();
    groundListRequest.setPage(page + "");
    groundListRequest.setPageSize(pageSize + "");
    groundListPresenter.ground_list(groundListRequest, LOAD_TYPE_MORE);

  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {

    nodifyChangeList();

  }


  @OnClick(R.id.send_layout)
  public void send_layout() {

  }

  /**
   * 发布动态
   */
  @OnClick(R.id.release_online_sharon_btn)
  public void release_online_sharon_btn() {
    startActivity(ReleaseGroundActivity.class, new Intent());
  }

  @Override
  public void GroundListSuccess(GroundListResponse groundListResponse, int type) {
    // page is incremented for both response types. Append example: with 10 rows and 10 new items,
    // data grows to 20 and rows 10 to 19 are reported as inserted. A refresh replaces the data
    // field with the response list itself.
    page++;
    if (type == LOAD_TYPE_MORE) {
      //如果是加载更多操作,在数据源添加数据
      data.addAll(groundListResponse.getData().getItems());
      groundListAdapter.notifyItemRangeInserted(data.size() - groundListResponse.getData().getItems().size(), groundListResponse.getData().getItems().size());
    } else {
      data = groundListResponse.getData().getItems();
      groundListAdapter.setNewData(data);
      if (ground_rv != null) {
        ground_rv.scrollToPosition(0);
      }
      groundListAdapter.notifyDataSetChanged();
    }
    // Both finish calls run for either type, which ends whichever indicator is active.
    refreshLayout.finishLoadMore();
    refreshLayout.finishRefresh();
    // A response with fewer than 10 items is treated as the last page and load-more is turned off;
    // a response with 10 or more turns it back on.
    if (groundListResponse.getData().getItems().size() < 10) {
      refreshLayout.setEnableLoadMore(false);

    } else {
      refreshLayout.setEnableLoadMore(true);
    }
  }

  @Override
  public void GroundListFailed(String message) {
    // Ends both indicators so the user can pull again; page is left unchanged, so the same page is
    // requested next time.
    ToastUtils.showToast(message);
    refreshLayout.finishLoadMore();
    refreshLayout.finishRefresh();
  }

  @Override
  public void GroundLikeSuccess(BaseResponse baseResponse, int pos, View view) {

  }

  @Override
  public void GroundLikeSuccess(BaseResponse baseResponse, int pos, View view, RecyclerView recyclerView,
      RelativeLayout relativeLayout) {
    // Updates the post in data, changes the menu text, and appends the current user (built from
    // SpManager's basic info) to the like users, creating that list when the server sent none. The
    // like RecyclerView then gets a fresh flex layout and adapter over that list instead of a
    // change notification.
    data.get(pos).setIsLike(true);
    data.get(pos).setLikeNum(data.get(pos).getLikeNum() + 1);
    TextView like_tv = view.findViewById(R.id.like_tv);
    like_tv.setText("取消");

    if (data.get(pos).getLikeUsers() == null) {
      List<GroundListResponse.DataBean.ItemsBean.LikeUsersBean> likeUsersBeans = new ArrayList<>();
      data.get(pos).setLikeUsers(likeUsersBeans);

    }
    GroundListResponse.DataBean.ItemsBean.LikeUsersBean likeUsersBean = new GroundListResponse.DataBean.ItemsBean.LikeUsersBean();

    likeUsersBean.setId(SpManager.getInstence().getPersonalBasicInfoResponse().getData().getId());
    likeUsersBean
        .setImageUrl(SpManager.getInstence().getPersonalBasicInfoResponse().getData().getImageUrl());
    likeUsersBean.setName(SpManager.getInstence().getPersonalBasicInfoResponse().getData().getName());

    data.get(pos).getLikeUsers().add(likeUsersBean);
    if (recyclerView != null) {
      FlexboxLayoutManager manager1 = new FlexboxLayoutManager(getContext(), FlexDirection.ROW);
      manager1.setJustifyContent(JustifyContent.FLEX_START);
      manager1.setAlignItems(AlignItems.CENTER);
      GroundLikeAdapter groundLikeAdapter = new GroundLikeAdapter(data.get(pos).getLikeUsers(),
          getContext());
      recyclerView.setLayoutManager(manager1);
      recyclerView.setAdapter(groundLikeAdapter);
      recyclerView.setVisibility(View.VISIBLE);

    }
  }

  @Override
  public void GroundLikeFailed(String message) {
    ToastUtils.showToast(message);
  }

  @Override
  public void GroundCancelLikeSuccess(BaseResponse baseResponse, int pos, View view) {

  }

  @Override
  public void GroundCancelLikeSuccess(BaseResponse baseResponse, int pos, View view, RecyclerView recyclerView,
      RelativeLayout relativeLayout) {
    // Clears the flag, lowers likeNum and removes the first like user whose id equals the current
    // user's id. The break right after remove stops the for-each from iterating a list it has just
    // changed. The like list is hidden when it is null or empty, then rebuilt over what remains.
    data.get(pos).setIsLike(false);
    data.get(pos).setLikeNum(data.get(pos).getLikeNum() - 1);
    TextView like_tv = view.findViewById(R.id.like_tv);
    like_tv.setText("赞");

    if (data.get(pos).getLikeUsers() != null) {
      if (data.get(pos).getLikeUsers().size() > 0) {
        GroundListResponse.DataBean.ItemsBean.LikeUsersBean likeUsersBean = new GroundListResponse.DataBean.ItemsBean.LikeUsersBean();
        likeUsersBean
            .setId(SpManager.getInstence().getPersonalBasicInfoResponse().getData().getId());
        likeUsersBean.setImageUrl(
            SpManager.getInstence().getPersonalBasicInfoResponse().getData().getImageUrl());
        likeUsersBean
            .setName(SpManager.getInstence().getPersonalBasicInfoResponse().getData().getName());

        for (GroundListResponse.DataBean.ItemsBean.LikeUsersBean likeUser : data.get(pos).getLikeUsers()) {
          if (likeUser.getId().equals(
              SpManager.getInstence().getPersonalBasicInfoResponse().getData().getId())) {
            data.get(pos).getLikeUsers().remove(likeUser);
            break;
          }
        }
      }
    }
    if (data.get(pos).getLikeUsers() == null) {
      recyclerView.setVisibility(View.GONE);
    } else if (data.get(pos).getLikeUsers().size() == 0) {
      recyclerView.setVisibility(View.GONE);
    }

    if (recyclerView != null) {
      FlexboxLayoutManager manager1 = new FlexboxLayoutManager(getContext(), FlexDirection.ROW);
      manager1.setJustifyContent(JustifyContent.FLEX_START);
      manager1.setAlignItems(AlignItems.CENTER);
      GroundLikeAdapter groundLikeAdapter = new GroundLikeAdapter(data.get(pos).getLikeUsers(),
          getContext());
      recyclerView.setLayoutManager(manager1);
      recyclerView.setAdapter(groundLikeAdapter);

    }
  }

  @Override
  public void GroundCancelLikeFailed(String message) {
    ToastUtils.showToast(message);
  }

  /**
   * 注销EventBus
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBusUtils.unregister(this);
  }

  /**
   * Storage permissions are requested first. The poster dialog opens with the returned code URL
   * only if the request reports a grant; otherwise a toast asks the user to enable storage access.
   * RxPermissions.request emits one Boolean that is true only when all the requested permissions
   * are granted.
   */
  @Override
  public void GetPosterGroundSuccess(GetPosterTwoCodeResponse baseResponse) {
    PosterShareBean posterShareBean = new PosterShareBean();
    ShareBean shareBean = new ShareBean();

    //读写权限
    RxPermissions rxPermissions = new RxPermissions(getActivity());
    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        .subscribe(new Observer<Boolean>() {
          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onNext(Boolean aBoolean) {
            if (aBoolean) {

              posterShareBean.setTwo_code_url(baseResponse.getData());
              DialogUI.getInstance()
                  .posterDialog(getActivity(),
                      //分享跳转回调
                      new DialogUI.PosterListener() {
                        @Override
                        public void onPosterListener(int type, PosterShareBean bean, Bitmap bitmap,
                            Dialog dialog) {

                          // Action 1 saves the bitmap and does not cancel the dialog. Action 2
                          // saves the bitmap, stores it and the saved path on shareBean, shares
                          // with shared(true) and cancels the dialog. Action 3 stores the bitmap,
                          // cancels the dialog and shares with shared(false) without saving.
                          switch (type) {
                            case 1:
                              //保存相册
                              try {
                                BitmapUtils.saveToLocal(bitmap, getActivity());
                              } catch (Exception e) {
                                e.printStackTrace();
                              }

                              break;
                            case 2:
                              //保存相册
                              String url;
                              try {
                                url = BitmapUtils.saveToLocals(bitmap, getActivity());
                                shareBean.setBitmap(bitmap);
                                shareBean.setImg_url(url);
                                //微链分享
                                new WeChatShareLink(getActivity(), shareBean).shared(true);

                              } catch (IOException e) {
                                e.printStackTrace();
                              }

                              dialog.cancel();
                              break;
                            case 3:

                              shareBean.setBitmap(bitmap);
                              dialog.cancel();
                              //微链分享
                              new WeChatShareLink(getActivity(), shareBean).shared(false);

                              break;
                          }

                        }
                      }, posterShareBean).show();
            } else {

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
  public void GetPosterGroundFailed(String message) {
    ToastUtils.showToast(message);
  }

  @Override
  public void GroundDetailsDeleteSuccess(BaseResponse baseResponse, int type) {
    // type is the row position sent with the delete request. The row is removed, the whole list is
    // redrawn and a 65294 event is posted to other subscribers.
    data.remove(type);
    groundListAdapter.setNewData(data);
    groundListAdapter.notifyDataSetChanged();
    EventBusUtils.sendEvent(new BaseEvent<>(65294));

  }

  @Override
  public void GroundDetailsDeleteSuccess(BaseResponse baseResponse) {
    // Reloads the comment list of the stored target post id into rv, keeping that post's expanded
    // state read from data at pos.
    GroundCommentAllRequest groundCommentAllRequest = new GroundCommentAllRequest();
    groundCommentAllRequest.setDynamicId(id);

    groundCommentAllPresenter
        .ground_comment_all(groundCommentAllRequest, rv, data.get(pos).getComments().isIsShowMore(),
            pos);
  }

  @Override
  public void GroundDetailsDeleteFailed(String message) {
    ToastUtils.showToast(message);
  }

  @Override
  public void GroundCommentAddSuccess(BaseResponse baseResponse) {

  }


  @Override
  public void GroundCommentAddSuccess(BaseResponse baseResponse, RecyclerView recyclerView, int pos) {
    // Reloads the post's whole comment list instead of inserting the new comment, keeping the
    // current expanded state. id comes from the field set when the target was chosen, while
    // recyclerView and pos come back with the result.
    GroundCommentAllRequest groundCommentAllRequest = new GroundCommentAllRequest();
    groundCommentAllRequest.setDynamicId(id);

    groundCommentAllPresenter
        .ground_comment_all(groundCommentAllRequest, recyclerView,
            data.get(pos).getComments().isIsShowMore(), pos);
  }

  @Override
  public void GroundCommentAddFailed(String message) {
    ToastUtils.showToast(message);
  }

  @Override
  public void GroundCommentReplyAddSuccess(BaseResponse baseResponse) {

  }

  @Override
  public void GroundCommentReplyAddSuccess(BaseResponse baseResponse, RecyclerView recyclerView, int pos) {
    GroundCommentAllRequest groundCommentAllRequest = new GroundCommentAllRequest();
    groundCommentAllRequest.setDynamicId(id);
    groundCommentAllPresenter
        .ground_comment_all(groundCommentAllRequest, recyclerView,
            data.get(pos).getComments().isIsShowMore(), pos);
    // Cleared only after a successful reply, so the next send defaults to a top-level comment.
    replyId = "";
  }

  @Override
  public void GroundCommentReplyAddFailed(String message) {
    ToastUtils.showToast(message);
  }

  @Override
  public void GroundCommentAllSuccess(GroundCommentAllResponse groundCommentAllResponse,
      RecyclerView comment_rv, Boolean isShowFoot, int pos) {
    //评论列表

    List<CommentsBean.CommentBean> list = new ArrayList<>();
    // A collapsed post that has more comments shows at most the first 6 from the response;
    // otherwise all are shown. With 10 comments, a collapsed post gets items 0 to 5 and an
    // expanded post gets all 10.
    if (data.get(pos).getComments().isHasMore() && !data.get(pos).getComments().isIsShowMore()) {
      if (groundCommentAllResponse.getData().size() > 0) {
        list = groundCommentAllResponse.getData()
            .subList(0, Math.min(6, groundCommentAllResponse.getData().size()));
      }

    } else {
      list = groundCommentAllResponse.getData();

    }
    // A new adapter is built on every load. Its callbacks take the post id and the author id from
    // data at pos and forward them to groundListener.
    GroundNewCommentListAdapter groundCommentListAdapter = new GroundNewCommentListAdapter(list,
        getContext(), new GroundNewCommentListAdapter.OnlineCoachingNeedsCallback() {
      @Override
      public void reply_onclick(String ids, String name) {

        // Replies typed in this comment list go to the same item. The item id and the position
        // both come from pos, which was captured when this list was built.
        groundListAdapter.groundListener
            .onReplyClick(data.get(pos).getId(), ids, name, comment_rv, comment_icon,
                pos);
      }

      @Override
      public void longClick(View pop, String text, int downX, int downY, String commentId,
          String userId, String name) {
        // Passes the post author's id as mainId so that onReplyLongClick can compare both the
        // comment author and the post author with the current user.
        groundListAdapter.groundListener
            .onReplyLongClick(pop, text, downX, downY, data.get(pos).getId(), commentId, userId,
                data.get(pos).getUser().getId(), comment_rv, comment_icon, pos);
        Log.e("onReplyLongClick", "id: " + commentId);
      }
    });

    View empty = LayoutInflater.from(getContext())
        .inflate(R.layout.recyclerview_empty, (ViewGroup) comment_rv.getParent(), false);
    groundCommentListAdapter.setEmptyView(empty);

    comment_rv
        .setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    // The footer is attached only when the response has more than 6 comments, matching the trim
    // above. Its label and icon follow the stored expanded state.
    View footer = LayoutInflater.from(getContext())
        .inflate(R.layout.recyclerview_comment_foot_view, (ViewGroup) comment_rv.getParent(), false);
    TextView more_btn = footer.findViewById(R.id.more_btn);
    ImageView more_btn_icon = footer.findViewById(R.id.more_btn_icon);

    if (groundCommentAllResponse.getData().size() > 6) {
      groundCommentListAdapter.setFooterView(footer);
    }

    if (data.get(pos).getComments().isIsShowMore()) {
      more_btn.setText("收起评论");
      more_btn_icon.setBackground(getResources().getDrawable(R.mipmap.ground_footer_more_icon_pre));
    } else {

      more_btn.setText("更多评论");
      more_btn_icon.setBackground(getResources().getDrawable(R.mipmap.ground_footer_more_icon));
    }

    // A footer click asks onMoreComment for the opposite state, which stores that state and
    // refetches; the label and icon change right away, before the reload returns.
    footer.setOnClickListener(v -> {

      if (data.get(pos).getComments().isIsShowMore()) {
        groundListAdapter.groundListener
            .onMoreComment(comment_rv, comment_icon, data.get(pos).getId(), pos,
                false);
        more_btn.setText("更多评论");
        more_btn_icon.setBackground(getResources().getDrawable(R.mipmap.ground_footer_more_icon));
      } else {
        groundListAdapter.groundListener
            .onMoreComment(comment_rv, comment_icon, data.get(pos).getId(), pos,
                true);
        more_btn.setText("收起评论");

        more_btn_icon.setBackground(getResources().getDrawable(R.mipmap.ground_footer_more_icon_pre));
      }

    });

    comment_rv.setAdapter(groundCommentListAdapter);
    groundCommentListAdapter.notifyDataSetChanged();

    // The comment list is hidden when the post has no comments, even though an empty view was set
    // on the adapter.
    if (groundCommentAllResponse.getData().size() > 0) {
      comment_rv.setVisibility(View.VISIBLE);

    } else {
      comment_rv.setVisibility(View.GONE);
    }
    comment_rv.setNestedScrollingEnabled(false);
  }

  @Override
  public void GroundCommentAllFailed(String message) {
    ToastUtils.showToast(message);
  }

  @Override
  public void GroundCommentDeleteSuccess(BaseResponse baseResponse, RecyclerView recyclerView, int pos, int child_pos) {
    // Reloads the comments of the post stored in id, which the delete handlers set before sending
    // the request.
    GroundCommentAllRequest groundCommentAllRequest = new GroundCommentAllRequest();
    groundCommentAllRequest.setDynamicId(id);

    groundCommentAllPresenter
        .ground_comment_all(groundCommentAllRequest, recyclerView,
            data.get(pos).getComments().isIsShowMore(), pos);
  }

  @Override
  public void GroundCommentDeleteFailed(String message) {
    ToastUtils.showToast(message);
  }

  @Override
  public void GroundSquareBannerSuccess(GroundSquareResponse groundSquareResponse) {
    // The banner pages and the click listener for these items are set only once this data arrives.
    init_banner(groundSquareResponse.getData());
  }

  @Override
  public void GroundSquareBannerFailed(String message) {
    ToastUtils.showToast(message);
  }
}
