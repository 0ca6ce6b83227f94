package com.jm.hunlianshejiao.utils.rongMsg;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 动态表情：只显示图片，不带气泡
 */
@ProviderTag(messageContent = EmojiMessage.class)
public class EmojiProvider extends IContainerItemProvider.MessageProvider<EmojiMessage> {

    @Override
    public void bindView(View view, int i, EmojiMessage info, UIMessage uiMessage) {
        Glide.with(view.getContext()).load(info.getImageUrl()).into((ImageView) view);
    }

    @Override
    public Spannable getContentSummary(EmojiMessage info) {
        return new SpannableString("[动画表情]");
    }

    @Override
    public void onItemClick(View view, int i, EmojiMessage info, UIMessage uiMessage) {
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }
}
