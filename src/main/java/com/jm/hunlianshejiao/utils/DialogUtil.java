/*
 * Shows the two forced-logout dialogs, session expired and signed in on another device, through
 * one process-wide instance tied to the current screen. getInstance keeps the singleton, a weak
 * Context and the shared dialog in static fields and resets them whenever the screen changes. Each
 * show method first clears UserData and deletes the stored SharedAccount, then builds or reuses
 * the dialog. Its single button starts loginClass and has ActivitiesManager close every other
 * activity.
 */
package com.jm.hunlianshejiao.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.jm.api.util.SharedAccount;
import com.jm.api.widget.MySpecificDialog;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.utils.ActivitiesManager;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.UserData;

import java.lang.ref.WeakReference;

public class DialogUtil {
    /**
     * The one dialog both show methods draw on; dialogIsSqueeze records which of the two messages
     * it carries.
     */
    private static MySpecificDialog dialog;
    private static boolean dialogIsSqueeze;
    private static DialogUtil dialogUtil;
    /**
     * Weak so the static field does not keep a finished screen alive; both show methods return
     * early when get() is null.
     */
    private static WeakReference<Context> weakContext;
    /**
     * Static, so the latest setLoginClass call applies to all callers, including dialogs built
     * earlier, since their buttons read it when clicked.
     */
    private static Class loginClass;

    private DialogUtil(Context context,Class loginClass) {
        weakContext=new WeakReference<>(context);
        setLoginClass(loginClass);
    }

    public static DialogUtil getInstance(Context context, Class loginActivity){
        // Rebuilds when there is no instance or its Context was collected; dialog is reset too,
        // since it was built on the old Context.
        if (dialogUtil==null||weakContext==null||weakContext.get()==null){
            dialogUtil=new DialogUtil(context,loginActivity);
            dialog=null;
        }else {
            // The stored Context is cast to Activity, so only Activity contexts may be passed in
            // or this throws ClassCastException.
            if (((Activity)weakContext.get()).isFinishing()){
                dialogUtil=new DialogUtil(context,loginActivity);
                dialog=null;
            }
        }
        // A request from a different screen also starts fresh, e.g. screen B asking after screen A
        // drops A's dialog and the next show builds one on B; when the instance is reused,
        // loginActivity is ignored.
        if (weakContext.get()!=context){
            dialogUtil=new DialogUtil(context,loginActivity);
            dialog=null;
        }
        return dialogUtil;
    }

    public static void setLoginClass(Class loginClass){
        DialogUtil.loginClass=loginClass;
    }

    //其他设备登录弹窗
    public void showOtherLoginDialog(){
        if (weakContext==null||weakContext.get()==null){
            return;
        }
        DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes only the first Back event (repeat count 0); other keys and held repeats
                // fall through to the default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else{
                    return false;
                }
            }
        };
        // Account data is wiped on every call, even when an existing dialog is only being shown
        // again.
        UserData userData=UserData.getInstance();
        userData.clear();
        SharedAccount.getInstance(weakContext.get()).delete();
        // Both show methods share this static field. The squeeze-out dialog replaces an
        // expired-session one; otherwise the first built is reused until getInstance resets it.
        if (dialog==null){
            dialog = new MySpecificDialog.Builder(weakContext.get())
                    .strMessage("您的账号验证信息已过期，请重新登录")
                    .strCenter("确定")
                    .myDialogCenterCallBack(new MySpecificDialog.MyDialogCenterCallBack() {
                        @Override
                        public void onCenterBtnFun(Dialog dialog) {
                            dialog.dismiss();
                            // Starts login from the stored screen, then closes every activity
                            // except loginClass, leaving the login screen on top.
                            Intent intent = new Intent(weakContext.get(), loginClass);
                            weakContext.get().startActivity(intent);
                            ActivitiesManager.getInstance().popAllActivityExceptOne(loginClass);
                        }
                    })
                    .buildDialog();
            dialog.setOnKeyListener(onKeyListener);
            dialog.setCancelable(false);
            dialogIsSqueeze=false;
        }
        // Skips showing when already visible, so repeated session errors produce one dialog, not
        // several.
        if (!dialog.isShowing()){
            dialog.showDialogOutSildeNoClose();
        }
    }

    //挤下线弹窗
    public void showSqueezeOutLoginDialog(){
        if (weakContext==null||weakContext.get()==null){
            return;
        }
        DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else{
                    return false;
                }
            }
        };
        UserData userData=UserData.getInstance();
        userData.clear();
        SharedAccount.getInstance(weakContext.get()).delete();
        // Rebuilds unless the current dialog is already the squeeze-out one; a visible
        // expired-session dialog is dismissed first so the two never stack.
        if (dialog==null||!dialogIsSqueeze){
            if (dialog!=null&&dialog.isShowing()){
                dialog.dismiss();
            }
            dialog = new MySpecificDialog.Builder(weakContext.get())
                .strTitle("提示")
                .strMessage("您的账号在别的设备上登录，您被迫下线!")
                .strCenter("知道了")
                .myDialogCenterCallBack(new MySpecificDialog.MyDialogCenterCallBack() {
                    @Override
                    public void onCenterBtnFun(Dialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(weakContext.get(), loginClass);
                        weakContext.get().startActivity(intent);
                        ActivitiesManager.getInstance().popAllActivityExceptOne(loginClass);
                    }
                })
                .buildDialog();
                // Colors the dialog's right text view with colorF13A3E.
                ColorUtil.setTextColor(dialog.getTvRight(), R.color.colorF13A3E);
                dialog.setOnKeyListener(onKeyListener);
                dialogIsSqueeze=true;

        }
            if (!dialog.isShowing()) {
            dialog.showDialogOutSildeNoClose();
        }
    }
}
