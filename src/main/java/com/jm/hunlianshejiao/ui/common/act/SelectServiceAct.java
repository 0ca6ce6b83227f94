package com.jm.hunlianshejiao.ui.common.act;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.config.GlobalConstant;
import com.jm.hunlianshejiao.http.api.BaseCloudApi;

import java.util.Arrays;

/**
 * 选择服务器（非正式版）：选中的地址存入 serverIP，接口地址在应用重启、BaseCloudApi.refreshIP 重新读取后生效
 */
public class SelectServiceAct extends MyTitleBarActivity {
    @BindView(R.id.lv_server)
    ListView lvServer;

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SelectServiceAct.class);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_select_service;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "选择服务器");
    }

    @Override
    public void initViewAndUtil() {
        String[] ips = BaseCloudApi.getIpArray();
        String[] names = BaseCloudApi.getIpNameArray();
        String[] items = new String[ips.length];
        for (int i = 0; i < ips.length; i++) {
            items[i] = names[i] + "  " + ips[i];
        }
        lvServer.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, items));
        lvServer.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        int current = Arrays.asList(ips).indexOf(BaseCloudApi.getIP());
        if (current >= 0) {
            lvServer.setItemChecked(current, true);
        }
        lvServer.setOnItemClickListener((parent, view, position, id) -> {
            new SharedPreferencesTool(this, GlobalConstant.SERVER_IP).setParam(GlobalConstant.SERVER_IP, ips[position]);
            showToast("已切换到" + names[position] + "，重启应用后生效");
            finish();
        });
    }

    @Override
    public void initNetLink() {

    }
}
