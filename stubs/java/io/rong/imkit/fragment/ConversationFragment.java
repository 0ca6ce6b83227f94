/**
 * Small replacement of RongCloud IMKit for this project (the IM SDK can't be had): only the members the app calls.
 * The conversation screen of setUri's rong://<package>/conversation/<type>?targetId=..: the messages (each drawn by
 * the provider registered for its type, portraits and group nicknames from RongIM's info), a text box with a send
 * button and a "+" panel of the extension modules' plugins. It reloads and marks the conversation read whenever
 * something changes; a long press offers the long-click actions and "更多" (multi-select to delete).
 */
package io.rong.imkit.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.actions.OnMoreActionStateListener;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType type;
    private String targetId;
    private final List<UIMessage> messages = new ArrayList<>();
    private final List<IContainerItemProvider.MessageProvider> kinds = new ArrayList<>();
    private final List<IPluginModule> plugins = new ArrayList<>();
    private final Set<Integer> selected = new HashSet<>();
    private boolean moreMode;
    private OnMoreActionStateListener moreActionStateListener;
    private RecyclerView list;
    private RongExtension extension;
    private Button deleteButton;
    private final DataSetObserver changes = new DataSetObserver() {
        @Override
        public void onChanged() {
            load();
        }
    };
    private final DataSetObserver infoChanges = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (list != null) list.getAdapter().notifyDataSetChanged();
        }
    };

    /** rong://<package>/conversation/<type>?targetId=.. */
    public void setUri(Uri uri) {
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
    }

    public void setMoreActionStateListener(OnMoreActionStateListener listener) {
        moreActionStateListener = listener;
    }

    /** Leaves the multi-select mode. */
    public void resetMoreActionState() {
        if (!moreMode) return;
        moreMode = false;
        selected.clear();
        showMode();
        if (moreActionStateListener != null) moreActionStateListener.onHiddenMoreActionLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFF2F2F2);
        list = new RecyclerView(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setStackFromEnd(true);
        list.setLayoutManager(manager);
        list.setAdapter(new Adapter());
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        extension = new RongExtension(context);
        extension.setConversation(type, targetId);
        extension.setOrientation(LinearLayout.VERTICAL);
        extension.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        EditText input = new EditText(context);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (text.trim().isEmpty()) return;
            input.setText("");
            RongIM.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), null, null, null);
        });
        // the panel: rows of four plugins, each a quarter of the width with a 48dp icon over its title
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setVisibility(View.GONE);
        plugins.clear();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            plugins.addAll(module.getPluginModules(type));
        }
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = null;
        for (IPluginModule plugin : plugins) {
            if (row == null || row.getChildCount() == 4) {
                row = new LinearLayout(context);
                row.setWeightSum(4);
                panel.addView(row);
            }
            TextView item = new TextView(context);
            item.setText(plugin.obtainTitle(context));
            item.setGravity(Gravity.CENTER);
            Drawable icon = plugin.obtainDrawable(context);
            icon.setBounds(0, 0, Math.round(48 * density), Math.round(48 * density));
            item.setCompoundDrawables(null, icon, null, null);
            item.setPadding(Math.round(4 * density), Math.round(8 * density), Math.round(4 * density), Math.round(8 * density));
            item.setOnClickListener(v -> plugin.onClick(this, extension));
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (!plugins.isEmpty()) {
            Button plus = new Button(context);
            plus.setText("+");
            plus.setOnClickListener(v -> panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
            bar.addView(plus, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        bar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        extension.addView(bar);
        extension.addView(panel);
        root.addView(extension);

        deleteButton = new Button(context);
        deleteButton.setText("删除");
        deleteButton.setOnClickListener(v -> {
            int[] ids = new int[selected.size()];
            int i = 0;
            for (int id : selected) ids[i++] = id;
            if (ids.length > 0) RongIM.getInstance().deleteMessages(ids);
            resetMoreActionState();
        });
        root.addView(deleteButton);
        showMode();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().registerChangeObserver(changes);
        RongIM.getInstance().registerInfoObserver(infoChanges);
        load();
    }

    @Override
    public void onPause() {
        RongIMClient.getInstance().unregisterChangeObserver(changes);
        RongIM.getInstance().unregisterInfoObserver(infoChanges);
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (IPluginModule plugin : plugins) plugin.onActivityResult(requestCode, resultCode, data);
    }

    private void load() {
        RongIMClient.getInstance().getLatestMessages(type, targetId, 0, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> result) {
                if (list == null) return;
                messages.clear();
                for (Message m : result) {
                    if (m.getContent() != null && RongIM.getInstance().getMessageTemplate(m.getObjectName()) != null) {
                        messages.add(UIMessage.obtain(m));
                    }
                }
                list.getAdapter().notifyDataSetChanged();
                if (!messages.isEmpty()) list.scrollToPosition(messages.size() - 1);
                RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, null);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    private void showMode() {
        extension.setVisibility(moreMode ? View.GONE : View.VISIBLE);
        deleteButton.setVisibility(moreMode ? View.VISIBLE : View.GONE);
        list.getAdapter().notifyDataSetChanged();
    }

    private void longClick(View view, UIMessage message) {
        RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
        if (listener != null && listener.onMessageLongClick(getContext(), view, message.getMessage())) return;
        List<MessageItemLongClickAction> actions = new ArrayList<>();
        for (MessageItemLongClickAction a : RongMessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions()) {
            if (a.filter == null || a.filter.filter(message)) actions.add(a);
        }
        String[] titles = new String[actions.size() + 1];
        for (int i = 0; i < actions.size(); i++) titles[i] = actions.get(i).title;
        titles[actions.size()] = "更多";
        new AlertDialog.Builder(getContext()).setItems(titles, (dialog, which) -> {
            if (which < actions.size()) {
                actions.get(which).listener.onMessageItemLongClick(getContext(), message);
            } else {
                moreMode = true;
                selected.add(message.getMessageId());
                showMode();
                if (moreActionStateListener != null) moreActionStateListener.onShownMoreActionLayout();
            }
        }).show();
    }

    private static final class Holder extends RecyclerView.ViewHolder {
        final ImageView left, right;
        final TextView name;
        final View content;

        Holder(LinearLayout row, ImageView left, ImageView right, TextView name, View content) {
            super(row);
            this.left = left;
            this.right = right;
            this.name = name;
            this.content = content;
        }
    }

    private final class Adapter extends RecyclerView.Adapter<Holder> {

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            IContainerItemProvider.MessageProvider p = RongIM.getInstance().getMessageTemplate(messages.get(position).getObjectName());
            if (!kinds.contains(p)) kinds.add(p);
            return kinds.indexOf(p);
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int dp = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(8 * dp, 6 * dp, 8 * dp, 6 * dp);
            ImageView left = portrait(context, dp), right = portrait(context, dp);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(6 * dp, 0, 6 * dp, 0);
            TextView name = new TextView(context);
            name.setTextSize(12);
            FrameLayout box = new FrameLayout(context);
            View content = kinds.get(viewType).newView(context, box);
            box.addView(content);
            column.addView(name);
            column.addView(box);
            row.addView(left);
            row.addView(column);
            row.addView(right);
            return new Holder(row, left, right, name, content);
        }

        private ImageView portrait(Context context, int dp) {
            ImageView iv = new ImageView(context);
            iv.setLayoutParams(new LinearLayout.LayoutParams(40 * dp, 40 * dp));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return iv;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(Holder h, int position) {
            UIMessage m = messages.get(position);
            IContainerItemProvider.MessageProvider p = kinds.get(getItemViewType(position));
            ProviderTag tag = p.getClass().getAnnotation(ProviderTag.class);
            boolean send = m.getMessageDirection() == Message.MessageDirection.SEND;
            String sender = m.getSenderUserId();
            UserInfo user = RongIM.getInstance().getUserInfo(sender);
            LinearLayout row = (LinearLayout) h.itemView;
            row.setGravity(!tag.showPortrait() ? Gravity.CENTER_HORIZONTAL : send ? Gravity.END : Gravity.START);
            row.setBackground(moreMode && selected.contains(m.getMessageId()) ? new ColorDrawable(0x33000000) : null);
            ImageView portrait = send ? h.right : h.left;
            h.left.setVisibility(tag.showPortrait() && !send ? View.VISIBLE : View.GONE);
            h.right.setVisibility(tag.showPortrait() && send ? View.VISIBLE : View.GONE);
            portrait.setImageDrawable(new ColorDrawable(0xFFCCCCCC));
            if (user != null && user.getPortraitUri() != null) Glide.with(portrait.getContext()).load(user.getPortraitUri()).into(portrait);
            portrait.setOnClickListener(v -> {
                RongIM.ConversationClickListener l = RongIM.getInstance().getConversationClickListener();
                if (l != null) l.onUserPortraitClick(v.getContext(), type, user, sender);
            });
            portrait.setOnLongClickListener(v -> {
                RongIM.ConversationClickListener l = RongIM.getInstance().getConversationClickListener();
                return l != null && l.onUserPortraitLongClick(v.getContext(), type, user, sender);
            });
            String name = null;
            if (type == Conversation.ConversationType.GROUP && !send && tag.showPortrait()) {
                GroupUserInfo g = RongIM.getInstance().getGroupUserInfo(targetId, sender);
                name = g != null ? g.getNickname() : user != null ? user.getName() : sender;
            }
            h.name.setText(name);
            h.name.setVisibility(name == null ? View.GONE : View.VISIBLE);
            p.bindView(h.content, position, m.getContent(), m);
            h.content.setOnClickListener(v -> {
                if (moreMode) {
                    if (!selected.remove(m.getMessageId())) selected.add(m.getMessageId());
                    notifyItemChanged(h.getAdapterPosition());
                    return;
                }
                RongIM.ConversationClickListener l = RongIM.getInstance().getConversationClickListener();
                if (l == null || !l.onMessageClick(v.getContext(), v, m.getMessage())) {
                    p.onItemClick(v, h.getAdapterPosition(), m.getContent(), m);
                }
            });
            h.content.setOnLongClickListener(v -> {
                if (!moreMode) longClick(v, m);
                return true;
            });
        }
    }
}
