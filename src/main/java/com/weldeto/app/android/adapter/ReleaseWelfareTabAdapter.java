/*
 * Renders welfare label tabs with multiple selection. The public data list holds the ids of the
 * selected labels. A tap toggles the tapped label's id in that list and rebinds every tab, and
 * each bind colours a tab by whether its id is present. setSelectDate installs a starting
 * selection.
 */
package com.weldeto.app.android.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.ReleaseWelfareLabelResponse;

import java.util.ArrayList;
import java.util.List;

public class ReleaseWelfareTabAdapter extends BaseQuickAdapter<ReleaseWelfareLabelResponse.DataBean, BaseViewHolder> {

    /**
     * Selected label ids, compared with String.equals. It is created empty on first use if nothing
     * was set.
     */
    public List<String> data;
    int selectPosition =0;
    public interface onclick{
        void onclick( int position);
    }
    public ReleaseWelfareTabAdapter(List<ReleaseWelfareLabelResponse.DataBean> data) {
        super(R.layout.recyclerview_item_release_welfare_tab, data);
    }
    @Override
    protected void convert(final BaseViewHolder helper, final ReleaseWelfareLabelResponse.DataBean item) {

        helper.setText(R.id.title,item.getName());


        TextView title =helper.getView(R.id.title);
        // Selected tabs get white text on coach_release_welfare_tab_bg, and the others get grey
        // text on the _pre_bg drawable.
        if(isSelect(item)){
            title.setTextColor(Color.parseColor("#ffffff"));
            title.setBackground(mContext.getResources().getDrawable(R.drawable.coach_release_welfare_tab_bg));
        }else {
            title.setTextColor(Color.parseColor("#FF666666"));
            title.setBackground(mContext.getResources().getDrawable(R.drawable.coach_release_welfare_tab_pre_bg));
        }

        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSelectDate(item);
            }
        });

    }


    /**
     * Toggles the id. With selection ["3"], tapping id "3" empties it, and tapping "5" then gives
     * ["5"]. Either way every tab rebinds.
     */
    public void addSelectDate(ReleaseWelfareLabelResponse.DataBean dataBean){
        if(data==null){
            data =new ArrayList<>();
        }
        // Removing inside the loop is followed straight away by a return, so iteration never
        // continues over the changed list.
        for(String dataBean1:data){
            if(dataBean1.equals(dataBean.getId())){
                data.remove(dataBean1);
                notifyDataSetChanged();
                return;
            }
        }
        data.add(dataBean.getId());
        notifyDataSetChanged();
    }

    /**
     * Scans the whole list and returns true if any entry equals the label's id.
     */
    public boolean isSelect(ReleaseWelfareLabelResponse.DataBean dataBean){
        boolean flag=false;
        if(data==null){
            data =new ArrayList<>();
        }
        for(String dataBean1:data){
            if(dataBean1.equals(dataBean.getId())){
                flag =true;
            }
        }
        return flag;
    }


    /**
     * The caller's list is kept as the list itself, not copied, so later toggles add to and remove
     * from that same list.
     */
    public void setSelectDate(List<String> dataBeanList){
        this.data =dataBeanList;
        notifyDataSetChanged();
    }
}
