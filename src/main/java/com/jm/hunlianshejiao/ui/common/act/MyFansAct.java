/*
 * Lists the accounts that follow the current user and lets the user follow back or unfollow from
 * each row. initViewAndUtil requests up to 9999 fans in one page, and the adapter is built over
 * dataList only after that request succeeds. A row's button either opens a confirmation dialog,
 * when the pair already follow each other, or calls add-follow directly. Both paths update the
 * row's bean and button in place and post REFRESH_TOPIC_LIST. selectPosition and selectBtn carry
 * the tapped row from the click to the dialog's confirm callback.
 */
package com.jm.hunlianshejiao.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.MyFansAndMyFollowBean;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.circle.util.CircleOfFriendsUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.widget.dialog.HintToastSucceedDialog;
import com.jm.hunlianshejiao.widget.dialog.PublicHintSelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的粉丝
 */
public class MyFansAct extends MyTitleBarActivity {
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;

    /**
     * The adapter shares this list by reference, so changes to its beans show up whenever a row is
     * bound again.
     */
    private List<MyFansAndMyFollowBean> dataList;

    private LinearLayoutManager layoutManager;
    private BaseRecyclerAdapter<MyFansAndMyFollowBean> adapter;
    private CircleOfFriendsUtil circleOfFriendsUtil;
    /**
     * This is recomputed from the mutual flag on every changeState call, and only 0 and 2 are
     * assigned to it.
     */
    private int concernState = 0;

    private PublicHintSelectDialog publicHintSelectDialog;
    private HintToastSucceedDialog hintToastSucceedDialog;
    /**
     * This is set when a mutual row's button is tapped and read in the dialog's confirm handler.
     */
    private int selectPosition;
    private Button selectBtn;

    @Override
    public void initViewAndUtil() {
        dataList=new ArrayList<>();
        circleOfFriendsUtil = new CircleOfFriendsUtil(getActivity());
        initDialog();

        // The arguments are an empty first value, page 1 and size 9999, so the whole list comes in
        // one request. initNetLink is empty, so this is the only load.
        circleOfFriendsUtil.httpMyFans("", 1, 9999,
                new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        List<MyFansAndMyFollowBean> myFans = (List<MyFansAndMyFollowBean>) obj;
                        dataList.addAll(myFans);
                        // The recycler view gets its layout manager and adapter only here, so
                        // nothing is listed until the request succeeds.
                        initRecyclerView();
                    }
                });
    }


    private void initDialog() {
        publicHintSelectDialog = new PublicHintSelectDialog(getActivity(),
                new PublicHintSelectDialog.OnPublicHintSelectListener() {
                    // Cancel performs no extra action.
                    @Override
                    public void onLeft(View view) {

                    }

                    @Override
                    public void onRight(View view) {
                        // This acts on the stored position and button, not on whatever row is
                        // visible now. On success the bean's mutual flag clears and the button
                        // returns to the follow state.
                        circleOfFriendsUtil.httpDelFollow(dataList.get(selectPosition).getAccountId(), new RequestCallBack() {
                            @Override
                            public void success(Object o) {
                                postEvent(MessageEvent.REFRESH_TOPIC_LIST);
                                dataList.get(selectPosition).setIsmutual(false);
                                changeState(selectBtn,false);
                            }
                        });
                    }
                });
        publicHintSelectDialog.setContent("确定不再关注？");
        publicHintSelectDialog.setRightContent("确定");
        publicHintSelectDialog.setLeftContent("取消");

        hintToastSucceedDialog = new HintToastSucceedDialog(getActivity());
        hintToastSucceedDialog.setContent("已关注");
    }

    private void initRecyclerView(){
        layoutManager= new LayoutManagerTool.Builder(this, recyclerViewContent)
                .build().linearLayoutMgr();
        // Each row uses the item_msg layout, and a null nickname or create time shows as an empty
        // string.
        adapter = new BaseRecyclerAdapter<MyFansAndMyFollowBean>(this, R.layout.item_msg, dataList){
            @Override
            public void convert(ViewHolder holder, MyFansAndMyFollowBean dataBean, int position) {
                ImageView ivHead=holder.getView(R.id.iv_head);
                TextView tvName=holder.getView(R.id.tv_name);
                TextView tvContent=holder.getView(R.id.tv_content);
                TextView tvTime=holder.getView(R.id.tv_time);
                Button btnFollow=holder.getView(R.id.btn_follow);

                GlideUtil.loadImageAppUrl(MyFansAct.this,dataBean.getAvatar(),ivHead);
                tvName.setText(dataBean.getNick()!=null?dataBean.getNick():"");
                tvTime.setText(dataBean.getCreateTime()!=null?dataBean.getCreateTime():"");
                tvContent.setText("关注了你");
                changeState(btnFollow,dataBean.isIsmutual());

                holder.setOnClickListener(R.id.btn_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row with ismutual true asks for confirmation before unfollowing, while
                        // false sends an add-follow request at once.
                        if(dataBean.isIsmutual()){
                            selectPosition=position;
                            selectBtn=btnFollow;
                            publicHintSelectDialog.getDialog().show();
                        }else{
                            circleOfFriendsUtil.httpAddFollow(dataBean.getAccountId(), new RequestCallBack() {
                                @Override
                                public void success(Object result) {
                                    // The result is a JSONObject whose "data" object carries
                                    // ismutual and isFocus. optJSONObject returns null when "data"
                                    // is absent, and optBoolean returns false for a missing key.
                                    JSONObject data=((JSONObject)result).optJSONObject("data");
                                    boolean ismutual=data.optBoolean("ismutual");
                                    boolean isFocus=data.optBoolean("isFocus");
                                    changeState(btnFollow,ismutual);
                                    // The button follows ismutual, while the success toast depends
                                    // only on isFocus. For example, ismutual=false with
                                    // isFocus=true keeps the follow label but still shows the
                                    // toast.
                                    if(isFocus){
                                        hintToastSucceedDialog.getDialog().show();
                                    }
                                    dataBean.setIsmutual(ismutual);
                                    postEvent(MessageEvent.REFRESH_TOPIC_LIST);
                                }
                            });
                        }
                    }
                });
            }
        };
        recyclerViewContent.setAdapter(adapter);
    }

    /**
     * true maps to the mutual-follow label and false to the follow label, both on the red fillet
     * background.
     */
    private void changeState(Button btnState,boolean ismutual) {
        if(ismutual){
            concernState = 2;
        }else{
            concernState=0;
        }

        if (concernState == 0) {
            btnState.setText("+关注");
            btnState.setBackgroundResource(R.drawable.fillet_all_fe5455_5);
        } else if (concernState == 1) {
            btnState.setText("已关注");
            btnState.setBackgroundResource(R.drawable.fillet_all_8b8b8b_5);
        } else if (concernState == 2) {
            btnState.setText("相互关注");
            btnState.setBackgroundResource(R.drawable.fillet_all_fe5455_5);
        }
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected void initTitle() {
        setTitle(true,"我的粉丝");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    public static void actionStart(Context context){
        // The target screen needs no extras, so an empty bundle is passed.
        Class clazz=MyFansAct.class;
        Bundle bundle=new Bundle();
        IntentUtil.intentToActivity(context,clazz,bundle);
    }


}
