/*
 * Binds online salon items as selectable rows showing name, live time and cover image, with a
 * radio indicator drawn from each item's own selected flag. The adapter never changes that flag
 * itself. A row tap records the previous and new positions in two fields and hands both, with the
 * tapped row's indicator view, to the OnItemClieck callback.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.SelectOnlineSpaceRespone;

import java.util.List;

public class SelectOnlineSpaceAdapter extends BaseQuickAdapter<SelectOnlineSpaceRespone.DataDTO.ItemsDTO, BaseViewHolder> {
    public OnItemClieck onItemClieck;
    /**
     * Position of the most recent tap. It starts at 0, so the first tap reports 0 as the old
     * position: tapping row 3 first gives onclick(0, 3, view).
     */
    private int isPosition = 0;
    private int teppostion = -1;
    private Context context;

    public SelectOnlineSpaceAdapter(Context context,List<SelectOnlineSpaceRespone.DataDTO.ItemsDTO> data, OnItemClieck onItemClieck) {
        super(R.layout.item_select_online_space, data);
        this.onItemClieck = onItemClieck;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectOnlineSpaceRespone.DataDTO.ItemsDTO item) {
        TextView text_name_view = (TextView) helper.itemView.findViewById(R.id.text_name_view);
        text_name_view.setText(item.getSharon().getInfo().getName());
        TextView text_time_view = (TextView) helper.itemView.findViewById(R.id.text_time_view);
        text_time_view.setText(item.getSharon().getLiveTime());
        SimpleDraweeView simple_drawee_view = (SimpleDraweeView) helper.itemView.findViewById(R.id.simple_drawee_view);
        simple_drawee_view.setImageURI(item.getSharon().getInfo().getImageUrl());
        ImageView radio_button = (ImageView) helper.itemView.findViewById(R.id.radio_button);
        // An empty request id keeps the row enabled and any other value disables it. Both branches
        // run on every bind, so a recycled row never keeps the enabled state of the item it showed
        // before.
        if (item.getRequestId().equals("")){
            helper.itemView.setEnabled(true);
        }else {
            //沙龙已经申请好了
            helper.itemView.setEnabled(false);
        }

        // The indicator follows the item's flag: the plain round background when false, the
        // pitch_on image when true.
        if (!item.getisItemDTo()) {
            radio_button.setBackground(context.getDrawable(R.drawable.background_round));
        } else {
            radio_button.setBackground(context.getDrawable(R.mipmap.pitch_on));
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teppostion = isPosition;
                // Position is read at tap time rather than bind time, so it matches the row's
                // current place even after rows have moved.
                isPosition = helper.getAdapterPosition();
                onItemClieck.onclick(teppostion,isPosition,radio_button);
            }
        });
    }

    public  interface OnItemClieck{
        void onclick(int oldPosition,int newPosition,ImageView view);
    }
}
