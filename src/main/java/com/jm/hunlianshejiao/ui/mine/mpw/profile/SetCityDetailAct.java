/*
 * Lets the user pick one city of a province and saves it to the profile. initData takes provinceId
 * from the launch bundle, and initCityList uses it to request the cities, refilling cityList in
 * place for the adapter. Tapping a row records its id and names and moves the check mark to it.
 * The save button reads the "cityType" preference: 0 sends the province and city ids, and 1 sends
 * the parent and child name strings. Either way a successful save posts MPW_MINE_USERINFO_CHANGE
 * and closes the screen.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.profile;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.mine.mpw.bean.City;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SetCityDetailAct extends MyTitleBarActivity {
    @BindView(R.id.title_midle)
    TextView titleMidle;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    private List<City> cityList = new ArrayList<>();
    private BaseRecyclerAdapter<City> adapter;
    private DiscoverAndMineUtil discoverAndMineUtil;
    /**
     * A value of 0 means no city was tapped, and in mode 0 it blocks saving with a toast.
     */
    private int cityId;
    private int provinceId;
    /**
     * Both are set only by a row tap: parentCity from the "cencus" preference (default ""),
     * childCity from the city name. A null childCity blocks saving in mode 1.
     */
    String parentCity, childCity;
    private int preChoice = -1;
    @Override
    public void initViewAndUtil() {
        titleMidle.setText("设置地区");
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        initRecyclerView();
        initCityList();
        titleRight.setOnClickListener(view -> {
            // The preference defaults to 0; any value other than 0 or 1 makes the button do
            // nothing.
            switch (SharedPreferencesUtil.getData(getActivity(),"MpwState","cityType",0)){
                case 0:
                    if(cityId == 0){
                        showToast("请选择城市");
                    } else {
                        discoverAndMineUtil.profileSetLocation(provinceId,cityId, new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                postEvent(MessageEvent.MPW_MINE_USERINFO_CHANGE);
                                finish();
                            }
                        });
                    }
                    break;
                case 1:
                    if (childCity == null) {
                        showToast("请选择城市");
                    } else {
                        discoverAndMineUtil.profileSetAmapLocation(parentCity, childCity, 1, new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                postEvent(MessageEvent.MPW_MINE_USERINFO_CHANGE);
                                finish();
                            }
                        });
                    }
                    break;
            }
        });
    }
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Bundle.getInt returns 0 when the key is absent, so opening through actionStart(Context)
        // requests cities for province 0.
        provinceId = bundle.getInt("provinceId");
        logE("id"+provinceId);
    }

    @Override
    public void initNetLink() {

    }

    void initCityList() {
        discoverAndMineUtil.getCityList(String.valueOf(provinceId), new RequestCallBack() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void success(Object obj) {
                List<City> citys = GsonUtil.gsonToList(((JSONObject) obj).optJSONArray("data"), City.class);
                // All flags are reset so nothing shows as checked after a load. The list is then
                // cleared and refilled rather than replaced, because the adapter holds cityList.
                for(City city : citys){
                    city.setSelect(false);
                }
                cityList.clear();
                cityList.addAll(citys);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_user_set_city_detail;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        hideTitleBar();
        titleLeft.setOnClickListener(view -> finish());
    }

    private void initRecyclerView() {
        new LayoutManagerTool.Builder(getActivity(), rvCity)
                .canScroll(true)
                .build()
                .linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<City>(getActivity(), R.layout.mpw_user_set_city_item, cityList) {
            @Override
            public void convert(ViewHolder holder, City bean, int position) {
                TextView tvCity = holder.getView(R.id.tv_city);
                // The row shows the short name, while a tap records the full name for saving.
                tvCity.setText(cityList.get(position).getShortname());
                LinearLayout llCity = holder.getView(R.id.ll_city);
                // The check mark is drawn at the text's end when the item's flag is set; otherwise
                // all drawables are cleared, since recycled views may still show an old mark.
                if(bean.getSelect()){
                    tvCity.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,ContextCompat.getDrawable(getActivity(),R.drawable.xx_sel),null);
                } else {
                    tvCity.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
                }
                // Every flag is cleared before the tapped one is examined, so bean.getSelect() is
                // always false at the check below. The else branch therefore runs each time, and
                // the tapped row always ends up the single selected one.
                llCity.setOnClickListener(view -> {
                    cityId = bean.getId();
                    parentCity = SharedPreferencesUtil.getData(getActivity(),"MpwState","cencus","");
                    childCity = bean.getName();
                    // The stored child value is the city name with a leading hyphen; the
                    // unprefixed assignment above is overwritten at once.
                    childCity = "-" + bean.getName();
                    for(City city: cityList){
                        city.setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                    if(bean.getSelect()){
                        adapter.notifyDataSetChanged();
                        bean.setSelect(false);
                        tvCity.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
                    } else {
                        adapter.notifyDataSetChanged();
                        bean.setSelect(true);
                        tvCity.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,ContextCompat.getDrawable(getActivity(),R.drawable.xx_sel),null);
                    }
                });
            }
        };
        rvCity.setAdapter(adapter);
    }
    /**
     * The given provinceId reaches initData through the bundle and keys the city request.
     */
    public static void actionStart(Context context, int provinceId) {
        Bundle bundle = new Bundle();
        bundle.putInt("provinceId", provinceId);
        IntentUtil.intentToActivity(context, SetCityDetailAct.class,bundle);
    }
    /**
     * Starts the screen without provinceId, so the province reads as 0.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, SetCityDetailAct.class,bundle);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields after super.onCreate; code that touches titleMidle or rvCity
        // depends on this binding having run.
        ButterKnife.bind(this);
    }
}
