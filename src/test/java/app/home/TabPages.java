package app.home;

import android.content.Context;
import android.content.SharedPreferences;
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
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    static Launcher start() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        return launcher;
    }

    static <T extends Fragment> T fragment(Launcher launcher, Class<T> type) {
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment) && fragment.getView() != null)
                return type.cast(fragment);
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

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
