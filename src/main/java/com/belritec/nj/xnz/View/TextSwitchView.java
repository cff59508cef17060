/*
 * Cycles a list of lines through a text switcher. setResources loads the lines and shows the first
 * without animation. setTextStillTime starts a self-reposting runnable that moves one line on per
 * interval with fade animations, and detaching from the window stops it.
 */
package com.belritec.nj.xnz.View;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.belritec.nj.xnz.R;

/**
 * A one-line notice that shows its lines in turn, each for the still time, fading from one to the next.
 */
public class TextSwitchView extends TextSwitcher {
    private String[] lines = new String[0];
    private int index;
    private long stillTime = 3000;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // The index wraps, so three lines show 0, 1, 2, 0 and so on; the runnable posts itself
            // again to keep the loop going.
            index = (index + 1) % lines.length;
            setText(lines[index]);
            postDelayed(this, stillTime);
        }
    };

    public TextSwitchView(Context context) {
        this(context, null);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setSingleLine();
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.c666666));
                tv.setTextSize(13);
                return tv;
            }
        });
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public void setResources(String[] res) {
        lines = res;
        index = 0;
        if (res.length > 0) {
            setCurrentText(res[0]);
        }
    }

    /** Starts the turns: each line stays for time milliseconds. */
    public void setTextStillTime(long time) {
        stillTime = time;
        // Removing the pending runnable first keeps repeated calls from running two loops at once.
        removeCallbacks(next);
        // With zero or one line nothing is posted and the line never changes, so setResources must
        // come first for the turns to start.
        if (lines.length > 1) {
            postDelayed(next, stillTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
