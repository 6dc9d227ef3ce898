/*
 * Shows every launchable app in a four-column grid inside a given layout. The app list is queried
 * once, in the constructor, and the adapter reads it by position, so apps installed later appear
 * only in a new controller. Each cell is a square a quarter of the screen wide and is filled
 * through DockItems.createItemView.
 */
package app.pager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.innovationlauncher.Launcher;

import java.util.Collections;
import java.util.List;

import app.home.DockBuilder;
import core.DockItems;

/**
 * The all-apps panel: a grid of every launchable app inside the given layout; a tap on one
 * launches it.
 */
public final class PanelController {
    public static final int COLUMNS = 4;
    public final RelativeLayout layout;
    public final RecyclerView appList;
    public final List<ResolveInfo> apps;

    public PanelController(RelativeLayout layout) {
        this.layout = layout;
        final Context context = layout.getContext();
        // Queried once; the adapter indexes into this same list for both count and binding.
        apps = launchableApps(context);
        appList = new RecyclerView(context);
        appList.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        appList.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        appList.setAdapter(new AppAdapter());
        layout.addView(appList);
    }

    /**
     * Every activity that the launcher intent starts, sorted by label.
     */
    public static List<ResolveInfo> launchableApps(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        final List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);
        // Sorts in place by display label, so the grid and Launcher's dock (its first five) follow
        // alphabetical order.
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(packageManager));
        return apps;
    }

    final class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final RelativeLayout cell = new RelativeLayout(parent.getContext());
            // A quarter of the screen width, so four cells fill a row; e.g. 1080 px gives 270 px
            // squares.
            final int size = Launcher.instance.screenWidth / COLUMNS;
            cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final RelativeLayout cell = (RelativeLayout) holder.itemView;
            final int size = Launcher.instance.screenWidth / COLUMNS;
            // A recycled cell still holds the previous app's view, so it is emptied before the new
            // one is added.
            cell.removeAllViews();
            cell.addView(DockItems.createItemView(apps, position, DockBuilder.createItemConfig(size, size, 0)));
        }

        @Override
        public int getItemCount() {
            // The grid holds exactly the apps found at construction.
            return apps.size();
        }
    }
}
