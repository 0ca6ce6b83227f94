package com.jm.hunlianshejiao.ui.login.util;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.PermissionTools;
import com.jm.api.util.SharedAccount;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.config.change.DataConfig;
import com.jm.hunlianshejiao.ui.login.act.GuidePagesAct;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

/**
 * 启动页：权限、引导页、自动登录
 */
public class XPSplashUtil extends XPBaseUtil {

    public XPSplashUtil(Context context) {
        super(context);
    }

    /**
     * 检查App权限（拍照、录音、存储）
     */
    public void checkAppPermission(PermissionTools.PermissionCallBack permissionCallBack) {
        new PermissionTools(getActivity()).requestPermissionDefault(permissionCallBack,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 首次启动时打开引导页
     *
     * @return 是否打开了引导页
     */
    public boolean showGuideView() {
        if (SharedPreferencesUtil.getData(getContext(), "MpwState", "guideShown", 0) == 1) {
            return false;
        }
        SharedPreferencesUtil.setData(getContext(), "MpwState", "guideShown", 1);
        IntentUtil.intentToActivity(getContext(), GuidePagesAct.class);
        finish();
        return true;
    }

    /**
     * 有保存的账号时直接进入主页，否则去登录
     */
    public void autoLogin() {
        String userInfo = SharedAccount.getInstance(getContext()).getUserInfo();
        if (!TextUtils.isEmpty(userInfo)) {
            UserData.getInstance().save(GsonUtil.gsonToBean(userInfo, UserData.class));
            DataConfig.turnToMain(getActivity());
        } else {
            IntentUtil.intentToActivity(getContext(), DataConfig.LOGIN_CLASS);
            finish();
        }
    }
}
