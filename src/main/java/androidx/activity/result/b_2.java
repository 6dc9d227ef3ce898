package androidx.activity.result;

/**
 * The app's holder of the views the tab pages share (DockBuilder.resultLauncher): the NotesViews
 * in value and the MusicPanelView in musicView. The Launcher creates them once; each page build
 * re-parents them.
 */
public final class b_2 {
    public Object value;
    public Object musicView;

    public b_2(Object value, Object musicView) {
        this.value = value;
        this.musicView = musicView;
    }
}
