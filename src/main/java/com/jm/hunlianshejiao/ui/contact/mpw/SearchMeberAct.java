/*
 * Searches the members of one group by text and lists the matches. The group id comes from the
 * start bundle. Tapping the search label sends the group id and the current input to
 * groupMeberSearch, and the reply's data array refills the list the adapter was built on. Tapping
 * a row stores that user's account id in shared preferences and opens the matchmaker profile for
 * them.
 */
package com.jm.hunlianshejiao.ui.contact.mpw;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchMeberAct extends MyTitleBarActivity {
    /**
     * Built once in initChipRv over discoverUserInfoList, so updates have to go through that same
     * list object.
     */
    BaseRecyclerAdapter<DiscoverUserInfo> userAdapter;
    private DiscoverAndMineUtil discoverAndMineUtil;
    List<DiscoverUserInfo> discoverUserInfoList = new ArrayList<>();
    @BindView(R.id.id_search_content)
    EditText idSearchContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    /**
     * Read in initData. If the bundle lacks the key, getLong yields 0, and that value is then sent
     * as the group id.
     */
    private Long groupId;

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        // All three callbacks are empty, so typing alone never starts a search; searches run only
        // from the search label.
        idSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initChipRv();

        tvSearch.setOnClickListener(view -> {
            getSearchUserList();

        });
    }

    void getSearchUserList() {
        // The input is sent exactly as typed, with no trimming, and an empty field sends an empty
        // string.
        discoverAndMineUtil.groupMeberSearch(groupId, idSearchContent.getText().toString(), new RequestCallBack() {
            @Override
            public void success(Object object) {
                JSONObject jsonObject = (JSONObject) object;
                List<DiscoverUserInfo> resultList = GsonUtil.gsonToList(jsonObject.optJSONArray("data"), DiscoverUserInfo.class);
                // refill the list the adapter holds instead of replacing it
                discoverUserInfoList.clear();
                // A null result leaves the list empty after the clear, so the screen shows no rows
                // rather than the previous results.
                if (resultList != null) {
                    discoverUserInfoList.addAll(resultList);
                }
                // A full refresh is needed because the whole content was replaced.
                userAdapter.notifyDataSetChanged();
            }
        });
    }

    void initChipRv() {
        userAdapter = new BaseRecyclerAdapter<DiscoverUserInfo>(getActivity(), R.layout.mpw_discover_rc_search, discoverUserInfoList) {
            @Override
            public void convert(final ViewHolder holder, final DiscoverUserInfo searchUser, int position) {
                ImageView ivUserHeadPhoto = holder.getView(R.id.iv_userimage);
                TextView tvUserName = holder.getView(R.id.tv_username);
                ConstraintLayout clUser = holder.getView(R.id.cl_search_user);
                GlideUtil.loadImageMpwAppUrl(getActivity(), discoverUserInfoList.get(position).getAvatar(), ivUserHeadPhoto);
                tvUserName.setText(discoverUserInfoList.get(position).getNick());
                    clUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The account id is cast to int and saved under file "MpwState", key
                            // "userId", before the profile screen opens.
                            SharedPreferencesUtil.setData(getActivity(), "MpwState", "userId", (int) searchUser.getAccountId());
                            MatchmakerProfileAct.actionStart(getActivity(), searchUser, -1, true);
                        }
                    });
            }
        };
        // LinearLayoutManager built with only a context lays the rows out vertically.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvSearch.setLayoutManager(layoutManager);
        rvSearch.setAdapter(userAdapter);
    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_group_searchmeber;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
        hideStatusBar();
    }

    /**
     * Passes the id as a long under "groupId", the key initData reads back.
     */
    public static void actionStart(Context context, long groupId){
        Bundle bundle = new Bundle();
        bundle.putLong("groupId",groupId);
        IntentUtil.intentToActivity(context,SearchMeberAct.class,bundle);
    }
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        groupId = bundle.getLong("groupId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
