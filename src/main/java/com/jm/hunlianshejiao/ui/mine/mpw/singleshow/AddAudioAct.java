/*
 * Records a voice clip while the microphone button is held, lets the user play it back or delete
 * it, and uploads it with a title. A long press on ivAudio sets longClick, starts the wave
 * animation and starts MediaRecorder. Lifting or cancelling the touch stops recording, shows the
 * clip row and stores the clip's length in time. Recording, playback, deletion and upload all
 * share the one cache file path held in fileName. Upload needs both time and a title, and onStop
 * releases any recorder or player still held.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.singleshow;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.mine.Widget.WaveView;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;

import java.io.File;
import java.io.IOException;

public class AddAudioAct extends MyTitleBarActivity {

    @BindView(R.id.title_midle)
    TextView titleMidle;
    @BindView(R.id.iv_audio)
    ImageView ivAudio;
    @BindView(R.id.wv_audio)
    WaveView wvAudio;
    @BindView(R.id.tv_audio)
    TextView tvAudio;
    @BindView(R.id.iv_audioplay)
    ImageView ivAudioplay;
    @BindView(R.id.tv_audioDuration)
    TextView tvAudioDuration;
    @BindView(R.id.cl_audio)
    ConstraintLayout clAudio;
    @BindView(R.id.iv_audioDelete)
    ImageView iv_audioDelete;
    @BindView(R.id.linearLayout2)
    ConstraintLayout linearLayout2;
    @BindView(R.id.et_title)
    EditText etTitle;

    /**
     * Set only when a long press has started recording. The touch-up handler uses it to tell a
     * finished recording from a short tap. startRecording clears it when prepare fails.
     */
    private Boolean longClick = false;

    private static final String LOG_TAG = "AudioRecordTest";
    /**
     * Static, so every instance shares it. initViewAndUtil sets it to the same cache path each
     * time.
     */
    private static String fileName = null;
    private DiscoverAndMineUtil discoverAndMineUtil;
    private MediaRecorder recorder = null;
    private static final int REQUEST_RECORD_AUDIO_PERMISSION = 200;
    private boolean permissionToRecordAccepted = false;
    private String[] permissions = {Manifest.permission.RECORD_AUDIO};
    AnimationDrawable audioAnimationDrawable;
    MediaPlayer mediaPlayer;
    /**
     * True while playback started from the clip row is running. The completion listener and the
     * stop branch of playAudio reset it.
     */
    Boolean play = false;
    String audioUrl;
    /**
     * The formatted clip length plus a trailing mark. It stays null until a recording finishes and
     * becomes null again after a delete, which blocks upload.
     */
    String time;

    /**
     * Deletes only an existing regular file, so a missing path does nothing. The result of
     * delete() is ignored.
     */
    public void delFile(String strFileName) {
        File myFile = new File(strFileName);
        if (myFile.exists() && myFile.isFile()) {
            myFile.delete();
        }
    }

    @Override
    public void initViewAndUtil() {
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        fileName = getExternalCacheDir().getAbsolutePath();
        fileName += "/audiorecord.3gp";
        // The image in ivAudioplay must be an AnimationDrawable, or this cast throws.
        audioAnimationDrawable = (AnimationDrawable) ivAudioplay.getDrawable();
        // Permission is requested each time the screen initialises, and the answer arrives in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permissions, REQUEST_RECORD_AUDIO_PERMISSION);
        initRecording();
        initListener();
    }

    private void initListener() {
        linearLayout2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch is not consumed, because the listener returns false after hiding the
                // keyboard.
                hideSoftKeyboard();
                return false;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_RECORD_AUDIO_PERMISSION:
                // An empty grantResults, as with an interrupted request, counts as a denial.
                permissionToRecordAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                break;
        }
        // The screen closes on denial. Any other request code leaves the flag unchanged, so the
        // screen also closes unless an earlier grant set it.
        if (!permissionToRecordAccepted) {
            finish();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    void initRecording() {
        wvAudio.setDuration(2000);
        wvAudio.setStyle(Paint.Style.FILL);
        wvAudio.setColor(Color.RED);
        wvAudio.setInitialRadius(80);
        wvAudio.setSpeed(600);

        wvAudio.setInterpolator(new LinearOutSlowInInterpolator());

        // The flag is set before recording starts, so the touch-up handler will stop this
        // recording.
        ivAudio.setOnLongClickListener((view) -> {
            longClick = true;
            wvAudio.start();
            startRecording();
            return false;
        });
        ivAudio.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.iv_audio) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            // After a plain tap no recorder was started, and stopRecording would
                            // then call stop() on a null recorder. That is why this branch needs
                            // the flag.
                            if (longClick) {
                                wvAudio.stop();
                                stopRecording();
                                clAudio.setVisibility(View.VISIBLE);
                                iv_audioDelete.setVisibility(View.VISIBLE);
                                // A throwaway player is created only to read the clip's length,
                                // then released right away so nothing holds the file.
                                mediaPlayer = new MediaPlayer();
                                try {
                                    mediaPlayer.setDataSource(fileName);
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                }
                                // For example, a 7300 ms clip gives "00:07" followed by the mark.
                                time = milliSecondsToTimer(mediaPlayer.getDuration()) + "”";
                                tvAudioDuration.setText(time);
                                mediaPlayer.release();
                                mediaPlayer = null;
                                longClick = false;
                            } else {
                                showToast("长按录音");
                            }
                            break;
                    }

                }

                // Returning false lets the view's own touch handling run, and that handling is
                // what detects the long press for the listener above.
                return false;
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    void playAudio() {
        // If a finished player is held, it is stopped and playback restarts. Otherwise the play
        // flag toggles between stop and start.
        if (mediaPlayer != null && !play) {
            mediaStop();
            play = false;
            mediaPlay();
        } else if (play) {
            mediaStop();
            play = false;
        } else {
            mediaPlay();
            play = true;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    void mediaPlay() {
        // The player is stored in the field before preparing, so mediaStop and onStop can release
        // it even if prepare fails.
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        mp.setAudioAttributes(audioAttributes);
        try {
            mp.setDataSource(fileName);
            mp.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On completion the flags and animation reset, but the player stays in mediaPlayer. The
        // next tap then takes playAudio's first branch, which releases it before replaying.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                play = false;
                audioAnimationDrawable.stop();
                // After stopping, the icon_audio3 frame is appended to the animation with a 100 ms
                // duration.
                audioAnimationDrawable.addFrame(ContextCompat.getDrawable(getActivity(), R.drawable.icon_audio3), 100);
            }
        });
        mp.start();
        audioAnimationDrawable.start();
    }

    /**
     * Any exception is swallowed, including a null mediaPlayer, so the field is still cleared
     * afterwards.
     */
    void mediaStop() {
        try {
            audioAnimationDrawable.stop();
            audioAnimationDrawable.addFrame(ContextCompat.getDrawable(getActivity(), R.drawable.icon_audio3), 100);
            mediaPlayer.release();
        } catch (Exception e) {
        }
        mediaPlayer = null;
    }


    /**
     * Formats a duration as mm:ss. For example, 75500 ms gives minutes = 1 and seconds = 15500 /
     * 1000 = 15, which is "01:15". The hour modulo drops whole hours, so 3,700,000 ms gives
     * "01:40".
     */
    public String milliSecondsToTimer(long milliSeconds) {

        String finalTimerString = "";
        String secondsString = "";

        // 转分钟
        int minutes = (int) (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliSeconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        // 处理小于10的情况
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        String mp3Minutes = "";
        if (minutes < 10) {
            mp3Minutes = "0" + minutes;
        } else {
            mp3Minutes = "" + minutes;
        }
        finalTimerString = finalTimerString + mp3Minutes + ":" + secondsString;
        return finalTimerString;
    }

    private void startRecording() {
        // The previous clip is removed first, so a failed prepare leaves no old file at the path.
        delFile(fileName);
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setOutputFile(fileName);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        try {
            recorder.prepare();
        } catch (IOException e) {
            Log.e(LOG_TAG, "prepare() failed");
            recorder.release();
            recorder = null;
            longClick = false;
            wvAudio.stop();
            return;
        }

        recorder.start();
    }

    /**
     * Needs a recorder that was started. The longClick check in the touch handler ensures this.
     */
    private void stopRecording() {
        recorder.stop();
        recorder.release();
        recorder = null;
    }

    @OnClick({R.id.title_left, R.id.title_right, R.id.cl_audio, R.id.iv_audioDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                // Upload needs a finished, undeleted recording, shown by a non-empty time, and a
                // non-empty title.
                if (time != null && !time.isEmpty() && !etTitle.getText().toString().isEmpty()) {
                    // The file at fileName is sent together with its formatted length and the
                    // title. On success the same event as article upload is posted and the screen
                    // closes.
                    discoverAndMineUtil.themePostT(time, 2, null, null, new File(fileName), null, null, etTitle.getText().toString(), new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            postEvent(MessageEvent.MPW_THEME_GET);
                            finish();
                        }
                    });
                } else {
                    showToast(R.string.mpw_mine_theme_post_null);
                }
                break;
            case R.id.cl_audio:
                playAudio();
                break;
            case R.id.iv_audioDelete:
                // Deleting hides the clip row, clears time so upload is blocked again, and removes
                // the file.
                clAudio.setVisibility(View.GONE);
                iv_audioDelete.setVisibility(View.GONE);
                time = null;
                delFile(fileName);
                break;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // A recording still running when the screen stops is released without stop(), and so is
        // any player still held.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_mine_singleshow_add_audio;
    }


    @Override
    protected void initTitle() {
        titleMidle.setText("音频上传");
        hideTitleBar();
        hideStatusBar();
        setStatusBarBlackFont();
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Opens this screen with an empty Bundle.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, AddAudioAct.class, new Bundle());
    }

}
