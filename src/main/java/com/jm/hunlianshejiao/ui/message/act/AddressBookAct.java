package com.jm.hunlianshejiao.ui.message.act;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.PermissionTools;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.ContactsBean;
import com.jm.hunlianshejiao.ui.contact.util.AddFriendInfoUtil;
import com.jm.hunlianshejiao.ui.message.util.ContactsUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.MySuspensionDecoration;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.yanzhenjie.permission.PermissionListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯录
 */
public class AddressBookAct extends MyTitleBarActivity {
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.fl_parent_recyclerContent)
    FrameLayout flParentRecyclerContent;
    private PermissionTools permissionTools;
    private List<ContactsBean> dataList; //联系人列表
    private BaseRecyclerAdapter<ContactsBean> adapter;
    private InputStream is;
    private String person;
    private String phone;
    private Bitmap bitmap;
    private String numbers;
    private ContactsUtil contactsUtil;
    private LinearLayoutManager layoutManager;
    private MySuspensionDecoration mySuspensionDecoration;
    private AddFriendInfoUtil addFriendInfoUtil;

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.addressbook_act_title));
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_address_book;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The contacts are read and uploaded only after the permission callback succeeds. If it is
     * denied, the screen closes and nothing is read or sent.
     */
    @Override
    public void initViewAndUtil() {
        dataList = new ArrayList<>();
        permissionTools = new PermissionTools(this);
        contactsUtil = new ContactsUtil(this);
        addFriendInfoUtil = new AddFriendInfoUtil(this);
        /**
         * 申请权限
         */
        permissionTools.requestPermission(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                // This must run before the upload, which serialises dataList. If the order were
                // reversed, the upload would see an empty list and return early.
                getPhoneContacts();
                setUploadAddressBook();
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                hiddenLoading();
                showToast(R.string.toast_address_book_permission);
                finish();
            }
        }, Manifest.permission.READ_CONTACTS);
    }

    /**
     * 上传通讯录
     */
    private void setUploadAddressBook() {
        JSONArray jsonArray = new JSONArray();
        // With no contacts, nothing is sent, and the list and index bar are never built.
        if (dataList == null || dataList.isEmpty() || dataList.size() < 1) {
            return;
        }
        for (ContactsBean contactsBean : dataList) {
            JSONObject jsonObject = new JSONObject();
            try {
                // Each contact becomes one object, e.g. two contacts give
                // [{"name":"A","mobile":"123"},{"name":"B","mobile":"456"}]. A JSONException is
                // only logged, and the object is still appended.
                jsonObject.put("name", contactsBean.getName());
                jsonObject.put("mobile", contactsBean.getMobile());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        numbers = jsonArray.toString();

        contactsUtil.httpUploadContacts(numbers, new RequestCallBack() {
            @Override
            public void success(Object obj) {
                // The server result replaces the local list in place. The cast assumes success
                // delivers a List<ContactsBean>. The adapter and decoration are later given this
                // same list instance.
                dataList.clear();
                dataList.addAll((List<ContactsBean>) obj);
                /**
                 * 列表数据
                 */
                initRecyclerView();
                // The index bar goes after the RecyclerView because it uses the layoutManager
                // created in initRecyclerView.
                initIndexBar();
            }

            @Override
            public void error(Object obj) {
                super.error(obj);
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, AddressBookAct.class, bundle);
    }

    /**
     * avtivity返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On requestCode 0 the contacts are read again and uploaded again. getPhoneContacts
        // appends to dataList; a successful upload then clears and refills it.
        if (requestCode == 0) {
            //联系人
            getPhoneContacts();
            //上传
            setUploadAddressBook();
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {

        // Kept in a field because initIndexBar hands it to the index bar for scrolling.
        layoutManager = new LayoutManagerTool
                .Builder(this, recyclerViewContent)
                .build()
                .linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<ContactsBean>(this, R.layout.item_address_book, dataList) {
            @Override
            public void convert(ViewHolder holder, ContactsBean contactsBean, int position) {
                ImageView ivHead = holder.getView(R.id.iv_head);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvContent = holder.getView(R.id.tv_content);
                Button btnAdd = holder.getView(R.id.btn_add);
                TextView tvAdded = holder.getView(R.id.tv_added);
                //头像
                GlideUtil.loadImage(AddressBookAct.this, contactsBean.getHead(), R.drawable.about_logo, ivHead);
                //名称
                tvName.setText(contactsBean.getName() != null ? contactsBean.getName() : "");
                //内容
                tvContent.setText(contactsBean.isIsRegister() ? getString(R.string.addressbook_act_user) + getString(R.string.app_name) + getString(R.string.addressbook_act_chat) : getString(R.string.addressbook_act_not_register) + getString(R.string.app_name));
                if (contactsBean.isIsFriend() && contactsBean.isIsRegister()) {//是好友,并且是注册用户
                    tvAdded.setVisibility(View.VISIBLE);
                    btnAdd.setVisibility(View.GONE);
                } else if (!contactsBean.isIsFriend() && contactsBean.isIsRegister()) {//不是好友,并且是注册用户
                    btnAdd.setVisibility(View.VISIBLE);
                    tvAdded.setVisibility(View.GONE);
                } else {
                    btnAdd.setVisibility(View.GONE);
                    tvAdded.setVisibility(View.GONE);
                }

                // Adds the contact by mobile number, sending the same invitation text that the row
                // shows. Success leaves the row unchanged.
                btnAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addFriendInfoUtil.addFansByMoble(contactsBean.getMobile(), getString(R.string.addressbook_act_user) + getString(R.string.app_name) + getString(R.string.addressbook_act_chat), new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                            }
                        });
                    }
                });
            }
        };
        recyclerViewContent.setAdapter(adapter);
    }

    private void initIndexBar() {

        recyclerViewContent.addItemDecoration(mySuspensionDecoration = new MySuspensionDecoration(this, dataList));
        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//不需要真实的索引
                .setmLayoutManager(layoutManager);

        indexBar.setmSourceDatas(dataList)//设置数据
                .invalidate();
        mySuspensionDecoration.setColorTitleBg(Color.parseColor("#F8F8F8"));
        //悬停的字体颜色值
        mySuspensionDecoration.setColorTitleFont(Color.parseColor("#666666"));
        //悬停的字体大小
        mySuspensionDecoration.setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        //悬停的item高度值
        mySuspensionDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        //数据源
        mySuspensionDecoration.setmDatas(dataList);

    }

    /**
     * Reads one ContactsBean per phone-number row, so a contact with two numbers appears twice in
     * the list.
     */
    private void getPhoneContacts() {
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        // The getString/getInt indices below follow this column order, so reordering the
        // projection changes what is read.
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID
        };
        //查询电话本中所有号码
        Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
        //向下移动光标
        while (cursor.moveToNext()) {
            //取得联系人名字
            person = cursor.getString(0);
            //取得电话号码
            phone = cursor.getString(1).replace(" ", "");

            //取得ID
            int contactId = cursor.getInt(2);
            //获取头像
            Uri imgUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "" + contactId);
            is = ContactsContract.Contacts.openContactPhotoInputStream(cr, imgUri); //输入流
            // The stream is null when the contact has no photo, and the head is then null.
            if (is != null) //如果有头像
                bitmap = BitmapFactory.decodeStream(is); //把stream转换成bitmap;
            else
                bitmap = null;

            ContactsBean contactsBean = new ContactsBean();
            // A null name or number is stored as an empty string.
            contactsBean.setName(person != null ? person : "");
            contactsBean.setMobile(phone != null ? phone : "");
            contactsBean.setHead(bitmap);
            dataList.add(contactsBean);
        }
        try {
            cursor.close();
            if (is != null) {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
