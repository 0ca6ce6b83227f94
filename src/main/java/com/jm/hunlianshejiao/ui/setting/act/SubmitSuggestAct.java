package com.jm.hunlianshejiao.ui.setting.act;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;

/**
 * 意见反馈：内容（带字数统计）和联系方式，提交到 suggest/save
 */
public class SubmitSuggestAct extends MyTitleBarActivity {
    private static final int MAX_FONT = 200;

    @BindView(R.id.editMessage)
    EditText editMessage;
    @BindView(R.id.tvSumFont)
    TextView tvSumFont;
    @BindView(R.id.edit_contact)
    EditText editContact;
    private DiscoverAndMineUtil discoverAndMineUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_submit_suggest;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "意见反馈");
    }

    @Override
    public void initViewAndUtil() {
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        showSumFont(0);
        editMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showSumFont(s.length());
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    private void showSumFont(int sum) {
        tvSumFont.setText(sum + "/" + MAX_FONT);
    }

    void onViewClicked() {
        String message = EditUtil.getEditString(editMessage);
        if (message.isEmpty()) {
            showToast("请输入反馈内容");
            return;
        }
        discoverAndMineUtil.settingFeddback(message, EditUtil.getEditString(editContact), new RequestCallBack() {
            @Override
            public void success(Object obj) {
                showToast("提交成功");
                finish();
            }
        });
    }
}
