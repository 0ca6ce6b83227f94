/**
 * Small replacement of RongCloud IMKit for this project (the IM SDK can't be had): only the members the app calls.
 * The list of the user's conversations (top ones first): portrait and name from RongIM's user/group info, the
 * latest message's summary from its provider, time and unread count; a tap opens the conversation. It reloads
 * whenever something changes. setUri(rong://<package>/conversationlist?private=..&group=..&system=..) limits the
 * list to the types named there (all types without it).
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationListFragment extends Fragment {
    private Conversation.ConversationType[] types = Conversation.ConversationType.values();
    private final List<Conversation> conversations = new ArrayList<>();
    private RecyclerView list;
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

    public void setUri(Uri uri) {
        List<Conversation.ConversationType> shown = new ArrayList<>();
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (uri.getQueryParameter(t.getName()) != null) shown.add(t);
        }
        types = shown.toArray(new Conversation.ConversationType[0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new Adapter());
        return list;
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

    private void load() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> result) {
                if (list == null) return;
                conversations.clear();
                conversations.addAll(result);
                list.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        }, types);
    }

    private static final class Holder extends RecyclerView.ViewHolder {
        final ImageView portrait;
        final TextView title, summary, time, unread;

        Holder(View row, ImageView portrait, TextView title, TextView summary, TextView time, TextView unread) {
            super(row);
            this.portrait = portrait;
            this.title = title;
            this.summary = summary;
            this.time = time;
            this.unread = unread;
        }
    }

    private final class Adapter extends RecyclerView.Adapter<Holder> {

        @Override
        public int getItemCount() {
            return conversations.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int dp = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(12 * dp, 10 * dp, 12 * dp, 10 * dp);
            ImageView portrait = new ImageView(context);
            portrait.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(portrait, new LinearLayout.LayoutParams(48 * dp, 48 * dp));
            LinearLayout middle = new LinearLayout(context);
            middle.setOrientation(LinearLayout.VERTICAL);
            middle.setPadding(10 * dp, 0, 10 * dp, 0);
            TextView title = new TextView(context);
            title.setTextSize(16);
            title.setTextColor(Color.BLACK);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setSingleLine();
            TextView summary = new TextView(context);
            summary.setSingleLine();
            middle.addView(title);
            middle.addView(summary);
            row.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout right = new LinearLayout(context);
            right.setOrientation(LinearLayout.VERTICAL);
            right.setGravity(Gravity.END);
            TextView time = new TextView(context);
            time.setTextSize(12);
            TextView unread = new TextView(context);
            unread.setTextSize(11);
            unread.setTextColor(Color.WHITE);
            unread.setGravity(Gravity.CENTER);
            unread.setMinWidth(18 * dp);
            unread.setPadding(4 * dp, 0, 4 * dp, 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.RED);
            badge.setCornerRadius(9 * dp);
            unread.setBackground(badge);
            right.addView(time);
            right.addView(unread);
            row.addView(right);
            return new Holder(row, portrait, title, summary, time, unread);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(Holder h, int position) {
            Conversation c = conversations.get(position);
            String target = c.getTargetId();
            String name = target;
            Uri portrait = null;
            if (c.getConversationType() == Conversation.ConversationType.GROUP) {
                Group g = RongIM.getInstance().getGroupInfo(target);
                if (g != null) {
                    name = g.getName();
                    portrait = g.getPortraitUri();
                }
            } else {
                UserInfo u = RongIM.getInstance().getUserInfo(target);
                if (u != null) {
                    name = u.getName();
                    portrait = u.getPortraitUri();
                }
            }
            h.title.setText(name);
            h.portrait.setImageDrawable(new ColorDrawable(0xFFCCCCCC));
            if (portrait != null) Glide.with(h.portrait.getContext()).load(portrait).into(h.portrait);
            Message m = c.getLatestMessage();
            CharSequence summary = "";
            IContainerItemProvider.MessageProvider p = m == null ? null : RongIM.getInstance().getMessageTemplate(m.getObjectName());
            if (p != null && m.getContent() != null) {
                summary = p.getContentSummary(m.getContent());
                boolean withName = p.getClass().getAnnotation(ProviderTag.class).showSummaryWithName();
                if (withName && c.getConversationType() == Conversation.ConversationType.GROUP
                        && m.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                    GroupUserInfo gu = RongIM.getInstance().getGroupUserInfo(target, m.getSenderUserId());
                    UserInfo u = RongIM.getInstance().getUserInfo(m.getSenderUserId());
                    summary = (gu != null ? gu.getNickname() : u != null ? u.getName() : m.getSenderUserId()) + ": " + summary;
                }
            }
            h.summary.setText(summary);
            h.time.setText(m == null ? "" : new SimpleDateFormat(DateUtils.isToday(m.getSentTime()) ? "HH:mm" : "MM-dd",
                    Locale.getDefault()).format(new Date(m.getSentTime())));
            h.unread.setText(c.getUnreadMessageCount() > 99 ? "99+" : String.valueOf(c.getUnreadMessageCount()));
            h.unread.setVisibility(c.getUnreadMessageCount() > 0 ? View.VISIBLE : View.INVISIBLE);
            h.itemView.setBackgroundColor(c.isTop() ? 0xFFF0F0F0 : Color.WHITE);
            String title = name;
            h.itemView.setOnClickListener(v -> RongIM.getInstance().startConversation(v.getContext(), c.getConversationType(), target, title));
        }
    }
}
