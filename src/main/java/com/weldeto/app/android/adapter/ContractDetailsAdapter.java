/*
 * Lists contracts, one row each with its creation time and either a confirmed marker or an edit
 * icon. Tapping a row opens CoachContractActivity with the contract id and its confirmation flag.
 * Tapping the edit icon opens CoachStudioPopwindow, whose edit and delete choices are passed back
 * to the owner through OnItemClick with the row's position. The index set through setposition
 * decides whether that popup opens above the icon or drops below it.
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
import com.weldeto.app.android.activity.mine.CoachContractActivity;
import com.weldeto.app.android.rxjava.response.ContractDetailsRespone;
import com.weldeto.app.android.widget.CoachStudioPopwindow;

import java.util.List;

/**
 * 合同
 */
public class ContractDetailsAdapter extends BaseQuickAdapter<ContractDetailsRespone.DataDTO.ItemsDTO, BaseViewHolder> {
    private Context context;
    private OnItemClick click;
    /**
     * Index into data of the row whose popup opens above its icon; it stays 0 until setposition is
     * called.
     */
    private int position;
    private int firstposition;
    List<ContractDetailsRespone.DataDTO.ItemsDTO> data;
    public ContractDetailsAdapter(Context context, List<ContractDetailsRespone.DataDTO.ItemsDTO> data, OnItemClick click,int position) {
        super(R.layout.item_contractdetails, data);
        this.context = context;
        this.click = click;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractDetailsRespone.DataDTO.ItemsDTO item) {
        TextView text_time_view = helper.itemView.findViewById(R.id.text_time_view);
        text_time_view.setText(item.getCreateAt());

        ImageView imageViewEdit = helper.itemView.findViewById(R.id.imageview_edit);
        LinearLayout linear_sure_view = helper.itemView.findViewById(R.id.linear_sure_view);

        // Confirmed contracts show the confirmation marker and no edit icon, so their menu cannot
        // be opened from the list.
        if(item.getHasConfirm()){
            linear_sure_view.setVisibility(View.VISIBLE);
            imageViewEdit.setVisibility(View.GONE);
        }else{
            linear_sure_view.setVisibility(View.GONE);
            imageViewEdit.setVisibility(View.VISIBLE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CoachContractActivity.class);
                // The id goes under "data" and the confirmation flag under "isgetHasConfirm".
                intent.putExtra("data", item.getId());
                intent.putExtra("isgetHasConfirm",item.getHasConfirm());
                context.startActivity(intent);
            }
        });

        imageViewEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoachStudioPopwindow coachStudioPopwindow = new CoachStudioPopwindow(context, new CoachStudioPopwindow.onClickListener() {
                    @Override
                    public void edit_listener() {
                        // Position is taken when the menu choice is made rather than at bind, so
                        // it matches the row's current place in the list.
                        click.edit(helper.getPosition());
                    }

                    @Override
                    public void delete_listener() {
                        click.delete(helper.getPosition());
                    }

                });
                //设置好弹出框的大小
                imageViewEdit.measure(0, 0);
                // Measuring with 0, which is MeasureSpec.UNSPECIFIED, gives the icon and popup
                // their natural sizes before showing, so the offsets below can use them.
                coachStudioPopwindow.contentView.measure(0, 0);
                // Shifts a drop-down left by half the popup's width: a popup 300 px wide gives
                // offsetX -150.
                int offsetX = -(coachStudioPopwindow.getContentView().getMeasuredWidth() * 5 / 10);
                imageViewEdit.getHeight();
                // Only the row at index position gets the popup above its icon; every other row
                // gets a drop-down. position must be a valid index into data.
                if (data.get(position).equals(item)) {
                    int[] location = new int[2];

                    imageViewEdit.getLocationInSurface(location);//获取在当前窗口内的绝对坐标
                    coachStudioPopwindow.setAnimationStyle(R.style.popwin_anim_style_top_left);
                    // x is the icon's left edge plus half its width minus half the popup width,
                    // and y is the icon's top minus the popup height; an icon at (900, 1200) and
                    // 60 px wide with a 300 by 200 popup gives (780, 1000).
                    coachStudioPopwindow.showAtLocation(imageViewEdit, Gravity.NO_GRAVITY,
                            location[0] + v.getWidth() / 2 - coachStudioPopwindow.getContentView().getMeasuredWidth() / 2,
                            location[1] - coachStudioPopwindow.getContentView().getMeasuredHeight());
                } else {
                    coachStudioPopwindow.showAsDropDown(imageViewEdit, offsetX, 0, Gravity.START);
                }
            }
        });

    }

    public interface OnItemClick {
        void edit(int position);

        void delete(int position);
    }

    public void setposition(int position) {
        this.position = position;
    }

    public void setFirstPosition(int position) {
        firstposition=position;
    }
}
