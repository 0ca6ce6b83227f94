/*
 * Lists the users collected under a given type, lets the user remove one, and opens a profile
 * screen when a row is tapped. onCreateView restores type, creates the helper and starts
 * getCollectionList. Its callback stores the fetched list and pushes 1 to observerCollectionList
 * on the main thread, which builds the adapter over that list. Confirming removal in the dialog
 * pushes 3 to the same observer, which refetches, refills the same list object and refreshes the
 * adapter, so the adapter must exist first. A row tap stores the row's account id, fetches details
 * and picks the profile screen from type and the stored userType.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.colletion;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.ui.contact.mpw.MatchmakerProfileAct;
import com.jm.hunlianshejiao.ui.contact.mpw.SinglemanProfileAct;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.widget.dialog.MpwCollectionDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CollectionFgm extends Fragment {
    /**
     * Chooses which collection list is requested; in row taps, 1 opens the single-user profile and
     * any other value takes the matchmaker path.
     */
    private int type;

    /**
     * An instance built here keeps type at 0 unless arguments were set, since onCreateView only
     * overwrites type from arguments.
     */
    public CollectionFgm() {
    }

    /**
     * The first fetch reassigns this list before the adapter exists; after that it is only cleared
     * and refilled, because the adapter keeps a reference to this object.
     */
    List<DiscoverUserInfo> userInfoList = new ArrayList<>();
    /**
     * Stays null until the first fetch result reaches the observer with value 1.
     */
    BaseRecyclerAdapter<DiscoverUserInfo> collectionAdapter;
    RecyclerView rvCollection;


    /**
     * A new dialog is built for every cancel tap, so it always carries the id of the row that was
     * tapped last.
     */
    MpwCollectionDialog collectionDialog;
    DiscoverAndMineUtil discoverAndMineUtil;

    /**
     * Read from preferences with 2 as the default; only the non-single branch of a row tap uses
     * it, choosing between the two matchmaker routes.
     */
    private int userType;

    /**
     * type is also kept in the arguments, so a fragment that the system rebuilds with the
     * no-argument constructor reads it back in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public CollectionFgm(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mpw_mine_collection_fgm, container, false);
        // Arguments take priority over the constructor field, so a fragment rebuilt without
        // constructor arguments still gets its type.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        rvCollection = v.findViewById(R.id.rv_search);
        // The request is only started here; userType is read right after, which is still before
        // any row can be tapped, because rows appear only once the result comes back.
        getCollectionList();
        userType = SharedPreferencesUtil.getData(getContext(), "MpwState", "userType", 2);
        return v;
    }

    void getCollectionList() {
        discoverAndMineUtil.getCollectionList(type, new RequestCallBack() {
            @Override
            public void success(Object obj) {
                JSONObject jsonObject = (JSONObject) obj;
                // Reassigning the field is fine only on this first load, because the adapter is
                // built afterwards from this new list. The value 1 is routed through
                // observeOn(mainThread), so adapter creation and RecyclerView setup happen on the
                // UI thread.
                userInfoList = GsonUtil.gsonToList(jsonObject.optJSONObject("data").optJSONArray("list"), DiscoverUserInfo.class);
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(observerCollectionList);
            }
        });
    }

    void initCollctionList() {
        collectionAdapter = new BaseRecyclerAdapter<DiscoverUserInfo>(getContext(), R.layout.mpw_mine_collection_rv, userInfoList) {
            @Override
            public void convert(ViewHolder holder, final DiscoverUserInfo userInfo, int position) {
                // Hiding the divider on row 0 leaves dividers only between rows.
                if (position == 0) {
                    holder.getView(R.id.v_divider).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.v_divider).setVisibility(View.VISIBLE);
                }
                RoundedImageView ivUserHeadPhoto = holder.getView(R.id.iv_userimage);
                TextView tvUserName = holder.getView(R.id.tv_username);
                TextView tvCancel = holder.getView(R.id.tv_cancel);
                ConstraintLayout view = holder.getView(R.id.cl_search_user);
                GlideUtil.loadImageMpwAppUrl(getContext(), userInfo.getAvatar(), ivUserHeadPhoto);
                tvUserName.setText(userInfo.getNick());
                tvCancel.setOnClickListener(v -> {
                    Log.e("NET", "convert: " + userInfo.getAccountId());
                    // The dialog receives getId() as the id to remove, not the account id that was
                    // logged just before.
                    initDialog(userInfo.getId());
                    collectionDialog.show();
                });
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The account id is cast to int and saved under "userId" in "MpwState"
                        // before any detail request, whichever profile screen opens.
                        SharedPreferencesUtil.setData(getContext(), "MpwState", "userId", (int) userInfo.getAccountId());
                        //单身
                        if (type == 1) {
                            discoverAndMineUtil.searchUserDetail(userInfo.getId() + "", new RequestCallBack() {
                                @Override
                                public void success(Object obj) {
                                    DiscoverUserInfo data = GsonUtil.gsonToBean(((JSONObject) obj).optJSONObject("data"), DiscoverUserInfo.class);
                                    SinglemanProfileAct.actionStart(getContext(), data);
                                }
                            });
                        } else {
                            discoverAndMineUtil.searchUserDetail(userInfo.getId() + "", new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                DiscoverUserInfo data = GsonUtil.gsonToBean(((JSONObject) obj).optJSONObject("data"), DiscoverUserInfo.class);
                                // With userType 2, a groupComom check on the account id decides
                                // the screen: code 1 opens it with (-1, true), and any other code
                                // opens it plainly. With userType 1 the "start" field decides. Any
                                // other userType opens nothing.
                                switch (userType) {
                                    case 2:
                                        discoverAndMineUtil.groupComom((int)userInfo.getAccountId(), new RequestCallBack() {
                                            @Override
                                            public void success(Object obj) {
                                                if(((JSONObject)obj).optInt("code") == 1){
                                                    MatchmakerProfileAct.actionStart(getActivity(), data, -1, true);
                                                } else {
                                                    MatchmakerProfileAct.actionStart(getContext(), data);
                                                }
                                            }
                                        });
                                        break;
                                    case 1:
                                        // The raw JSON is checked because optString gives "" when
                                        // "start" is missing. Missing or empty opens the plain
                                        // screen. Otherwise a parsed start of 0 opens it with 1
                                        // and any other value opens it with 0, so start "0" leads
                                        // to actionStart(..., data, 1).
                                        if (((JSONObject) obj).optJSONObject("data").optString("start").isEmpty()) {
                                            MatchmakerProfileAct.actionStart(getContext(), data);
                                        } else {
                                            if (data.getStart() == 0) {
                                                MatchmakerProfileAct.actionStart(getContext(), data, 1);
                                            } else {
                                                MatchmakerProfileAct.actionStart(getContext(), data, 0);
                                            }
                                        }
                                        break;
                                }
                            }
                        });
                        }
                    }
                });
            }
        };
        // A vertical LinearLayoutManager is attached before the adapter, so rows are laid out as
        // one list.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvCollection.setLayoutManager(layoutManager);
        rvCollection.setAdapter(collectionAdapter);
    }


    /**
     * Handles two values: 1 builds the adapter after the first fetch, and 3 refetches and
     * refreshes it after a removal. Other values are ignored, and errors and completion do
     * nothing.
     */
    Observer observerCollectionList = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object o) {
            if ((int) o == 1) {
                initCollctionList();
            }
            if ((int) o == 3) {
                discoverAndMineUtil.getCollectionList(type, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        JSONObject jsonObject = (JSONObject) obj;
                        // The list is cleared before the null check, so a reply without a list
                        // leaves the screen empty rather than showing stale rows.
                        userInfoList.clear();
                        // refill the list the adapter holds instead of replacing it
                        List<DiscoverUserInfo> list = GsonUtil.gsonToList(jsonObject.optJSONObject("data").optJSONArray("list"), DiscoverUserInfo.class);
                        if (list != null) {
                            userInfoList.addAll(list);
                        }
                        // The list object is unchanged, so notifying the existing adapter is
                        // enough to redraw it.
                        collectionAdapter.notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };


    /**
     * The parameter receives the row's getId() value. OK sends searchUserCollection with that id
     * and 1; on success it shows a toast, triggers the value 3 refresh and closes the dialog.
     * Cancel only closes it.
     */
    void initDialog(long accoutId) {
        collectionDialog = new MpwCollectionDialog(getActivity());
        collectionDialog.setDialogClickListener(new MpwCollectionDialog.DialogClickListener() {
            @Override
            public void btnOk() {
                discoverAndMineUtil.searchUserCollection(accoutId, 1, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        Toast.makeText(getContext(), R.string.mpw_net_change, Toast.LENGTH_SHORT).show();
                        // The refresh relies on collectionAdapter already existing, which holds
                        // here because a row, and so this dialog, can only appear after the
                        // adapter was built.
                        Observable.just(3).observeOn(AndroidSchedulers.mainThread()).subscribe(observerCollectionList);
                        collectionDialog.dismiss();
                    }
                });
            }

            @Override
            public void btnCancel() {
                collectionDialog.dismiss();
            }
        });
    }
}
