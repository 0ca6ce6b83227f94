/*
 * Six-slot password display inflated from layout_password. numbers holds one string per slot,
 * points the matching ImageView markers and frameLayouts the slot containers. The getters hand the
 * arrays out as live references, so callers fill numbers and toggle points themselves. getPassword
 * joins the filled slots, and clear empties them and hides every marker.
 */
package com.jm.hunlianshejiao.widget.paywindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jm.hunlianshejiao.R;

public class PasswordView extends RelativeLayout {

    private String[] numbers;
    private ImageView[] points;
    private FrameLayout[] frameLayouts;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        numbers = new String[6];

        points = new ImageView[6];

        frameLayouts = new FrameLayout[6];

        // Attaching to this view makes the six iv_ and fl_ children findable through this view's
        // findViewById below.
        LayoutInflater.from(context).inflate(R.layout.layout_password, this);
        points[0] = findViewById(R.id.iv_0);
        points[1] = findViewById(R.id.iv_1);
        points[2] = findViewById(R.id.iv_2);
        points[3] = findViewById(R.id.iv_3);
        points[4] = findViewById(R.id.iv_4);
        points[5] = findViewById(R.id.iv_5);
        frameLayouts[0] = findViewById(R.id.fl_0);
        frameLayouts[1] = findViewById(R.id.fl_1);
        frameLayouts[2] = findViewById(R.id.fl_2);
        frameLayouts[3] = findViewById(R.id.fl_3);
        frameLayouts[4] = findViewById(R.id.fl_4);
        frameLayouts[5] = findViewById(R.id.fl_5);
    }

    public String[] getNumbers() {
        return numbers;
    }

    public ImageView[] getPoints() {
        return points;
    }

    public FrameLayout[] getFrameLayouts() {
        return frameLayouts;
    }

    public String getPassword() {
        StringBuilder stringBuilder = new StringBuilder();

        // Null slots are skipped, so {"1", null, "3", null, null, null} yields "13" and an
        // all-null array yields "".
        for (int i = 0; i < this.numbers.length; i++) {
            if (this.numbers[i] != null)
                stringBuilder.append(this.numbers[i]);
        }
        return stringBuilder.toString();
    }

    /**
     * frameLayouts are left unchanged; only the entered strings and the marker visibility are
     * reset.
     */
    public void clear() {
        for (int i = 0; i < this.numbers.length; i++) {
            this.numbers[i] = null;
        }

        for (int i = 0; i < this.points.length; i++) {
            this.points[i].setVisibility(GONE);
        }
    }

}
