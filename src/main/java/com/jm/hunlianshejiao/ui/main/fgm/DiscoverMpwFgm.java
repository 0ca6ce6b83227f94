package com.jm.hunlianshejiao.ui.main.fgm;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarFragment;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.ui.contact.mpw.MatchmakerProfileAct;
import com.jm.hunlianshejiao.ui.contact.mpw.SinglemanProfileAct;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.mine.mpw.bean.City;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * "发现" tab of the mpw sets: searches singles and matchmakers by nick or number, age, height,
 * education and province, and opens the tapped user's profile.
 */
public class DiscoverMpwFgm extends MyTitleBarFragment {

    private static final String[] EDUCATIONS = {"不限", "小学", "中学", "高中", "大专", "本科", "硕士", "博士"};

    private DiscoverAndMineUtil discoverAndMineUtil;
    private XPRefreshLoadUtil<DiscoverUserInfo> xpRefreshLoadUtil;
    private final List<DiscoverUserInfo> userList = new ArrayList<>();
    private final List<City> provinceList = new ArrayList<>();

    @Override
    public void initViewAndUtil(View view) {
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        spEducation.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, EDUCATIONS));
        initRecyclerView();
    }

    @Override
    public void initNetLink() {
        requestProvinceList();
        xpRefreshLoadUtil.startRefresh(userList, recyclerView.getAdapter(), (page, pageSize) -> requestUserList(page));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new BaseRecyclerAdapter<DiscoverUserInfo>(getContext(), R.layout.item_discover_user, userList) {
            @Override
            public void convert(ViewHolder holder, DiscoverUserInfo bean, int position) {
                GlideUtil.loadImageMpwAppUrl(getContext(), bean.getAvatar(), (ImageView) holder.getView(R.id.iv_userimage));
                holder.setText(R.id.tv_username, bean.getNick());
                holder.setText(R.id.tv_role, bean.getType() == 2 ? "媒婆" : "单身");
                holder.setText(R.id.tv_info, userInfoLine(bean));
                holder.setOnRootClickListener(v -> openProfile(bean));
            }
        });
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
    }

    /**
     * Age, height and city of a row, leaving out what the user has not filled in.
     */
    private String userInfoLine(DiscoverUserInfo bean) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getAge())) {
            sb.append(bean.getAge()).append("岁 ");
        }
        if (!TextUtils.isEmpty(bean.getHeight())) {
            sb.append(bean.getHeight()).append("cm ");
        }
        if (!TextUtils.isEmpty(bean.getEducation())) {
            sb.append(bean.getEducation()).append(" ");
        }
        if (!TextUtils.isEmpty(bean.getShi())) {
            sb.append(bean.getShi());
        }
        return sb.toString().trim();
    }

    private void requestProvinceList() {
        discoverAndMineUtil.getProvinceList(new RequestCallBack() {
            @Override
            public void success(Object obj) {
                List<City> provinces = GsonUtil.gsonToList(((JSONObject) obj).optJSONArray("data"), City.class);
                List<String> names = new ArrayList<>();
                names.add("不限");
                provinceList.clear();
                if (provinces != null) {
                    provinceList.addAll(provinces);
                    for (City city : provinces) {
                        names.add(city.getName());
                    }
                }
                if (spProvince != null) {
                    spProvince.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, names));
                }
            }
        });
    }

    private void requestUserList(int page) {
        int education = spEducation.getSelectedItemPosition();
        int province = spProvince.getSelectedItemPosition();
        // Position 0 of both spinners is "不限": no filter is sent for it.
        discoverAndMineUtil.searchUser(text(etSearch), text(etAgeMin), text(etAgeMax), text(etHeightMin), text(etHeightMax),
                education > 0 ? EDUCATIONS[education] : null,
                province > 0 && province <= provinceList.size() ? String.valueOf(provinceList.get(province - 1).getId()) : null,
                page, getSessionId(), new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        // The view may be gone by the time the answer arrives.
                        if (tvEmpty == null) {
                            return;
                        }
                        xpRefreshLoadUtil.refreshListData(((JSONObject) obj).optJSONObject("data"), DiscoverUserInfo.class);
                        xpRefreshLoadUtil.stopRefreshLoad();
                        tvEmpty.setVisibility(userList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * The trimmed text of a field, or null when it is blank (a null filter is not sent).
     */
    private static String text(EditText editText) {
        String s = editText.getText().toString().trim();
        return s.isEmpty() ? null : s;
    }

    /**
     * Makes the user the current "userId" (read by the profile tabs), loads the details and opens
     * the single or matchmaker profile as the collection list does.
     */
    private void openProfile(DiscoverUserInfo bean) {
        SharedPreferencesUtil.setData(getContext(), "MpwState", "userId", (int) bean.getAccountId());
        discoverAndMineUtil.searchUserDetail(bean.getAccountId() + "", new RequestCallBack() {
            @Override
            public void success(Object obj) {
                JSONObject data = ((JSONObject) obj).optJSONObject("data");
                DiscoverUserInfo info = GsonUtil.gsonToBean(data, DiscoverUserInfo.class);
                if (info.getType() != 2) {
                    SinglemanProfileAct.actionStart(getContext(), info);
                    return;
                }
                int userType = SharedPreferencesUtil.getData(getContext(), "MpwState", "userType", 1);
                if (userType == 2) {
                    discoverAndMineUtil.groupComom((int) info.getAccountId(), new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            if (((JSONObject) obj).optInt("code") == 1) {
                                MatchmakerProfileAct.actionStart(getActivity(), info, -1, true);
                            } else {
                                MatchmakerProfileAct.actionStart(getContext(), info);
                            }
                        }
                    });
                } else if (data.optString("start").isEmpty()) {
                    MatchmakerProfileAct.actionStart(getContext(), info);
                } else {
                    MatchmakerProfileAct.actionStart(getContext(), info, info.getStart() == 0 ? 1 : 0);
                }
            }
        });
    }

    @OnClick({R.id.tv_search, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                xpRefreshLoadUtil.reloadListData();
                break;
            case R.id.tv_filter:
                llFilter.setVisibility(llFilter.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_discover_mpw;
    }

    @Override
    protected void initTitle() {
        setTitle(null, "发现", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    Unbinder unbinder;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.et_age_min)
    EditText etAgeMin;
    @BindView(R.id.et_age_max)
    EditText etAgeMax;
    @BindView(R.id.et_height_min)
    EditText etHeightMin;
    @BindView(R.id.et_height_max)
    EditText etHeightMax;
    @BindView(R.id.sp_education)
    Spinner spEducation;
    @BindView(R.id.sp_province)
    Spinner spProvince;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
}
