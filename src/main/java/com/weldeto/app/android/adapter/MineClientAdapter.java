/*
 * Binds one invited client: avatar, name and the invitation outcome, and reports row taps by
 * position to an OnClickMineLinstenr. accept 0 shows a refusal message in red. accept 1 shows a
 * count row whose number is orange when positive. Other accept values change neither view's
 * visibility.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.ClientResponse;

import java.util.List;

public class MineClientAdapter extends BaseQuickAdapter<ClientResponse.DataBean.ItemsBean, BaseViewHolder> {

  private OnClickMineLinstenr linstenr;
  private Context context;
  public MineClientAdapter(List<ClientResponse.DataBean.ItemsBean> data, Context context,OnClickMineLinstenr linstenr) {
    super(R.layout.item_mineclient, data);
    this.context = context;
    this.linstenr=linstenr;
  }

  @Override
  protected void convert(BaseViewHolder helper, final ClientResponse.DataBean.ItemsBean item) {
    SimpleDraweeView simple_round=helper.getConvertView().findViewById(R.id.simple_round);
    // A null image URL falls back to the default avatar as a background, and clears the image a
    // recycled row may still hold.
    if (item.getUser().getImageUrl()!=null){
      simple_round.setImageURI(item.getUser().getImageUrl());
    }else{
      simple_round.setImageURI((String) null);
      simple_round.setBackground(context.getResources().getDrawable(R.mipmap.default_avatar));
    }
    TextView text_name_view=helper.getConvertView().findViewById(R.id.text_name_view);
    text_name_view.setText(item.getUser().getName());
    TextView text_num=helper.getConvertView().findViewById(R.id.text_number);
    LinearLayout linear_number=helper.getConvertView().findViewById(R.id.linear_number);
    TextView text_number1=helper.getConvertView().findViewById(R.id.text_number1);
    // Refused invitation: the message replaces the count row.
    if(item.getAccept()==0){
      text_num.setVisibility(View.VISIBLE);
      linear_number.setVisibility(View.GONE);
      text_num.setText("邀请已被拒绝");
      text_num.setTextColor(context.getResources().getColor(R.color.colorclientred));
    }else if(item.getAccept()==1){
      linear_number.setVisibility(View.VISIBLE);
      text_num.setVisibility(View.GONE);
      // Both branches write the same space-padded number and differ only in colour. For example, 3
      // is orange and 0 uses release_online_shalon_text_color.
      if(item.getNum()>0){
        text_number1.setText(" "+ item.getNum() +" ");
        text_number1.setTextColor(context.getResources().getColor(R.color.orange_6622));
      }else{
        text_number1.setText(" "+ item.getNum() +" ");
        text_number1.setTextColor(context.getResources().getColor(R.color.release_online_shalon_text_color));
      }
    }

    RelativeLayout relative_item_view=helper.getConvertView().findViewById(R.id.relative_item_view);
    relative_item_view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reports the holder's position at click time, not the bound item, so the listener looks
        // the item up itself.
        linstenr.onItemClick(helper.getPosition());
      }
    });
  }

  /**
   * Implemented by the hosting screen; receives the tapped row's position.
   */
  public interface OnClickMineLinstenr{
    void onItemClick(int posittion);
  }

}
