/*
 * A Rong IM chat extension plugin that adds a transfer entry with a fixed icon and title. Tapping
 * the entry starts the transfer screen for the current conversation's target id. Activity results
 * are not handled.
 */
package com.jm.hunlianshejiao.utils.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.ui.message.act.TransferAct;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * 插件功能
 */

public class TransferPlugin implements IPluginModule {


    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.line_ic_zz);
    }

    @Override
    public String obtainTitle(Context context) {
        return "转账";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        // Uses the host fragment's context, so the fragment must be attached when this is clicked.
        TransferAct.actionStart(fragment.getContext(),rongExtension.getTargetId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
