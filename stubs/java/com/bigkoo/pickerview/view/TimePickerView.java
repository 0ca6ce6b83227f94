/** Small replacement of Android-PickerView (com.bigkoo.pickerview, not served by any registry) for this project: only the members the app calls. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * A date/time picker in a plain dialog: one NumberPicker per shown field (year, month, day, hour,
 * minute, second). With a custom layout the pickers are the layout's NumberPickers with the ids
 * year, month, day, hour, min and second; otherwise a bar with cancel and submit sits over them.
 */
public class TimePickerView {

    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final ViewGroup container;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Context context = options.context;
        start = options.startDate != null ? options.startDate : day(1900, 0, 1);
        end = options.endDate != null ? options.endDate : day(2100, 11, 31);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(options.outSideColor);
        root.setOnClickListener(v -> {
            if (options.outSideCancelable) {
                dialog.dismiss();
            }
        });
        if (options.layoutRes != 0) {
            container = new FrameLayout(context);
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, container, true);
            for (int i = 0; i < 6; i++) {
                View view = find(custom, WHEEL_IDS[i]);
                wheels[i] = view instanceof NumberPicker ? (NumberPicker) view : new NumberPicker(context);
            }
            options.customListener.customLayout(custom);
        } else {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setBackgroundColor(Color.WHITE);
            LinearLayout bar = new LinearLayout(context);
            bar.setBackgroundColor(options.titleBgColor);
            bar.addView(button(options.cancelText, options.cancelColor, v -> dialog.dismiss()),
                    new LinearLayout.LayoutParams(0, -2, 1));
            bar.addView(button(options.submitText, options.submitColor, v -> {
                returnData();
                dialog.dismiss();
            }), new LinearLayout.LayoutParams(0, -2, 1));
            column.addView(bar);
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < 6; i++) {
                wheels[i] = new NumberPicker(context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, -2, 1));
            }
            column.addView(row);
            container = column;
        }
        container.setClickable(true);
        root.addView(container, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        setUpWheels();
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(options.outSideCancelable);
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar;
    }

    private View find(View root, String name) {
        Context context = options.context;
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(options.context);
        button.setText(text);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 24, 0, 24);
        button.setOnClickListener(listener);
        return button;
    }

    private void setUpWheels() {
        Calendar date = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        if (date.before(start)) {
            date = (Calendar) start.clone();
        } else if (date.after(end)) {
            date = (Calendar) end.clone();
        }
        int[][] ranges = {{start.get(Calendar.YEAR), end.get(Calendar.YEAR)}, {1, 12},
                {1, date.getActualMaximum(Calendar.DAY_OF_MONTH)}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = wheels[i];
            String label = options.labels[i];
            wheel.setFormatter(value -> value + label);
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheel.setWrapSelectorWheel(options.cyclic);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextColor(options.textColorCenter);
            }
        }
        NumberPicker.OnValueChangeListener monthChanged = (picker, oldValue, newValue) -> {
            wheels[2].setMaxValue(day(wheels[0].getValue(), wheels[1].getValue() - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        wheels[0].setOnValueChangedListener(monthChanged);
        wheels[1].setOnValueChangedListener(monthChanged);
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The box that holds the picker inside the dialog's full-window frame. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        dialog.show();
    }

    /** Hands the chosen date, kept within the range, to the app's OnTimeSelectListener. */
    public void returnData() {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        for (int i = 0; i < 6; i++) {
            chosen.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        if (chosen.before(start)) {
            chosen = start;
        } else if (chosen.after(end)) {
            chosen = end;
        }
        options.timeSelectListener.onTimeSelect(chosen.getTime(), null);
    }
}
