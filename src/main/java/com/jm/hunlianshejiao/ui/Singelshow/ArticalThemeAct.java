/*
 * Shows one theme's content, creation time and article text, all taken from a Theme passed in the
 * launch Bundle, and lets the user delete that theme after confirming in a dialog. actionStart
 * packs acessType and, optionally, the Theme. initData unpacks them and fills the text views, then
 * initViewAndUtil uses acessType to decide whether the right title-bar image opens the dialog. A
 * confirmed delete sends the theme id through DiscoverAndMineUtil.themeDelete and, on success,
 * posts MPW_THEME_GET and closes the page.
 */
package com.jm.hunlianshejiao.ui.Singelshow;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.mine.mpw.bean.Theme;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.widget.dialog.MpwDeleteDialog3;

public class ArticalThemeAct extends MyTitleBarActivity {

    /**
     * Value 1 hides the delete entry. Any other value, including the 0 read when the key is
     * missing, wires the right title image to the dialog.
     */
    private int acessType;
    private Theme theme;
    private DiscoverAndMineUtil discoverAndMineUtil;
    private MpwDeleteDialog3 mpwDeleteDialog;
    /**
     * The lambda reads mpwDeleteDialog only when tapped, so calling this before initDeleteDialog,
     * as initViewAndUtil does, still opens the dialog built there.
     */
    void checkType(int accesstype) {
        if (accesstype == 1) {
            getRightImage().setVisibility(View.GONE);
        } else {
            getRightImage().setOnClickListener(v -> mpwDeleteDialog.show());
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        acessType = bundle.getInt("acessType");
        theme = bundle.getParcelable("theme");
        // The two-argument actionStart puts no theme in the Bundle, so in that case the text views
        // keep their layout defaults.
        if (theme != null) {
            tvTitle.setText(theme.getContent());
            tvTime.setText(theme.getCreateTime());
            tvContent.setText(theme.getArticle());
        }
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    public void initViewAndUtil() {
        checkType(acessType);
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        initDeleteDialog();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_singleshow_theme_artical;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        getTitleView().setTextColor(ContextCompat.getColor(this, R.color.mpw_title_black_color));
        setTitle(R.mipmap.btn_back, "\u6587\u7ae0\u8be6\u60c5", R.mipmap.wzxq_icon_sc);
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
    }

    void initDeleteDialog() {
        mpwDeleteDialog = new MpwDeleteDialog3(getActivity());
        mpwDeleteDialog.setTilte("\u786e\u5b9a\u5220\u9664?");
        mpwDeleteDialog.setDialogClickListener(new MpwDeleteDialog3.DialogClickListener() {
            @Override
            public void btnOk() {
                // With no theme there is no id to send, so OK only closes the dialog.
                if (theme == null) {
                    mpwDeleteDialog.dismiss();
                    return;
                }

                discoverAndMineUtil.themeDelete(theme.getId(), new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        postEvent(MessageEvent.MPW_THEME_GET);
                        getActivity().finish();
                    }
                });
            }

            @Override
            public void btnCancel() {
                mpwDeleteDialog.dismiss();
            }
        });
    }

    public static void actionStart(Context context, int
            acessType) {
        Bundle bundle = new Bundle();
        bundle.putInt("acessType", acessType);
        IntentUtil.intentToActivity(context, ArticalThemeAct.class, bundle);
    }
    /**
     * putParcelable requires the Theme to be Parcelable to travel in the Bundle, and initData
     * reads it back under the same key.
     */
    public static void actionStart(Context context, int
            acessType,Theme theme) {
        Bundle bundle = new Bundle();
        bundle.putInt("acessType", acessType);
        bundle.putParcelable("theme",theme);
        IntentUtil.intentToActivity(context, ArticalThemeAct.class, bundle);
    }

}
