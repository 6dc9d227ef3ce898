package core;

import android.view.View;

/**
 * Does nothing with a click: set on a layer, it keeps touches from the views behind it.
 */
public class ClickConsumer implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
