/*
 * Shows a read-only list of relatives fetched for the stored user id. getRelativesList replaces
 * relativeList from the response's data array, then emits a 1 on the Android main thread.
 * observerRelatives answers that 1 by calling initRelativesList, which binds each relative's
 * avatar, name, occupation and relation into the row layout.
 */
package com.jm.hunlianshejiao.ui.discover.fgm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.image.CornersTransform;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.mine.mpw.bean.Relative;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RelativesFgm extends Fragment {

    RecyclerView rvRelatives;
    BaseRecyclerAdapter<Relative> relativeBaseRecyclerAdapter;
    /**
     * Replaced as a whole by the server result before initRelativesList builds the adapter over
     * it.
     */
    List<Relative> relativeList = new ArrayList<>();
    private DiscoverAndMineUtil discoverAndMineUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mpw_discover_detail_relatives, container, false);
        rvRelatives = v.findViewById(R.id.rv_search);
        discoverAndMineUtil = new DiscoverAndMineUtil(getContext());
        getRelativesList();
        return v;
    }

    /**
     * 获取家长
     */
    public void getRelativesList() {
        // The stored user id, 0 if unset, is sent as a string.
        discoverAndMineUtil.relativesList(String.valueOf(SharedPreferencesUtil.getData(getContext(), "MpwState", "userId", 0)), new RequestCallBack() {
            @Override
            public void success(Object obj) {
                JSONObject jsonObject = (JSONObject)obj;

                // Assigned before the emission so the adapter built on the main thread uses the
                // fetched list.
                relativeList = GsonUtil.gsonToList(jsonObject.optJSONArray("data"),Relative.class);
                // Hops to the main thread before touching rvRelatives; the 1 is just the token
                // onNext checks.
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(observerRelatives);
            }
        });

    }
    Observer observerRelatives = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object o) {
            // The cast unboxes the Integer emitted by just(1); other values do nothing.
            if ((int)o==1) {
                initRelativesList();
            }

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };
    /**
     * 初始化
     */
    void initRelativesList() {
        relativeBaseRecyclerAdapter = new BaseRecyclerAdapter<Relative>(getActivity(), R.layout.mpw_relatives_rv, relativeList) {
            @Override
            public void convert(ViewHolder holder, Relative relative, int postion) {
                View dividerView = holder.getView(R.id.relative_view_divider);
                // The divider is hidden on the first row only, so lines appear just between rows.
                if (postion == 0) {
                    dividerView.setVisibility(View.GONE);
                } else {
                    dividerView.setVisibility(View.VISIBLE);
                }
                RoundedImageView ivPhoto = holder.getView(R.id.iv_news);
                TextView btnEdit = holder.getView(R.id.tv_edit);
                // The tv_delete view is reused here to show the occupation.
                TextView relativePosition = holder.getView(R.id.tv_delete);
                TextView relativeName = holder.getView(R.id.tv_top);
                TextView relativeRelationShip = holder.getView(R.id.tv_bottom);
                GlideUtil.loadMpwCotnersImage(getActivity(),relative.getAvatar(), R.drawable.rc_default_portrait,R.drawable.rc_default_portrait,new CornersTransform(getActivity(),6),ivPhoto);
                relativeName.setText(relative.getName());
                relativePosition.setText(relative.getOccupation());
                relativeRelationShip.setText(relative.getRelation());
                // Hidden because this list offers no editing.
                btnEdit.setVisibility(View.GONE);
            }
        };
        // Each call replaces the layout manager and adapter set before.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvRelatives.setLayoutManager(layoutManager);
        rvRelatives.setAdapter(relativeBaseRecyclerAdapter);
    }
}
