/*
 * Binds demand items into rows showing a title, answer time and, when one is linked, the linked
 * sharon's name. Tapping a row opens DemandResearchActivity for that item. Tapping the edit icon
 * builds a CoachStudioPopwindow with three choices: link or unlink a space, edit, and delete. Each
 * choice forwards the row's adapter position to OnItemClieckpopu and then closes the popup. Where
 * the popup appears depends on the position field set through setposition, checked against the
 * data list kept from the constructor.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.mine.DemandResearchActivity;
import com.weldeto.app.android.rxjava.response.DemandDetailsPageRespone;
import com.weldeto.app.android.widget.CoachStudioPopwindow;

import java.util.List;

public class DemandDetailsAdapter extends BaseQuickAdapter<DemandDetailsPageRespone.DataDTO.ItemsDTO, BaseViewHolder> {
    OnItemClieckpopu onItemClieckpopu;
    Context context;
    /**
     * Set only through setposition and read when the edit icon is tapped, so a new value takes
     * effect on the next tap without a rebind.
     */
    int position;
    int firstposition;
    /**
     * Holds the same list reference given to the constructor; popup placement indexes into it with
     * position.
     */
    List<DemandDetailsPageRespone.DataDTO.ItemsDTO> data;


    public DemandDetailsAdapter(Context context, List<DemandDetailsPageRespone.DataDTO.ItemsDTO> data, OnItemClieckpopu onItemClieckpopu, int position) {
        super(R.layout.item_demanddetailspage, data);
        this.context = context;
        this.onItemClieckpopu = onItemClieckpopu;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DemandDetailsPageRespone.DataDTO.ItemsDTO item) {
        TextView text_demand_name = helper.itemView.findViewById(R.id.text_demand_name);
        text_demand_name.setText(item.getTitle());
        TextView text_memand_time = helper.itemView.findViewById(R.id.text_memand_time);
        text_memand_time.setText(item.getAnswerAt());
        TextView text_client_name_view = helper.itemView.findViewById(R.id.text_client_name_view);
        // getSharon() must be non-null for every item. A null id means no space is linked, and the
        // name text is then left as it was.
        if (item.getSharon().getId() != null) {
            text_client_name_view.setText(item.getSharon().getName());
        }
        ImageView imageview_edit = helper.itemView.findViewById(R.id.imageview_edit);
        LinearLayout linear_relevance = helper.itemView.findViewById(R.id.linear_relevance);
        // The relevance row shows only while a sharon id is present.
        if (item.getSharon().getId() == null) {
            linear_relevance.setVisibility(View.GONE);
        } else {
            linear_relevance.setVisibility(View.VISIBLE);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DemandResearchActivity.class);
                intent.putExtra("shronid", item.getId());
                mContext.startActivity(intent);

            }
        });
        imageview_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoachStudioPopwindow coachStudioPopwindow = new CoachStudioPopwindow(mContext);
                View contentView = coachStudioPopwindow.contentView;
                LinearLayout edit_space = contentView.findViewById(R.id.edit_space);
                LinearLayout edit_btn = contentView.findViewById(R.id.edit_btn);
                LinearLayout delete_btn = contentView.findViewById(R.id.delete_btn);
                ImageView imageview_associated = contentView.findViewById(R.id.imageview_associated);
                TextView text_associated = contentView.findViewById(R.id.text_associated);


                // The popup's first entry reflects the link state: a linked item offers unlinking,
                // an unlinked one offers linking, each with its own icon and label.
                if (item.getSharon().getId() != null) {
                    imageview_associated.setBackground(context.getResources().getDrawable(R.mipmap.disassociate));
                    text_associated.setText("取消关联");
                } else {
                    imageview_associated.setBackground(context.getResources().getDrawable(R.mipmap.associated_data));
                    text_associated.setText("关联空间");
                }
                edit_space.setOnClickListener(new View.OnClickListener() {
                    //空间
                    @Override
                    public void onClick(View v) {
                        // The same null test as the label decides which callback fires, so the
                        // label and the action always agree.
                        if (item.getSharon().getId() != null) {
                            //取消
                            onItemClieckpopu.cancelSpace(helper.getAdapterPosition());
                        } else {
                            //空间
                            onItemClieckpopu.clickSpace(helper.getAdapterPosition());
                        }

                        coachStudioPopwindow.dismiss();
                    }
                });
                edit_btn.setOnClickListener(new View.OnClickListener() {
                    //编辑
                    @Override
                    public void onClick(View v) {
                        onItemClieckpopu.clickEdit(helper.getAdapterPosition());

                        coachStudioPopwindow.dismiss();


                    }
                });
                delete_btn.setOnClickListener(new View.OnClickListener() {
                    //删除
                    @Override
                    public void onClick(View v) {
                        onItemClieckpopu.clickDelete(helper.getAdapterPosition());
                        coachStudioPopwindow.dismiss();
                    }
                });

                // Measuring with UNSPECIFIED fills in the measured width and height before the
                // popup is shown. Those sizes are needed for offsetX and for the above-icon
                // placement.
                imageview_edit.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                coachStudioPopwindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // Shifts the drop-down left by half the popup's width; a 200px-wide popup gives an
                // offsetX of -100.
                int offsetX = -(coachStudioPopwindow.getContentView().getMeasuredWidth() * 5 / 10);


                // Once position is above 3, the items at position and position-1 open the popup
                // above the icon instead of below it. For example, with position 5 the items at
                // indexes 4 and 5 open upward. position must be a valid index into data here.
                // Items are compared with equals.
                if (position > 3) {
                    if (data.get(position).equals(item)) {
                        int[] location = new int[2];
                        imageview_edit.getLocationInSurface(location);
                        coachStudioPopwindow.setAnimationStyle(R.style.popwin_anim_style_top_left);
                        // x centres the popup over the tapped icon (v is imageview_edit), and y is
                        // the icon's top minus the popup's height, so the popup's bottom sits on
                        // the icon.
                        coachStudioPopwindow.showAtLocation(imageview_edit,
                                Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - coachStudioPopwindow.getContentView().getMeasuredWidth() / 2,
                                location[1] - coachStudioPopwindow.getContentView().getMeasuredHeight());
                    } else if (data.get(position - 1).equals(item)) {
                        int[] location = new int[2];
                        imageview_edit.getLocationInSurface(location);
                        coachStudioPopwindow.setAnimationStyle(R.style.popwin_anim_style_top_left);
                        coachStudioPopwindow.showAtLocation(imageview_edit,
                                Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - coachStudioPopwindow.getContentView().getMeasuredWidth() / 2,
                                location[1] - coachStudioPopwindow.getContentView().getMeasuredHeight());
                    } else {
                        coachStudioPopwindow.showAsDropDown(imageview_edit, offsetX, 0, Gravity.START);
                    }
                } else {
                    // When position is 3 or less, every item drops down below its icon.
                    coachStudioPopwindow.showAsDropDown(imageview_edit, offsetX, 0, Gravity.START);
                }
            }
        });
    }

    /**
     * Call with the index whose item, along with the one before it, should open its popup upward
     * once the index exceeds 3.
     */
    public void setposition(int p) {
        position = p;
    }

    public void setFirstposition(int p) {
        firstposition = p;
    }


    /**
     * Each method receives the row's adapter position read at tap time. The popup is dismissed
     * right after the call returns.
     */
    public interface OnItemClieckpopu {
        void clickEdit(int p);

        void clickDelete(int p);

        void clickSpace(int p);

        void cancelSpace(int p);
    }

}
