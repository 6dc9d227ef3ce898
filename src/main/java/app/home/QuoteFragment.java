/*
 * Builds the quote page of the launcher as a view tree in code, sized from the screen width, a
 * reduced screen height and the launcher's unit size. The quote index stored in Globals.prefs
 * selects one QuoteData entry, which supplies the quote text, the author name and, through a fixed
 * list of author names, the author picture. Fresh views such as the arc spinners, labels and
 * buttons are combined with long-lived container views taken from the QuoteLayoutHolder in
 * Globals.page.holder. Those containers are emptied and refilled on each call, so repeated view
 * creation does not stack old children. Launcher.instance, Globals.page.holder and Globals.prefs
 * must all be set up before the fragment creates its view.
 */
package app.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;

import core.DockItems;
import data.QuoteData;

import controls.ControlButtonView;

import quotes.QuoteLayoutHolder;

import widget.ArcSpinnerView;

import app.widget.AppsLabelView;
import app.widget.QuoteLabelView;
import app.widget.VolumeIconView;

/**
 * Fragment that keeps no state between calls except the public context field; each onCreateView
 * call rebuilds the whole page from launcher-wide objects.
 */
public class QuoteFragment extends Fragment {

    /**
     * Set on each call to onCreateView. It is used as the context for every view created there.
     */
    public Context context;

