/*
 * Shared helpers for the tab page tests. prefs() opens the preferences file the app reads, so
 * tests can seed values before start() builds the launcher and runs its main looper. centre() and
 * tap() force a 1080x2400 window layout and send touches through the decor view, as a finger
 * would. fragment() and views() find the shown fragment and the views of a given type.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.lw.innovationlauncher.Launcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Starts the launcher as its host does and finds the tab pages in it. */
final class TabPages {
    private TabPages() {
    }

    static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        // The file name is the package name plus "_preferences" in private mode, which is the file
        // Android's default shared preferences use.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    static Launcher start() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Running 400 ms of main-looper time lets posted and delayed startup work finish before
        // tests read the views.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        return launcher;
    }

    /** Lays the window out at the device's 1080x2400 and returns where the view's centre lies in it. */
    static Point centre(Launcher launcher, View view) {
        View decor = launcher.getWindow().getDecorView();
        // Measure and layout are redone on every call, so a position read after a change reflects
        // the current views.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2400);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is the window location plus half the size, using integer division. For
        // example, a 200x120 view at (100, 2100) gives (200, 2160).
        return new Point(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    /** A finger tap dispatched to the window at the view's centre. */
    static void tap(Launcher launcher, View view) {
        Point at = centre(launcher, view);
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share one down time and point and are 50 ms apart. The idle afterwards runs
        // the click work the views post.
        launcher.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        launcher.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        ShadowLooper.idleMainLooper();
    }

    static <T extends Fragment> T fragment(Launcher launcher, Class<T> type) {
        // Only a fragment that already has a view counts, and the first match in the manager's
        // list wins.
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment) && fragment.getView() != null)
                return type.cast(fragment);
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * This is a pre-order search: the root comes before its children, and children are visited in
     * index order. The root itself is included when it matches.
     */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root))
            found.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        return found;
    }
}
