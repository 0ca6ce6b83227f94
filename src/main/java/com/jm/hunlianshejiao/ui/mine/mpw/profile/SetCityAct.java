package com.jm.hunlianshejiao.ui.mine.mpw.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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

/**
 * 设置地区：省份列表。点选省份后把省名存入 MpwState/cencus（SetCityDetailAct 按籍贯保存时读取），
 * 再打开该省的城市列表；城市保存成功后本页一起关闭。
 */
public class SetCityAct extends MyTitleBarActivity {
    @BindView(R.id.title_midle)
    TextView titleMidle;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    private List<City> provinceList = new ArrayList<>();
    private BaseRecyclerAdapter<City> adapter;
    private DiscoverAndMineUtil discoverAndMineUtil;

    @Override
    protected int layoutResID() {
        return R.layout.mpw_user_set_city_detail;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        hideTitleBar();
        titleMidle.setText("设置地区");
        titleRight.setVisibility(View.GONE);
        titleLeft.setOnClickListener(view -> finish());
    }

    @Override
    public void initViewAndUtil() {
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        new LayoutManagerTool.Builder(getActivity(), rvCity)
                .canScroll(true)
                .build()
                .linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<City>(getActivity(), R.layout.mpw_user_set_city_item, provinceList) {
            @Override
            public void convert(ViewHolder holder, City bean, int position) {
                ((TextView) holder.getView(R.id.tv_city)).setText(bean.getName());
                holder.getView(R.id.ll_city).setOnClickListener(view -> {
                    SharedPreferencesUtil.setData(getActivity(), "MpwState", "cencus", bean.getName());
                    SetCityDetailAct.actionStart(getActivity(), bean.getId());
                });
            }
        };
        rvCity.setAdapter(adapter);
    }

    @Override
    public void initNetLink() {
        discoverAndMineUtil.getProvinceList(new RequestCallBack() {
            @Override
            public void success(Object obj) {
                provinceList.clear();
                provinceList.addAll(GsonUtil.gsonToList(((JSONObject) obj).optJSONArray("data"), City.class));
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        if (event.getId() == MessageEvent.MPW_MINE_USERINFO_CHANGE) {
            finish();
        }
    }
}
