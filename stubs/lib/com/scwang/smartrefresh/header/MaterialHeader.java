/*
 * Stand-in for SmartRefreshLayout 1.x's MaterialHeader (com.scwang.smartrefresh), which is not
 * served: a spinning progress circle, on a coloured band when the bezier wave is on.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    public MaterialHeader(Context context) {
        super(context);
        ProgressBar progress = new ProgressBar(context);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        // Only a flat background colour is set here, unlike MaterialHeader, which draws an
        // animated bezier wave behind the spinner.
        setBackgroundColor(show ? Color.parseColor("#E8F6F4") : Color.TRANSPARENT);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
