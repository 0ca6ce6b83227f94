package com.jm.hunlianshejiao.ui.mine.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.AddFriendInfoBean;
import com.jm.hunlianshejiao.bean.SelectFriendListBean;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.ui.common.act.FriendInfoAct;
import com.jm.hunlianshejiao.ui.contact.act.AddFriendInfoAct;
import com.jm.hunlianshejiao.ui.message.util.XPFansModuleUtil;

import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫：这里没有相机，改为选一张二维码图片来识别。群二维码里是群码（GroupQRCodeAct 的带前缀），
 * 识别后打开 InviteGroupChatAct 加入该群；个人二维码（MyQRcodeAct 的带前缀）打开该用户：好友资料或加好友页。
 */
public class ScanQRcodeAct extends MyTitleBarActivity {
    private static final int REQUEST_PICK_IMAGE = 1;
    private static final String GROUP_PREFIX = "xiaopaoGroupNo=";
    private static final String USER_PREFIX = "xiaopaoUserNo=";

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, ScanQRcodeAct.class);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "扫一扫");
    }

    @Override
    public void initViewAndUtil() {
        pickImage();
    }

    @Override
    public void initNetLink() {

    }

    @OnClick(R.id.tv_album)
    public void onViewClicked() {
        pickImage();
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String text = decode(data.getData());
        if (text == null) {
            showToast("未识别到二维码");
            return;
        }
        if (text.startsWith(USER_PREFIX)) {
            openUser(Long.parseLong(text.substring(USER_PREFIX.length())));
            return;
        }
        InviteGroupChatAct.actionStart(this, text.startsWith(GROUP_PREFIX) ? text.substring(GROUP_PREFIX.length()) : text);
        finish();
    }

    /**
     * 按 id 取用户：好友打开好友资料，否则打开加好友页（同群成员列表的点击）
     */
    private void openUser(long id) {
        new XPFansModuleUtil(this).httpUserDataXiaoPaoSj(getSessionId(), id, new RequestCallBack() {
            @Override
            public void success(Object data) {
                SelectFriendListBean userInfo = (SelectFriendListBean) data;
                if (userInfo.isFans()) {
                    DiscoverUserInfo discoverUserInfo = new DiscoverUserInfo();
                    discoverUserInfo.setNick(userInfo.getNick());
                    discoverUserInfo.setAvatar(userInfo.getAvatar());
                    discoverUserInfo.setAccountId(userInfo.getAccountId());
                    discoverUserInfo.setMobile(userInfo.getMobile());
                    discoverUserInfo.setRemark(userInfo.getRemark());
                    FriendInfoAct.actionStart(ScanQRcodeAct.this, discoverUserInfo);
                } else {
                    AddFriendInfoBean add = new AddFriendInfoBean();
                    add.setNick(userInfo.getNick());
                    add.setAvatar(userInfo.getAvatar());
                    add.setAccountId(userInfo.getAccountId());
                    add.setFans(false);
                    AddFriendInfoAct.actionStart(ScanQRcodeAct.this, add);
                }
                finish();
            }
        });
    }

    /**
     * 二维码内容，识别不到时为 null
     */
    private String decode(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
