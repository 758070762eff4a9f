/*
 * Binds customer records into rows with avatar, user name, item name, a masked phone number and a
 * horizontal list of role chips. The phone number is shown masked only when it passes the phone
 * check; otherwise the field is blank. An icon beside the item name appears only when that name is
 * not empty. Nested role lists get their own adapter per row.
 */
package com.weldeto.app.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.GetMyCustomerListResponse;
import com.weldeto.app.android.utils.PhoneUtil;

import java.util.List;

public class MyCustomerListAdapter extends BaseQuickAdapter<GetMyCustomerListResponse.DataBean.ItemsBean, BaseViewHolder> {

    Context context;

    public MyCustomerListAdapter(List<GetMyCustomerListResponse.DataBean.ItemsBean> data, Context context) {
        super(R.layout.recyclerview_item_my_customer, data);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, GetMyCustomerListResponse.DataBean.ItemsBean item) {
        // The avatar loads through Glide with no placeholder or error image set.
        Glide.with(context).load(item.getUserImageUrl()).into((ImageView) helper.getView(R.id.head_img));
        helper.setText(R.id.name, item.getUserName());
        helper.setText(R.id.sharon_name, item.getItemName());
        // Masking assumes the number passed checkTelephone. For example "13812345678" becomes
        // "138****5678": the first 3 and everything from index 7 on are kept. If the check fails,
        // phone_num is cleared.
        if (PhoneUtil.checkTelephone(item.getUserCellphone())) {
            String cell = item.getUserCellphone().substring(0, 3) + "****" + item.getUserCellphone().substring(7);
            helper.setText(R.id.phone_num, cell);
        } else {
            helper.setText(R.id.phone_num, "");
        }
        // An empty item name makes the icon INVISIBLE, which unlike GONE keeps its space in the
        // layout. A null name counts as non-empty and shows the icon.
        if ("".equals(item.getItemName())) {
            helper.getView(R.id.goods_icon).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.goods_icon).setVisibility(View.VISIBLE);
        }
        // A new child adapter and layout manager are built on every bind for this customer's
        // roles, so recycled rows never show another customer's roles.
        MyCustomerChildListAdapter myCustomerChildListAdapter = new MyCustomerChildListAdapter(item.getRoles(), context);
        RecyclerView roles = helper.getView(R.id.roles);
        roles.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        roles.setAdapter(myCustomerChildListAdapter);
    }
}
