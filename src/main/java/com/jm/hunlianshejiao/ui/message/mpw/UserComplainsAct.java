/*
 * Collects a complaint against another user: the user types a reason and attaches up to nine
 * photos, and on submit the text, photos, complaint type and target account are sent through
 * DiscoverAndMineUtil. The type and target user arrive in the launch bundle and are read in
 * initData. Photos come either from the camera via PhotoUtil or from a Matisse multi-picker. Both
 * paths end in onActivityResult, which scales each image, writes it to a cache file and inserts it
 * into arrayList. That list is shared by the grid adapter, the picker limit and the submit call,
 * and it always ends with one placeholder entry that draws the add button.
 */
package com.jm.hunlianshejiao.ui.message.mpw;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.FileUtil;
import com.jm.core.common.tools.image.BitmapUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.PhotoUtil;
import com.jm.hunlianshejiao.utils.matisse.MyMatisseUtil;
import com.jm.hunlianshejiao.widget.dialog.SelectItemDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 投诉
 */
public class UserComplainsAct extends MyTitleBarActivity {

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rv_complainphotos)
    RecyclerView recyclerView;
    @BindView(R.id.tv_photonum)
    TextView tvPhotonum;
    @BindView(R.id.tv_editnum)
    TextView tvEditnum;

    /**
     * Complaint category passed on to settingComplain; UserComplainsPreAct sends 1, 2 or 3
     * depending on the row the user tapped.
     */
    private int type;
    /**
     * Target of the complaint; its account id is cast to int when submitting.
     */
    DiscoverUserInfo discoverUserInfo;

    DiscoverAndMineUtil discoverAndMineUtil;
    private PhotoUtil photoUtil;
    public static final int IMAGE = 1;
    private BaseRecyclerAdapter<File> recyclerAdapter;
    /**
     * Request code that marks a Matisse multi-pick result; any other code in onActivityResult is
     * handed to PhotoUtil.
     */
    private int REQUEST_CODE_CHOOSE_IMAGE = 2;//多选照片时用
    /**
     * Upper bound on attached photos, used to work out how many more the picker may return.
     */
    private int maxImage = 9;
    private MyMatisseUtil myMatisseUtil;
    /**
     * Holds the chosen photo files followed by one trailing placeholder File("") that stands for
     * the add button, so the real photo count is always size() - 1.
     */
    private List<File> arrayList = new ArrayList<>();
    /**
     * Created on first use and reused on later taps.
     */
    private SelectItemDialog selectItemDialog;

    /**
     * Reads the complaint type and target user that actionStart stored under the keys "type" and
     * "discoverUserInfo".
     */
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        type = bundle.getInt("type");
        discoverUserInfo=bundle.getParcelable("discoverUserInfo");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Multi-pick path: each returned Uri is resolved to a real file path, scaled with a 1500
        // argument, saved as a new timestamp-named JPEG in the cache and inserted before the
        // placeholder.
        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {
            if (data != null) {
                List<Uri> mSelected = Matisse.obtainResult(data);
                List<File> selectedFiles = new ArrayList<>();
                for (Uri uri : mSelected) {
                    File file = new File(FileUtil.getRealFilePathFromUri(this, uri));
                    Bitmap bitmap = BitmapUtil.matrixBitmap(BitmapUtil.getBitmap(file), 1500);
                    File newFile = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(bitmap, newFile);
                    // Inserting at size() - 1 keeps the placeholder last; with two photos (size 3)
                    // the new file goes to index 2 and the placeholder moves to index 3.
                    arrayList.add(arrayList.size() - 1, newFile);
                }
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        } else {
            /*选择图片完成后*/

            photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
                @Override
                public void onSuccess(Bitmap bitmap, File file) {
                    Bitmap bitmap1 = BitmapUtil.matrixBitmap(bitmap, 1500);
                    File newFile = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(bitmap1, newFile);
                    arrayList.add(arrayList.size() - 1, newFile);
                    if (recyclerAdapter != null) {
                        recyclerAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }


    //初始化recyclerview
    private void initRecyclerView() {
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .size(3)
                .build()
                .gridLayoutMgr();

        recyclerAdapter = new BaseRecyclerAdapter<File>(getActivity(), R.layout.mpw_chat_user_detail_complains_rv, arrayList) {
            @Override
            public void convert(ViewHolder holder, File file, int position) {
                ImageView ivPic = holder.getView(R.id.iv_complainsphoto);
                ImageView ivClose = holder.getView(R.id.iv_cancel);
                holder.getView(R.id.iv_play).setVisibility(View.GONE);
                ivPic.setVisibility(View.VISIBLE);

                // The last position is always the placeholder, so it shows the add icon, has no
                // delete badge and refreshes the "n张/9" counter to size() - 1.
                if (position == arrayList.size() - 1) {//添加按钮
                    ivClose.setVisibility(View.GONE);
                    ivPic.setImageResource(R.mipmap.ts_bnt_tupian);
                    if (arrayList.size() >= 0) {
                        tvPhotonum.setText(arrayList.size() - 1 + "张/9");
                    }
                    // Position 9 as the placeholder means nine photos are already in the list
                    // (size 10), so the add button is hidden.
                    if (position == 9) {
                        ivClose.setVisibility(View.GONE);
                        ivPic.setVisibility(View.GONE);
                    }
                    ivPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A size of 10 means nine real photos plus the placeholder, so no more
                            // may be added.
                            if (arrayList.size() >= 10) {
                                showToast("上传的图片不得超过9张");
                                return;
                            } else {
                                showTakePhotoDialog();
                            }
                        }
                    });
                } else {//已选图片
                    // Real photo cell: the delete badge removes this file from the shared list and
                    // redraws the grid, which also updates the counter through the placeholder
                    // cell.
                    ivClose.setVisibility(View.VISIBLE);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            arrayList.remove(file);
                            if (recyclerAdapter != null) {
                                recyclerAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    GlideUtil.loadImage(getActivity(), file, ivPic);
                    // Clears any click listener left from when this recycled holder drew the add
                    // button.
                    ivPic.setOnClickListener(null);
                }
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
        //按钮加上
        arrayList.add(new File(""));
        recyclerAdapter.notifyDataSetChanged();
    }


    /**
     * Offers camera or gallery; the first option takes one photo, the second opens Matisse limited
     * to the remaining slots.
     */
    private void showTakePhotoDialog() {
        if (selectItemDialog == null) {
            selectItemDialog = new SelectItemDialog(getActivity());
            selectItemDialog.setText("拍照", "从手机相册选择");
            selectItemDialog.setTextColor(R.color.color0A0A0A, R.color.color0A0A0A);
            selectItemDialog.setSelectItemClickListener(new SelectItemDialog.SelectItemClickListener() {

                @Override
                public void one(Dialog dialog) {
                    dialog.dismiss();
                    photoUtil.takeCamera(false);
                }

                @Override
                public void two(Dialog dialog) {
                    dialog.dismiss();
                    // Remaining slots are maxImage - (size - 1); with three photos (size 4) that
                    // is 9 - 4 + 1 = 6.
                    myMatisseUtil.openMatisse(maxImage - arrayList.size() + 1, MimeType.ofImage(), REQUEST_CODE_CHOOSE_IMAGE);
                }
            });
        }
        selectItemDialog.show();
    }

    @Override
    public void initViewAndUtil() {
        photoUtil = new PhotoUtil(getActivity());
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        myMatisseUtil = new MyMatisseUtil(this);
        initRecyclerView();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_chat_user_detail_complain_submit;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();

        TextView title = getTitleView();
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
        title.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.mpw_text_black_color));
        setTitle( R.mipmap.btn_back, "投诉", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Starts the complaint screen with a type and target user, the two values initData reads.
     */
    public static void actionStart(Context context ,int type,DiscoverUserInfo discoverUserInfo) {
        Class<UserComplainsAct> c = UserComplainsAct.class;
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putParcelable("discoverUserInfo",discoverUserInfo);
        IntentUtil.intentToActivity(context, c, bundle);
    }

    /**
     * Starts the screen with a type and a file stored under "file".
     */
    public static void actionStart(Context context ,int type ,File file) {
        Class<UserComplainsAct> c = UserComplainsAct.class;
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putSerializable("file",file);
        IntentUtil.intentToActivity(context, c, bundle);
    }

    /**
     * Starts the screen with no extras.
     */
    public static void actionStart(Context context) {
        Class<UserComplainsAct> c = UserComplainsAct.class;
        IntentUtil.intentToActivity(context, c);
    }

    /**
     * Starts the screen with a type and a list of paths; the cast needs the caller to pass an
     * ArrayList.
     */
    public static void actionStart(Context context ,int type ,List<String> fileList) {
        Class<UserComplainsAct> c = UserComplainsAct.class;
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putStringArrayList("fileList", (ArrayList<String>) fileList);
        IntentUtil.intentToActivity(context, c,bundle);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        discoverAndMineUtil.settingComplain((int)discoverUserInfo.getAccountId(), type, new ArrayList<>(arrayList.subList(0, arrayList.size() - 1)),etContent.getText().toString(),
                new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        showToast(R.string.mpw_mine_sumbit_ok);
                        finish();

                    }
                });
    }
}
