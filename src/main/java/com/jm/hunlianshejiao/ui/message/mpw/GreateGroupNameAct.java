/*
 * Screen for entering a group name. It binds its views in onCreate and fills its own title row
 * from the layout with a back action and a "next" action. actionStart launches it with a string
 * stored under the key "ids" in the launch bundle.
 */
package com.jm.hunlianshejiao.ui.message.mpw;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.main.act.MainAct;

/**
 * Description:群聊创建群名称
 */
public class GreateGroupNameAct extends MyTitleBarActivity {


    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_midle)
    TextView titleMidle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.et_nick)
    EditText etName;


    @Override
    protected int layoutResID() {
        return R.layout.mpw_group_create_name;
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {

    }

    @Override
    protected void initTitle() {
        // The status bar and the base title bar are hidden, so the title text goes into the
        // layout's own title_midle and title_right views rather than through setTitle.
        hideStatusBar();
        hideTitleBar();
        setStatusBarBlackFont();
        titleMidle.setText("群昵称");
        titleRight.setText("下一步");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_left, R.id.title_right})
    public void onViewClicked(View view) {
        // The left title view finishes this screen. The right one hands off to
        // MainAct.actionStart.
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                MainAct.actionStart(this);
                break;
        }
    }


    public static void actionStart(Context context, String ids) {
        Bundle bundle = new Bundle();
        // The caller's ids string travels in the launch bundle under the key "ids".
        bundle.putString("ids", ids);
        IntentUtil.intentToActivity(context, GreateGroupNameAct.class, bundle);
    }
}
