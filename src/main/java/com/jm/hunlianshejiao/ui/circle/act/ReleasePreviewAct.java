/*
 * Composes a post in one of three modes, text, images or a single video, and publishes it through
 * ReleasePreviewUtil. arrayList backs the grid adapter and is shared by display, editing and
 * submission. In IMAGE mode its last entry is a placeholder File("") that renders as the add tile.
 * Because of that, new images are always inserted at size-1, and getImageListPath strips the last
 * entry before upload. initData turns the bundle into type, file and fileList, and initViewType
 * later copies those into the grid. submitData dispatches on type, and requestCallBack closes the
 * screen once a publish succeeds.
 */
package com.jm.hunlianshejiao.ui.circle.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.api.widget.MySpecificDialog;
import com.jm.core.common.tools.base.FileUtil;
import com.jm.core.common.tools.image.BitmapUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.circle.util.ReleasePreviewUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.PhotoUtil;
import com.jm.hunlianshejiao.utils.matisse.MyMatisseUtil;
import com.jm.hunlianshejiao.widget.dialog.SelectItemDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布预览
 */
public class ReleasePreviewAct extends MyTitleBarActivity {

    public static final int TEXT = 0;
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;
    /**
     * One of TEXT, IMAGE or VIDEO; it decides grid visibility, the tile layout and which submit
     * path runs.
     */
    private int type = 0;
    private File file;
    /**
     * Cache copies of the image paths passed in through the bundle, filled by initData and copied
     * into arrayList by initViewType.
     */
    private ArrayList<File> fileList;
    @BindView(R.id.edit_content)
    EditText editContent;
    private BaseRecyclerAdapter<File> recyclerAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ReleasePreviewUtil releasePreviewUtil;
    private MyMatisseUtil myMatisseUtil;
    private PhotoUtil photoUtil;
    private SelectItemDialog selectItemDialog;
    /**
     * Request code 2 identifies the Matisse gallery result in onActivityResult; any code other
     * than 2 or 3 goes to photoUtil.
     */
    private int REQUEST_CODE_CHOOSE_IMAGE = 2, REQUEST_CODE_CHOOSE_VIDEO = 3;
    /**
     * Upper bound on chosen images, used to size each gallery pick.
     */
    private int maxImage = 9;
    private MySpecificDialog cancelDialog;

    @Override
    public void initViewAndUtil() {
        releasePreviewUtil = new ReleasePreviewUtil(getActivity());
        photoUtil = new PhotoUtil(getActivity());
        myMatisseUtil = new MyMatisseUtil(this);
        initRecyclerView();
        initViewType();
    }

