package com.jm.hunlianshejiao.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jm.hunlianshejiao.AppTestSupport;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.mpw.MpwUserProfileInfo;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.main.act.MainAct;
import com.jm.hunlianshejiao.ui.mine.mpw.ProfileSinglemanAct;

import backend.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the "mine" tests: signing in, the main screen's "mine" tab, the screen a click opened. */
abstract class MineTestBase extends AppTestSupport {
    protected final Application app = RuntimeEnvironment.getApplication();
    /** The colour of the pictures answerPicture hands over. */
    protected static final int PICTURE = 0xFFFF7680;

    protected static Store.User user(String mobile, int type) throws InterruptedException {
        return server.store.user(signIn(mobile, type).getId());
    }

    /** The fourth tab of the main screen; userType picks the tab set as MainAct does. */
    protected static <T extends Fragment> T mineTab(int userType, Class<T> type) {
        SharedPreferencesUtil.setData(RuntimeEnvironment.getApplication(), "MpwState", "userType", userType);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.ll_main_tab)).getChildAt(3));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The own profile in edit mode, opened as the "mine" tab opens it, once its data has come. */
    protected ProfileSinglemanAct profile(String mobile, int type) throws InterruptedException {
        signIn(mobile, type);
        ProfileSinglemanAct.actionStart(app, 1);
        ProfileSinglemanAct act = open(ProfileSinglemanAct.class);
        waitFor(() -> MpwUserProfileInfo.getInstance().getType() == type);
        return act;
    }

    /** The activity the last click started, created with the intent it was started with. */
    protected <T extends Activity> T open(Class<T> type) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the view showing this text inside root, or its row that listens (list rows, dialogs built in code). */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.hasOnClickListeners() && view != root) {
            view = (View) view.getParent();
        }
        click(view);
    }

    protected static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Answers the picture request the activity made last, from the camera (written where it asked) or the
     * album (a picture file), with a freshly drawn picture.
     */
    protected void answerPicture(Activity activity) throws Exception {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PICTURE);
        Uri camera = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The provider shares cache/photo/ under the path "photo".
        File file = camera != null ? new File(app.getCacheDir(), "photo/" + camera.getLastPathSegment())
                : new File(app.getCacheDir(), "picked" + System.nanoTime() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, camera != null ? null : new Intent().setData(Uri.fromFile(file)));
    }
}
