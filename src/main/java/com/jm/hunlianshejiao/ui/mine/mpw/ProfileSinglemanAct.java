/*
 * Lets the user edit their profile on one screen. It loads the profile from the server into the
 * shared MpwUserProfileInfo instance and copies it into the bound rows. Most rows open a separate
 * editor screen, while birth date and identity photos are edited and uploaded here. The profile's
 * type (1 or 2) decides which rows are shown, and loginType decides whether this is a required
 * step (0) or a plain editor (1). EventBus messages from elsewhere trigger a reload or a sex
 * update. In mode 0 the back actions are blocked, and submit runs checkData before sending the
 * request and moving on to the main screen.
 */
package com.jm.hunlianshejiao.ui.mine.mpw;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.FileUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.image.BitmapUtil;
import com.jm.core.common.tools.image.CornersTransform;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.mpw.MpwUserProfileInfo;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.config.change.DataConfig;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingCodeResultListener;
import com.jm.hunlianshejiao.ui.MpwState;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.SetCityAct;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.SetEducationAct;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.SetHeadPhotoAct;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.SetHeightAct;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.SetNameAct;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.SetProfessionAct;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.SetRequestAct;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.SetSexAct;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.PhotoUtil;
import com.jm.hunlianshejiao.utils.matisse.MyMatisseUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Both profile types share one layout, and checkUserType hides or reveals rows. Much of the
 * mutable state (idCardType, idCard1..3, born and the two dialogs) is written by one handler and
 * read by a later callback, so the flows below depend on that order.
 */
