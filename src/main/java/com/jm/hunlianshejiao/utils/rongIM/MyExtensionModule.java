package com.jm.hunlianshejiao.utils.rongIM;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.config.MyEmojiConstant;
import com.jm.hunlianshejiao.ui.radPacket.SendGroupRedEnvelopeAct;
import com.jm.hunlianshejiao.ui.radPacket.SendRedEnvelopeAct;
import com.jm.hunlianshejiao.utils.plugin.TransferPlugin;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天 "+" 面板：拍照、表情、红包，私聊另有转账。拍照和表情交给 PrivateChatAct
 * （MY_CAMERA_PLUGIN、MY_SEND_EMOJI_MESSAGE 带图片地址）
 */
public class MyExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = new ArrayList<>();
        if (conversationType == Conversation.ConversationType.PRIVATE || conversationType == Conversation.ConversationType.GROUP) {
            pluginModules.add(new CameraPlugin());
            pluginModules.add(new EmojiPlugin());
            pluginModules.add(new RedEnvelopePlugin());
        }
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            pluginModules.add(new TransferPlugin());
        }
        return pluginModules;
    }

    private abstract static class Plugin implements IPluginModule {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }
    }

    private static class CameraPlugin extends Plugin {
        @Override
        public Drawable obtainDrawable(Context context) {
            return ContextCompat.getDrawable(context, R.mipmap.ts_bnt_tupian);
        }

        @Override
        public String obtainTitle(Context context) {
            return "拍照";
        }

        @Override
        public void onClick(Fragment fragment, RongExtension rongExtension) {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.MY_CAMERA_PLUGIN));
        }
    }

    private static class EmojiPlugin extends Plugin {
        @Override
        public Drawable obtainDrawable(Context context) {
            return ContextCompat.getDrawable(context, R.drawable.line_ic_bq);
        }

        @Override
        public String obtainTitle(Context context) {
            return "表情";
        }

        @Override
        public void onClick(Fragment fragment, RongExtension rongExtension) {
            Context context = fragment.getContext();
            List<String> emojis = MyEmojiConstant.getMyEmojiList();
            GridView gridView = new GridView(context);
            gridView.setNumColumns(3);
            gridView.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return emojis.size();
                }

                @Override
                public Object getItem(int position) {
                    return emojis.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(context);
                    int size = (int) (80 * context.getResources().getDisplayMetrics().density);
                    imageView.setLayoutParams(new GridView.LayoutParams(size, size));
                    Glide.with(context).load(emojis.get(position)).into(imageView);
                    return imageView;
                }
            });
            AlertDialog dialog = new AlertDialog.Builder(context).setView(gridView).create();
            gridView.setOnItemClickListener((parent, view, position, id) -> {
                dialog.dismiss();
                EventBus.getDefault().post(new MessageEvent(MessageEvent.MY_SEND_EMOJI_MESSAGE, emojis.get(position)));
            });
            dialog.show();
        }
    }

    private static class RedEnvelopePlugin extends Plugin {
        @Override
        public Drawable obtainDrawable(Context context) {
            return ContextCompat.getDrawable(context, R.drawable.redenvelope_small);
        }

        @Override
        public String obtainTitle(Context context) {
            return "红包";
        }

        @Override
        public void onClick(Fragment fragment, RongExtension rongExtension) {
            if (rongExtension.getConversationType() == Conversation.ConversationType.GROUP) {
                SendGroupRedEnvelopeAct.actionStart(fragment.getContext(), rongExtension.getTargetId());
            } else {
                SendRedEnvelopeAct.actionStart(fragment.getContext(), rongExtension.getTargetId());
            }
        }
    }
}
