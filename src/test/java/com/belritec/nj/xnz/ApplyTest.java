/*
 * Adds tapping by text for the application screens' tests. clickText searches a view tree
 * depth-first for the first TextView whose text equals the given text. A row of an AbsListView is
 * tapped through the list's item click, and any other view with a plain click.
 */
package com.belritec.nj.xnz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import static org.junit.Assert.fail;

/**
 * Helpers of the credit application's tests: sign a seeded user in, tap a view or list row by its text.
 */
public abstract class ApplyTest extends AppTest {

    protected static void clickText(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            fail("no view shows " + text);
        }
        // A list row reacts through the list's item listener, not its own click, so
        // performItemClick with the row's position is needed.
        if (found.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) found.getParent();
            list.performItemClick(found, list.getPositionForView(found), 0);
            settle(10);
        } else {
            click(found);
        }
    }

    /**
     * Pre-order search: a view is tested before its children, and children in index order, so the
     * first match found is returned. Returns null when nothing matches.
     */
    private static View find(View view, String text) {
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
}
