/*
 * Lets the user choose one of seven education labels and saves it to the profile. initData loads
 * the current label from the launch bundle, and checkEducation highlights the matching view
 * through EditColorUtil. Each tap highlights that view and sets education to the label tied to it.
 * The right title button sends education, posts MPW_MINE_USERINFO_CHANGE and closes the screen.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.login.util.EditColorUtil;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;

public class SetEducationAct extends MyTitleBarActivity {
    @BindView(R.id.title_midle)
    TextView titleMidle;
    @BindView(R.id.tv_primarySchool)
    TextView tvPrimarySchool;
    @BindView(R.id.tv_middleSchool)
    TextView tvMiddleSchool;
    @BindView(R.id.tv_highSchool)
    TextView tvHighSchool;
    @BindView(R.id.tv_juniorCollege)
    TextView tvJuniorCollege;
    @BindView(R.id.tv_undergraduateCollege)
    TextView tvUndergraduateCollege;
    @BindView(R.id.tv_masterCollege)
    TextView tvMasterCollege;
    @BindView(R.id.tv_doctorCollege)
    TextView tvDoctorCollege;
    DiscoverAndMineUtil discoverAndMineUtil;
    /**
     * The group passed with every EditColorUtil.textViewSelectListen call alongside the chosen
     * view.
     */
    TextView textViews[];
    private String education;

    /**
     * An empty or null label is left out of the bundle, so the screen opens with education null.
     */
    public static void actionStart(Context context, String education) {
        Bundle bundle = new Bundle();
        if (!StringUtil.isEmpty(education)) {
            bundle.putString("education", education);
        }
        IntentUtil.intentToActivity(context, SetEducationAct.class, bundle);
    }

    @Override
    public void initViewAndUtil() {
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        // The array is built before checkEducation runs on the next line, because each highlight
        // call needs it.
        textViews = new TextView[]{tvDoctorCollege, tvHighSchool, tvJuniorCollege, tvMasterCollege, tvMiddleSchool, tvPrimarySchool, tvUndergraduateCollege, tvUndergraduateCollege};
        checkEducation();
    }

    void checkEducation() {
        // Null or empty leaves every option unhighlighted, and a label matching none of the seven
        // cases does the same.
        if (!StringUtil.isEmpty(education)) {
            switch (education) {
                case "小学":
                    EditColorUtil.textViewSelectListen(tvPrimarySchool, textViews, getActivity());
                    break;
                case "中学":
                    EditColorUtil.textViewSelectListen(tvMiddleSchool, textViews, getActivity());
                    break;
                case "高中":
                    EditColorUtil.textViewSelectListen(tvHighSchool, textViews, getActivity());
                    break;
                case "大专":
                    EditColorUtil.textViewSelectListen(tvJuniorCollege, textViews, getActivity());
                    break;
                case "本科":
                    EditColorUtil.textViewSelectListen(tvUndergraduateCollege, textViews, getActivity());
                    break;
                case "硕士":
                    EditColorUtil.textViewSelectListen(tvMasterCollege, textViews, getActivity());
                    break;
                case "博士":
                    EditColorUtil.textViewSelectListen(tvDoctorCollege, textViews, getActivity());
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_user_set_educationbg;
    }

    @OnClick({R.id.title_left, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                // Sends whatever education holds at the moment of the tap, which stays null when
                // the screen opened without a value and no option was tapped.
                discoverAndMineUtil.profileSetEducation(education, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        postEvent(MessageEvent.MPW_MINE_USERINFO_CHANGE);
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // getString returns null when the key is absent, which is the case when actionStart got an
        // empty label.
        education = bundle.getString("education");
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        hideTitleBar();
        setStatusBarBlackFont();
        titleMidle.setText("学历");
    }

    /**
     * Each case updates the highlight and the label together, so the label that gets saved always
     * matches the option shown as chosen.
     */
    @OnClick({R.id.tv_doctorCollege, R.id.tv_juniorCollege, R.id.tv_middleSchool, R.id.tv_highSchool, R.id.tv_primarySchool, R.id.tv_undergraduateCollege, R.id.tv_masterCollege})
    public void onSchoolClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_doctorCollege:
                EditColorUtil.textViewSelectListen(tvDoctorCollege, textViews, getActivity());
                education = "博士";
                break;
            case R.id.tv_juniorCollege:
                EditColorUtil.textViewSelectListen(tvJuniorCollege, textViews, getActivity());
                education = "大专";
                break;
            case R.id.tv_middleSchool:
                EditColorUtil.textViewSelectListen(tvMiddleSchool, textViews, getActivity());
                education = "中学";
                break;
            case R.id.tv_highSchool:
                EditColorUtil.textViewSelectListen(tvHighSchool, textViews, getActivity());
                education = "高中";
                break;
            case R.id.tv_primarySchool:
                EditColorUtil.textViewSelectListen(tvPrimarySchool, textViews, getActivity());
                education = "小学";
                break;
            case R.id.tv_undergraduateCollege:
                EditColorUtil.textViewSelectListen(tvUndergraduateCollege, textViews, getActivity());
                education = "本科";
                break;
            case R.id.tv_masterCollege:
                EditColorUtil.textViewSelectListen(tvMasterCollege, textViews, getActivity());
                education = "硕士";
                break;
        }
    }
}
