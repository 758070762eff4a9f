/*
 * Binds a coach's course entries into list rows: each row gets its cover image loaded through
 * Glide, a tag label chosen by the course type value, and a sign-up count from the purchase
 * number. Tapping a row opens CourseDetailsActivity with the course id, and type 9 courses also
 * carry a "type" extra of "offline". The Context given to the constructor is used both to load
 * images and to start the activity.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.CourseDetailsActivity;
import com.weldeto.app.android.rxjava.response.CoachDetailsContentResponse;

import java.util.List;

public class CoachDetailsCourseAdapter extends BaseQuickAdapter<CoachDetailsContentResponse.DataBean.CourseListBean.ItemsBean, BaseViewHolder> {


    /**
     * Held for the adapter's whole life and used both by Glide.with and by startActivity in the
     * row's click listener.
     */
    Context context;

    public CoachDetailsCourseAdapter(List<CoachDetailsContentResponse.DataBean.CourseListBean.ItemsBean> data, Context context) {
        super(R.layout.recyclerview_item_coach_details_course, data);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, CoachDetailsContentResponse.DataBean.CourseListBean.ItemsBean item) {

        TextView tag_tv = helper.getView(R.id.tag_tv);

        Glide.with(context).load(item.getInfo().getImageUrl()).into((ImageView) helper.getView(R.id.image));


        TextView sign_count = helper.getView(R.id.sign_count);


        // Only type values 4 and 9 set a label; any other value leaves whatever text the recycled
        // row already held.
        switch (item.getInfo().getType().getValue()) {
            case 4:

                tag_tv.setText("精品课程");

                break;
            case 9:

                tag_tv.setText("能力训练");

                break;

        }

        helper.getView(R.id.parent).setOnClickListener(v -> {

            // The type is read again when the row is tapped, not when it is bound; types other
            // than 4 and 9 start nothing.
            switch (item.getInfo().getType().getValue()) {
                case 4:
                    Intent intent = new Intent(context, CourseDetailsActivity.class);
                    intent.putExtra("courseId", item.getInfo().getId());
                    context.startActivity(intent);

                    break;
                case 9:
                    Intent intent1 = new Intent(context, CourseDetailsActivity.class);
                    intent1.putExtra("courseId", item.getInfo().getId());
                    intent1.putExtra("type", "offline");
                    context.startActivity(intent1);

                    break;
            }
        });


        // For a buy number of 12 this shows "12人报名".
        sign_count.setText(item.getBuyNum() + "人报名");

    }

}