public class ProfileSinglemanAct extends MyTitleBarActivity {

    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_midle)
    TextView titleMidle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.view_born)
    View viewBorn;

    @BindView(R.id.view_fullphoto)
    View viewFullphoto;

    /**
     * These are the three identity-photo rows. checkUserType makes them visible only when
     * loginType is 0: front and back for type 1, and all three for type 2.
     */
    @BindView(R.id.ll_idcard_before)
    ConstraintLayout llIdcardBefore;
    @BindView(R.id.ll_idcard_after)
    ConstraintLayout llIdcardAfter;
    @BindView(R.id.ll_idcard_takehand)
    ConstraintLayout llIdcardTakehand;
    @BindView(R.id.ll_born)
    LinearLayout llBorn;
    @BindView(R.id.ll_fullphoto)
    LinearLayout llFullphoto;
    @BindView(R.id.ll_height)
    LinearLayout llHeight;
    @BindView(R.id.ll_request)
    LinearLayout llRequest;
    @BindView(R.id.view_request)
    View viewRequest;
    @BindView(R.id.tv_born)
    TextView tvBorn;

    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_request)
    TextView tvRequest;

    @BindView(R.id.tv_hintname)
    TextView tvHintname;
    @BindView(R.id.tv_age)
    TextView tvAge;

    @BindView(R.id.ll_age)
    LinearLayout llAge;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;

    @BindView(R.id.ll_city2)
    LinearLayout llCity2;
    @BindView(R.id.v_city2)
    View vCity2;

    @BindView(R.id.iv_headphoto)
    RoundedImageView ivHeadphoto;
    @BindView(R.id.ll_headphoto)
    LinearLayout llHeadphoto;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;

    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;

    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.ll_profession)
    LinearLayout llProfession;

    @BindView(R.id.iv_idCardPositive)
    RoundedImageView ivIdCardPositive;
    @BindView(R.id.iv_idCardOpposite)
    RoundedImageView ivIdCardOpposite;
    @BindView(R.id.iv_idCardTake)
    RoundedImageView ivIdCardTake;

    @BindView(R.id.tv_city2)
    TextView tvCity2;

    @BindView(R.id.iv_fullphoto)
    RoundedImageView ivFullphoto;

    @BindView(R.id.iv_idcard_before_add)
    ImageView imageView3;

    /**
     * Each identity row has overlay views that are made visible once a compressed photo for that
     * row has been shown.
     */
    @BindView(R.id.cl_idcard1)
    TextView clIdcard1;
    @BindView(R.id.cl_idcard2)
    TextView clIdcard2;
    @BindView(R.id.cl_idcard3)
    TextView clIdcard3;

    @BindView(R.id.tv_idcard1_top)
    TextView tvIdcard1Top;
    @BindView(R.id.tv_idcard2_top)
    TextView tvIdcard2Top;
    @BindView(R.id.tv_idcard3_top)
    TextView tvIdcard3Top;

    /**
     * This is created in initViewAndUtil. Every profile request here (loading, birth date,
     * identity photos) goes through it, so those calls need that method to have run first.
     */
    DiscoverAndMineUtil discoverAndMineUtil;

    /**
     * This is the dialog taken from the birth-date picker. It is separate from dialog, which is
     * the photo-source sheet.
     */
    private Dialog mDialog;
    /**
     * Formats the chosen birth date for both the upload and the born row; for example, 7 March
     * 1995 becomes 1995-03-07.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holds the last date chosen in the picker. Only onTimeSelect sets it, and returnData triggers
     * that before the submit handler reads it.
     */
    Date born;
    /**
     * The picker built in initDialog. Its custom submit view calls returnData on it.
     */
    private TimePickerView pvTime;
    /**
     * The photo-source sheet from intiIdcardDialog. onActivityResult dismisses it once a photo
     * comes back.
     */
    private BottomSheetDialog dialog;
    private PhotoUtil photoUtil;
    private MyMatisseUtil myMatisseUtil;
    /**
     * Records which identity photo is being replaced: 1 for the front row, 2 for the back row, 3
     * for the takehand row. It is set on row click and read when the photo returns.
     */
    private int idCardType;
    /**
     * Profile type. It is first read from preferences with a default of 1, then overwritten by the
     * server's type in checkUserType. It picks the rows shown and the checks in checkData.
     */
    private int userType;
    private int loginType;//0注册进来1修改资料进来
    /**
     * The sex value sent on submit. Only the LOGINTE_EDIT_SEX event writes it, so without that
     * event it stays 0.
     */
    private int sex;
    @Override
    public void initNetLink() {
        getUserInfo();
    }

    /**
     * On success, parses the response's data object into the shared static profile, then emits 1
     * on the main thread. observerProfile then calls checkUserType there, because the views may
     * only be touched on the UI thread whichever thread runs the callback. On error the shared
     * profile is cleared, but the rows keep what they already showed.
     */
    private void getUserInfo() {
        discoverAndMineUtil.getUserProfile(new RequestCallBack() {
            @Override
            public void success(Object obj) {
                MpwUserProfileInfo.mpwUserProfileInfo = GsonUtil.gsonToBean(((JSONObject) obj).optJSONObject("data"), MpwUserProfileInfo.class);

                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(observerProfile);
            }

            @Override
            public void error(Object obj) {
                super.error(obj);
                MpwUserProfileInfo.clear();
            }
        });
    }

    /**
     * Acts as a bridge to the main thread. Only the value 1 has an action, which is re-rendering
     * through checkUserType; subscription and errors are ignored.
     */
    Observer observerProfile = new Observer<Integer>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Integer o) {
            switch (o) {
                case 1:
                    checkUserType();
                    break;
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
     * Copies each profile field into its row, blanking any row whose value MpwState.propertyIsNull
     * reports as missing, and switches rows on or off by type. It runs from initViewAndUtil and
     * again after each successful load, so it also sees a cleared profile.
     */
    void checkUserType() {
        if (MpwState.propertyIsNull(MpwUserProfileInfo.getInstance().getAvatar())) {
            ivHeadphoto.setImageDrawable(null);
        } else {
            // Any avatar URL containing moren is treated as the initial avatar and shown as empty,
            // so the row looks unfilled.
            String rookieHead = "(.*)moren(.*)";//新手头像
            if (MpwUserProfileInfo.getInstance().getAvatar().matches(rookieHead)) {
                ivHeadphoto.setImageDrawable(null);
            } else {
                GlideUtil.loadMpwCotnersImage(getActivity(), MpwUserProfileInfo.getInstance().getAvatar(), R.drawable.rc_default_portrait,
                        R.drawable.rc_default_portrait, new CornersTransform(getActivity(), 6), ivHeadphoto);
            }
        }


        if (MpwState.propertyIsNull(MpwUserProfileInfo.getInstance().getNick())) {
            tvName.setText("");
        } else {
            // A nick counts as an initial one and is hidden only when it contains 用户 and is at
            // least 11 characters long. A 12-character nick containing it shows blank, while a
            // 4-character one is still shown.
            String rookieName = "(.*)用户(.*)";//新手名字
            int rookieNamelength = 11;
            if (MpwUserProfileInfo.getInstance().getNick().matches(rookieName) && MpwUserProfileInfo.getInstance().getNick().length() >= rookieNamelength) {
                tvName.setText("");
            } else {
                tvName.setText(MpwUserProfileInfo.getInstance().getNick());
            }
        }
        //区分男女
        if (loginType == 1) {
            // Sex is filled from the profile only when editing (loginType 1): 1 shows 女, 0 shows
            // 男, and any other value blanks the row. In mode 0 the row shows only what the sex
            // event sets.
            if (MpwUserProfileInfo.getInstance().getSex() == 1 || MpwUserProfileInfo.getInstance().getSex() == 0) {
                tvSex.setText(MpwUserProfileInfo.getInstance().getSex() == 1 ? "女" : "男");
            } else {
                tvSex.setText("");
            }
        }


        // The city row needs both a sheng id and a sheng object. When both are present, the text
        // is built from the sheng and shi names through the format resource.
        if (!MpwState.propertyIsNull(MpwUserProfileInfo.getInstance().getShengId()) && MpwUserProfileInfo.getInstance().getSheng() != null) {
            tvCity.setText(getString(R.string.mpw_mine_matchmaker_short_profile_city, MpwUserProfileInfo.getInstance().getSheng().getName(), MpwUserProfileInfo.getInstance().getShi().getName()));
        } else {
            tvCity.setText("");
        }

        // Each stored identity image also sets its idCard flag to 1, which checkData needs. A
        // missing image blanks the view but leaves the flag as it was.
        if (MpwState.propertyIsNull(MpwUserProfileInfo.getInstance().getImg2())) {
            ivIdCardPositive.setImageDrawable(null);
        } else {
            idCard1 = 1;
            GlideUtil.loadMpwwImage(getActivity(), MpwUserProfileInfo.getInstance().getImg2(), ivIdCardPositive);
        }
        if (MpwState.propertyIsNull(MpwUserProfileInfo.getInstance().getImg3())) {
            ivIdCardOpposite.setImageDrawable(null);
        } else {
            idCard2 = 1;
            GlideUtil.loadMpwwImage(getActivity(), MpwUserProfileInfo.getInstance().getImg3(), ivIdCardOpposite);
        }
        if (MpwState.propertyIsNull(MpwUserProfileInfo.getInstance().getImg4())) {
            ivIdCardTake.setImageDrawable(null);
        } else {
            idCard3 = 1;
            GlideUtil.loadMpwwImage(getActivity(), MpwUserProfileInfo.getInstance().getImg4(), ivIdCardTake);
        }


        // From here on, the server's type replaces the value initData read from preferences.
        userType = MpwUserProfileInfo.getInstance().getType();

        switch (userType) {
            case 1:
                // Type 1 shows the birth, full photo, height, education, profession, census and
                // require rows. For example, a birth of 1995-03-07 12:00:00 is cut to its first 11
                // characters, which is 1995-03-07 plus a trailing space.
                if (MpwState.propertyIsNull(MpwUserProfileInfo.getInstance().getBirth())) {
                    tvBorn.setText("");
                } else {
                    // Shows at most the first 11 characters of the server's birth string.
                    tvBorn.setText(MpwUserProfileInfo.getInstance().getBirth().substring(0, Math.min(11, MpwUserProfileInfo.getInstance().getBirth().length())));
                }

                if (MpwState.propertyIsNull(MpwUserProfileInfo.getInstance().getImg1())) {
                    ivFullphoto.setImageDrawable(null);
                } else {
                    GlideUtil.loadMpwCotnersImage(getActivity(), MpwUserProfileInfo.getInstance().getImg1(), R.drawable.rc_default_portrait,
                            R.drawable.rc_default_portrait, new CornersTransform(getActivity(), 6), ivFullphoto);
                }

                // A height of 0 or below counts as unset and leaves the row empty.
                if (MpwUserProfileInfo.getInstance().getHeight() > 0) {
                    tvHeight.setText(getString(R.string.mpw_mine_singleman_height, MpwUserProfileInfo.getInstance().getHeight()));
                } else {
                    tvHeight.setText("");
                }

                if (MpwState.propertyIsNull(MpwUserProfileInfo.getInstance().getEducation())) {
                    tvEducation.setText("");
                } else {
                    tvEducation.setText(MpwUserProfileInfo.getInstance().getEducation());
                }

                if (MpwState.propertyIsNull(MpwUserProfileInfo.getInstance().getOccupation())) {
                    tvProfession.setText("");
                } else {
                    tvProfession.setText(MpwUserProfileInfo.getInstance().getOccupation());
                }
                if (MpwState.propertyIsNull(MpwUserProfileInfo.getInstance().getCensus())) {
                    tvCity2.setText("");
                } else {
                    tvCity2.setText(MpwUserProfileInfo.getInstance().getCensus());
                }

                if (MpwState.propertyIsNull(MpwUserProfileInfo.getInstance().getRequire())) {
                    tvRequest.setText("");
                } else {
                    tvRequest.setText(MpwUserProfileInfo.getInstance().getRequire());
                }
                // In mode 0, type 1 needs only the front and back identity rows.
                if (loginType == 0) {
                    llIdcardBefore.setVisibility(View.VISIBLE);
                    llIdcardAfter.setVisibility(View.VISIBLE);
                }
                break;
            // Type 2 hides the birth, full photo, height, education, request and census rows and
            // shows age and company instead. The profession row shows position here.
            case 2:
                llBorn.setVisibility(View.GONE);
                viewBorn.setVisibility(View.GONE);
                llFullphoto.setVisibility(View.GONE);
                viewFullphoto.setVisibility(View.GONE);
                llHeight.setVisibility(View.GONE);
                llEducation.setVisibility(View.GONE);
                llRequest.setVisibility(View.GONE);
                viewRequest.setVisibility(View.GONE);

                llCompany.setVisibility(View.VISIBLE);
                llAge.setVisibility(View.VISIBLE);
                llCity2.setVisibility(View.GONE);
                vCity2.setVisibility(View.GONE);

                // Age is checked only for null, not through propertyIsNull like the other fields.
                if (MpwUserProfileInfo.getInstance().getAge() != null) {
                    tvAge.setText(getString(R.string.mpw_mine_matchmaker_age, MpwUserProfileInfo.getInstance().getAge()));
                } else {
                    tvAge.setText("");
                }
                if (MpwState.propertyIsNull(MpwUserProfileInfo.getInstance().getCorporation())) {
                    tvCompany.setText("");
                } else {
                    tvCompany.setText(MpwUserProfileInfo.getInstance().getCorporation());
                }
                if (MpwState.propertyIsNull(MpwUserProfileInfo.getInstance().getPosition())) {
                    tvProfession.setText("");
                } else {
                    tvProfession.setText(MpwUserProfileInfo.getInstance().getPosition());
                }

                // In mode 0, type 2 relabels the name row and shows all three identity rows, which
                // matches checkData needing all three flags.
                if (loginType == 0) {
                    tvHintname.setText("姓名");
                    llIdcardBefore.setVisibility(View.VISIBLE);
                    llIdcardAfter.setVisibility(View.VISIBLE);
                    llIdcardTakehand.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * Runs on the main thread. MPW_MINE_USERINFO_CHANGE reloads the whole profile from the server.
     * LOGINTE_EDIT_SEX takes the first message element as an int, shows 女 for 1 and 男 for anything
     * else, and keeps the value for submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoChange(MessageEvent messageEvent) {
        if (messageEvent.getId() == MessageEvent.MPW_MINE_USERINFO_CHANGE) {
            getUserInfo();
        }
        if (messageEvent.getId() == MessageEvent.LOGINTE_EDIT_SEX) {
            sex = (int) messageEvent.getMessage()[0];
            tvSex.setText(sex == 1 ? "女" : "男");
        }
    }

    /**
     * Starts the screen with loginType in the bundle. Use 0 for the required first-time flow,
     * which clears the cached profile and blocks back, or 1 for plain editing.
     */
    public static void actionStart(Context context, int loginType) {

        Bundle bundle = new Bundle();

        bundle.putInt("loginType", loginType);

        IntentUtil.intentToActivity(context, ProfileSinglemanAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_singleman_set_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reads loginType from the launch bundle; a missing key gives 0 through Bundle.getInt, which
     * selects the first-time flow. In mode 0 the shared profile is cleared so earlier values are
     * not shown.
     */
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        userType = SharedPreferencesUtil.getData(getActivity(), "MpwState", "userType", 1);
        loginType = IntentUtil.getBundle(getIntent()).getInt("loginType");
        if (loginType == 0) {
            MpwUserProfileInfo.clear();
        }
    }

    /**
     * Per-slot flags for the three identity photos. Each is -3 until an image is known and 1 once
     * the profile holds one or a new one has been uploaded; checkData only compares them with 1.
     */
    private int idCard1 = -3;
    private int idCard2 = -3;
    private int idCard3 = -3;

    /**
     * Request code 0 is treated as an album result, and every other code goes to photoUtil, which
     * reports camera photos. Both paths end in idCardPhotoCompress with the slot stored in
     * idCardType.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            dialog.dismiss();
            if (data != null) {
                List<Uri> mSelected = Matisse.obtainResult(data);
                List<String> mPaths = new ArrayList<>();
                // Each picked image is first scaled through matrixBitmap with 1500, then written
                // to a new cache file named by System.currentTimeMillis plus .jpg, and that file
                // is handed to Luban. If several images are picked, each one is uploaded to the
                // same slot in turn.
                for (Uri uri : mSelected) {
                    File file = new File(FileUtil.getRealFilePathFromUri(this, uri));
                    //压缩
                    Bitmap bitmap = BitmapUtil.matrixBitmap(BitmapUtil.getBitmap(file), 1500);
                    File newFile = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(bitmap, newFile);
                    idCardPhotoCompress(newFile, idCardType);
                }
            }
        } else {
            photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
                @Override
                public void onSuccess(Bitmap bitmap, File file) {
                    dialog.dismiss();
                    idCardPhotoCompress(file, idCardType);
                }
            });
        }
    }

    //鲁班压缩图片
    void idCardPhotoCompress(File file, int idCardType) {
        Luban.with(getActivity()).
                load(file).ignoreBy(100).setTargetDir(outImageFile).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }

        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                switch (idCardType) {
                    case 1:
                        GlideUtil.loadImage(getActivity(), file, ivIdCardPositive);
                        clIdcard1.setVisibility(View.VISIBLE);
                        tvIdcard1Top.setVisibility(View.VISIBLE);
                        ivIdCardPositive.setColorFilter(ContextCompat.getDrawable(getActivity(), R.color.mpw_rg_rv_tint));
                        // The slot's flag is set right after the upload starts, not when the
                        // server answers; the success callback only shows a toast.
                        discoverAndMineUtil.profileSetMyIdCard(file, null, null, new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                showToast(R.string.mpw_net_change);
                            }
                        });
                        idCard1 = 1;
                        break;
                    case 2:
                        GlideUtil.loadImage(getActivity(), file, ivIdCardOpposite);
                        clIdcard2.setVisibility(View.VISIBLE);
                        tvIdcard2Top.setVisibility(View.VISIBLE);
                        idCard2 = 1;
                        discoverAndMineUtil.profileSetMyIdCard(null, file, null, new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                showToast(R.string.mpw_net_change);
                            }
                        });
                        break;
                    case 3:
                        GlideUtil.loadImage(getActivity(), file, ivIdCardTake);
                        clIdcard3.setVisibility(View.VISIBLE);
                        tvIdcard3Top.setVisibility(View.VISIBLE);
                        idCard3 = 1;
                        discoverAndMineUtil.profileSetMyIdCard(null, null, file, new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                showToast(R.string.mpw_net_change);
                            }
                        });
                        break;
                }
            }

            // On failure only the loading indicator is hidden; the slot's flag and image stay
            // unchanged.
            @Override
            public void onError(Throwable e) {
                hiddenLoading();
            }

        }).launch();
    }

    /**
     * Each profile row opens its editor and passes the row's current text as the starting value.
     * SetProfessionAct serves three rows, told apart by its second argument: 1 for age, 2 for
     * company, 3 for profession.
     */
    @OnClick({R.id.ll_born, R.id.ll_fullphoto, R.id.ll_height, R.id.ll_education, R.id.ll_request, R.id.ll_headphoto, R.id.ll_sex, R.id.ll_name, R.id.ll_city, R.id.ll_profession,
            R.id.ll_city2, R.id.ll_age, R.id.ll_company})
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_age:
                // The age text loses its last character before being passed, so a 3-character text
                // hands over its first 2. An empty text passes an empty string, which also avoids
                // calling substring with a negative end.
                SetProfessionAct.actionStart(this, 1, StringUtil.isEmpty(tvAge.getText().toString()) ? "" : tvAge.getText().toString().substring(0, tvAge.getText().toString().length() - 1));
                break;
            //照片类型1：头像 2：形象照
            case R.id.ll_headphoto:
                SetHeadPhotoAct.actionStart(getActivity(), 1);
                break;
            case R.id.ll_name:
                SetNameAct.actionStart(getActivity(), tvName.getText().toString());
                break;
            case R.id.ll_sex:
                // Sex is passed as 0 when the row is empty or shows 男, otherwise 1, together with
                // loginType.
                SetSexAct.actionStart(getActivity(), StringUtil.isEmpty(tvSex.getText().toString()) || tvSex.getText().toString().equals("男") ? 0 : 1, loginType);
                break;
            case R.id.ll_city:
                // Both city rows open SetCityAct. Only the cityType value stored first in the
                // MpwState preferences tells the two launches apart: 0 for ll_city and 1 for
                // ll_city2.
                SharedPreferencesUtil.setData(getActivity(), "MpwState", "cityType", 0);
                startActivity(new Intent(this, SetCityAct.class));
                break;
            case R.id.ll_city2:
                SharedPreferencesUtil.setData(getActivity(), "MpwState", "cityType", 1);
                startActivity(new Intent(this, SetCityAct.class));
                break;
            case R.id.ll_profession:
                SetProfessionAct.actionStart(this, 3, tvProfession.getText().toString());
                break;
            case R.id.ll_company:
                SetProfessionAct.actionStart(this, 2, tvCompany.getText().toString());
                break;

            case R.id.ll_height:
                startActivity(new Intent(this, SetHeightAct.class));
                break;
            case R.id.ll_education:
                SetEducationAct.actionStart(getActivity(), tvEducation.getText().toString());
                break;
            case R.id.ll_request:
                SetRequestAct.actionStart(getActivity(), tvRequest.getText().toString());
                break;
            // Birth date is edited in place through the picker dialog rather than a separate
            // screen.
            case R.id.ll_born:
                initDialog();
                break;
            case R.id.ll_fullphoto:
                SetHeadPhotoAct.actionStart(getActivity(), 2);
                break;
        }
    }

    /**
     * Creates the helpers the other handlers rely on and sets Luban's output folder before any
     * photo can be compressed. It then renders whatever the shared profile currently holds, before
     * the server response arrives.
     */
    @Override
    public void initViewAndUtil() {
        outImageFile = getCacheDir() + File.separator;
        photoUtil = new PhotoUtil(getActivity());
        myMatisseUtil = new MyMatisseUtil(getActivity());
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        checkUserType();
    }


    /**
     * All three identity rows share one handler; the clicked view's id picks the slot.
     */
    @OnClick({R.id.ll_idcard_before, R.id.ll_idcard_after, R.id.ll_idcard_takehand})
    public void onViewClicked(View view) {
        intiIdcardDialog(view);
    }

    /**
     * Records the slot for the clicked row, then shows a new bottom sheet offering camera, album
     * or cancel. The sheet is kept in dialog so onActivityResult can close it when a photo
     * returns. A view id outside the three rows leaves idCardType unchanged.
     */
    void intiIdcardDialog(View view) {

        switch (view.getId()) {
            case R.id.ll_idcard_before:
                idCardType = 1;
                break;
            case R.id.ll_idcard_after:
                idCardType = 2;
                break;
            case R.id.ll_idcard_takehand:
                idCardType = 3;
                break;
        }
        dialog = new BottomSheetDialog(this);
        View dialogview = LayoutInflater.from(this).inflate(R.layout.mpw_user_idcard_dialog, null);
        dialog.setContentView(dialogview);
        LinearLayout llShooting = dialogview.findViewById(R.id.ll_shooting);
        LinearLayout llChoiceByAblum = dialogview.findViewById(R.id.ll_choiceByAlbum);
        LinearLayout llCancel = dialogview.findViewById(R.id.ll_cancel);

        llShooting.setOnClickListener(view1 -> {
            photoUtil.takeCamera(false);

        });
        llChoiceByAblum.setOnClickListener(view12 -> {
            // The final 0 matches the request code that onActivityResult checks for album results.
            myMatisseUtil.openMatisse(1, MimeType.MpwofImage(), 0);
        });
        llCancel.setOnClickListener(view13 -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Builds a year-month-day picker limited to startDate and endDate, opening on selectedDate.
     * Calendar months count from 0, so month 11 is December. A new picker and dialog are built on
     * every click of the birth row.
     */
    void initDialog() {
        startDate.set(1900, 0, 1);
        endDate.set(2020, 11, 31);

        // The picker's own cancel and submit texts are emptied and drawn in a fully transparent
        // color (alpha 00). As a result, only the title_left and title_right views of dialog_date
        // act as buttons.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                born = date;
            }
        }).setLayoutRes(R.layout.dialog_date, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.title_right);
                final ImageView tv_cancel = v.findViewById(R.id.title_left);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker call onTimeSelect, which sets born. It must
                        // run before born is formatted below, or the first submit would format a
                        // null date.
                        pvTime.returnData();
                        discoverAndMineUtil.profileSetBorn(simpleDateFormat.format(born), new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                // Only after the server accepts the date are the shared profile
                                // and the born row updated, the row through observerDate on the
                                // main thread. A failed upload leaves the dialog open.
                                MpwUserProfileInfo.getInstance().setBirth(simpleDateFormat.format(born));
                                Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observerDate);
                                mDialog.dismiss();
                            }
                        });
                    }
                });
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("")
                .setSubmitText("")
                .setTitleBgColor(ContextCompat.getColor(this, R.color.time_dialog))
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTextColorOut(Color.parseColor("#FF7680"))
                .setSubmitColor(Color.parseColor("#00FFFFFF"))
                .setCancelColor(Color.parseColor("#00FFFFFF"))
                .setTextColorCenter(Color.parseColor("#FF7680"))
                .setOutSideColor(ContextCompat.getColor(this, R.color.time_dialog))
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(true)//是否显示为对话框样式
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        // When the picker provides a dialog, its container and window are stretched to full width
        // and height, given the slide animation style and shown with no dim behind them.
        mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 0);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialogWindow.setDimAmount(0f);
            }
        }
        // The back key can close the dialog, but touches outside it cannot.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }
    /**
     * Field initializers run at construction, so these calendars exist before initDialog.
     * selectedDate holds the time the activity object was created, not the time of the click.
     */
    Calendar selectedDate = Calendar.getInstance();//系统当前时间
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();

    /**
     * Writes the formatted born date into the born row; only the value 1 has an action.
     */
    Observer observerDate = new Observer<Integer>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Integer o) {
            switch (o) {
                case 1:
                    tvBorn.setText(simpleDateFormat.format(born));
                    break;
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
     * Luban's output folder: the app's private cache directory, set in initViewAndUtil.
     */
    String  outImageFile;//输出路径

    /**
     * Hides the base title bar and uses the layout's own title views. The listeners depend on
     * loginType, so it must already be set. Mode 0 turns the back arrow into a reminder toast and
     * the right text into submit; mode 1 makes the arrow close the screen and hides submit.
     */
    @Override
    protected void initTitle() {
        hideStatusBar();
        hideTitleBar();
        setStatusBarBlackFont();
        titleMidle.setText("个人信息");
        titleRight.setText("提交");
        switch (loginType) {
            case 0:
                titleLeft.setOnClickListener(view -> {
                    showToast("请填写完整信息");
                });
                titleRight.setOnClickListener(view -> {
                    //数据完整才提交
                    if (checkData()) {
                        //sex：1代表女 0代表男
                        HttpCenter.getInstance(getActivity()).getDiscoverTool().editUserProfile(getSessionId(), sex + "", new LoadingCodeResultListener(getActivity()) {
                            @Override
                            public void normal(int id, JSONObject obj, Object[] data) {
                                DataConfig.turnToMain(ProfileSinglemanAct.this.getActivity());
                            }

                            @Override
                            public void error(int id, JSONObject obj, Object[] data) {

                            }
                        });
                    }
                });
                break;
            case 1:
                titleLeft.setOnClickListener(view -> {
                    finish();
                });
                titleRight.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Walks the required fields in a fixed order and stops at the first empty one, showing the
     * same toast and returning false. The avatar is read from the shared profile and the other
     * checks from the row texts. Type 1 then needs census, birth, full photo, height, education,
     * requirement and the front and back flags. Type 2 needs age, company and all three flags, and
     * any other type passes once the common checks do. For example, type 1 with every text filled
     * but idCard2 still at -3 returns false.
     */
    private boolean checkData() {
        boolean result = false;
        if (StringUtil.isEmpty(MpwUserProfileInfo.getInstance().getAvatar())) {
            showToast(R.string.mpw_profile_write);
        } else if (StringUtil.isEmpty(tvName.getText().toString().trim())) {
            showToast(R.string.mpw_profile_write);
        } else if (StringUtil.isEmpty(tvSex.getText().toString().trim())) {
            showToast(R.string.mpw_profile_write);
        } else if (StringUtil.isEmpty(tvCity.getText().toString().trim())) {
            showToast(R.string.mpw_profile_write);
        } else if (StringUtil.isEmpty(tvProfession.getText().toString().trim())) {
            showToast(R.string.mpw_profile_write);
        } else {
            switch (userType) {
                case 1:
                    if (StringUtil.isEmpty(tvCity2.getText().toString().trim())) {
                        showToast(R.string.mpw_profile_write);
                    } else if (StringUtil.isEmpty(tvBorn.getText().toString().trim())) {
                        showToast(R.string.mpw_profile_write);
                    } else if (StringUtil.isEmpty(MpwUserProfileInfo.getInstance().getImg1())) {
                        showToast(R.string.mpw_profile_write);
                    } else if (StringUtil.isEmpty(tvHeight.getText().toString().trim())) {
                        showToast(R.string.mpw_profile_write);
                    } else if (StringUtil.isEmpty(tvEducation.getText().toString().trim())) {
                        showToast(R.string.mpw_profile_write);
                    } else if (StringUtil.isEmpty(tvRequest.getText().toString().trim())) {
                        showToast(R.string.mpw_profile_write);
                    } else if (!(idCard1 == 1 && idCard2 == 1)) {
                        showToast(R.string.mpw_profile_write);
                    } else {
                        result = true;
                    }
                    break;
                case 2:
                    if (StringUtil.isEmpty(tvAge.getText().toString().trim())) {
                        showToast(R.string.mpw_profile_write);
                    } else if (StringUtil.isEmpty(tvCompany.getText().toString().trim())) {
                        showToast(R.string.mpw_profile_write);
                    } else if (StringUtil.isEmpty(tvCompany.getText().toString().trim())) {
                        showToast(R.string.mpw_profile_write);
                    } else if (!(idCard1 == 1 && idCard2 == 1 && idCard3 == 1)) {
                        showToast(R.string.mpw_profile_write);
                    } else {
                        result = true;
                    }
                    break;
                default:
                    result = true;
                    break;
            }
        }
        return result;
    }

    /**
     * In mode 0 the system back key only shows the reminder toast, matching the title's back
     * arrow, so back does not leave the first-time flow.
     */
    @Override
    public void onBackPressed() {
        if (loginType == 0) {
            showToast("请填写完整信息");
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
