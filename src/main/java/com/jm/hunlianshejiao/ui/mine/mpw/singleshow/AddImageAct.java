/*
 * Screen for composing a post from up to nine images or one video plus a title, with media picked
 * by camera, the Matisse picker or a recording screen. Launch extras are read in initData.
 * initViewAndUtil then builds a three-column grid adapter over arrayList, and initViewType fills
 * it with any file or files passed in. In image mode arrayList ends with an empty-path placeholder
 * item, so new images are inserted at size()-1; in video mode the list holds only the chosen
 * video, whose thumbnail is written to videoFirstRate. onActivityResult feeds picked media into
 * arrayList, and a click on the title-right view posts through DiscoverAndMineUtil.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.singleshow;

import android.Manifest.permission;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.PermissionTools;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.FileUtil;
import com.jm.core.common.tools.image.BitmapUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.imageview.SquareImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.circle.act.RecordingAct;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.PhotoUtil;
import com.jm.hunlianshejiao.utils.matisse.MyMatisseUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddImageAct extends MyTitleBarActivity {

    /**
     * TEXT and IMAGE share the value 0, so a type of 0 matches case IMAGE in initViewType and case
     * TEXT when posting.
     */
    public static final int TEXT = 0;
    public static final int VIDEO = 1;
    public static final int IMAGE = 0;

    @BindView(R.id.title_midle)
    TextView titleMidle;
    @BindView(R.id.iv_videoImg)
    SquareImageView ivVideoImg;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_audio)
    TextView tvTakephoto;
    @BindView(R.id.tv_ablum)
    TextView tvAblum;
    @BindView(R.id.rv_image)
    RecyclerView recyclerView;

    /**
     * Defaults to TEXT (0), the image layout, until initData reads the launch extra.
     */
    private int type = TEXT;
    private PermissionTools permissionTools;
    private PhotoUtil photoUtil;
    private MyMatisseUtil myMatisseUtil;
    /**
     * Single file passed in for editing; fileList holds rescaled cache copies of a passed-in list
     * of paths.
     */
    private File file;
    private ArrayList<File> fileList;
    private DiscoverAndMineUtil discoverAndMineUtil;
    /**
     * Cover image for the video: a JPEG thumbnail written under DCIM/Camera and sent along with
     * the video when posting.
     */
    File videoFirstRate;

    /**
     * Grid adapter whose backing list is arrayList itself, so each change to arrayList is followed
     * by notifyDataSetChanged.
     */
    private BaseRecyclerAdapter<File> recyclerAdapter;
    private int REQUEST_CODE_CHOOSE_IMAGE = 2;
    private static final int REQUEST_CODE_VIDEO = 890;//从相册中选取视频
    private static final int REQUEST_CODE_TAKE_VIDEO = 889;//拍摄视频

    /**
     * Image cap; with the placeholder counted, arrayList holds at most maxImage + 1 items.
     */
    private int maxImage = 9;
    /**
     * Adapter data. In image mode it holds the chosen images followed by one placeholder File("");
     * in video mode it holds just the video file at index 0.
     */
    private List<File> arrayList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matisse image picks: each image is decoded, passed through matrixBitmap with 1500 and
        // saved as a new timestamp-named JPEG in the cache, so the grid and the post use these
        // copies, not the originals.
        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {
            if (data == null) {
                return;
            }
            List<Uri> mSelected = Matisse.obtainResult(data);
            for (Uri uri : mSelected) {
                File file = new File(FileUtil.getRealFilePathFromUri(AddImageAct.this, uri));
                Bitmap bitmap = BitmapUtil.matrixBitmap(BitmapUtil.getBitmap(file), 1500);
                File newFile = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                BitmapUtil.saveBitmapFile(bitmap, newFile);
                // Insert before the placeholder; e.g. with [a, placeholder] the new file lands at
                // index 1 and the placeholder moves to index 2.
                arrayList.add(arrayList.size() - 1, newFile);
            }
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_CODE_TAKE_VIDEO) {
            if (data == null) {
                return;
            }
            File file = (File) (data.getExtras()).getSerializable("file");
            Bitmap bitmap = BitmapUtil.getVideoThumb(file.getPath());

            // The thumbnail is saved under the external DCIM/Camera folder with a timestamp name
            // and kept as the cover.
            String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
            videoFirstRate = new File(path, System.currentTimeMillis() + ".jpg");
            BitmapUtil.saveBitmapFile(bitmap, videoFirstRate);

            // A video replaces any previous selection, leaving the new video as the only item.
            arrayList.clear();
            arrayList.add(0, file);
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_CODE_VIDEO) {//相册
            if (data == null) {
                return;
            }
            List<Uri> mSelected = Matisse.obtainResult(data);
            // Only the first selection is used; the video picker is opened with a limit of 1.
            String videoPath = FileUtil.getRealFilePathFromUri(getActivity(), mSelected.get(0));

            Bitmap bitmap = BitmapUtil.getVideoThumb(videoPath);

            String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
            videoFirstRate = new File(path, System.currentTimeMillis() + ".jpg");
            BitmapUtil.saveBitmapFile(bitmap, videoFirstRate);

            arrayList.clear();
            arrayList.add(0, new File(videoPath));
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            }
        } else {
            // Any other request code is handed to PhotoUtil, which covers the camera capture
            // started by takeCamera; the captured bitmap is rescaled and saved to the cache like a
            // picked image, then inserted before the placeholder.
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

    @Override
    protected int layoutResID() {
        return R.layout.mpw_mine_singleshow_add_image;
    }

    @Override
    public void initViewAndUtil() {
        permissionTools = new PermissionTools(getActivity());
        photoUtil = new PhotoUtil(getActivity());
        myMatisseUtil = new MyMatisseUtil(AddImageAct.this);
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        initRecyclerView();
        initViewType();
    }

    /**
     * 根据 type类型来初始化页面
     */
    private void initViewType() {
        switch (type) {
            case IMAGE:
                recyclerView.setVisibility(View.VISIBLE);
                titleMidle.setText("图片上传");
                tvTakephoto.setText("拍照");
                tvAblum.setText("从相册中选择照片");
                break;
            case VIDEO:
                recyclerView.setVisibility(View.VISIBLE);
                titleMidle.setText("视频上传");
                tvTakephoto.setText("拍摄视频");
                tvAblum.setText("从相册中选择视频");
                break;
        }

        // For editing input, a single file takes priority over a list. For a video its thumbnail
        // becomes the cover, and the file goes to index 0, which in image mode is before the
        // placeholder.
        if (file != null && file.exists()) {
            if (type == VIDEO) {
                Bitmap bitmap = BitmapUtil.getVideoThumb(file.getPath());
                String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                videoFirstRate = new File(path, System.currentTimeMillis() + ".jpg");
                BitmapUtil.saveBitmapFile(bitmap, videoFirstRate);
            }
            arrayList.add(0, file);
            recyclerAdapter.notifyDataSetChanged();
        } else if (fileList != null && !fileList.isEmpty()) {
            for (int i = 0; i < fileList.size(); i++) {
                arrayList.add(arrayList.size() - 1, fileList.get(i));
            }
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        type = bundle.getInt("type");
        file = (File) bundle.getSerializable("file");
        ArrayList<String> fileStrList = bundle.getStringArrayList("fileList");
        if (fileStrList != null && !fileStrList.isEmpty()) {
            fileList = new ArrayList<>();
            for (int i = 0; i < fileStrList.size(); i++) {
                File file = new File(String.valueOf(fileStrList.get(i)));
                Bitmap bitmap = BitmapUtil.matrixBitmap(BitmapUtil.getBitmap(file), 1500);
                File newFile = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                BitmapUtil.saveBitmapFile(bitmap, newFile);
                fileList.add(newFile);
            }
        }
    }

    private void initRecyclerView() {
        LayoutManagerTool mManagerTool = new LayoutManagerTool.Builder(getActivity(), recyclerView).size(3).build();
        mManagerTool.gridLayoutMgr();
        // Rows bind each File in arrayList; in image mode the last row is the add placeholder and
        // shows nothing.
        recyclerAdapter = new BaseRecyclerAdapter<File>(getActivity(), R.layout.item_release_pic, arrayList) {
            @Override
            public void convert(ViewHolder holder, final File file, int position) {
                ImageView ivPic = holder.getView(R.id.iv_pic);
                ImageView ivClose = holder.getView(R.id.iv_close);
                View ivPlayView = holder.getView(R.id.iv_play);
                ivPlayView.setVisibility(View.GONE);
                // 图片模式下最后一项是添加占位，不加载内容
                if (position != arrayList.size() - 1 || type != IMAGE) {
                    if (type == IMAGE) {
                        ivClose.setVisibility(View.VISIBLE);
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removes by File equality, i.e. the first entry with the same
                                // path, and refreshes the grid; the placeholder keeps its last
                                // position.
                                arrayList.remove(file);
                                if (recyclerAdapter != null) {
                                    recyclerAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    } else {
                        // Video rows have no delete button and show the play overlay instead.
                        ivClose.setVisibility(View.GONE);
                        ivPlayView.setVisibility(View.VISIBLE);
                    }
                    GlideUtil.loadImage(getActivity(), file, ivPic);
                    ivPic.setOnClickListener(null);
                } else {
                    // Resets the placeholder row, since a recycled view may still carry a close
                    // listener or an image from a content row.
                    ivClose.setVisibility(View.GONE);
                    ivClose.setOnClickListener(null);
                    ivPic.setImageDrawable(null);
                }
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
        if (type == IMAGE) {
            // Image mode only: the placeholder must be present before any insert at size()-1.
            arrayList.add(new File(""));
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initNetLink() {

    }

    @OnClick({2131297225, 2131297227, 2131296490, 2131297123, 2131297248, 2131297262})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                // Needs a non-empty list and a title; in image mode the placeholder keeps the list
                // non-empty, so the title decides.
                if(arrayList.isEmpty() || etTitle.getText().toString().isEmpty()){
                    showToast(getString(R.string.mpw_mine_theme_post_null));
                    break;
                }
                switch (type) {
                    // Because TEXT equals IMAGE, image mode posts here with the whole arrayList
                    // and the title, then raises MPW_THEME_GET and closes.
                    case TEXT:
                        discoverAndMineUtil.themePost(TEXT, null, null, null, null, arrayList, etTitle.getText().toString(), new RequestCallBack() {
                            @Override
                            public void success(Object data) {
                                postEvent(MessageEvent.MPW_THEME_GET);
                                finish();
                            }
                        });
                        break;
                    case VIDEO:
                        // Video posts the file at index 0, the cover in videoFirstRate and a
                        // VideoTime value read from shared preferences, then raises
                        // MPW_THEME_DELETE and closes.
                        discoverAndMineUtil.themePostT( SharedPreferencesUtil.getData(getActivity(), "MpwState", "VideoTime", ""),VIDEO, arrayList.get(0), videoFirstRate, null, null, null, etTitle.getText().toString(), new RequestCallBack() {
                            @Override
                            public void success(Object data) {
                                postEvent(MessageEvent.MPW_THEME_DELETE);
                                finish();
                            }
                        });
                        break;
                }
                break;
            case R.id.tv_audio:
                if (type == IMAGE) {
                    // Ten items means nine images plus the placeholder, so no more may be added.
                    if (arrayList.size() >= 10) {
                        showToast("上传的图片不得超过9张");
                        return;
                    }
                    photoUtil.takeCamera(false);
                } else if (type == VIDEO) {
                    // Recording needs both audio and camera permission; once granted, RecordingAct
                    // starts with type 3 and its result arrives under REQUEST_CODE_TAKE_VIDEO.
                    permissionTools.requestPermissionDefault(new PermissionTools.PermissionCallBack() {
                        @Override
                        public void onSuccess() {
                            Intent intent = new Intent(AddImageAct.this, RecordingAct.class);
                            intent.putExtra("type", 3);
                            startActivityForResult(intent, REQUEST_CODE_TAKE_VIDEO);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, permission.RECORD_AUDIO, permission.CAMERA);
                }
                break;
            case R.id.iv_videoImg:
                break;
            case R.id.tv_ablum:
                if (type == IMAGE) {
                    if (arrayList.size() >= 10) {
                        showToast("上传的图片不得超过9张");
                        return;
                    }
                    // Remaining slots are maxImage - (size - 1); e.g. 3 images plus the
                    // placeholder give size 4, so 9 - 4 + 1 = 6 more may be picked.
                    myMatisseUtil.openMatisse(maxImage - arrayList.size() + 1, MimeType.ofImage(), REQUEST_CODE_CHOOSE_IMAGE);
                } else if (type == VIDEO) {
                    myMatisseUtil.openMatisse(1, MimeType.ofVideo(), REQUEST_CODE_VIDEO);
                }
                break;
        }
    }

    @Override
    protected void initTitle() {
        // Hides the shared title bar and status bar and sets dark status bar text over a white
        // title bar color.
        hideTitleBar();
        hideStatusBar();
        setStatusBarBlackFont();
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate attaches the @BindView fields and the click handler to this
        // activity's views.
        ButterKnife.bind(this);
    }

    /**
     * type是去往那个编辑界面，0是编辑文字图片主题，1是编辑视频主题
     * 添加时只穿type
     */
    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, AddImageAct.class, bundle);
    }

    /**
     * 编辑时（单张图片和单个视频）穿type 和 file
     */
    public static void actionStart(Context context, int type, File file) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("file", file);
        IntentUtil.intentToActivity(context, AddImageAct.class, bundle);
    }

    /**
     * 编辑时（多图）穿type 和 fileList
     */
    public static void actionStart(Context context, int type, List<String> fileList) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putStringArrayList("fileList", (ArrayList<String>) fileList);
        IntentUtil.intentToActivity(context, AddImageAct.class, bundle);
    }
}
