/*
 * Lists the relatives stored for the userId passed to actionStart. They are reloaded from
 * DiscoverAndMineUtil.relativesList each time the screen resumes and on pull-to-refresh. A
 * successful response replaces relativeList, then an Observable moves to the main thread, where
 * observerRelatives rebuilds the adapter and closes the refresh header. freshOK carries the
 * outcome to the refresh listener, which otherwise closes the header as failed after a delay. The
 * title's right button opens RelativesAddAct and each row's edit button opens RelativesEditAct;
 * both leave this screen, so onResume reloads the list when the user comes back.
 */
package com.jm.hunlianshejiao.ui.mine.mpw;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.image.CornersTransform;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.mine.mpw.bean.Relative;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 亲友团
 */
public class RelativesAct extends MyTitleBarActivity {

    @BindView(R.id.title_midle)
    TextView titleMidle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.rv_ralatives)
    RecyclerView rvRelatives;
    @BindView(R.id.rl_refresh)
    SmartRefreshLayout rlRefresh;
    /**
     * Read from the "userId" extra in initData. It is sent as a string with the list request and
     * passed on to the add and edit screens.
     */
    private int userId;
    DiscoverAndMineUtil discoverAndMineUtil;
    BaseRecyclerAdapter<Relative> relativeBaseRecyclerAdapter;

    @Override
    public void initViewAndUtil() {
        // The refresh listener is attached here once, so pull-to-refresh works only after
        // initViewAndUtil has run. The first load comes from onResume, not from here.
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        reFresh();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Falls back to the field's current value, 0 on a new instance, when the extra is missing.
        userId = bundle.getInt("userId", userId);
    }

    @Override
    public void initNetLink() {

    }

    /**
     * Each successful response replaces this list rather than appending to it. The adapter is
     * built around whichever list this field holds when initRelativesList runs.
     */
    List<Relative> relativeList = new ArrayList<>();
    /**
     * Null until a list request succeeds and again when a refresh starts; the refresh listener
     * reads it as false while null.
     */
    private Boolean freshOK;

    /**
     * 亲友团列表
     */
    private void getRelativesList() {
        discoverAndMineUtil.relativesList(String.valueOf(userId), new RequestCallBack() {
            @Override
            public void success(Object obj) {
                JSONObject jsonObject = (JSONObject) obj;
                // Converts the response's "data" array into Relative objects; optJSONArray yields
                // null when that key is absent.
                List<Relative> list = GsonUtil.gsonToList(jsonObject.optJSONArray("data"), Relative.class);
                relativeList = list;
                // observeOn runs the list rebuild on the main thread, where views may be touched.
                // The value 1 is the marker that onNext checks for.
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observerRelatives);

                // Marks the load as successful for the refresh listener's finishRefresh call.
                freshOK = true;

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including first display and each return from the add or edit
        // screen, so saved changes appear without a manual refresh.
        getRelativesList();
    }

    /**
     * Receives the marker emitted by getRelativesList on the main thread; errors and completion
     * are ignored.
     */
    Observer observerRelatives = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object o) {
            int mark = (int) o;
            // getRelativesList only ever emits 1, so every successful load rebuilds the list and
            // reports the refresh as succeeded.
            if (mark == 1) {
                initRelativesList();
                rlRefresh.finishRefresh(true);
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
     * 设置亲友团列表
     */
    void initRelativesList() {

        // A new adapter is created on each load rather than updating the old one, so the rows come
        // from the latest relativeList.
        relativeBaseRecyclerAdapter = new BaseRecyclerAdapter<Relative>(getActivity(), R.layout.mpw_relatives_rv, relativeList) {
            @Override
            public void convert(com.jm.core.common.widget.adapter.viewholder.ViewHolder holder, Relative relative, int position) {
                View divider = holder.getView(R.id.relative_view_divider);
                // The divider is hidden on the first row and shown on every later row, so three
                // relatives show two dividers.
                if (position == 0) {
                    divider.setVisibility(View.GONE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }
                RoundedImageView ivPhoto = holder.getView(R.id.iv_news);
                TextView btnEdit = holder.getView(R.id.tv_edit);
                // The view with id tv_delete shows the occupation.
                TextView relativePosition = holder.getView(R.id.tv_delete);
                TextView relativeName = holder.getView(R.id.tv_top);
                TextView relativeRelationShip = holder.getView(R.id.tv_bottom);
                GlideUtil.loadMpwCotnersImage(getActivity(),
                        relative.getAvatar(),
                        R.drawable.rc_default_portrait,
                        R.drawable.rc_default_portrait,
                        new CornersTransform(getActivity(), 6), ivPhoto);

                //设置亲友信息
                relativeName.setText(relative.getName());
                relativePosition.setText(relative.getOccupation());
                relativeRelationShip.setText(relative.getRelation());
                //添加事件
                btnEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the row's own Relative together with userId, so the edit screen
                        // starts from the values displayed.
                        RelativesEditAct.actionStart(getActivity(), userId, relative);

                    }
                });


            }
        };
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvRelatives.setLayoutManager(layoutManager);
        rvRelatives.setAdapter(relativeBaseRecyclerAdapter);

    }

    private void reFresh() {
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Cleared before the request, so a result from an earlier load cannot mark this
                // refresh as succeeded.
                freshOK = null;
                getRelativesList();
                // Redraws the current adapter at once; the new data arrives through
                // observerRelatives, which replaces the adapter.
                if (relativeBaseRecyclerAdapter != null) {
                    relativeBaseRecyclerAdapter.notifyDataSetChanged();
                }
                // Closes the header as failed after 2000 ms unless a successful load has already
                // closed it; Boolean.TRUE.equals turns a still-null freshOK into a failed refresh.
                rlRefresh.finishRefresh(2000, Boolean.TRUE.equals(freshOK));
            }
        });
    }


    @OnClick({R.id.title_left, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                // Opens the add screen for the same userId; the new entry appears through onResume
                // after that screen finishes.
                RelativesAddAct.actionStart(getActivity(), userId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        hideTitleBar();
        setStatusBarBlackFont();
        titleMidle.setText("亲友团");
        titleRight.setText("新增");
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
    }

    /**
     * Entry point for other screens: packs userId into the extras that initData reads back.
     */
    public static void actionStart(Context context, int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        IntentUtil.intentToActivity(context, RelativesAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the onViewClicked handler through
        // RelativesAct_ViewBinding; those fields stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_mine_relativegroup;
    }
}
