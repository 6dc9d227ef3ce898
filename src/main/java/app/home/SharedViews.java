/*
 * Bundles the notes views and the music panel, so one object can be handed to every page build.
 */
package app.home;

import music.MusicPanelView;
import notes.NotesViews;

/**
 * The views the tab pages share (DockBuilder.sharedViews): the notes views and the music panel.
 * The Launcher creates them once; each page build re-parents them.
 */
public final class SharedViews {
    /**
     * Not final: Launcher.rebuild puts fresh NotesViews here before it builds the pages again.
     */
    public NotesViews notes;
    public MusicPanelView musicPanel;

    public SharedViews(NotesViews notes, MusicPanelView musicPanel) {
        this.notes = notes;
        this.musicPanel = musicPanel;
    }
}
