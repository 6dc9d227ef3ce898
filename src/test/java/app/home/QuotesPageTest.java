/*
 * Robolectric tests for the quote tab page. Each test writes a quote index into the shared
 * preferences, starts the launcher through TabPages and checks that a QuoteFragment is shown. It
 * then reads the page through the QuoteLayoutHolder that Globals.page.holder points to. The first
 * assertions expect the quote at the written index, so the index must be stored before start()
 * builds the page. The tests cover the shown text, author and image, turning quotes with next and
 * previous (which also rewrites the stored index), and copying and sharing the quote.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import data.QuoteData;
import java.util.ArrayList;
import java.util.List;
import quotes.QuoteLayoutHolder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
public class QuotesPageTest {
    /**
     * Takes the first TextView found depth-first under the container, so a container with several
     * labels yields the one earliest in tree order.
     */
    private static String text(View container) {
        return TabPages.views(container, TextView.class).get(0).getText().toString();
    }

    /**
     * Returns the resource id that the drawable of the first ImageView under the author image view
     * was created from, read through its Robolectric shadow. Callers compare it against R.drawable
     * ids to see which picture is set.
     */
    private static int image(QuoteLayoutHolder holder) {
        ImageView view = TabPages.views(holder.getAuthorImageBV(), ImageView.class).get(0);
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheStoredQuoteAndFingerTapsTurnItWithTheButtonsInPlace() {
        TabPages.prefs().edit().putInt("quote_index", 4).commit();
        Launcher launcher = TabPages.start();
        // Switches to page 0 without a smooth scroll, so the quote page is current before its
        // fragment is checked.
        launcher.viewPager.setCurrentItem(0, false);
        // The result is unused. The call only asserts that a QuoteFragment with a view exists,
        // since fragment() throws an AssertionError otherwise.
        TabPages.fragment(launcher, QuoteFragment.class);
        QuoteLayoutHolder holder = (QuoteLayoutHolder) Globals.page.holder;

        assertEquals("What we think, we become.", text(holder.getQuoteDataBV()));
        assertEquals("Buddha", text(holder.getAuthorNameBV()));
        assertEquals(R.drawable.quote_buddha, image(holder));
        assertTrue(holder.getQuotesFullScreenBV().isShown());

        // The buttons are kept in a fixed order. Their centres are recorded once, and each later
        // tap must leave every centre unchanged and every button with exactly one child, so
        // turning a quote can neither move nor duplicate them.
        View[] buttons = {holder.getCopyButtonBV(), holder.getPreviousButtonBV(), holder.getNextButtonBV(), holder.getShareButtonBV()};
        List<Point> places = new ArrayList<>();
        for (View button : buttons)
            places.add(TabPages.centre(launcher, button));
        // Under the 1080x2400 layout that centre() forces, the copy button lies below y 2000. On
        // failure, the message prints the point.
        assertTrue(places.get(0).toString(), places.get(0).y > 2000);
        int index = 4;
        // The steps +1, +1, +1, -1, -1 walk the index 4, 5, 6, 7, 6, 5. Each one is a real touch
        // tap through the window, and after each the stored index and the shown text must match
        // QuoteData.quotes at that index.
        for (int step : new int[] {1, 1, 1, -1, -1}) {
            TabPages.tap(launcher, step > 0 ? holder.getNextButtonBV() : holder.getPreviousButtonBV());
            index += step;
            assertEquals(index, Globals.prefs.getQuoteIndex());
            assertEquals(QuoteData.quotes.get(index).text, text(holder.getQuoteDataBV()));
            for (int i = 0; i < buttons.length; i++) {
                assertEquals(places.get(i), TabPages.centre(launcher, buttons[i]));
                assertEquals(1, ((ViewGroup) buttons[i]).getChildCount());
            }
        }
        // The walk ends at index 5, whose author the test expects to be Nelson Mandela.
        assertEquals("Nelson Mandela", text(holder.getAuthorNameBV()));
    }

    @Test
    public void anAuthorWithoutImageGetsTheFallbackAndTheIndexWraps() {
        TabPages.prefs().edit().putInt("quote_index", 0).commit();
        Launcher launcher = TabPages.start();
        TabPages.fragment(launcher, QuoteFragment.class);
        QuoteLayoutHolder holder = (QuoteLayoutHolder) Globals.page.holder;

        // Previous from index 0 wraps to the last quote. Its author, Confucius, has no picture of
        // his own, so the page falls back to R.drawable.contacts.
        holder.getPreviousButtonBV().performClick();
        assertEquals("Confucius", text(holder.getAuthorNameBV()));
        assertEquals(R.drawable.contacts, image(holder));
        // The pages are rebuilt and the looper idled, but the holder read before the rebuild is
        // still the one clicked. Next from the last quote must wrap the stored index back to 0,
        // whose image is quote_apj.
        launcher.rebuild();
        ShadowLooper.idleMainLooper();
        holder.getNextButtonBV().performClick();
        assertEquals(0, Globals.prefs.getQuoteIndex());
        assertEquals(R.drawable.quote_apj, image(holder));
    }

    @Test
    public void copiesAndSharesTheQuote() {
        TabPages.prefs().edit().putInt("quote_index", 6).commit();
        Launcher launcher = TabPages.start();
        TabPages.fragment(launcher, QuoteFragment.class);
        QuoteLayoutHolder holder = (QuoteLayoutHolder) Globals.page.holder;

        // Index 6 is the Einstein quote, and the copied clip's first item must hold both the quote
        // text and the author.
        holder.getCopyButtonBV().performClick();
        ClipboardManager clipboard = (ClipboardManager) launcher.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("Imagination is more important than knowledge.") && copied.contains("Albert Einstein"));

        // Share starts a chooser. The wrapped EXTRA_INTENT must be an ACTION_SEND whose EXTRA_TEXT
        // equals the copied text, so copy and share have to build the same string.
        holder.getShareButtonBV().performClick();
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(copied, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
