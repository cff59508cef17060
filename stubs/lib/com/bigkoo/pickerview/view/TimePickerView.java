/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), which is not served: a
 * date and time picker of one wheel per shown field, kept inside the range (a month or day that
 * does not exist, or lies outside it, cannot be chosen), under a bar of cancel and confirm. Confirm
 * reports the chosen Date; it is shown in a dialog or at the bottom of the activity.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final Calendar start;
    private final Calendar end;
    private final Calendar current = Calendar.getInstance();
    private final int[] values = new int[6];
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final FrameLayout root;
    private final LinearLayout container;
    private final Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        options = builder;
        Context context = builder.context;
        start = builder.startDate != null ? builder.startDate : date(1900, 0, 1);
        end = builder.endDate != null ? builder.endDate : date(2100, 11, 31);
        Calendar first = builder.date != null ? builder.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            values[i] = first.get(FIELDS[i]);
        }

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = button(context, "取消");
        TextView confirm = button(context, "确定");
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        container.addView(bar);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        int rowHeight = (int) (px(context, 18) * builder.lineSpacingMultiplier);
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) {
                continue;
            }
            final int index = i;
            wheels[i] = new NumberPicker(context);
            wheels[i].setWrapSelectorWheel(false);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[index] = newVal;
                    update();
                    if (options.changeListener != null) {
                        options.changeListener.onTimeSelectChanged(current.getTime());
                    }
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, 3 * rowHeight, 1));
        }
        container.addView(row);
        update();

        root = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                builder.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        root.addView(container, params);
        if (builder.isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            dialog = null;
            root.setBackgroundColor(0x60000000);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            container.setClickable(true);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.cancelListener != null) {
                    options.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                options.selectListener.onTimeSelect(current.getTime(), null);
                dismiss();
            }
        });
    }

    /** The dialog the picker is shown in; null when it is not built as a dialog. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The panel of the bar and wheels, inside a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    /**
     * Outside dialog mode, this stub adds the overlay to the activity's content view at once. The
     * library's picker adds it to the window's decor view and plays an in animation.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (root.getParent() == null) {
            ((ViewGroup) ((Activity) options.context).findViewById(android.R.id.content)).addView(root);
        }
    }

    /**
     * Outside dialog mode, the overlay is removed at once here. The library first plays an out
     * animation and removes the view when it ends.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /**
     * Sets the date from the wheels' values field by field, each kept within the days of its month
     * and, while the fields before it equal the range's start (or end), not before (after) it.
     */
    private void update() {
        current.clear();
        current.set(values[0], 0, 1, 0, 0, 0);
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int low = current.getActualMinimum(field);
            int high = current.getActualMaximum(field);
            if (atStart) {
                low = Math.max(low, start.get(field));
            }
            if (atEnd) {
                high = Math.min(high, end.get(field));
            }
            int value = Math.max(low, Math.min(high, values[i]));
            values[i] = value;
            current.set(field, value);
            atStart &= value == start.get(field);
            atEnd &= value == end.get(field);
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                String[] shown = new String[high - low + 1];
                for (int v = low; v <= high; v++) {
                    shown[v - low] = (field == Calendar.MONTH ? v + 1 : v) + options.labels[i];
                }
                wheel.setDisplayedValues(null);
                wheel.setMinValue(Math.min(low, wheel.getMinValue()));
                wheel.setMaxValue(high);
                wheel.setMinValue(low);
                wheel.setDisplayedValues(shown);
                wheel.setValue(value);
            }
        }
    }

    private static Calendar date(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day);
        return c;
    }

    private static float px(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(0xFF057DFF);
        int pad = (int) px(context, 12);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
