/*
 * Builds a two-level picker: each parent row shows a title and a nested CoachLevelAdapter for its
 * children. The public map data keys each parent's adapter position, as a string, to the chosen
 * child, so each parent holds at most one child. setSelectData rebuilds the map from saved
 * selections. convert presets each child adapter from the map and updates the map through the
 * child's listener when chips are tapped.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.AttachLabelsResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CoachParentLevelAdapter extends BaseQuickAdapter<AttachLabelsResponse.DataBean.LevelListBean, BaseViewHolder> {
    private Context context;

    public CoachParentLevelAdapter(List<AttachLabelsResponse.DataBean.LevelListBean> data, Context context) {
        super(R.layout.recyclerview_item_coach_parent_level, data);
        this.context = context;
    }

    /**
     * For each parent index i, any child whose id matches a saved bean is stored under the key
     * "i". A later match in the same parent overwrites an earlier one. For example, if datas[1]
     * has a child with id 7 and musicList contains id 7, the map becomes {"1": that child}. No
     * redraw is requested here, so rows already bound keep their old highlight until they are
     * bound again.
     */
    public void setSelectData(List<AttachLabelsResponse.DataBean.LevelListBean> musicList, List<AttachLabelsResponse.DataBean.LevelListBean> datas) {
        data = new LinkedHashMap<>();
        List<AttachLabelsResponse.DataBean.LevelListBean> adapterData = datas;
        List<AttachLabelsResponse.DataBean.LevelListBean> levelListBeans = new ArrayList<>();
        for (int i = 0; i < adapterData.size(); i++) {
            for (AttachLabelsResponse.DataBean.LevelListBean children : adapterData.get(i).getChildren()) {
                for (AttachLabelsResponse.DataBean.LevelListBean musicList1 : musicList) {
                    if (children.getId().equals(musicList1.getId())) {
                        data.put("" + i, children);
                    }
                }
            }
        }
    }

    /**
     * Keys are adapter positions as strings, and values are the chosen child of that parent. The
     * map is null until setSelectData runs or the first tap happens.
     */
    public LinkedHashMap<String, AttachLabelsResponse.DataBean.LevelListBean> data;

    @Override
    protected void convert(BaseViewHolder helper, AttachLabelsResponse.DataBean.LevelListBean item) {

        ImageView icon = helper.getView(R.id.icon);
        TextView title = helper.getView(R.id.title);
        RecyclerView child_rv = helper.getView(R.id.child_rv);

        title.setText(item.getName());

        FlexboxLayoutManager manager = new FlexboxLayoutManager(context, FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        manager.setAlignItems(AlignItems.CENTER);
        child_rv.setLayoutManager(manager);
        // A parent with an empty id turns showOrder on, so its child with an empty id gets the
        // rename icon.
        CoachLevelAdapter coachLevelAdapter = new CoachLevelAdapter(item.getChildren(), context, item.getId().equals("") ? true : false, new CoachLevelAdapter.onclick_listener() {
            @Override
            public void onclick_listener(AttachLabelsResponse.DataBean.LevelListBean levelListBeans) {
                // This runs before the child adapter updates its own choice. A bean already stored
                // under any key is removed, which counts as a deselect, and the method returns
                // right after the removal, so iteration never continues over the changed map.
                if (data != null && data.size() > 0) {
                    for (Map.Entry<String, AttachLabelsResponse.DataBean.LevelListBean> level : data.entrySet()) {
                        if (level.getValue().getId().equals(levelListBeans.getId())) {
                            data.remove(level.getKey());
                            return;
                        }
                    }
                }

                if (data == null) {
                    data = new LinkedHashMap<>();
                }

                // The position is read at tap time. Storing under this row's key replaces its
                // previous child: if row 2 held A and B is tapped, the map becomes {"2": B}, and
                // the child adapter likewise swaps A for B.
                data.put("" + helper.getAdapterPosition(), levelListBeans);
            }

            @Override
            public void onclick_modify(String name) {
                item.getChildren().get(item.getChildren().size() - 1).setName(name);
            }
        });
        child_rv.setAdapter(coachLevelAdapter);

        List<AttachLabelsResponse.DataBean.LevelListBean> levelListBeans = new ArrayList<>();

        // The icon is hidden for the parent with an empty id.
        if (item.getId().equals("")) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
        }

        // The child adapter is new on every bind, so the highlight survives scrolling only through
        // the map. The stored child is handed over as a one-element list.
        if (data != null && data.get("" + helper.getAdapterPosition()) != null) {
            levelListBeans.add(data.get("" + helper.getAdapterPosition()));

            coachLevelAdapter.levelListBeans = levelListBeans;

            coachLevelAdapter.notifyDataSetChanged();
        }
    }
}
