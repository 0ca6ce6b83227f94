/*
 * Shows a group's logo and name from its id and lets the user send a join request. initData reads
 * back the id passed to actionStart; initViewAndUtil creates the DiscoverAndMineUtil and loads the
 * details. The join button submits groupJoin with the same id and a fixed message taken from
 * resources. A successful join shows a confirmation toast and closes the screen.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.GroupDetailsBean;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;

import org.json.JSONObject;

public class JoinGroupChatAct extends MyTitleBarActivity {

    /**
     * Stores the id as an int under groupId, matching the getInt in initData.
     */
    public static void actionStart(Context context, int groupId) {
        Class<JoinGroupChatAct> c = JoinGroupChatAct.class;
        Bundle b = new Bundle();
        b.putInt("groupId", groupId);
        IntentUtil.intentToActivity(context, c, b);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        groupId = bundle.getInt("groupId");
    }

    @BindView(R.id.tv_logo)
    RoundedImageView tvLogo;
    @BindView(R.id.tv_logoname)
    TextView tvLogoname;

    private int groupId;
    private DiscoverAndMineUtil discoverAndMineUtil;
    private GroupDetailsBean groupDetailsBean;

    @Override
    public void initViewAndUtil() {
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        getGroupDetail();
    }

    /**
     * 获取群组详情
     */
    void getGroupDetail() {
        // The data field is read as a string and parsed into the bean, which then supplies the
        // logo url and the name; the raw reply is logged first.
        discoverAndMineUtil.groupDetail(groupId, new RequestCallBack() {
            @Override
            public void success(Object o) {
                logE(o.toString());
                JSONObject jsonObject = (JSONObject) o;
                String data = jsonObject.optString("data");
                groupDetailsBean = GsonUtil.gsonToBean(data, GroupDetailsBean.class);
                GlideUtil.loadImageMpwAppUrl(getActivity(), groupDetailsBean.getImage(), tvLogo);
                tvLogoname.setText(groupDetailsBean.getName());
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_group_qrcode_join_group;
    }

    @Override
    protected void initTitle() {
        // Builds a light title bar: the status bar is hidden with dark icons, and the title text
        // is black on a white bar with a back icon and a fixed title.
        hideStatusBar();
        setStatusBarBlackFont();
        TextView title = getTitleView();

        title.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.mpw_text_black_color));
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
        setTitle(R.mipmap.btn_back, "群二维码名片", null);
    }

    /**
     * This overload supplies no groupId extra, so initData finds nothing under that key.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, JoinGroupChatAct.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_join)
    public void onViewClicked() {
        // Sends the resource string mpw_group_join as the request message; finish runs only on
        // success, so a failed request leaves the screen open.
        discoverAndMineUtil.groupJoin(groupId, getString(R.string.mpw_group_join), new RequestCallBack() {
            @Override
            public void success(Object o) {
                showToast(getString(R.string.mpw_group_join_submit));
                finish();
            }
        });
    }
}