    private void initViewType() {
        switch (type) {
            case TEXT:
                recyclerView.setVisibility(View.GONE);
                break;
            case IMAGE:
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case VIDEO:
                recyclerView.setVisibility(View.VISIBLE);
                break;
        }
        // A single passed file, such as a recorded video, is placed at index 0. Passed image files
        // are each inserted just before the current last entry, which in IMAGE mode is the add
        // tile, so the tile stays at the end.
        if (file != null && file.exists()) {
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
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_release_preview;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "发布预览", "发布");
        setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves at once when neither text nor images have been entered; otherwise it asks
                // for confirmation first.
                if(TextUtils.isEmpty(editContent.getText())&&(getImageListPath().isEmpty()||getImageListPath()==null)){
                    finish();
                }else{
                    showCancelDialog();
                }
            }
        });
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
    }

    private void submitData() {
        switch (type) {
            case TEXT:
                submitTextData();
                break;
            case IMAGE:
                submitImageData();
                break;
            case VIDEO:
                submitVideoData();
                break;
        }
    }

    private void submitTextData() {
        releasePreviewUtil.publishText(editContent, requestCallBack);
    }

    private void submitImageData() {
        final List<File> imageList = getImageListPath();
        try {
            // Luban runs synchronously here. Files under about 100 KB, the ignoreBy threshold, are
            // left uncompressed, and the output is written to the DCIM Camera folder. An
            // IOException aborts the publish with a toast.
            List<File> compressionList = Luban.with(getActivity())
                    .load(imageList)
                    .ignoreBy(100)
                    .setTargetDir(getPath())
                    .get();
            // Uploads the compressed copies, or falls back to the originals when Luban returns
            // nothing.
            releasePreviewUtil.publishImage(editContent, compressionList == null || compressionList.isEmpty() || compressionList.size() <= 0 ? imageList : compressionList, requestCallBack);
        } catch (IOException e) {
            e.printStackTrace();
            showToast("图片压缩失败");
        }
    }

    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        File file = new File(path);
        // The mkdirs result is ignored; the call only makes sure the folder exists. The path
        // returned ends with a separator.
        if (file.mkdirs()) {
        }
        return path;
    }

    private List<File> getImageListPath() {
        List<File> list = new ArrayList<>();
        // Copies the list and, in IMAGE mode, drops its last entry, which is the add-tile
        // placeholder.
        list.addAll(arrayList);
        // The index is computed from arrayList, which has the same size as the copy at this point.
        if (type == IMAGE && !list.isEmpty()) {
            list.remove(arrayList.size() - 1);
        }
        return list;
    }

    private void submitVideoData() {
        // Runs only when the grid holds exactly one entry, the video; otherwise nothing is
        // submitted.
        if (arrayList.size() == 1) {
            // A frame taken from the video becomes the cover. It is saved as a timestamp-named
            // JPEG in the DCIM Camera folder and then compressed asynchronously.
            Bitmap bitmap = getVideoThumb(arrayList.get(0).getPath());
            String path = Environment.getExternalStorageDirectory() + File.separator
                    + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
            File file = new File(path, System.currentTimeMillis() + ".jpg");
            BitmapUtil.saveBitmapFile(bitmap, file);
            Luban.with(this)
                    .load(file)
                    .ignoreBy(100)
                    .setTargetDir(getPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and GIFs are excluded from compression.
                            return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // The video is published only once the compressed cover is ready; a
                            // compression error just shows a toast.
                            releasePreviewUtil.publishVideo(editContent,arrayList.get(0), file, requestCallBack);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showToast("封面压缩失败");
                        }
                    }).launch();
        }
    }

    public static Bitmap getVideoThumb(String path) {
        // Calling getFrameAtTime without a time lets the retriever choose a representative frame,
        // or returns null if none can be extracted. The finally block releases the retriever even
        // when setDataSource throws.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Reads the keys written by the actionStart overloads; a missing "type" reads as 0, TEXT.
        type = bundle.getInt("type");
        file = (File) bundle.getSerializable("file");
        ArrayList<String> fileStrList = bundle.getStringArrayList("fileList");
        if (fileStrList != null && !fileStrList.isEmpty()) {
            fileList = new ArrayList<>();
            for (int i = 0; i < fileStrList.size(); i++) {
                File file = new File(String.valueOf(fileStrList.get(i)));
                // Each passed path is decoded, run through matrixBitmap with 1500 and re-saved as
                // a new cache JPEG, so the grid holds cache copies rather than the caller's files.
                Bitmap bitmap = BitmapUtil.matrixBitmap(BitmapUtil.getBitmap(file), 1500);
                File compressionFile = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                BitmapUtil.saveBitmapFile(bitmap, compressionFile);
                fileList.add(compressionFile);
            }
        }
    }

    private void showCancelDialog() {
        // Built lazily once and reused for later cancel attempts.
        if (cancelDialog == null) {
            cancelDialog = new MySpecificDialog.Builder(getActivity())
                    .strMessage("是否放弃本次操作")
                    .strLeft("取消")
                    .strRight("确定")
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        @Override
                        public void onLeftBtnFun(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightBtnFun(Dialog dialog) {
                            // Confirming dismisses the dialog and closes the screen, discarding
                            // the draft.
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .buildDialog();
        }
        cancelDialog.showDialog();
    }

    @Override
    public void onBackPressed() {
        // The system back button always asks for confirmation, even when nothing has been entered.
        showCancelDialog();
    }

    public static void actionStart(Context activity, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(activity, ReleasePreviewAct.class, bundle);
    }

    public static void actionStart(Context activity, int type, File file) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("file", file);
        IntentUtil.intentToActivity(activity, ReleasePreviewAct.class, bundle);
    }

    public static void actionStart(Context activity, int type, List<String> fileList) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // The cast requires the caller to pass an ArrayList at run time; any other List
        // implementation throws ClassCastException.
        bundle.putStringArrayList("fileList", (ArrayList<String>) fileList);
        IntentUtil.intentToActivity(activity, ReleasePreviewAct.class, bundle);
    }

    /**
     * Only success is handled here: each publish path closes the screen once the request succeeds.
     */
    private RequestCallBack requestCallBack = new RequestCallBack() {
        @Override
        public void success(Object bean) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the base onCreate has set the content view.
        ButterKnife.bind(this);
    }

    /**
     * Backing list for the grid adapter; adapter, dialogs, result handling and the submit methods
     * all read and change it in place.
     */
    private List<File> arrayList = new ArrayList<>();

    private void initRecyclerView() {
        LayoutManagerTool layoutManagerTool = new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .size(3).build();
        layoutManagerTool.gridLayoutMgr();
        recyclerAdapter = new BaseRecyclerAdapter<File>(getActivity(), R.layout.item_release_pic, arrayList) {
            @Override
            public void convert(ViewHolder holder, final File bean, int position) {
                ImageView ivPic = holder.getView(R.id.iv_pic);
                final ImageView ivClose = holder.getView(R.id.iv_close);
                holder.getView(R.id.iv_play).setVisibility(View.GONE);
                // In IMAGE mode the last position is the add tile. It hides the close button and
                // opens the photo source dialog when tapped.
                if (position == arrayList.size() - 1 && type == IMAGE) {
                    ivClose.setVisibility(View.GONE);
                    ivPic.setImageResource(R.drawable.pic_add);
                    ivPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Ten entries means nine images plus the tile, so the tenth image is
                            // refused.
                            if (arrayList.size() >= 10) {
                                showToast("上传的图片不得超过9张");
                            } else {
                                showTakePhotoDialog();
                            }
                        }
                    });
                } else {
                    if (type == IMAGE) {
                        ivClose.setVisibility(View.VISIBLE);
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tapped image is removed by value; the placeholder never gets
                                // a close button, so it is never removed here.
                                arrayList.remove(bean);
                                if (recyclerAdapter != null) {
                                    recyclerAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    } else {
                        // In video mode the tile shows a play icon and cannot be removed.
                        ivClose.setVisibility(View.GONE);
                        holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                    }
                    GlideUtil.loadImage(getActivity(), bean, ivPic);
                    // Recycled holders may still carry the add tile's click listener, so it is
                    // cleared for ordinary tiles.
                    ivPic.setOnClickListener(null);
                }
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
        if (type == IMAGE) {
            // Appends the add-tile placeholder, which every insertion and getImageListPath rely on
            // being last.
            arrayList.add(new File(""));
            recyclerAdapter.notifyDataSetChanged();
        }
    }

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
                    // Limits the gallery pick to the free slots. For example, with three images
                    // plus the tile, size is 4 and 9 - 4 + 1 = 6 more can be chosen.
                    myMatisseUtil.openMatisse((maxImage - arrayList.size() + 1), MimeType.ofImage(), REQUEST_CODE_CHOOSE_IMAGE);
                }
            });
        }
        selectItemDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each selected Uri is resolved to a file path, re-encoded into a cache JPEG and inserted
        // before the add tile.
        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {
            if (data != null) {
                List<Uri> mSelected = Matisse.obtainResult(data);
                List<File> fileList = new ArrayList<>();
                for (Uri uri : mSelected) {
                    File file = new File(FileUtil.getRealFilePathFromUri(this, uri));
                    Bitmap bitmap = BitmapUtil.matrixBitmap(BitmapUtil.getBitmap(file), 1500);
                    File compressionFile = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(bitmap, compressionFile);
                    arrayList.add(arrayList.size() - 1, compressionFile);
                }
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_VIDEO) {

        } else {
            // Every other request code is handed to photoUtil, which handles the camera result.
            // The photo it returns is re-encoded the same way and inserted before the tile.
            photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
                @Override
                public void onSuccess(Bitmap bitmap, File file) {
                    Bitmap bitmapMatrix = BitmapUtil.matrixBitmap(bitmap, 1500);
                    File compressionFile = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(bitmapMatrix, compressionFile);
                    arrayList.add(arrayList.size() - 1, compressionFile);
                    if (recyclerAdapter != null) {
                        recyclerAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