    /**
     * Adds nothing to the base lifecycle; all setup happens in onCreateView.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns a new root RelativeLayout on each call, while the holder's containers are reused and
     * repopulated. It reads Launcher.instance and Globals.page.holder directly, so both must be
     * non-null, and the holder must be a QuoteLayoutHolder or every cast below throws
     * ClassCastException.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        int mainScreenWidth = Launcher.instance.screenWidth;
        // Usable height leaves out a twelfth of the screen, e.g. 1920 - 1920/12 = 1760. The
        // vertical offsets below are fractions of this value, not of the full screen height.
        int mainScreenHeight = Launcher.instance.screenHeight - Launcher.instance.screenHeight/12;
        String themeColor = Launcher.instance.getThemeColor();
        // Base spacing step that drives paddings, offsets and some sizes below; the example
        // figures in later comments assume unit = 10 and a 1080 px wide screen.
        int unit = Launcher.instance.unitSize;

        RelativeLayout mainLayout = new RelativeLayout(context);
        // The root fills its parent and stays transparent, so whatever lies behind the fragment
        // shows through.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(layoutParams);
        mainLayout.setBackgroundColor(Color.TRANSPARENT);
        // Long presses that reach the page background are handed to a LauncherLongClickListener
        // built with the value 2.
        mainLayout.setOnLongClickListener(new LauncherLongClickListener(2));

        // Narrow, full-height strip: 1080/22 = 49 px wide by 1080 px tall. The same constructor
        // arguments are used for the second spinner.
        ArcSpinnerView leftArcSpinnerView = new ArcSpinnerView(mainScreenWidth / 22, mainScreenWidth,1,context,themeColor);
        RelativeLayout.LayoutParams arcLeftViewLayoutParams = new RelativeLayout.LayoutParams(mainScreenWidth / 22, mainScreenWidth);
        // The params object is attached first and given rules afterwards; this works because the
        // view holds this same instance and the rules are read at layout time.
        leftArcSpinnerView.setLayoutParams(arcLeftViewLayoutParams);
        arcLeftViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // This spinner is pinned to the right edge, centred vertically.
        arcLeftViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        leftArcSpinnerView.setBackgroundColor(Color.TRANSPARENT);

        mainLayout.addView(leftArcSpinnerView);
        Launcher.viewRegistry.register(leftArcSpinnerView);

        ArcSpinnerView rightArcSpinnerView = new ArcSpinnerView(mainScreenWidth / 22, mainScreenWidth,1,context,themeColor);
        RelativeLayout.LayoutParams arcRightViewLayoutParams = new RelativeLayout.LayoutParams(mainScreenWidth / 22, mainScreenWidth);
        rightArcSpinnerView.setLayoutParams(arcRightViewLayoutParams);
        // With no horizontal rule the second spinner sits at the left edge; the 180 degree turn
        // makes it face the opposite way from the first one.
        rightArcSpinnerView.setRotation(180);
        arcRightViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightArcSpinnerView.setBackgroundColor(Color.TRANSPARENT);

        mainLayout.addView(rightArcSpinnerView);
        Launcher.viewRegistry.register(rightArcSpinnerView);

        // Label height from the width and unit, e.g. (1080/4 - 40)/2 + 10 = 115 + 10 = 125 px,
        // using integer division at each step.
        int labelViewHeight = (mainScreenWidth/4 - 4*unit)/2 + unit;
        Typeface labelTypeface = Launcher.instance.getTypeface();
        // Holds the launcher's getTextSize value, which is passed as the fourth argument of the
        // QuoteLabelView constructor.
        int labelColor = Launcher.instance.getTextSize();

        QuoteLabelView tagNameLabelView = new QuoteLabelView(mainScreenWidth,labelViewHeight,1,labelColor,context,labelTypeface,themeColor);
        RelativeLayout.LayoutParams quoteLabelViewLayoutParams = new RelativeLayout.LayoutParams(mainScreenWidth  , labelViewHeight);
        tagNameLabelView.setLayoutParams(quoteLabelViewLayoutParams);
        // Full-width label anchored to the bottom edge of the root.
        quoteLabelViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tagNameLabelView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.register(tagNameLabelView);

        mainLayout.addView(tagNameLabelView);

        // The full-screen view lives in the holder and outlives this layout, so it may still
        // belong to the root built by an earlier call.
        View quotesFullScreenView = ((QuoteLayoutHolder) Globals.page.holder).getQuotesFullScreenBV();

        RelativeLayout.LayoutParams quotesFullScreenBtnLayoutParams = new RelativeLayout.LayoutParams(mainScreenWidth, mainScreenHeight);
        quotesFullScreenView.setLayoutParams(quotesFullScreenBtnLayoutParams);

        quotesFullScreenView.setBackgroundColor(Color.TRANSPARENT);

        // A View can have only one parent; without detaching it first, addView below would throw
        // IllegalStateException after the view is recreated.
        if(quotesFullScreenView.getParent() != null)
            ((ViewGroup) quotesFullScreenView.getParent()).removeView(quotesFullScreenView);

        // Added after the spinners and the bottom label, so it is drawn on top of them; with no
        // rules it starts at the top-left corner and spans the usable height.
        mainLayout.addView(quotesFullScreenView);

        View headingView = ((QuoteLayoutHolder) Globals.page.holder).getQuoteHeadingBV();
        // The heading is sized a tenth of the usable height tall (176 px for 1760) and shifted
        // down by a 24th of it (73 px).
        RelativeLayout.LayoutParams headingViewLayoutParams = new RelativeLayout.LayoutParams(mainScreenWidth  , mainScreenHeight/10);
        headingView.setLayoutParams(headingViewLayoutParams);
        headingView.setY(mainScreenHeight / 24);
        headingViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        // Index of the quote to show; it must select an existing QuoteData entry, since the text
        // and author lookups below use it directly.
        int pos = Globals.prefs.getQuoteIndex();

        // add the author image

        ((QuoteLayoutHolder) Globals.page.holder).getAuthorImageBV().removeAllViews();
        // The holder's image container was just cleared, so only the holder layout added below
        // remains inside it. It is a square a fifth of the width (216 px) placed at usable height
        // / 5 + 2 units, e.g. 352 + 20 = 372 px.
        RelativeLayout quoteAuthorImageView = ((QuoteLayoutHolder) Globals.page.holder).getAuthorImageBV();

        RelativeLayout.LayoutParams authorImageViewParams = new RelativeLayout.LayoutParams(mainScreenWidth/5, mainScreenWidth/5);
        quoteAuthorImageView.setLayoutParams(authorImageViewParams);
        authorImageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        quoteAuthorImageView.setBackgroundColor(Color.TRANSPARENT);
        quoteAuthorImageView.setY(mainScreenHeight/5 + unit * 2);

        RelativeLayout authorImageHolderLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams authorImageGalleryHolderLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        authorImageHolderLayout.setBackgroundColor(Color.TRANSPARENT);
        authorImageHolderLayout.setLayoutParams(authorImageGalleryHolderLayoutParams);

        quoteAuthorImageView.addView(authorImageHolderLayout);

        // The picture fills its holder, inset by one unit on every side.
        ImageView ivQuoteAuthorImage=new ImageView(context);
        RelativeLayout.LayoutParams layoutParamsForQuoteAuthorImage = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParamsForQuoteAuthorImage.addRule(RelativeLayout.CENTER_IN_PARENT);
        ivQuoteAuthorImage.setLayoutParams(layoutParamsForQuoteAuthorImage);
        ivQuoteAuthorImage.setPadding(unit,unit,unit,unit);
        authorImageHolderLayout.addView(ivQuoteAuthorImage);

        String authorName = QuoteData.quotes.get(pos).author;

        // Comparison runs literal-first with equalsIgnoreCase, so letter case in the data does not
        // matter and a null author simply matches nothing and reaches the final else. Spelling and
        // punctuation must still match exactly.
        if ("A. P. J. Abdul Kalam".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_apj);
        }else if ("William Shakespeare".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_william_shakespeare);
        }else if ("Swami Vivekananda".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_swami_vivekanand);
        }else if ("Abraham Lincoln".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_abraham_lincoln);
        }else if ("Buddha".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_buddha);
        }else if ("Nelson Mandela".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_nelson_mandela);
        }else if ("Albert Einstein".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_albert_einstein);
        }else if ("Aristotle".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_aristotle);
        }else if ("Henry Ford".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_henry_ford);
        }else if ("Plato".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_plato);
        }else if ("Thomas Edison".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_thomas_edison);
        }else if ("Oscar Wilde".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_oscar_wilde);
        }else if ("Martin Luther King Jr".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_martin_luther);
        }else if ("Mahatma Gandhi".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_gandhi);
        }else if ("Mother Teresa".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_mother_teresa);
        }else if ("Walt Whitman".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_walt_whitman);
        }else if ("Stephen King".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_stephen_king);
        }else if ("Napoleon Hill".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_napoleon_hill);
        }else if ("Jim Rohn".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_jim_rohn);
        }else if ("Robert Frost".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_robert_frost);
        }else if ("Steve Jobs".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_steve_jobs);
        }else if ("Benjamin Franklin".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_benjamin_franklin);
        }else if ("Bruce Lee".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_bruce_lee);
        }else if ("Elon Musk".equalsIgnoreCase(authorName)) {
            ivQuoteAuthorImage.setImageResource(R.drawable.quote_elon_musk);
        }else{
            ivQuoteAuthorImage.setImageResource(R.drawable.contacts);
        }

        ((QuoteLayoutHolder) Globals.page.holder).getQuoteDataBV().removeAllViews();
        RelativeLayout quoteDataView = ((QuoteLayoutHolder) Globals.page.holder).getQuoteDataBV();
        // Quote box width is 6/7 of the screen and its height a third of the width, e.g. 1080*6/7
        // = 925 by 360 px.
        RelativeLayout.LayoutParams quoteDataViewLayoutParams = new RelativeLayout.LayoutParams(mainScreenWidth*6/7 , mainScreenWidth/3);
        quoteDataView.setLayoutParams(quoteDataViewLayoutParams);
        // Placed a third of the way down the usable height plus two units, e.g. 586 + 20 = 606 px.
        quoteDataView.setY(mainScreenHeight/3 + unit*2);
        quoteDataView.setBackgroundColor(Color.TRANSPARENT);
        quoteDataViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        RelativeLayout quoteDataViewHolderLayout = new RelativeLayout(context);
        // Inner holder wraps its content in width but keeps the box's fixed height.
        RelativeLayout.LayoutParams quoteDataViewHolderLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mainScreenWidth/3 );
        quoteDataViewHolderLayout.setLayoutParams(quoteDataViewHolderLayoutParams);

        quoteDataView.addView(quoteDataViewHolderLayout);

        TextView quoteView = new TextView(context);
        // The TextView matches the box size; the padding, bottom margin and the one-unit downward
        // shift keep the text off the edges.
        RelativeLayout.LayoutParams quoteViewLayoutParams = new RelativeLayout.LayoutParams(mainScreenWidth*6/7  , mainScreenWidth/3);
        quoteViewLayoutParams.setMargins(0,0,0,unit);
        quoteViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        quoteView.setPadding(3*unit,0,3*unit,0);
        quoteView.setLayoutParams(quoteViewLayoutParams);
        quoteView.setGravity(Gravity.CENTER);
        quoteView.setY(unit);
        // Long quotes are cut to five lines so they stay inside the fixed-height box.
        quoteView.setMaxLines(5);
        quoteView.setBackgroundColor(Color.TRANSPARENT);
        quoteView.setTextColor(Color.WHITE);
        quoteView.setTypeface(Launcher.instance.getTypeface());
        // Line spacing adds 10 dp converted to pixels for this screen's density, while the 0.6
        // multiplier shrinks the font's own line height.
        quoteView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()),0.6f);
        String quoteStr = QuoteData.quotes.get(pos).text;
        quoteView.setText(quoteStr);
        quoteDataViewHolderLayout.addView(quoteView);

        ((QuoteLayoutHolder) Globals.page.holder).getAuthorNameBV().removeAllViews();
        // Author name container is reset the same way and placed at usable height / 2.6, e.g. 1760
        // / 2.6 ≈ 676.9 px, a float offset.
        RelativeLayout quoteAuthorNameView = ((QuoteLayoutHolder) Globals.page.holder).getAuthorNameBV();
        RelativeLayout.LayoutParams authorNameViewParams = new RelativeLayout.LayoutParams(mainScreenWidth*6/7 , mainScreenHeight/2);
        quoteAuthorNameView.setLayoutParams(authorNameViewParams);
        authorNameViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        quoteAuthorNameView.setY(mainScreenHeight/2.6f);

        RelativeLayout authorNameHolderLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams authorNameHolderLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
        authorNameHolderLayout.setLayoutParams(authorNameHolderLayoutParams);

        quoteAuthorNameView.addView(authorNameHolderLayout);

        TextView quoteAuthorView = new TextView(context);
        RelativeLayout.LayoutParams quoteAuthorViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        quoteAuthorViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        quoteAuthorView.setGravity(Gravity.CENTER_HORIZONTAL);
        quoteAuthorView.setPadding(3*unit,0,3*unit,0);
        quoteAuthorView.setLayoutParams(quoteAuthorViewLayoutParams);
        // The quote index is read from prefs a second time, and that value selects the author text
        // shown here.
        int authorPos = Globals.prefs.getQuoteIndex();
        quoteAuthorView.setText(QuoteData.quotes.get(authorPos).author);
        // Text styling goes through the shared DockItems helper rather than being set directly on
        // this TextView.
        DockItems.styleText(quoteAuthorView, 13, Launcher.instance.getTextSize(), "FFFFFF", Launcher.instance.getTypeface(), 0);
        authorNameHolderLayout.addView(quoteAuthorView);

        // Top label height is a 14th of the usable height, e.g. 1760/14 = 125 px; its width is
        // three quarters of the screen minus a unit, e.g. 810 - 10 = 800 px.
        int quotesAppLabelViewHeight = mainScreenHeight/14;

        AppsLabelView quotesAppLabel = new AppsLabelView((3 * mainScreenWidth / 4) - unit, quotesAppLabelViewHeight, Launcher.instance.getTextSize(),0, context, Launcher.instance.getTypeface(), themeColor);
        RelativeLayout.LayoutParams quotesAppLabelViewLayoutParams = new RelativeLayout.LayoutParams((3 * mainScreenWidth / 4) - unit,quotesAppLabelViewHeight );
        quotesAppLabel.setLayoutParams(quotesAppLabelViewLayoutParams);
        quotesAppLabelViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Held two units below the top of the root and centred horizontally.
        quotesAppLabel.setY(2*unit);
        quotesAppLabel.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.register( quotesAppLabel);

        mainLayout.addView(quotesAppLabel);

        // Bottom row: copy, previous, next and share buttons
        int mainScreenSectionDivider = (mainScreenWidth * 10) / 100;
        // Layout of the bottom row for a 1080 px width: divider 108, reqWidthForFourViews 1080 -
        // 648 = 432, gap 432/5 = 86, so each button is 7*86/4 = 150 px square and unitTouch is
        // 108/7 = 15, all by integer division.
        int reqWidthForFourViews = mainScreenWidth - ((6 * mainScreenSectionDivider)) ;
        int gap = reqWidthForFourViews / 5;
        // A negative translation lifts each bottom-aligned button three units above the bottom
        // edge.
        int bottomButtonsY = -unit *3;
        int widthOfControlView =  ((7) * gap) / 4;
        int unitTouch = mainScreenSectionDivider / 7;

        ((QuoteLayoutHolder) Globals.page.holder).getCopyButtonBV().removeAllViews();
        // Copy container is cleared just before and sits at x = divider, 108 px in the example.
        RelativeLayout copyButtonView = ((QuoteLayoutHolder) Globals.page.holder).getCopyButtonBV();
        RelativeLayout.LayoutParams copyButtonViewLayoutParams = new RelativeLayout.LayoutParams(widthOfControlView, widthOfControlView);
        copyButtonView.setLayoutParams(copyButtonViewLayoutParams);
        copyButtonViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        copyButtonView.setBackgroundColor(Color.TRANSPARENT);
        copyButtonView.setTranslationY(bottomButtonsY);
        copyButtonView.setX(mainScreenSectionDivider);

        ControlButtonView copyBtn = new ControlButtonView(widthOfControlView,widthOfControlView,context,themeColor);
        RelativeLayout.LayoutParams copyBtnLayoutParams = new RelativeLayout.LayoutParams(widthOfControlView,widthOfControlView);
        copyBtn.setLayoutParams(copyBtnLayoutParams);
        copyBtn.setBackgroundColor(Color.TRANSPARENT);
        copyBtnLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        copyButtonView.addView(copyBtn);
        Launcher.viewRegistry.register(copyBtn);

        ImageView copyIcon = new ImageView(context);
        copyIcon.setImageResource(R.drawable.copy);
        RelativeLayout.LayoutParams copyIconLayoutParams = new RelativeLayout.LayoutParams(widthOfControlView, widthOfControlView);

        copyIconLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        copyIcon.setLayoutParams(copyIconLayoutParams);
        // Icon inset of 3*unit/2, 15 px for unit 10, keeps the glyph smaller than the round button
        // behind it.
        copyIcon.setPadding(3 * unit / 2, 3 * unit / 2, 3 * unit / 2, 3 * unit / 2);
        copyIcon.setBackgroundColor(Color.TRANSPARENT);
        copyBtn.addView(copyIcon);


        ((QuoteLayoutHolder) Globals.page.holder).getPreviousButtonBV().removeAllViews();
        // Previous container starts at 2*divider + gap, e.g. 216 + 86 = 302 px.
        RelativeLayout previousButtonView = ((QuoteLayoutHolder) Globals.page.holder).getPreviousButtonBV();
        RelativeLayout.LayoutParams previousButtonViewLayoutParams = new RelativeLayout.LayoutParams(widthOfControlView, widthOfControlView);
        previousButtonView.setLayoutParams(previousButtonViewLayoutParams);
        previousButtonViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Mirroring the container horizontally flips everything inside it, so the same
        // VolumeIconView class used on the next button appears reversed here.
        previousButtonView.setRotationY(180);
        previousButtonView.setTranslationY(bottomButtonsY);
        previousButtonView.setX(2 * mainScreenSectionDivider + gap );

        ControlButtonView previousBtn = new ControlButtonView(widthOfControlView,widthOfControlView,context,themeColor);
        previousBtn.setLayoutParams(new RelativeLayout.LayoutParams(widthOfControlView, widthOfControlView));
        previousBtn.setBackgroundColor(Color.TRANSPARENT);

        previousButtonView.addView(previousBtn);
        Launcher.viewRegistry.register(previousBtn);


        // Icon is three quarters as wide as it is tall, both taken from half the button size, e.g.
        // (150/2)*3/4 = 56 by 75 px.
        VolumeIconView volumeBtn = new VolumeIconView(context, (widthOfControlView / 2) * 3 / 4, widthOfControlView / 2, themeColor, Globals.prefs.isThickIcon());
        RelativeLayout.LayoutParams volumeLayoutParams = new RelativeLayout.LayoutParams((widthOfControlView / 2) * 3 / 4, widthOfControlView / 2);

        volumeBtn.setLayoutParams(volumeLayoutParams);
        volumeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        volumeBtn.setBackgroundColor(Color.TRANSPARENT);
        volumeBtn.setGravity(Gravity.CENTER);

        previousBtn.addView(volumeBtn);
        Launcher.viewRegistry.register(volumeBtn);

        // Besides the plain register call, the icon is also passed to addAnimatedView; the next
        // icon below gets the same pair of calls.
        Launcher.viewRegistry.addAnimatedView(volumeBtn);

        ((QuoteLayoutHolder) Globals.page.holder).getNextButtonBV().removeAllViews();
        // Next container x = 3*gap + 4*divider - 4*unitTouch, e.g. 258 + 432 - 60 = 630 px.
        RelativeLayout nextButtonView = ((QuoteLayoutHolder) Globals.page.holder).getNextButtonBV();
        RelativeLayout.LayoutParams nextButtonViewLayoutParams = new RelativeLayout.LayoutParams(widthOfControlView, widthOfControlView);
        nextButtonView.setLayoutParams(nextButtonViewLayoutParams);
        nextButtonViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        nextButtonView.setTranslationY(bottomButtonsY);
        nextButtonView.setX(3 * gap + 4 * mainScreenSectionDivider - 4 * unitTouch);

        ControlButtonView nextBtn = new ControlButtonView(widthOfControlView,widthOfControlView,context,themeColor);
        nextBtn.setLayoutParams(new LinearLayout.LayoutParams(widthOfControlView, widthOfControlView));
        nextBtn.setBackgroundColor(Color.TRANSPARENT);

        nextButtonView.addView(nextBtn);
        Launcher.viewRegistry.register(nextBtn);

        // Built with the same arguments as the previous button's icon; only the previous
        // container's mirroring makes the two differ.
        VolumeIconView nextIcon = new VolumeIconView(context, (widthOfControlView / 2) * 3 / 4, widthOfControlView / 2, themeColor, Globals.prefs.isThickIcon());

        nextIcon.setBackgroundColor(Color.TRANSPARENT);


        RelativeLayout.LayoutParams nextIconLayoutParams = new RelativeLayout.LayoutParams((widthOfControlView / 2) * 3 / 4,widthOfControlView /2);
        nextIconLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        nextIcon.setLayoutParams(nextIconLayoutParams);
        nextBtn.addView(nextIcon);

        Launcher.viewRegistry.register(nextIcon);

        Launcher.viewRegistry.addAnimatedView(nextIcon);


        ((QuoteLayoutHolder) Globals.page.holder).getShareButtonBV().removeAllViews();
        // Share container x = 4*gap + 5*divider - 4*unitTouch, e.g. 344 + 540 - 60 = 824 px, so
        // its right edge at 974 px stays inside a 1080 px screen.
        RelativeLayout shareButtonView = ((QuoteLayoutHolder) Globals.page.holder).getShareButtonBV();
        RelativeLayout.LayoutParams shareButtonViewLayoutParams = new RelativeLayout.LayoutParams(widthOfControlView,widthOfControlView);
        shareButtonView.setLayoutParams(shareButtonViewLayoutParams);
        shareButtonViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        shareButtonView.setBackgroundColor(Color.TRANSPARENT);
        shareButtonView.setX(4 * gap + 5 * mainScreenSectionDivider - 4 * unitTouch);
        shareButtonView.setTranslationY(bottomButtonsY);

        ControlButtonView shareButton = new ControlButtonView(widthOfControlView, widthOfControlView, context, themeColor);
        RelativeLayout.LayoutParams shareButtonLayoutParams = new RelativeLayout.LayoutParams(widthOfControlView, widthOfControlView);
        shareButton.setLayoutParams(shareButtonLayoutParams);
        shareButtonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        shareButton.setBackgroundColor(Color.TRANSPARENT);
        shareButtonView.addView(shareButton);
        Launcher.viewRegistry.register(shareButton);

        ImageView shareIcon = new ImageView(context);
        shareIcon.setImageResource(R.drawable.set_share);
        RelativeLayout.LayoutParams shareIconLayoutParams = new RelativeLayout.LayoutParams(widthOfControlView,widthOfControlView);
        shareIconLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        shareIcon.setLayoutParams(shareIconLayoutParams);
        // A slightly larger inset than the copy icon, 7*unit/4 = 17 px for unit 10 after integer
        // division.
        shareIcon.setPadding(7 * unit / 4, 7 * unit / 4, 7 * unit / 4, 7 * unit / 4);
        shareIcon.setBackgroundColor(Color.TRANSPARENT);
        shareButton.addView(shareIcon);

        // Only the root is returned; the containers filled above stay owned by the holder and keep
        // their new children until the next call clears them.
        return mainLayout;
    }
}
