/*
 * Centered agreement prompt. The content view shows a fixed notice in which one range of
 * characters is a clickable span that opens ProtocolAct. The left and right buttons report to an
 * SLAListener and then dismiss. ButterKnife binds the views and the button handler when
 * initDialogView runs, and setData can fill in the text only after that.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.ui.common.act.ProtocolAct;

public class SLADialog extends BaseCustomDialog {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private SLAListener slaListener;

    public SLADialog(Context context,SLAListener slaListener) {
        super(context);
        this.slaListener=slaListener;
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_sla;
    }

    @Override
    public void initDialogView(View view) {
        // bind must come before setData, because tvContent is null until it is bound.
        ButterKnife.bind(this, view);
        setData();
    }

    /**
     * 设置提示
     */
    private void setData() {
        SpannableStringBuilder spannable=new SpannableStringBuilder("请您非正式审慎阅读，充分理解“用户协议和隐私政策”个条款，包括但不限于：为了向您提供即时通讯，内容分享等服务，我们需要收集你的设备信息，操作日志等个人信息。你可阅读《用户协议和隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        TextViewSpan1 span1=new TextViewSpan1();
        // The span covers characters 82 to 92, since the end index 93 is exclusive. These offsets
        // count into the literal above and must change with it.
        spannable.setSpan(span1,82,93, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannable);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the link would not open.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private class TextViewSpan1 extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the span's text is recolored, and its default underline is turned off.
            ds.setColor(getContext().getResources().getColor(R.color.color5394FF));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            ProtocolAct.actionStart(getActivity());
        }
    }



    @Override
    public void onClick(View v) {

        dismiss();
    }


    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                if (slaListener!=null){
                    slaListener.left();
                }
                dismiss();
                break;
            case R.id.tv_right:
                if (slaListener!=null){
                    slaListener.right();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER;
    }


    public interface SLAListener{
        void left();
        void right();
    }
}
