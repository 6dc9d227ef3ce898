/*
 * Robolectric tests for the home screen's music panel. A fake MediaStore provider supplies three
 * songs, and ShadowMediaPlayer is told each song's duration; start wires both before it opens the
 * music page. The tests cover playback, the time labels, seeking, wrap-around next and previous,
 * repeat and shuffle, layout and behaviour after a language change, and an empty library.
 * Main-looper time is advanced by hand so that progress updates and song completion happen
 * deterministically.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.recyclerview.widget.RecyclerView;

import app.language.LanguageScreen;
import com.lw.innovationlauncher.Launcher;
import notes.NotesViews;

import music.MusicPanelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
public class MusicPageTest {
    /** The device's songs: id, title, singer, length in ms. */
    static final Object[][] SONGS = {{7L, "Alpha", "Ann", 180000L}, {8L, "Beta", null, 65000L}, {9L, "Gamma", "Gus", 30000L}};

    /** MediaStore on the Robolectric host, holding SONGS. */
    public static final class Songs extends ContentProvider {
        /**
         * This flag is static because Robolectric creates the provider instance itself. start sets
         * it before each test opens the panel.
         */
        static boolean empty;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Rows are added by position, so the caller's projection must have exactly four
            // columns in the order id, title, singer, duration, or addRow throws. The selection,
            // arguments and sort order are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            // When empty is set, the cursor keeps its columns but has no rows.
            for (Object[] song : empty ? new Object[0][] : SONGS)
                cursor.addRow(song);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Sets up a fresh launcher on the music page and returns the shared panel. Before the page is
     * opened, the provider must be registered under the MediaStore authority and the audio
     * permission granted.
     */
    private static MusicPanelView start(boolean empty) {
        Songs.empty = empty;
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        for (Object[] song : SONGS) {
            Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, (Long) song[0]);
            // Registers each song's content URI with its duration and zero preparation delay, so
            // the shadow player can prepare the same URIs the panel is expected to play.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                    new ShadowMediaPlayer.MediaInfo(((Long) song[3]).intValue(), 0));
        }
        TabPages.fragment(TabPages.start(), MusicPageFragment.class);
        return DockBuilder.sharedViews.musicPanel;
    }

    private static String label(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void playsTheDevicesSongs() {
        MusicPanelView panel = start(false);
        // Every control must be both visible and laid out with a width greater than zero.
        for (View control : new View[] {panel.getPlayButtonView(), panel.getNextButtonView(), panel.getPreviousButtonView(),
                panel.getShuffleButtonView(), panel.getRepeatButtonView(), panel.getSeekBarView(), panel.getEqualizerView()})
            assertTrue(control.isShown() && control.getWidth() > 0);

        panel.getPlayButtonView().performClick();
        assertTrue(panel.player.isPlaying());
        assertEquals("Alpha", label(panel.getSongNameView()));
        assertEquals("Ann", label(panel.getSingerNameView()));
        // Alpha lasts 180000 ms, which is 3 minutes and shows as 03:00.
        assertEquals("03:00", label(panel.getSongEndTimeView()));
        // Advancing the main looper by 61 s runs the progress updates, so the elapsed label reads
        // 01:01.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("01:01", label(panel.getSongStartTimeView()));

        // Simulates a user drag to 150000 ms (fromUser true). The player should seek there, and
        // the label shows 02:30.
        shadowOf(panel.seekBar).getOnSeekBarChangeListener().onProgressChanged(panel.seekBar, 150000, true);
        ShadowLooper.idleMainLooper();
        assertEquals(150000, panel.player.getCurrentPosition());
        assertEquals("02:30", label(panel.getSongStartTimeView()));

        // The play button toggles between pause and resume.
        panel.getPlayButtonView().performClick();
        assertFalse(panel.player.isPlaying());
        panel.getPlayButtonView().performClick();
        assertTrue(panel.player.isPlaying());

        panel.getNextButtonView().performClick();
        assertEquals("Beta", label(panel.getSongNameView()));
        // Beta's singer is null, so the label falls back to Unknown. Its 65000 ms shows as 01:05.
        assertEquals("Unknown", label(panel.getSingerNameView()));
        assertEquals("01:05", label(panel.getSongEndTimeView()));
        // From Beta, two nexts go to Gamma and then wrap to Alpha. Previous from Alpha wraps back
        // to Gamma.
        panel.getNextButtonView().performClick();
        panel.getNextButtonView().performClick();
        assertEquals("Alpha", label(panel.getSongNameView()));
        panel.getPreviousButtonView().performClick();
        assertEquals("Gamma", label(panel.getSongNameView()));
    }

    @Test
    public void repeatReplaysAndShuffleMovesOn() {
        MusicPanelView panel = start(false);
        panel.getPlayButtonView().performClick();
        // After 181 s, Alpha's 180 s have run out, and completion moves on to Beta.
        ShadowLooper.idleMainLooper(181, TimeUnit.SECONDS);
        assertEquals("Beta", label(panel.getSongNameView()));

        // With repeat on, Beta's 65 s end within 66 s and Beta starts again instead of Gamma.
        panel.getRepeatButtonView().performClick();
        ShadowLooper.idleMainLooper(66, TimeUnit.SECONDS);
        assertEquals("Beta", label(panel.getSongNameView()));
        assertTrue(panel.player.isPlaying());

        panel.getShuffleButtonView().performClick();
        // The seed is set after shuffle is turned on so the random choices are reproducible.
        panel.random.setSeed(3);
        boolean skipped = false;
        // With three songs and no song repeated, each next lands on either the in-order successor
        // or the predecessor. skipped turns true once the predecessor is picked, for example Alpha
        // going to Gamma, which shows the order is not just sequential.
        for (int i = 0; i < 8; i++) {
            String before = label(panel.getSongNameView());
            panel.getNextButtonView().performClick();
            String after = label(panel.getSongNameView());
            assertNotEquals(before, after);
            skipped |= after.equals(before.equals("Alpha") ? "Gamma" : before.equals("Beta") ? "Alpha" : "Beta");
        }
        assertTrue(skipped);
    }

    @Test
    public void afterALanguageChangeTheControlsStayInPlaceAndActAndTheNotesDialogHoldsEachViewOnce() {
        MusicPanelView panel = start(false);
        Launcher launcher = Launcher.instance;
        // Switches to page 2 without animation, so positions can be measured at once.
        launcher.viewPager.setCurrentItem(2, false);
        View[] controls = {panel.getPlayButtonView(), panel.getNextButtonView(), panel.getPreviousButtonView(),
                panel.getShuffleButtonView(), panel.getRepeatButtonView(), panel.getSeekBarView()};
        List<Point> places = new ArrayList<>();
        for (View control : controls)
            places.add(TabPages.centre(launcher, control));
        // The notes dialog's child count is recorded now, to check later that rebuilding it adds
        // no duplicate views.
        int dialogViews = DockBuilder.sharedViews.notes.getAddNotesDialogBV().getChildCount();

        // Opens the language list and picks item 1, then item 0, waiting 350 ms after each step
        // for the screen to settle, then returns.
        RecyclerView languages = LanguageScreen.show(launcher);
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
        languages.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
        languages.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
        launcher.onBackPressed();

        // Each control's on-screen centre must match the one recorded before the language change.
        for (int i = 0; i < controls.length; i++)
            assertEquals(places.get(i), TabPages.centre(launcher, controls[i]));
        TabPages.tap(launcher, panel.getPlayButtonView());
        assertTrue(panel.player.isPlaying());
        TabPages.tap(launcher, panel.getNextButtonView());
        assertEquals("Beta", label(panel.getSongNameView()));
        NotesViews notes = DockBuilder.sharedViews.notes;
        // The dialog keeps its original child count, and the save button holds exactly one child.
        assertEquals(dialogViews, notes.getAddNotesDialogBV().getChildCount());
        assertEquals(1, notes.getSaveNoteButtonBV().getChildCount());
    }

    @Test
    public void withNoSongsTheLabelsStayUnknown() {
        // With no rows in the provider, play and next leave both labels at Unknown and both times
        // at 00:00.
        MusicPanelView panel = start(true);
        panel.getPlayButtonView().performClick();
        panel.getNextButtonView().performClick();
        assertEquals("Unknown", label(panel.getSongNameView()));
        assertEquals("Unknown", label(panel.getSingerNameView()));
        assertEquals("00:00", label(panel.getSongStartTimeView()));
        assertEquals("00:00", label(panel.getSongEndTimeView()));
    }
}
