package com.jm.hunlianshejiao.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import backend.Store;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.bean.mpw.MpwUserProfileInfo;
import com.jm.hunlianshejiao.ui.main.fgm.MineSinglemanFgm;
import com.jm.hunlianshejiao.ui.message.mpw.UserMoreProfileAct;
import com.jm.hunlianshejiao.ui.mine.mpw.MyIdCard;
import com.jm.hunlianshejiao.ui.mine.mpw.ProfileSinglemanAct;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.SetHeadPhotoAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Avatar, full-body photo, saving them, another user's photo and the ID photos (jobs J24–J26, J38, J39). */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest extends MineTestBase {

    @Test
    public void changesMyAvatarFromTheAlbumAndSavesItToTheGallery() throws Exception {
        Store.User me = user("13800070020", 1);
        ProfileSinglemanAct act = profile("13800070020", 1);
        click(act.findViewById(R.id.ll_headphoto));
        SetHeadPhotoAct photo = open(SetHeadPhotoAct.class);
        click(photo.getRightImage());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_choiceByAlbum));
        answerPicture(photo);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!Store.DEFAULT_AVATAR.equals(me.avatar));

        waitFor(() -> me.avatar.equals(MpwUserProfileInfo.getInstance().getAvatar()));
        // The same screen now offers the new avatar for saving.
        click(photo.getRightImage());
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_savePicture).getVisibility());
        click(act.findViewById(R.id.ll_headphoto));
        SetHeadPhotoAct saving = open(SetHeadPhotoAct.class);
        click(saving.getRightImage());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_savePicture));
        // The picture reaches the device's media store and the app says so.
        ContentResolver media = saving.getContentResolver();
        waitFor(() -> !shadowOf(media).getInsertStatements().isEmpty());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(media).getInsertStatements().get(0).getUri());
        assertTrue(shadowOf(media).getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("photo"));
        waitFor(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changesMyFullBodyPhotoWithTheCamera() throws Exception {
        Store.User me = user("13800070021", 1);
        ProfileSinglemanAct act = profile("13800070021", 1);
        click(act.findViewById(R.id.ll_fullphoto));
        SetHeadPhotoAct photo = open(SetHeadPhotoAct.class);
        assertEquals("全身照", photo.getTitleView().getText().toString());
        click(photo.getRightImage());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_shooting));
        answerPicture(photo);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(me.img1 != null);
    }

    @Test
    public void showsAnotherUsersFullBodyPhoto() throws Exception {
        signIn("13800070022", 1);
        DiscoverUserInfo other = GsonUtil.gsonToBean("{\"accountId\":5,\"img1\":\"/upload/other.png\"}", DiscoverUserInfo.class);
        UserMoreProfileAct.actionStart(app, 1, other);
        UserMoreProfileAct more = open(UserMoreProfileAct.class);
        click((View) more.findViewById(R.id.iv_photo).getParent()); // the row the full-body photo shows in
        SetHeadPhotoAct photo = open(SetHeadPhotoAct.class);
        assertEquals("更多信息", photo.getTitleView().getText().toString());
        assertEquals("/upload/other.png", IntentUtil.getBundle(photo.getIntent()).getString("imgUrl"));
    }

    @Test
    public void uploadsMyIdPhotosByCameraAndAlbum() throws Exception {
        Store.User me = user("13800070023", 1);
        View tab = mineTab(1, MineSinglemanFgm.class).getView();
        click(tab.findViewById(R.id.ll_myIdCard));
        MyIdCard card = open(MyIdCard.class);
        assertEquals(View.GONE, card.findViewById(R.id.ll_idcard3).getVisibility());
        click(card.findViewById(R.id.cl_idcard1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_shooting));
        answerPicture(card);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(me.img2 != null);

        click(card.findViewById(R.id.cl_idcard2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_choiceByAlbum));
        answerPicture(card);
        waitFor(() -> me.img3 != null);

        click(tab.findViewById(R.id.ll_myIdCard));
        MyIdCard again = open(MyIdCard.class);
        waitFor(() -> ((ImageView) again.findViewById(R.id.iv_idCardPositive)).getDrawable() != null
                && ((ImageView) again.findViewById(R.id.iv_idCardOpposite)).getDrawable() != null);
    }
}
