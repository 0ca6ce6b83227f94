/*
 * Shows the groups returned for the stored user id and opens a group's chat details when a row is
 * tapped. onCreateView reads the id and calls getGroupList. Its success callback replaces
 * groupList, then emits a single 1 on the Android main thread. observerGroup answers that 1 by
 * calling initGroupList, which builds the adapter over the list. Tapping a row reads the stored
 * user type and, only for type 2, asks the server about the group before starting
 * GroupChatDetailsAct with a flag of 1 or 0.
 */
package com.jm.hunlianshejiao.ui.discover.fgm;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.GroupDetailsBean;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.message.act.GroupChatDetailsAct;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GroupsFgm extends Fragment {

    RecyclerView rvSearch;
    BaseRecyclerAdapter<GroupDetailsBean> groupAdapter;
    /**
     * Replaced as a whole by the server result; the adapter is built over whatever list this field
     * holds when initGroupList runs.
     */
    List<GroupDetailsBean> groupList = new ArrayList<>();
    DiscoverAndMineUtil discoverAndMineUtil;
    private int userId;
    int userType;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mpw_discover_detail_relatives, container, false);
        rvSearch = v.findViewById(R.id.rv_search);
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        // Falls back to 1 when no user id is stored under MpwState.
        userId = SharedPreferencesUtil.getData(getContext(), "MpwState", "userId", 1);
        // Called after rvSearch and discoverAndMineUtil are set, because the callback chain ends
        // in initGroupList, which uses both.
        getGroupList();
        return v;
    }

    void getGroupList() {
        discoverAndMineUtil.groupMeberMatchmakers(userId, new RequestCallBack() {
            @Override
            public void success(Object obj) {
                JSONObject jsonObject = (JSONObject)obj;

                // Assigned before the emission below so that initGroupList sees the new list
                // rather than the empty initial one.
                groupList = GsonUtil.gsonToList(jsonObject.optJSONArray("data"), GroupDetailsBean.class);
                // Moves the adapter setup onto the Android main thread, where views may be
                // changed; the 1 is only the token that onNext checks for.
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(observerGroup);
            }
        });
    }
    Observer observerGroup = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object o) {
            // Only the token 1 triggers initGroupList; any other value is ignored.
            if ((Integer)o==1) {
                initGroupList();
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };
    void initGroupList() {
        groupAdapter = new BaseRecyclerAdapter<GroupDetailsBean>(getContext(), R.layout.mpw_discover_rc_search, groupList) {

            @Override
            public void convert(ViewHolder holder, GroupDetailsBean group, int postion) {
                ImageView ivUserHeadPhoto = holder.getView(R.id.iv_userimage);
                TextView tvUserName = holder.getView(R.id.tv_username);
                ConstraintLayout clUser = holder.getView(R.id.cl_search_user);

                GlideUtil.loadImageMpwAppUrl(getContext(), group.getImage(), ivUserHeadPhoto);
                // groupList is the list given to this adapter, so the item at postion is the same
                // object as group.
                tvUserName.setText(groupList.get(postion).getName());
                clUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Read at tap time, so a user type stored elsewhere applies on the next
                        // tap; the default is 2 when nothing is stored, and rows do nothing for
                        // any other type.
                        userType = SharedPreferencesUtil.getData(getActivity(),"MpwState","userType", 2);
                            if (userType == 2) {
                                    discoverAndMineUtil.groupIsInNoError((int)group.getId(), new RequestCallBack() {
                                        @Override
                                        public void success(Object obj) {
                                            JSONObject json =(JSONObject) obj;
                                            // optString gives an empty string when desc is
                                            // missing, so such a response takes the else branch
                                            // and opens with 0.
                                            if (json.optString("desc").equals("在群")) {
                                                GroupChatDetailsAct.actionStart(getContext(),group.getId(), group, 1);
                                            } else {
                                                GroupChatDetailsAct.actionStart(getContext(), group.getId(), group, 0);
                                            }
                                        }
                                    });
                        }

                    }
                });

            }
        };
        // Each call sets a new layout manager and adapter, replacing any set before.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvSearch.setLayoutManager(layoutManager);
        rvSearch.setAdapter(groupAdapter);
    }
}
