/*
 * Binds each entry of the user's comment notification list to one row: commenter name, a shortened
 * time, avatar, a label and click target chosen by the item's type, action text chosen by its
 * content type, and an optional quoted parent message. All of the work happens in convert, which
 * the adapter library calls for each row it shows, so a recycled row keeps any view this method
 * does not set again. Tapping a row opens the details screen for its type and passes the item's
 * object id under a key that differs per screen.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.CoachDetailsActivity;
import com.weldeto.app.android.activity.details.CourseDetailsActivity;
import com.weldeto.app.android.activity.details.DemandDetailsActivity;
import com.weldeto.app.android.activity.details.GroundDetailsActivity;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.GetUserCommentListResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 获取评论列表
 */
public class CommentListAdapter extends BaseQuickAdapter<GetUserCommentListResponse.DataBean.ItemsBean, BaseViewHolder> {
    Context context;
    int count=0;
    public get_price get_price;
    /**
     * The row layout is fixed here; context is kept for Glide and for starting the details
     * activities from row clicks.
     */
    public CommentListAdapter(List<GetUserCommentListResponse.DataBean.ItemsBean> data, Context context, get_price  get_price) {
        super(R.layout.recyclerview_item_comment, data);
        this.context = context;
        this.get_price=get_price;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserCommentListResponse.DataBean.ItemsBean item) {
        helper.setText(R.id.name, "" + item.getUserName());
        // Drops the last three characters of the date for display, so a 10-character date shows
        // its first 7; a date shorter than three characters makes substring throw.
        helper.setText(R.id.time, "" + item.getDate().substring(0, item.getDate().length() - 3));

        CircleImageView circleImageViewHead = (CircleImageView) helper.convertView.findViewById(R.id.head_img);
        // The default drawable is shown when the avatar URL cannot be loaded.
        Glide.with(context).load(item.getUserImageUrl()).error(R.drawable.item_sharon_default).into(circleImageViewHead);

        TextView content = helper.getConvertView().findViewById(R.id.content);

        TextView parent_message = helper.getConvertView().findViewById(R.id.parent_message);


        TextView type = helper.getConvertView().findViewById(R.id.type);

        LinearLayout parent = helper.getView(R.id.parent);
        // Type picks both the label and the screen a tap opens; types 4 and 5 share the demand
        // screen, and a type outside 1 to 6 sets neither label nor listener.
        switch (item.getType()) {
            case 1:
                type.setText("人气教练：");
                parent.setOnClickListener(v -> {
                    Intent intent = new Intent(context, CoachDetailsActivity.class);
                    intent.putExtra("id", item.getObjectId());
                    context.startActivity(intent);
                });
                break;
            case 2:
                type.setText("精品课程：");
                parent.setOnClickListener(v -> {
                    Intent intent = new Intent(context, CourseDetailsActivity.class);
                    // The course screen gets its id under "courseId" and the space screen under
                    // "sharon_id", while the coach, demand and ground screens use "id".
                    intent.putExtra("courseId", item.getObjectId());
                    context.startActivity(intent);
                });
                break;
            case 3:
                type.setText("在线空间：");
                parent.setOnClickListener(v -> {
                    Intent intent = new Intent(context, SharonDetailsActivity.class);
                    intent.putExtra("sharon_id", item.getObjectId());
                    context.startActivity(intent);
                });
                break;
            case 4:
            case 5:
                type.setText("在线对话需求：");
                parent.setOnClickListener(v -> {
                    Intent intent = new Intent(context, DemandDetailsActivity.class);
                    intent.putExtra("id", item.getObjectId());
                    context.startActivity(intent);
                });
                break;
            case 6:
                type.setText("动态：");
                parent.setOnClickListener(v -> {
                    Intent intent = new Intent(context, GroundDetailsActivity.class);
                    intent.putExtra("id", item.getObjectId());
                    context.startActivity(intent);
                });
                break;
        }

        // Content type 1 reads as a message and 2 as a reply, both followed by the content; 3 is a
        // like and ignores the content text.
        switch (item.getContentType()) {
            case 1:
                content.setText("留言你：" + item.getContent());
                break;
            case 2:
                content.setText("回复：" + item.getContent());
                break;
            case 3:
                content.setText("给你点了一个赞！");
                break;
        }
        // Only an exact empty string hides the quoted parent message.
        if (!"".equals(item.getParentMessage())) {
            // Builds HTML of the current user's name from SpManager followed by the parent message
            // in grey; CRLF pairs become <br /> so the line breaks survive Html.fromHtml, which
            // treats raw newlines as plain whitespace. Stored user details must exist here.
            parent_message.setText(Html.fromHtml((SpManager.getInstence().getUserInfoDetails().getName()+":" + "<font color='#828282'>" + item.getParentMessage() + "</font>").replace("\r\n", "<br />").replace(" ", " ")));
            parent_message.setVisibility(View.VISIBLE);
        }else{
            parent_message.setVisibility(View.GONE);
        }
        helper.setText(R.id.title, item.getTitle());
    }

    /**
     * Callback type supplied through the constructor and held in the public get_price field.
     */
    public interface get_price{
        void get_price(String price);
    }

}
