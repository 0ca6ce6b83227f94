/*
 * Loads the user's system messages, keeps at most the first 100 and shows them in a vertical list.
 * A row's layout is chosen by its type and source: a notice shows one centred line, while a user
 * request shows content, a remark and an accept button. Pressing accept sends a request to an
 * endpoint chosen by message type, and for type 1 also by the stored user type, and for type 2 by
 * the request type. On success the message is marked as accepted locally and the list is redrawn.
 * The list is built through a one-shot Observable whose result is delivered on the main thread.
 */
package com.jm.hunlianshejiao.ui.message.mpw;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.message.bean.SystemNews;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SystemMessageAct extends MyTitleBarActivity {


    @BindView(R.id.rv_news)
    RecyclerView rvNews;


    /**
     * Replaced by the parsed response on each load; the adapter is created afterwards on whatever
     * list this field then holds.
     */
    List<SystemNews> newsList = new ArrayList<>();
    BaseRecyclerAdapter<SystemNews> newsAdapter;
    DiscoverAndMineUtil discoverAndMineUtil;
    /**
     * Read from shared preferences with a default of 2; it picks the accept endpoint for
     * invitation messages, so with no saved value the matchmaker endpoint is used.
     */
    private int userType;

    @Override
    protected int layoutResID() {
        return R.layout.mpw_message_systemnews;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setTitle(R.mipmap.fanhui_bai, "系统消息");
        setLlTitleBar(ContextCompat.getDrawable(getActivity(), R.mipmap.xx_pic_nav));
    }

    @Override
    public void initViewAndUtil() {
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        userType = SharedPreferencesUtil.getData(getActivity(), "MpwState", "userType", 2);

    }

    @Override
    public void initNetLink() {
        initNewslist();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 跳转到此页面
     *
     * @param context
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SystemMessageAct.class);
    }

    void initNewslist() {
        discoverAndMineUtil.getSystemMessage(new RequestCallBack() {
            @Override
            public void success(Object obj) {
                JSONObject jsonObject = (JSONObject) obj;
                // Messages come from data.list in the response JSON.
                newsList = GsonUtil.gsonToList(jsonObject.optJSONObject("data")
                        .optJSONArray("list"), SystemNews.class);
                // For example, 150 messages are cut to the first 100; copying into a new ArrayList
                // keeps the result apart from the list it was cut from.
                if (newsList.size() > 100) {
                    newsList = new ArrayList<>(newsList.subList(0, 100));
                }
                // Emits a single 1 and delivers it on the Android main thread, so the adapter and
                // RecyclerView are set up on the UI thread whatever thread the callback ran on.
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(observerNews);
            }
        });
    }

    /**
     * Only onNext does any work: the value 1 builds the list, and any other value or callback
     * changes nothing.
     */
    Observer observerNews = new Observer<Integer>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Integer integer) {
            if (integer == 1) {
                initSystemNewsRv();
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
     * Creates a new adapter over newsList on each load, with one row per message drawn by its
     * type.
     */
    void initSystemNewsRv() {
        newsAdapter = new BaseRecyclerAdapter<SystemNews>(getActivity(), R.layout.mpw_message_systemnews_rv, newsList) {
            @Override
            public void convert(ViewHolder holder, SystemNews systemNews, int position) {
                TextView tv_center = holder.getView(R.id.tv_center);
                TextView tv_top = holder.getView(R.id.tv_top);
                TextView tv_bottom = holder.getView(R.id.tv_bottom);
                TextView tv_edit = holder.getView(R.id.tv_edit);
                TextView tv_postTime = holder.getView(R.id.tv_postTime);
                // Every row view is reset first because rows are recycled; without this a reused
                // row could keep another message's button text, visibility or click listener.
                tv_center.setVisibility(View.GONE);
                tv_top.setVisibility(View.GONE);
                tv_bottom.setVisibility(View.GONE);
                tv_edit.setVisibility(View.GONE);
                tv_edit.setText("");
                tv_edit.setOnClickListener(null);
                // Selected state is what lets a TextView run marquee scrolling, hence all three
                // text lines are selected.
                tv_top.setSelected(true);//字体滚动
                tv_center.setSelected(true);
                tv_bottom.setSelected(true);
                tv_postTime.setText(systemNews.getCreateTime());
                // Types 0 to 3 are handled; a row of any other type shows only its post time,
                // since everything else was hidden above.
                switch (systemNews.getType()) {
                    case 0://给用户分配媒婆
                        tv_center.setVisibility(View.VISIBLE);
                        tv_center.setText(systemNews.getContent());
                        break;
                    case 1://邀请成员
                        if (systemNews.getMsgType() == 1) {//消息来源 0:用户申请 1:系统通知
                            tv_center.setVisibility(View.VISIBLE);
                            tv_center.setText(systemNews.getContent());
                        } else {
                            tv_top.setVisibility(View.VISIBLE);
                            tv_bottom.setVisibility(View.VISIBLE);
                            tv_edit.setVisibility(View.VISIBLE);
                            tv_top.setText(systemNews.getContent());
                            tv_bottom.setText(systemNews.getRemark());
                            // State 0 shows an enabled accept button and state 1 a disabled
                            // accepted label; any other state leaves the button visible with the
                            // empty text and no listener set during the reset.
                            switch (systemNews.getState()) {
                                case 0:
                                    tv_edit.setText("接受");
                                    tv_edit.setEnabled(true);
                                    tv_edit.setOnClickListener(v -> {
                                        // User type 1 uses the single-man endpoint and also posts
                                        // MPW_SINGLEMANS_NEW; type 2 uses the matchmaker endpoint;
                                        // any other value sends nothing.
                                        switch (userType) {
                                            case 1:
                                                discoverAndMineUtil.singleGroupEditSingleMan(systemNews.getIds(), 0, null, new RequestCallBack() {
                                                    @Override
                                                    public void success(Object obj) {
                                                        // Setting state 1 locally and notifying the adapter
                                                        // redraws this row as accepted without reloading the
                                                        // list from the server.
                                                        systemNews.setState(1);
                                                        newsAdapter.notifyDataSetChanged();
                                                        postEvent(MessageEvent.MPW_SINGLEMANS_NEW);
                                                    }
                                                });
                                                break;
                                            case 2:
                                                discoverAndMineUtil.singleGroupEditMatchmaker(systemNews.getIds(), 0, null, new RequestCallBack() {
                                                    @Override
                                                    public void success(Object obj) {
                                                        systemNews.setState(1);
                                                        newsAdapter.notifyDataSetChanged();
                                                    }
                                                });
                                                break;
                                        }

                                    });
                                    break;
                                case 1:
                                    tv_edit.setText("已接受");
                                    tv_edit.setEnabled(false);
                                    break;
                            }

                        }
                        break;

                    case 2://分配群主和管理员
                        if (systemNews.getMsgType() == 1) {//消息来源 0:用户申请 1:系统通知
                            tv_center.setVisibility(View.VISIBLE);
                            tv_center.setText(systemNews.getContent());
                        } else {
                            tv_top.setVisibility(View.VISIBLE);
                            tv_bottom.setVisibility(View.VISIBLE);
                            tv_edit.setVisibility(View.VISIBLE);
                            tv_top.setText(systemNews.getContent());
                            tv_bottom.setText(systemNews.getRemark());
                            switch (systemNews.getState()) {
                                case 0:
                                    tv_edit.setText("接受");
                                    tv_edit.setEnabled(true);
                                    tv_edit.setOnClickListener(v -> {
                                        // Request type 0 calls groupMessageEdit and 1 calls
                                        // groupMessageHostEdit, each with the notice id; any other
                                        // request type sends nothing.
                                        switch (systemNews.getRequestType()) {
                                            case 0:
                                                discoverAndMineUtil.groupMessageEdit(0, systemNews.getNoticeId(), new RequestCallBack() {
                                                    @Override
                                                    public void success(Object obj) {
                                                        systemNews.setState(1);
                                                        newsAdapter.notifyDataSetChanged();
                                                    }
                                                });
                                                break;
                                            case 1:
                                                discoverAndMineUtil.groupMessageHostEdit(0, systemNews.getNoticeId(), new RequestCallBack() {
                                                    @Override
                                                    public void success(Object obj) {
                                                        systemNews.setState(1);
                                                        newsAdapter.notifyDataSetChanged();
                                                    }
                                                });
                                                break;
                                        }
                                    });
                                    break;
                                case 1:
                                    tv_edit.setText("已接受");
                                    tv_edit.setEnabled(false);
                                    break;
                            }
                        }
                        break;

                    case 3://转让族长群主

                        if (systemNews.getMsgType() == 1) {//消息来源 0:用户申请 1:系统通知
                            tv_center.setVisibility(View.VISIBLE);
                            tv_center.setText(systemNews.getContent());
                        } else {
                            tv_top.setVisibility(View.VISIBLE);
                            tv_bottom.setVisibility(View.VISIBLE);
                            tv_edit.setVisibility(View.VISIBLE);
                            tv_top.setText(systemNews.getContent());
                            tv_bottom.setText(systemNews.getRemark());
                            switch (systemNews.getState()) {
                                case 0:
                                    tv_edit.setText("接受");
                                    tv_edit.setEnabled(true);
                                    tv_edit.setOnClickListener(v -> {
                                        // Type 3 has a single accept endpoint, whatever the user
                                        // type or request type.
                                        discoverAndMineUtil.groupMessageHostEditOther(0, systemNews.getNoticeId(), new RequestCallBack() {
                                            @Override
                                            public void success(Object obj) {
                                                systemNews.setState(1);
                                                newsAdapter.notifyDataSetChanged();
                                            }
                                        });
                                    });
                                    break;
                                case 1:
                                    tv_edit.setText("已接受");
                                    tv_edit.setEnabled(false);
                                    break;
                            }
                        }
                        break;


                }
            }
        };
        // A new linear layout manager is attached along with the new adapter on each load.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvNews.setLayoutManager(layoutManager);
        rvNews.setAdapter(newsAdapter);
    }


}
