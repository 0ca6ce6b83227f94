/*
 * Lets the user pick one of three complaint reasons before opening UserComplainsAct. The launch
 * bundle's chatType decides whether the three rows and the hint read as a complaint about a group
 * (1) or a single user (0). Any other value leaves the layout's own texts. Tapping a row starts
 * UserComplainsAct with type 1, 2 or 3 and passes on the DiscoverUserInfo it received.
 */
package com.jm.hunlianshejiao.ui.message.mpw;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;

/**
 * 选择投诉类型
 */
public class UserComplainsPreAct extends MyTitleBarActivity {

    @BindView(R.id.tv_lie)
    TextView tvLie;
    @BindView(R.id.ll_lie)
    LinearLayout llLie;
    @BindView(R.id.tv_fakeMessage)
    TextView tvFakeMessage;
    @BindView(R.id.ll_fakeMessage)
    LinearLayout llFakeMessage;
    @BindView(R.id.tv_idproplem)
    TextView tvIdproplem;
    @BindView(R.id.ll_idProblem)
    LinearLayout llIdProblem;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    Bundle bundle;
    /**
     * 1 selects group wording and 0 selects individual wording in checkComplainsType.
     */
    int chatType;// 获取投诉的位置（群或者个人）
    DiscoverUserInfo discoverUserInfo;
    @Override
    public void initViewAndUtil() {
        checkComplainsType();

    }

    /**
     * Reads the launch bundle here rather than in initData. Bundle.getInt returns 0 for a missing
     * key, so a start through actionStart(Context) shows the individual-user texts.
     */
    void checkComplainsType() {
        bundle = IntentUtil.getBundle(getIntent());
        chatType = bundle.getInt("chatType");
        discoverUserInfo=bundle.getParcelable("discoverUserInfo");
        if (chatType == 1) {
            tvLie.setText("群成员存在欺诈骗钱行为");
            tvFakeMessage.setText("群成员发布不适当信息对我进行骚扰");
            tvIdproplem.setText("群成员传播谣言信息");
            tvTip.setText("请选择投诉该群(成员)的原因");
        } else if (chatType == 0) {
            tvLie.setText("存在欺诈骗钱行为");
            tvFakeMessage.setText("发布不适当信息对我进行骚扰");
            tvIdproplem.setText("该账户被盗用了");
            tvTip.setText("请选择投诉该用户的原因");
        }
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_chat_user_detail_complain;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        setTitle(R.mipmap.btn_back, "投诉");
        TextView title = getTitleView();
        title.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.mpw_text_black_color));
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Each reason row maps to a fixed complaint type: the first row is 1, the second 2 and the
     * third 3.
     */
    @OnClick({R.id.ll_lie, R.id.ll_fakeMessage, R.id.ll_idProblem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_lie:
                UserComplainsAct.actionStart(this,1,discoverUserInfo);
                break;
            case R.id.ll_fakeMessage:
                UserComplainsAct.actionStart(this,2,discoverUserInfo);
                break;
            case R.id.ll_idProblem:
                UserComplainsAct.actionStart(this,3,discoverUserInfo);
                break;
            default:
                UserComplainsAct.actionStart(this);
                break;
        }
    }

    /**
     * Starts with an empty bundle, so chatType reads as 0 and no target user is passed on.
     */
    public static void actionStart(Context context) {
        Class<UserComplainsPreAct> c = UserComplainsPreAct.class;
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, c, bundle);
    }


    public static void actionStart(Context context, int chatType) {
        Class<UserComplainsPreAct> c = UserComplainsPreAct.class;
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", chatType);
        IntentUtil.intentToActivity(context, c, bundle);
    }

    /**
     * The overload that carries a target user, which the next screen needs for its submit call.
     */
    public static void actionStart(Context context, int chatType, DiscoverUserInfo discoverUserInfo) {
        Class<UserComplainsPreAct> c = UserComplainsPreAct.class;
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", chatType);
        bundle.putParcelable("discoverUserInfo", discoverUserInfo);
        IntentUtil.intentToActivity(context, c, bundle);
    }
}
