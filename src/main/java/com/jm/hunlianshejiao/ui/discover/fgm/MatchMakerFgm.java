/*
 * Lists matchmakers fetched for the stored user id and opens a matchmaker's profile when a row is
 * tapped. getMatchmakerList replaces matchmakerList from the response's data.list. It then emits a
 * 1 on the main thread, and observerMatchmaker answers by calling initMatchmakerList to bind the
 * rows. A tap stores the matchmaker's account id as the shared userId and fetches that user's
 * details. The user type read in onCreateView then picks which variant of MatchmakerProfileAct to
 * start.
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
import com.jm.core.common.tools.image.CornersTransform;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.ui.contact.mpw.MatchmakerProfileAct;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MatchMakerFgm extends Fragment {

    RecyclerView rvMatchmaker;
    BaseRecyclerAdapter<DiscoverUserInfo> userAdapter;
    List<DiscoverUserInfo> matchmakerList = new ArrayList<>();
    DiscoverAndMineUtil discoverAndMineUtil;
    private int userType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mpw_discover_detail_relatives, container, false);
        rvMatchmaker = v.findViewById(R.id.rv_search);
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        getMatchmakerList();
        // Used only inside row click handlers, so it is set before any tap can happen; defaults to
        // 2 when nothing is stored.
        userType = SharedPreferencesUtil.getData(getContext(), "MpwState", "userType", 2);

        return v;
    }

    /**
     * 获取媒婆
     */
    void getMatchmakerList() {
        // The stored user id, 0 if unset, is sent as a string.
        discoverAndMineUtil.matchmakerList(String.valueOf(SharedPreferencesUtil.getData(getContext(), "MpwState", "userId", 0)), new RequestCallBack() {
            @Override
            public void success(Object obj) {
                JSONObject jsonObject = (JSONObject) obj;
                // This response nests the array one level deeper than the other discover lists:
                // data is an object and the items sit in its list array.
                matchmakerList = GsonUtil.gsonToList(jsonObject.optJSONObject("data").optJSONArray("list"), DiscoverUserInfo.class);
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(observerMatchmaker);
            }
        });
    }


    /**
     * 初始化
     */
    void initMatchmakerList() {
        userAdapter = new BaseRecyclerAdapter<DiscoverUserInfo>(getContext(), R.layout.mpw_discover_rc_search, matchmakerList) {

            @Override
            public void convert(ViewHolder holder, DiscoverUserInfo userInfo, int position) {
                ImageView ivUserHeadPhoto = holder.getView(R.id.iv_userimage);
                TextView tvUserName = holder.getView(R.id.tv_username);
                ConstraintLayout clUser = holder.getView(R.id.cl_search_user);

                GlideUtil.loadMpwCotnersImage(getActivity(),userInfo.getAvatar(), R.drawable.rc_default_portrait,R.drawable.rc_default_portrait,new CornersTransform(getActivity(),6),ivUserHeadPhoto);
                tvUserName.setText(userInfo.getNick());
                clUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Overwrites the shared MpwState userId with the tapped account id, so any
                        // later read of that key, including the other discover lists when they
                        // next create their views, gets this id.
                        SharedPreferencesUtil.setData(getContext(), "MpwState", "userId", (int)userInfo.getAccountId());
                        discoverAndMineUtil.searchUserDetail(userInfo.getAccountId() + "", new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                DiscoverUserInfo data =GsonUtil.gsonToBean( ((JSONObject)obj).optJSONObject("data"), DiscoverUserInfo.class);

                                // Types other than 1 and 2 open nothing.
                                switch (userType) {
                                    case 1:
                                        // For type 1: a missing or empty start opens the plain
                                        // profile; a start parsed to 0 opens it with 1; any other
                                        // start value opens nothing.
                                        if (((JSONObject) obj).optJSONObject("data").optString("start").isEmpty()) {
                                            MatchmakerProfileAct.actionStart(getContext(), data);
                                        } else {
                                            if (data.getStart() == 0) {MatchmakerProfileAct.actionStart(getContext(), data,1);
                                        }
                                        }
                                        break;
                                    case 2:
                                        // For type 2 a second request on the account id picks the
                                        // variant: code 1 opens with -1 and true, while any other
                                        // code, or a missing one read as 0, opens the plain
                                        // profile.
                                        discoverAndMineUtil.groupComom((int) userInfo.getAccountId(), new RequestCallBack() {
                                            @Override
                                            public void success(Object obj) {
                                                JSONObject jsonObject = (JSONObject)obj;
                                                if (jsonObject.optInt("code") == 1) {
                                                    MatchmakerProfileAct.actionStart(getActivity(), data, -1,true);
                                                } else {
                                                    MatchmakerProfileAct.actionStart(getContext(), data);
                                                }
                                            }
                                        });
                                        break;

                                    default:
                                        break;

                                }



                            }
                        });
                    }
                });

            }
        };
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvMatchmaker.setLayoutManager(layoutManager);

        rvMatchmaker.setAdapter(userAdapter);
    }
    Observer observerMatchmaker = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object o) {
            // Only the token 1 emitted by getMatchmakerList rebuilds the list.
            if ((Integer)o==1) {
                initMatchmakerList();
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };
}
