/*
 * Runs the chat module's search screen. The user types a query and taps search. Contacts and
 * groups come from the fans and group helpers, and messages come from the RongCloud client,
 * filling up to three RecyclerView sections. The launch value state sets the scope: 0 searches
 * contacts, groups and all private and group conversations, while 1 and 2 search only the messages
 * of one private or group conversation, whose id arrives as userId. Each reply sets a per-section
 * empty flag and posts MY_SEARCH_ISNOTDATA, and onEventBusListener combines the flags to show or
 * hide the no-result panel.
 */
package com.jm.hunlianshejiao.ui.message.act;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.tools.utils.TextSetColorAndClickUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.GroupDetailsBean;
import com.jm.hunlianshejiao.bean.GroupListBean;
import com.jm.hunlianshejiao.bean.SelectFriendListBean;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.message.util.XPFansModuleUtil;
import com.jm.hunlianshejiao.ui.message.util.XPGroupModuleUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.xp.XPRongIMUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.TextMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchAct extends MyTitleBarActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate, so they are null until that call
     * returns.
     */
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_not_result)
    TextView tvNotResult;
    @BindView(R.id.recyclerView_contact)
    RecyclerView recyclerViewContact;
    @BindView(R.id.recyclerView_group)
    RecyclerView recyclerViewGroup;
    @BindView(R.id.recyclerView_chat)
    RecyclerView recyclerViewChat;
    @BindView(R.id.ll_not_result)
    LinearLayout llNotResult;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.fl_search_bar_parent)
    LinearLayout flSearchBarParent;
    private XPFansModuleUtil xpFansModuleUtil;
    private XPGroupModuleUtil xpGroupModuleUtil;
    private LinearLayoutManager layoutManagerContact;
    private LinearLayoutManager layoutManagerGroup;
    private LinearLayoutManager layoutManagerChat;
    private LinearLayoutManager layoutManagerChatHistory;
    /**
     * Each section's list is the one handed to its adapter at construction, and the code only
     * clears and fills that same list before calling notifyDataSetChanged.
     */
    private BaseRecyclerAdapter<SelectFriendListBean> adapterContact;
    private ArrayList<SelectFriendListBean> dataListContact;
    private BaseRecyclerAdapter<GroupListBean> adapterGroup;
    private ArrayList<GroupListBean> dataListGroup;
    private BaseRecyclerAdapter<Message> adapterChatHistory;
    /**
     * Only one of adapterChat and adapterChatHistory is created, depending on state, so code that
     * can run in either mode null-checks both.
     */
    private BaseRecyclerAdapter<Message> adapterChat;
    /**
     * dataListChat gathers matches from every matching conversation in mode 0; dataListChatHistory
     * holds the matches from the single conversation searched in modes 1 and 2.
     */
    private ArrayList<Message> dataListChat;
    private List<Message> dataListChatHistory;
    /**
     * True from a completed search tap until the next edit of the query; the text watcher uses it
     * to clear the shown results once, on the first edit after a search.
     */
    private boolean isSearch = false;
    private XPRongIMUtil xpRongIMUtil;
    /**
     * Per-section empty flags read by onEventBusListener; the no-result panel shows only when all
     * three are true. They start true and are not reset when a new search begins, so each holds
     * the outcome of the latest reply for its section.
     */
    private boolean isNotDataContact = true;
    private boolean isNotDataGroup = true;
    private boolean isNotDataChat = true;
    private TextSetColorAndClickUtil textChangeColorSearch;
    /**
     * Raw responses of the fans and group searches; initSearch reassigns them to the lists each
     * reply delivers.
     */
    private List<SelectFriendListBean> selectFriendList;
    private List<GroupListBean> groupListBeanList;
    /**
     * Target id of the conversation searched in modes 1 and 2; mode 0 does not read it.
     */
    private String userId;
    /**
     * Search scope from the launch bundle: 0 is global, 1 is one private chat, 2 is one group
     * chat. Any other value runs only the contact and group requests, and their results reach the
     * screen only in mode 0.
     */
    private int state = 0;

    @Override
    public void initViewAndUtil() {
        // Creates the helpers and empty lists, then attaches the watcher. The watcher later calls
        // adapterContact and adapterGroup, which exist only once initNetLink has run
        // initRecyclerView.
        xpFansModuleUtil = new XPFansModuleUtil(this);
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        xpRongIMUtil = new XPRongIMUtil(this);
        dataListContact = new ArrayList<>();
        dataListGroup = new ArrayList<>();
        dataListChat = new ArrayList<>();
        dataListChatHistory = new ArrayList<>();
        selectFriendList = new ArrayList<>();
        groupListBeanList = new ArrayList<>();
        initEdtListener();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // A missing state key falls back to 0, the global search; userId stays null when the key
        // is absent.
        state = bundle.getInt("state", 0);
        userId = bundle.getString("userId");
    }

    private void initRecyclerView() {
        initContactRecyclerView();
        initGroupRecyclerView();
        initChatRecyclerView();
    }

    /**
     * Builds exactly one adapter on recyclerViewChat: the history adapter when state is nonzero,
     * otherwise the global chat adapter used by mode 0.
     */
    private void initChatRecyclerView() {
        if (state != 0) {
            layoutManagerChatHistory = new LayoutManagerTool.Builder(this, recyclerViewChat)
                    .build()
                    .linearLayoutMgr();
            adapterChatHistory = new BaseRecyclerAdapter<Message>(this, R.layout.item_search_list, dataListChatHistory) {
                @Override
                public void convert(ViewHolder holder, final Message dataBean, int position) {
                    LinearLayout llParent = holder.getView(R.id.ll_parent);
                    RoundedImageView ivHead = holder.getView(R.id.iv_head);
                    final LinearLayout llContent = holder.getView(R.id.ll_content);
                    TextView tvTag = holder.getView(R.id.tv_tag);
                    final TextView tvName = holder.getView(R.id.tv_name);
                    final TextView tvContent = holder.getView(R.id.tv_content);
                    TextView tvTime = holder.getView(R.id.tv_time);
                    // The name and avatar are fetched on every bind. targetId must be a numeric
                    // string, since Integer.parseInt throws NumberFormatException otherwise.
                    if (dataBean.getConversationType() == Conversation.ConversationType.PRIVATE) {
                        xpRongIMUtil.httpUserDataMpw(getSessionId(), Integer.parseInt(dataBean.getTargetId()), new RequestCallBack() {
                            @Override
                            public void success(Object o) {
                                DiscoverUserInfo friendDataBean = (DiscoverUserInfo) o;
                                GlideUtil.loadImageMpwAppUrl(SearchAct.this, friendDataBean.getAvatar(), ivHead);
                                tvName.setText(friendDataBean.getNick());
                            }
                        });
                    } else if (dataBean.getConversationType() == Conversation.ConversationType.GROUP) {
                        xpRongIMUtil.httpGroupData(getSessionId(), Integer.parseInt(dataBean.getTargetId()), new RequestCallBack() {
                            @Override
                            public void success(Object o) {
                                GroupDetailsBean groupDetailsBean = (GroupDetailsBean) o;
                                GlideUtil.loadImageMpwAppUrl(SearchAct.this, String.valueOf(groupDetailsBean.getImage()), ivHead);
                                // The group title is built from the tv_name_search format string
                                // with the group name and the value of getNum.
                                tvName.setText(String.format(getResources().getString(R.string.tv_name_search), groupDetailsBean.getName(), groupDetailsBean.getNum()));
                            }
                        });
                    }
                    // The sent time in milliseconds is formatted in the device's default time zone
                    // as yyyy-MM-dd, and the dashes are then swapped, giving yyyy/MM/dd.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String curDate = formatter.format(new Date(dataBean.getSentTime()));
                    String content = curDate.replace("-", "/");
                    if (!TextUtils.isEmpty(content)) {
                        tvTime.setText(content);
                    } else {
                        tvTime.setText("");
                    }
                    // Only a TextMessage shows its text here; any other content type shows an
                    // empty line.
                    tvContent.setText(dataBean.getContent() instanceof TextMessage ? ((TextMessage) dataBean.getContent()).getContent() : "");
                    // Tapping opens the matching RongIM chat. The title is the loaded name, or the
                    // raw target id when the lookup has not yet filled tvName.
                    llParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (dataBean.getConversationType() == Conversation.ConversationType.PRIVATE) {
                                RongIM.getInstance()
                                        .startPrivateChat(SearchAct.this, dataBean.getTargetId(), (!TextUtils.isEmpty(tvName.getText()) ? String.valueOf(tvName.getText()) : dataBean.getTargetId()));
                            } else if (dataBean.getConversationType() == Conversation.ConversationType.GROUP) {
                                RongIM.getInstance()
                                        .startGroupChat(SearchAct.this, dataBean.getTargetId(), (!TextUtils.isEmpty(tvName.getText()) ? String.valueOf(tvName.getText()) : dataBean.getTargetId()));
                            }
                        }
                    });
                    // Only the first row shows the section label, so the whole list reads as one
                    // titled section.
                    if (position == 0) {
                        tvTag.setText(R.string.tv_chatting_records);
                        tvTag.setVisibility(View.VISIBLE);
                    } else {
                        tvTag.setVisibility(View.GONE);
                    }
                    // Highlights the first match of the query in the message text. For content
                    // "see you soon" and query "you", indexOf gives 4 and end is 7, so characters
                    // 4 to 6 are colored #FE5455; the attached click listener does nothing.
                    textChangeColorSearch = new TextSetColorAndClickUtil(tvContent, tvContent.getText().toString());
                    int start = tvContent.getText().toString().indexOf(edtSearch.getText().toString());            //获取字符串的第一次出现的位置
                    int end = start + edtSearch.getText().toString().length();    //截取的开始和结束位置，开始位置包括0，结束位置不包括末尾
                    textChangeColorSearch.setColorAndClick(start, end, Color.parseColor("#FE5455"), new TextSetColorAndClickUtil.TextClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
            };
            recyclerViewChat.setAdapter(adapterChatHistory);
        } else {
            layoutManagerChat = new LayoutManagerTool.Builder(this, recyclerViewChat)
                    .build()
                    .linearLayoutMgr();
            // Rows for mode 0, holding messages gathered from every conversation that matched the
            // query.
            adapterChat = new BaseRecyclerAdapter<Message>(this, R.layout.item_search_list, dataListChat) {
                @Override
                public void convert(ViewHolder holder, final Message dataBean, int position) {
                    LinearLayout llParent = holder.getView(R.id.ll_parent);
                    RoundedImageView ivHead = holder.getView(R.id.iv_head);
                    final LinearLayout llContent = holder.getView(R.id.ll_content);
                    TextView tvTag = holder.getView(R.id.tv_tag);
                    final TextView tvName = holder.getView(R.id.tv_name);
                    final TextView tvContent = holder.getView(R.id.tv_content);
                    TextView tvTime = holder.getView(R.id.tv_time);
                    // Tagging tvName with this row's message lets the callbacks below detect that
                    // the recycled view has since been bound to another message. The name is
                    // blanked so a previous row's name does not linger while the lookup runs.
                    tvName.setTag(dataBean);
                    tvName.setText("");
                    if (dataBean.getConversationType() == Conversation.ConversationType.PRIVATE) {
                        xpRongIMUtil.httpUserData(getSessionId(), Integer.parseInt(dataBean.getTargetId()), new RequestCallBack() {
                            @Override
                            public void success(Object o) {
                                // The result is dropped when this view now shows a different
                                // message, so a late reply cannot write one row's name and avatar
                                // into another row.
                                if (tvName.getTag() != dataBean) {
                                    return;
                                }
                                DiscoverUserInfo friendDataBean = (DiscoverUserInfo) o;
                                GlideUtil.loadImageMpwAppUrl(SearchAct.this, friendDataBean.getAvatar(), ivHead);
                                tvName.setText(friendDataBean.getNick());
                            }
                        });
                    } else if (dataBean.getConversationType() == Conversation.ConversationType.GROUP) {
                        xpRongIMUtil.httpGroupData(getSessionId(), Integer.parseInt(dataBean.getTargetId()), new RequestCallBack() {
                            @Override
                            public void success(Object o) {
                                if (tvName.getTag() != dataBean) {
                                    return;
                                }
                                GroupDetailsBean groupDetailsBean = (GroupDetailsBean) o;
                                GlideUtil.loadImageMpwAppUrl(SearchAct.this, String.valueOf(groupDetailsBean.getImage()), ivHead);
                                tvName.setText(String.format(getResources().getString(R.string.tv_name_search), groupDetailsBean.getName(), groupDetailsBean.getNum()));
                            }
                        });
                    }
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String curDate = formatter.format(new Date(dataBean.getSentTime()));
                    String content = curDate.replace("-", "/");
                    if (!TextUtils.isEmpty(content)) {
                        tvTime.setText(content);
                    } else {
                        tvTime.setText("");
                    }
                    // As in the history list, only a TextMessage shows its text here.
                    tvContent.setText(dataBean.getContent() instanceof TextMessage ? ((TextMessage) dataBean.getContent()).getContent() : "");
                    llParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (dataBean.getConversationType() == Conversation.ConversationType.PRIVATE) {
                                RongIM.getInstance()
                                        .startPrivateChat(SearchAct.this, dataBean.getTargetId(), (!TextUtils.isEmpty(tvName.getText()) ? String.valueOf(tvName.getText()) : dataBean.getTargetId()));
                            } else if (dataBean.getConversationType() == Conversation.ConversationType.GROUP) {
                                RongIM.getInstance()
                                        .startGroupChat(SearchAct.this, dataBean.getTargetId(), (!TextUtils.isEmpty(tvName.getText()) ? String.valueOf(tvName.getText()) : dataBean.getTargetId()));
                            }
                        }
                    });
                    if (position == 0) {
                        tvTag.setText(R.string.tv_chatting_records);
                        tvTag.setVisibility(View.VISIBLE);
                    } else {
                        tvTag.setVisibility(View.GONE);
                    }
                    // The highlight is computed from the query text at bind time, so rows that are
                    // rebound after the query changes use the new text.
                    textChangeColorSearch = new TextSetColorAndClickUtil(tvContent, tvContent.getText().toString());
                    int start = tvContent.getText().toString().indexOf(edtSearch.getText().toString());            //获取字符串的第一次出现的位置
                    int end = start + edtSearch.getText().toString().length();    //截取的开始和结束位置，开始位置包括0，结束位置不包括末尾
                    textChangeColorSearch.setColorAndClick(start, end, Color.parseColor("#FE5455"), new TextSetColorAndClickUtil.TextClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
            };
            recyclerViewChat.setAdapter(adapterChat);
        }
    }

    /**
     * Group section: each row shows a group name with the query highlighted and opens that group's
     * chat when tapped.
     */
    private void initGroupRecyclerView() {
        layoutManagerGroup = new LayoutManagerTool.Builder(this, recyclerViewGroup)
                .build()
                .linearLayoutMgr();
        adapterGroup = new BaseRecyclerAdapter<GroupListBean>(this, R.layout.item_search_list, dataListGroup) {
            @Override
            public void convert(ViewHolder holder, final GroupListBean dataBean, int position) {
                LinearLayout llParent = holder.getView(R.id.ll_parent);
                ImageView ivHead = holder.getView(R.id.iv_head);
                final LinearLayout llContent = holder.getView(R.id.ll_content);
                TextView tvTag = holder.getView(R.id.tv_tag);
                final TextView tvName = holder.getView(R.id.tv_name);
                final TextView tvContent = holder.getView(R.id.tv_content);
                TextView tvTime = holder.getView(R.id.tv_time);
                if (position == 0) {
                    tvTag.setText(R.string.tv_group);
                    tvTag.setVisibility(View.VISIBLE);
                } else {
                    tvTag.setVisibility(View.GONE);
                }
                // A null name leaves whatever text the recycled view already held; a null image
                // falls back to the default group portrait.
                if (dataBean.getName() != null) {
                    tvName.setText(dataBean.getName());
                }
                if (dataBean.getImage() != null) {
                    GlideUtil.loadImageMpwAppUrl(SearchAct.this, String.valueOf(dataBean.getImage()), ivHead);
                } else {
                    GlideUtil.loadImage(SearchAct.this, R.drawable.rc_default_group_portrait, ivHead);
                }
                // Here the highlight applies to the group name rather than to message text, using
                // the same first-match start and end arithmetic as the chat rows.
                textChangeColorSearch = new TextSetColorAndClickUtil(tvName, tvName.getText().toString());
                int start = tvName.getText().toString().indexOf(edtSearch.getText().toString());            //获取字符串的第一次出现的位置
                int end = start + edtSearch.getText().toString().length();    //截取的开始和结束位置，开始位置包括0，结束位置不包括末尾
                textChangeColorSearch.setColorAndClick(start, end, Color.parseColor("#FE5455"), new TextSetColorAndClickUtil.TextClickListener() {
                    @Override
                    public void onClick(View textView) {

                    }
                });
                llParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The numeric group id is turned into a string for RongIM, and the group
                        // name becomes the chat title.
                        RongIM.getInstance()
                                .startGroupChat(SearchAct.this, String.valueOf(dataBean.getId()), dataBean.getName());
                    }
                });
            }
        };
        recyclerViewGroup.setAdapter(adapterGroup);
    }

    /**
     * Contact section: shows each contact's nickname and avatar and opens a private chat keyed by
     * the contact's account id.
     */
    private void initContactRecyclerView() {
        layoutManagerContact = new LayoutManagerTool.Builder(this, recyclerViewContact)
                .build()
                .linearLayoutMgr();
        adapterContact = new BaseRecyclerAdapter<SelectFriendListBean>(this, R.layout.item_search_list, dataListContact) {
            @Override
            public void convert(ViewHolder holder, final SelectFriendListBean dataBean, int position) {
                LinearLayout llParent = holder.getView(R.id.ll_parent);
                ImageView ivHead = holder.getView(R.id.iv_head);
                final LinearLayout llContent = holder.getView(R.id.ll_content);
                TextView tvTag = holder.getView(R.id.tv_tag);
                final TextView tvName = holder.getView(R.id.tv_name);
                final TextView tvContent = holder.getView(R.id.tv_content);
                TextView tvTime = holder.getView(R.id.tv_time);
                if (position == 0) {
                    tvTag.setText(R.string.tv_contact);
                    tvTag.setVisibility(View.VISIBLE);
                } else {
                    tvTag.setVisibility(View.GONE);
                }
                // A null nickname leaves the recycled view's previous text; a null avatar falls
                // back to the default portrait.
                if (dataBean.getNick() != null) {
                    tvName.setText(dataBean.getNick());
                }
                if (dataBean.getAvatar() != null) {
                    GlideUtil.loadImageMpwAppUrl(SearchAct.this, dataBean.getAvatar(), ivHead);
                } else {
                    GlideUtil.loadImage(SearchAct.this, R.drawable.rc_default_portrait, ivHead);
                }
                textChangeColorSearch = new TextSetColorAndClickUtil(tvName, tvName.getText().toString());
                int start = tvName.getText().toString().indexOf(edtSearch.getText().toString());            //获取字符串的第一次出现的位置
                int end = start + edtSearch.getText().toString().length();    //截取的开始和结束位置，开始位置包括0，结束位置不包括末尾
                textChangeColorSearch.setColorAndClick(start, end, Color.parseColor("#FE5455"), new TextSetColorAndClickUtil.TextClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                llParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The chat title prefers the remark and falls back to the nickname when
                        // the remark is null.
                        RongIM.getInstance()
                                .startPrivateChat(SearchAct.this, String.valueOf(dataBean.getAccountId()), dataBean.getRemark() != null ? dataBean.getRemark() : dataBean.getNick());
                    }
                });
            }
        };
        recyclerViewContact.setAdapter(adapterContact);
    }

    /**
     * Reacts after every edit. An empty query clears all sections and shows the cancel button. A
     * nonempty query swaps cancel for the search button, and the first edit after a completed
     * search also clears the old results and resets isSearch, so later edits skip that step.
     */
    private void initEdtListener() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit hides the no-result panel, since it described the previous query.
                llNotResult.setVisibility(View.GONE);
                if (TextUtils.isEmpty(edtSearch.getText())) {
                    dataListContact.clear();
                    dataListGroup.clear();
                    dataListChat.clear();
                    dataListChatHistory.clear();
                    tvCancel.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.GONE);
                    adapterContact.notifyDataSetChanged();
                    adapterGroup.notifyDataSetChanged();
                    // Only one chat adapter exists for a given state, hence the null checks.
                    if (adapterChatHistory != null) {
                        adapterChatHistory.notifyDataSetChanged();
                    }
                    if (adapterChat != null) {
                        adapterChat.notifyDataSetChanged();
                    }
                } else {
                    if (!isSearch) {
                        tvCancel.setVisibility(View.GONE);
                        tvSearch.setVisibility(View.VISIBLE);
                    } else {
                        dataListContact.clear();
                        dataListGroup.clear();
                        dataListChat.clear();
                        dataListChatHistory.clear();
                        tvCancel.setVisibility(View.GONE);
                        tvSearch.setVisibility(View.VISIBLE);
                        adapterContact.notifyDataSetChanged();
                        adapterGroup.notifyDataSetChanged();
                        if (adapterChatHistory != null) {
                            adapterChatHistory.notifyDataSetChanged();
                        }
                        if (adapterChat != null) {
                            adapterChat.notifyDataSetChanged();
                        }
                        isSearch = false;
                    }
                }
            }
        });
    }

    @Override
    public void initNetLink() {
        // The RecyclerViews and adapters are created here, so the text watcher's calls on
        // adapterContact and adapterGroup depend on this having run first.
        initRecyclerView();
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        hideTitleBar();
    }

    /**
     * i becomes the state read in initData: 0 for the global search, 1 or 2 to search one private
     * or group conversation identified by userId.
     */
    public static void actionStart(Context mContext, int i, String userId) {
        Bundle b = new Bundle();
        b.putInt("state", i);
        b.putString("userId", userId);
        IntentUtil.intentToActivity(mContext, SearchAct.class, b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; every view field is null before this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // With an empty query, cancel leaves the screen. Otherwise it clears the text,
                // which runs the watcher's empty branch and wipes all results.
                if (TextUtils.isEmpty(edtSearch.getText())) {
                    finish();
                } else {
                    edtSearch.setText("");
                }
                break;
            case R.id.tv_search:
                if (TextUtils.isEmpty(edtSearch.getText())) {
                    showToast(R.string.toast_input_search_content);
                } else {
                    // Starts every request, then marks the query as searched so the next edit
                    // clears these results. It also hides the keyboard and shows cancel in place
                    // of search.
                    initSearch();
                    isSearch = true;
                    hideSoftKeyboard();
                    tvCancel.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Fires the contact and group requests in every mode, then one RongCloud message search chosen
     * by state. Each reply refills its own list, sets its empty flag and posts
     * MY_SEARCH_ISNOTDATA. The requests do not wait on each other, so sections fill in whatever
     * order their replies arrive.
     */
    private void initSearch() {
        xpFansModuleUtil.httpFansList(getSessionId(), edtSearch.getText().toString(), new RequestCallBack() {
            @Override
            public void success(Object o) {
                // The old list is cleared and then replaced by the response list. Contacts are
                // copied into the shown list only in mode 0, so in other modes the section stays
                // empty and isNotDataContact becomes true.
                selectFriendList.clear();
                dataListContact.clear();
                selectFriendList = (List<SelectFriendListBean>) o;
                if (state == 0) {
                    dataListContact.addAll(selectFriendList);
                }
                adapterContact.notifyDataSetChanged();
                if (dataListContact.size() == 0) {
                    isNotDataContact = true;
                } else {
                    isNotDataContact = false;
                }
                // Every reply posts the event, so the no-result panel is reconsidered with the
                // latest flags.
                postEvent(MessageEvent.MY_SEARCH_ISNOTDATA);
            }
        });
        xpGroupModuleUtil.httpGroupList(getSessionId(), edtSearch.getText().toString(), new RequestCallBack() {
            @Override
            public void success(Object o) {
                groupListBeanList.clear();
                dataListGroup.clear();
                groupListBeanList = (List<GroupListBean>) o;
                // As with contacts, groups are shown only in mode 0, so isNotDataGroup is true in
                // the other modes.
                if (state == 0) {
                    dataListGroup.addAll(groupListBeanList);
                }
                adapterGroup.notifyDataSetChanged();
                if (dataListGroup.size() == 0) {
                    isNotDataGroup = true;
                } else {
                    isNotDataGroup = false;
                }
                postEvent(MessageEvent.MY_SEARCH_ISNOTDATA);
            }
        });
        switch (state) {
            case 0:
                // Finds private and group conversations with messages matching the query, filtered
                // to the RC:TxtMsg object name, then searches the messages inside each
                // conversation found.
                RongIMClient.getInstance().searchConversations(edtSearch.getText().toString(), new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP}, new String[]{"RC:TxtMsg"},
                        new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
                            @Override
                            public void onSuccess(List<SearchConversationResult> searchConversationResults) {
                                // With no matching conversations the loop below does not run, so
                                // the list is cleared and the empty state is posted here instead.
                                if (searchConversationResults.isEmpty()) {
                                    dataListChat.clear();
                                    adapterChat.notifyDataSetChanged();
                                    isNotDataChat = true;
                                    postEvent(MessageEvent.MY_SEARCH_ISNOTDATA);
                                }
                                // Makes one searchMessages call per conversation. Each reply
                                // appends its messages to dataListChat, so the list ends up
                                // holding matches from every conversation, in the order the
                                // replies arrive.
                                for (int i = 0; i < searchConversationResults.size(); i++) {
                                    dataListChat.clear();
                                    RongIMClient.getInstance().searchMessages(searchConversationResults.get(i).getConversation().getConversationType(), searchConversationResults.get(i).getConversation().getTargetId(), edtSearch.getText().toString(), 0, 0,
                                            new RongIMClient.ResultCallback<List<Message>>() {
                                                @Override
                                                public void onSuccess(List<Message> messages) {
                                                    for (Message mes : messages) {
                                                        dataListChat.add(mes);
                                                    }
                                                    adapterChat.notifyDataSetChanged();
                                                    // The flag reflects the accumulated list after each
                                                    // reply, so it turns false as soon as any
                                                    // conversation returns a match.
                                                    if (dataListChat.size() == 0) {
                                                        isNotDataChat = true;
                                                    } else {
                                                        isNotDataChat = false;
                                                    }
                                                    postEvent(MessageEvent.MY_SEARCH_ISNOTDATA);
                                                }

                                                @Override
                                                public void onError(RongIMClient.ErrorCode errorCode) {
                                                }
                                            });
                                }
                            }

                            // A failed conversation search empties the chat section and counts it
                            // as no data.
                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                dataListChat.clear();
                                adapterChat.notifyDataSetChanged();
                                isNotDataChat = true;
                                postEvent(MessageEvent.MY_SEARCH_ISNOTDATA);
                            }
                        });
                break;
            case 1:
                // Mode 1 searches only the private conversation whose target id is userId; each
                // reply replaces the whole of dataListChatHistory.
                RongIMClient.getInstance().searchMessages(Conversation.ConversationType.PRIVATE, userId, edtSearch.getText().toString(), 0, 0,
                        new RongIMClient.ResultCallback<List<Message>>() {
                            @Override
                            public void onSuccess(List<Message> messages) {
                                dataListChatHistory.clear();
                                // A null or empty reply leaves the history list empty, which sets
                                // isNotDataChat to true below.
                                if (messages != null && !messages.isEmpty() && messages.size() > 0) {
                                    dataListChatHistory.addAll(messages);
                                }
                                adapterChatHistory.notifyDataSetChanged();
                                if (dataListChatHistory.size() == 0) {
                                    isNotDataChat = true;
                                } else {
                                    isNotDataChat = false;
                                }
                                postEvent(MessageEvent.MY_SEARCH_ISNOTDATA);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
                break;
            case 2:
                // Mode 2 runs the same search on the group conversation whose target id is userId.
                RongIMClient.getInstance().searchMessages(Conversation.ConversationType.GROUP, userId, edtSearch.getText().toString(), 0, 0,
                        new RongIMClient.ResultCallback<List<Message>>() {
                            @Override
                            public void onSuccess(List<Message> messages) {
                                dataListChatHistory.clear();
                                if (messages != null && !messages.isEmpty() && messages.size() > 0) {
                                    dataListChatHistory.addAll(messages);
                                }
                                adapterChatHistory.notifyDataSetChanged();
                                if (dataListChatHistory.size() == 0) {
                                    isNotDataChat = true;
                                } else {
                                    isNotDataChat = false;
                                }
                                postEvent(MessageEvent.MY_SEARCH_ISNOTDATA);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
                break;
        }
    }

    /**
     * Runs on the main thread and shows the no-result panel, echoing the query, only when
     * contacts, groups and chats are all flagged empty. On the first search all flags start true,
     * so an empty contact reply arriving first shows the panel. A later group or chat reply with
     * results then clears its flag and hides the panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent messageEvent) {
        if (messageEvent.getId() == MessageEvent.MY_SEARCH_ISNOTDATA) {
            if (isNotDataContact && isNotDataGroup && isNotDataChat) {
                llNotResult.setVisibility(View.VISIBLE);
                tvNotResult.setText(edtSearch.getText().toString());
            } else {
                llNotResult.setVisibility(View.GONE);
            }
        }
    }
}
