/*
 * Loads province, city and area data from the regions.json asset on a worker thread and shows a
 * two-column province/city picker. initPicker posts MSG_LOAD_DATA to mHandler, which starts the
 * worker once. The worker parses the file and fills three index-aligned lists, then posts
 * MSG_LOAD_SUCCESS, which sets isLoaded. showPickerView reads those lists when the user confirms.
 * It writes "province city" into the given TextView and stores the chosen city's code in
 * city_code, so callers should wait for isLoaded before showing the picker.
 */
package com.weldeto.app.android.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.weldeto.app.android.bean.RegionsBean;
import com.weldeto.app.android.utils.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PickerUI {
    Activity activity;
    public PickerUI(Activity activity) {
        this.activity=activity;
    }


    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;

    private Thread thread;

    /**
     * The three lists share indices: options1Items.get(i) is a province, options2Items.get(i)
     * holds its cities, and options3Items.get(i).get(c) holds the areas of city c. Example: a
     * first province with two cities, the second having 5 areas, gives options2Items.get(0).size()
     * == 2 and options3Items.get(0).get(1).size() == 5.
     */
    private List<RegionsBean> options1Items = new ArrayList<>();
    private List<List<RegionsBean.CitysBean>> options2Items = new ArrayList<>();
    private List<List<List<RegionsBean.CitysBean.AreasBean>>> options3Items = new ArrayList<>();


    /**
     * Code of the last chosen city. It stays "" until a selection lands in a province that has
     * cities.
     */
    public String city_code="";
    /**
     * Set only on mHandler's thread after the worker has built all three lists. Before that the
     * picker's lists are empty.
     */
    public Boolean isLoaded=false;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs PickerUI, so
     * construction must happen on a thread with a Looper, normally the main one. The toast and the
     * isLoaded update run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Once created, the thread is never reset to null, so repeated initPicker
                    // calls on one instance parse the file at most once.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded=true;
                    break;

                case MSG_LOAD_FAILED:
                    Toast.makeText(activity, "地区加载失败", Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };


    public void initPicker() {//条件选择器初始化，自定义多级联动选择器
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }


    public void showPickerView(Context context, TextView textView) {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getName() : "";

                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getName() : "";

                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3).getName() : "";

                // Only the province and city names are joined with a space. Example: province "A"
                // and city "B" give "A B".
                String tx = opt1tx + " " + opt2tx;
                // A province with no cities leaves city_code at its previous value.
                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                    city_code = options2Items.get(options1).get(options2).getCode();
                }
                textView.setText(tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // Only the first two levels are handed to the picker, so it shows two columns.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Runs on the worker thread. options1Items is replaced outright, while options2Items and
     * options3Items are appended to, which stays aligned only because the thread guard limits this
     * to one run.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(activity, "regions.json");//获取json文件数据

        List<RegionsBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // For every province, one city list and one list of per-city area lists are built, keeping
        // the same index as the province.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            List<RegionsBean.CitysBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            List<List<RegionsBean.CitysBean.AreasBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCitys().size(); c++) {//遍历该省份的所有城市
                RegionsBean.CitysBean cityName =jsonBean.get(i).getCitys().get(c);
                cityList.add(cityName);//添加城市

                List<RegionsBean.CitysBean.AreasBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Each city gets its own copy of its area list, added in city order so area index
                // c matches city index c.
                city_AreaList.addAll(jsonBean.get(i).getCitys().get(c).getAreas());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Parses result as a JSON array and turns each element into a RegionsBean with Gson. Any
     * exception prints the trace, posts MSG_LOAD_FAILED and returns the entries parsed before it,
     * which may be none.
     */
    public ArrayList<RegionsBean> parseData(String result) {//Gson 解析
        ArrayList<RegionsBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                RegionsBean entity = gson.fromJson(data.optJSONObject(i).toString(), RegionsBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }
}
