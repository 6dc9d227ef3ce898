/*
 * A View.OnClickListener whose onClick body is empty; once set, the view takes every tap and
 * nothing else handles it.
 */
package listeners;

import android.view.View;

/**
 * Takes a click and does nothing with it, so a full-screen settings layer stops touches from
 * reaching the views behind it.
 */
public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
