/*
 * Lists the single members returned for the stored user id and opens a member's profile on tap.
 * getSinglemansList replaces singlemanList from the response's data array, then emits a 1 on the
 * Android main thread. obserSinglemans answers by building the adapter in initSinglemansList and
 * refreshing it. Tapping a row stores that member's account id as the shared userId before
 * starting SinglemanProfileAct with the row's bean.
 */
package com.jm.hunlianshejiao.ui.discover.fgm;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.image.CornersTransform;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.ui.contact.mpw.SinglemanProfileAct;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SingleMansFgm extends Fragment {

    RecyclerView rvSinglemans;
    BaseRecyclerAdapter<DiscoverUserInfo> singlemansAdapter;
    List<DiscoverUserInfo> singlemanList = new ArrayList<>();
    private DiscoverAndMineUtil discoverAndMineUtil;
    private int userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mpw_discover_detail_relatives, container, false);
        rvSinglemans = v.findViewById(R.id.rv_search);
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        // Falls back to 1 when no user id is stored under MpwState.
        userId = SharedPreferencesUtil.getData(getContext(), "MpwState", "userId", 1);
        // Called after rvSinglemans and discoverAndMineUtil are set, since the callback chain ends
        // in code that uses both.
        getSinglemansList();
        return v;
    }

    /**
     * 获取单身成员
     */
    void getSinglemansList() {
        discoverAndMineUtil.singleGroupList(userId, new RequestCallBack() {
            @Override
            public void success(Object obj) {
                JSONObject jsonObject = (JSONObject) obj;
                // Assigned before the emission below so the adapter is built over the fetched
                // list.
                singlemanList = GsonUtil.gsonToList(jsonObject.optJSONArray("data"), DiscoverUserInfo.class);
                // Moves adapter setup onto the main thread; the emitted 1 is the token onNext
                // checks.
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(obserSinglemans);
            }
        });
    }


    /**
     * 初始化
     */
    void initSinglemansList() {
        singlemansAdapter = new BaseRecyclerAdapter<DiscoverUserInfo>(getActivity(), R.layout.mpw_mine_singlemans_rv, singlemanList) {
            @Override
            public void convert(ViewHolder holder, DiscoverUserInfo bean, int postion) {
                View dividerView = holder.getView(R.id.relative_view_divider);
                TextView tvTop = holder.getView(R.id.tv_top);
                ConstraintLayout clSinglemans =holder.getView(R.id.cl_singlemans);
                holder.setText(R.id.tv_top, bean.getNick());
                ImageView ivSex = holder.getView(R.id.iv_sex);
                // The sex icon and edit button from the shared row layout are hidden in this list.
                ivSex.setVisibility(View.GONE);
                TextView tvEdit = holder.getView(R.id.tv_edit);
                tvEdit.setVisibility(View.GONE);
                // The divider is hidden on the first row only, so lines appear just between rows.
                if (postion == 0) {
                    dividerView.setVisibility(View.GONE);
                } else {
                    dividerView.setVisibility(View.VISIBLE);
                }
                GlideUtil.loadMpwCotnersImage(getActivity(), bean.getAvatar(), R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, new CornersTransform(getActivity(), 5), (ImageView) holder.getView(R.id.iv_news));
                clSinglemans.setOnClickListener(view -> {
                    // Overwrites the shared MpwState userId with this member's account id before
                    // the profile opens, so later reads of that key get it.
                    SharedPreferencesUtil.setData(getContext(), "MpwState", "userId", (int)bean.getAccountId());
                    SinglemanProfileAct.actionStart(getContext(), bean);
                });
            }
        };
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvSinglemans.setLayoutManager(layoutManager);
        rvSinglemans.setAdapter(singlemansAdapter);
    }

    Observer obserSinglemans = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object o) {
            // Only the token 1 triggers the rebuild; other values are ignored.
            if ((int)o==1) {
                initSinglemansList();
                // Asks the RecyclerView to bind every row again from the adapter just created.
                singlemansAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };
}
