/*
 * Owns one RelativeLayout tree whose child containers are all flat siblings under
 * quotesFullScreen, and wires the four action buttons. The current quote is never held here: it is
 * the index stored in Globals.prefs. quoteText reads that index for copy and share. show rewrites
 * it, then detaches and reattaches every live QuoteFragment so it redraws from the new index.
 */
package quotes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;

import app.home.Globals;
import app.home.QuoteFragment;
import data.QuoteData;

/**
 * The quotes page's views that outlive each build of QuoteFragment: the full-screen layout and, in
 * it, the containers the fragment fills. Copy, previous, next and share act on the stored quote.
 */
public final class QuoteLayoutHolder {
    public final FragmentActivity activity;
    public final RelativeLayout quotesFullScreen, quoteHeading, authorImage, quoteData, authorName;
    public final RelativeLayout copyButton, previousButton, nextButton, shareButton;

    public QuoteLayoutHolder(FragmentActivity activity) {
        this.activity = activity;
        quotesFullScreen = new RelativeLayout(activity);
        quoteHeading = add();
        authorImage = add();
        quoteData = add();
        authorName = add();
        copyButton = add();
        previousButton = add();
        nextButton = add();
        shareButton = add();
        copyButton.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Labels the clip with the quotes string; the clip text is the quote with its author
            // on a second line.
            clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.quotes), quoteText()));
        });
        shareButton.setOnClickListener(v -> {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, quoteText());
            // A null chooser title leaves the system's default heading; the chooser lists apps
            // that accept plain text.
            activity.startActivity(Intent.createChooser(send, null));
        });
        // Passes the raw neighbour index, which may be -1 or the list size; show wraps it.
        previousButton.setOnClickListener(v -> show(Globals.prefs.getQuoteIndex() - 1));
        nextButton.setOnClickListener(v -> show(Globals.prefs.getQuoteIndex() + 1));
    }

    private RelativeLayout add() {
        RelativeLayout layout = new RelativeLayout(activity);
        quotesFullScreen.addView(layout);
        return layout;
    }

    private String quoteText() {
        // Reads the stored index directly, so it must already lie within the list; show only
        // stores wrapped values.
        QuoteEntry entry = QuoteData.quotes.get(Globals.prefs.getQuoteIndex());
        return entry.text + "\n- " + entry.author;
    }

    /**
     * Stores the index, wrapped round the list, and rebuilds the quotes page to show it.
     */
    public final void show(int index) {
        int count = QuoteData.quotes.size();
        // Wraps negatives too: with 10 quotes, -1 stores 9 and 10 stores 0; requires at least one
        // quote.
        Globals.prefs.putInt(R.string.pref_key__quote_index, (index % count + count) % count);
        FragmentManager manager = activity.getSupportFragmentManager();
        for (Fragment fragment : manager.getFragments()) {
            // A quotes page left from before a rebuild of the pages has no container any more.
            if (fragment instanceof QuoteFragment && fragment.getView() != null && fragment.getView().isAttachedToWindow()) {
                // Detach then attach, each committed at once, recreates the fragment's view before
                // show returns, so it rebuilds from the new index; allowing state loss lets this
                // run after state is saved.
                manager.beginTransaction().detach(fragment).commitNowAllowingStateLoss();
                manager.beginTransaction().attach(fragment).commitNowAllowingStateLoss();
            }
        }
        // Called once after the loop, whether or not any fragment was rebuilt.
        Launcher.viewRegistry.dropDetached();
    }

    public final View getQuotesFullScreenBV() {
        return quotesFullScreen;
    }

    public final View getQuoteHeadingBV() {
        return quoteHeading;
    }

    public final RelativeLayout getAuthorImageBV() {
        return authorImage;
    }

    public final RelativeLayout getQuoteDataBV() {
        return quoteData;
    }

    public final RelativeLayout getAuthorNameBV() {
        return authorName;
    }

    public final RelativeLayout getCopyButtonBV() {
        return copyButton;
    }

    public final RelativeLayout getPreviousButtonBV() {
        return previousButton;
    }

    public final RelativeLayout getNextButtonBV() {
        return nextButton;
    }

    public final RelativeLayout getShareButtonBV() {
        return shareButton;
    }
}
