/*
 * Replaces the system keyboard with an in-app key grid for chosen edit fields. Focusing or tapping
 * a hooked field calls show, which records the field as the target, hides the system keyboard and
 * builds the grid into root once. Each key calls press, which edits the target's text at its
 * selection.
 */
package com.belritec.nj.xnz.View.Key;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's own keyboard for password fields: the fields given to initKeyboard get no system soft
 * input; while one has focus, rows of digit and letter keys with delete and done are shown at the
 * bottom of the screen's root layout, and the keys type into that field.
 */
public class KeyboardUtil {
    private static final String DELETE = "删除";
    private static final String DONE = "完成";
    private static final String[] ROWS = {"1234567890", "qwertyuiop", "asdfghjkl", "zxcvbnm"};

    private final Activity activity;
    private final LinearLayout root;
    private LinearLayout keyboard;
    /**
     * Set by show before the grid is built, so every key press has a target.
     */
    private EditText target;

    public KeyboardUtil(Activity activity, LinearLayout root) {
        this.activity = activity;
        this.root = root;
    }

    /** Serves the fields with this keyboard; type 2 is the digit and letter keyboard. */
    public void initKeyboard(int type, EditText[] edits) {
        for (final EditText edit : edits) {
            edit.setShowSoftInputOnFocus(false);
            edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        show(edit);
                    }
                }
            });
            // The click handler covers a field that already has focus, which gets no focus change
            // when tapped again after the grid was closed.
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(edit);
                }
            });
        }
    }

    private void show(EditText edit) {
        target = edit;
        KeyboardTool.hideInputForce(activity, edit);
        // Built only once; later calls reuse the grid and just make it visible, while target moves
        // to the new field.
        if (keyboard == null) {
            keyboard = new LinearLayout(activity);
            keyboard.setOrientation(LinearLayout.VERTICAL);
            keyboard.setBackgroundColor(Color.parseColor("#D2D5DB"));
            for (String row : ROWS) {
                LinearLayout line = new LinearLayout(activity);
                for (char c : row.toCharArray()) {
                    line.addView(key(String.valueOf(c)));
                }
                // Only the last row, the one starting with z, gets the delete and done keys.
                if (row.startsWith("z")) {
                    line.addView(key(DELETE));
                    line.addView(key(DONE));
                }
                keyboard.addView(line);
            }
            // addView appends, so the grid sits below whatever root already holds.
            root.addView(keyboard, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        keyboard.setVisibility(View.VISIBLE);
    }

    /** Closes the keyboard; true when it was open. */
    public boolean hide() {
        if (keyboard == null || keyboard.getVisibility() != View.VISIBLE) {
            return false;
        }
        keyboard.setVisibility(View.GONE);
        return true;
    }

    private TextView key(final String label) {
        TextView key = new TextView(activity);
        key.setText(label);
        key.setGravity(Gravity.CENTER);
        key.setTextColor(Color.BLACK);
        key.setPadding(0, 30, 0, 30);
        // The weight is the label length: letters and digits weigh 1 and the two-character delete
        // and done keys weigh 2, so the last row splits into 7 + 2 + 2 = 11 shares.
        key.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, label.length()));
        key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                press(label);
            }
        });
        return key;
    }

    private void press(String label) {
        if (label.equals(DONE)) {
            hide();
            return;
        }
        Editable text = target.getText();
        // Selection ends are -1 when the field has no selection, so they are clamped to 0. min and
        // max order them because a backwards selection has start after end.
        int start = Math.max(target.getSelectionStart(), 0);
        int end = Math.max(target.getSelectionEnd(), 0);
        if (label.equals(DELETE)) {
            if (start != end) {
                text.delete(Math.min(start, end), Math.max(start, end));
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else {
            text.replace(Math.min(start, end), Math.max(start, end), label);
        }
    }
}
