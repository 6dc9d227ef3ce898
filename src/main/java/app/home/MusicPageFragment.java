/*
 * Builds the music page of a horizontal pager as a plain view tree in code, sized from the
 * launcher's screen size and base padding. The page stacks a decorative group of spinning and
 * dotted views, a quote strip, a zigzag strip, and a full-size layer that holds the shared music
 * panel. The panel's child slots (album, list button, equalizer, shuffle, play, next, previous,
 * repeat, titles, seek bar and times) live across builds, so each build clears and refills them
 * and rewrites their layout params and translations. Most coloured views are registered with the
 * launcher's view registry, and the dotted ones are also registered as animated views.
 */
package app.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.widget.QuoteLabelView;
import app.widget.ZigzagView;
import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;
import controls.ControlButtonView;
import music.EqualizerView;
import music.MusicPanelView;
import util.LayoutUtils;
import app.shape.AngleUtil;
import widget.ArcSpinnerView;
import widget.RotatingDotsView;

public class MusicPageFragment extends Fragment {
    /**
     * Reassigned on every onCreateView, so it points at the decorative container of the most
     * recently built page.
     */
    public static RelativeLayout musicContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public int layoutWidth, layoutHeight;
    public Context context;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        layoutWidth = Launcher.instance.screenWidth;
        // Height drops a twelfth of the screen: for a 1920-pixel screen, 1920 - 1920/12 = 1920 -
        // 160 = 1760.
        layoutHeight = Launcher.instance.screenHeight - Launcher.instance.screenHeight / 12;

        String themeColor = Launcher.instance.getThemeColor();
        context = getContext();
        // With a six-digit hex theme colour, the "#00" prefix gives an alpha of zero, so the root
        // is fully transparent while still carrying the theme hue.
        int color = Color.parseColor("#00" + themeColor);

        RelativeLayout layoutMusic = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
        layoutMusic.setLayoutParams(params);
        layoutMusic.setBackgroundColor(color);

        layoutMusic.setOnLongClickListener(new LauncherLongClickListener(0));

        int padding = Launcher.instance.basePadding;
        int top = layoutHeight / 8;
        // Example with a 1080-pixel width and a base padding of 10: width = 1080 - 20 = 1060, so
        // top = 1760/8 = 220 and size2 below is 1060/4 + 10 = 275.
        int width = layoutWidth - (2 * padding);
        int size;

        musicContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams paramsBlur = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        musicContainer.setLayoutParams(paramsBlur);
        // The rule still takes effect after setLayoutParams, because the view keeps this same
        // params object and reads it at layout time.
        paramsBlur.addRule(RelativeLayout.CENTER_HORIZONTAL);
        musicContainer.setBackgroundColor(Color.TRANSPARENT);
        musicContainer.setY(top);
        LayoutUtils.styleContainer(musicContainer);

        int size2 = width / 4 + padding;
        ArcSpinnerView arcSpinnerView = new ArcSpinnerView(size2, size2, 0, context, themeColor);
        RelativeLayout.LayoutParams paramsBar = new RelativeLayout.LayoutParams(size2, size2);
        arcSpinnerView.setLayoutParams(paramsBar);
        paramsBar.addRule(RelativeLayout.CENTER_IN_PARENT);
        arcSpinnerView.setBackgroundColor(Color.TRANSPARENT);
        musicContainer.addView(arcSpinnerView);
        Launcher.viewRegistry.registerColorView(arcSpinnerView);

        // With width 1060 and padding 10: size3 = 530 - 30 = 500, width3 = 470, height3 = 500.
        int size3 = width / 2 - (padding * 3);
        int width3 = size3 - (padding * 3);
        int height3 = size3;
        boolean dense = true;

        // The halves are integer divisions done before the float conversion, so odd sizes lose
        // their half pixel (470/2 = 235, 500/2 = 250).
        float pivotX = width3 / 2, pivotY = height3 / 2;

        // Both dotted views follow the animation preference, so turning animations off leaves them
        // still.
        boolean spinning = DockBuilder.prefs.isAnimationOn();
        int variant = 0;
        RotatingDotsView linearRotatingDotsView = new RotatingDotsView(context, width3, height3,
                themeColor, dense, spinning, pivotX, pivotY, variant);
        RelativeLayout.LayoutParams paramsPB = new RelativeLayout.LayoutParams(width3, height3);
        linearRotatingDotsView.setLayoutParams(paramsPB);
        paramsPB.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearRotatingDotsView.setBackgroundColor(Color.TRANSPARENT);
        musicContainer.addView(linearRotatingDotsView);
        Launcher.viewRegistry.registerColorView(linearRotatingDotsView);
        Launcher.viewRegistry.registerAnimatedView(linearRotatingDotsView);

        // The second dotted view is a quarter taller and keeps the same inset: 500 * 5/4 = 625,
        // then width3 = 625 - 30 = 595, giving pivots 297 and 312.
        height3 = height3 * 5 / 4;
        width3 = height3 - (padding * 3);

        pivotX = width3 / 2;
        pivotY = height3 / 2;

        dense = false;
        variant = 1;
        RotatingDotsView circleRotatingDotsView = new RotatingDotsView(context, width3, height3,
                themeColor, dense, spinning, pivotX, pivotY, variant);
        // This view receives its own new params object, so the CENTER_IN_PARENT rule added on the
        // next lines goes to paramsPB rather than to this view.
        circleRotatingDotsView.setLayoutParams(new RelativeLayout.LayoutParams(width3, height3));
        circleRotatingDotsView.setRotation(90f);
        paramsPB.addRule(RelativeLayout.CENTER_IN_PARENT);
        circleRotatingDotsView.setBackgroundColor(Color.TRANSPARENT);
        musicContainer.addView(circleRotatingDotsView);
        Launcher.viewRegistry.registerColorView(circleRotatingDotsView);
        Launcher.viewRegistry.registerAnimatedView(circleRotatingDotsView);

        // Only the decorative group is added here; the quote, zigzag and music layers are added
        // afterwards, so they draw on top of it.
        layoutMusic.addView(musicContainer);

        width = layoutWidth;
        // The strip spans the full layout width; for width 1080 and padding 10 its height is ((270
        // - 40)/2) + 10 = 125.
        size = ((width / 4 - (padding * 4)) / 2) + padding;
        Typeface typeface = Launcher.instance.getTypeface();
        int textColor = Launcher.instance.getTextSize();
        QuoteLabelView quoteTextView = new QuoteLabelView(width, size, 3, textColor, context, typeface, themeColor);
        RelativeLayout.LayoutParams paramsTV = new RelativeLayout.LayoutParams(width, size);

        quoteTextView.setLayoutParams(paramsTV);
        paramsTV.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        quoteTextView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.registerColorView(quoteTextView);
        layoutMusic.addView(quoteTextView);
        int height = layoutHeight;
        int h2 = height / 2;
        // Despite its name, h4 is a twelfth of the height: 1760/12 = 146.
        int h4 = height / 12;

        int width2 = layoutWidth;

        // the zigzag strip is only sized when it has a non-empty area
        ZigzagView zigzagView = new ZigzagView(context);
        zigzagView.attached = false;
        zigzagView.color = themeColor;
        // Strip height for a 1760 layout with padding 10: 146 + 10/4 = 146 + 2 = 148.
        int zigzagHeight = h4 + (padding / 4);
        if (width2 != 0 || zigzagHeight != 0) {
            zigzagView.width = width2;
            zigzagView.height = zigzagHeight;
            // The notch sizes scale with the width; at 1080 wide, strokeUnit = 18, notchDepth =
            // 36, notchInset = 180 and notchStart = 135.
            zigzagView.notchDepth = (zigzagView.strokeUnit = width2 / 60) * 2;
            zigzagView.notchInset = width2 / 6;
            zigzagView.notchStart = width2 / 8;
            zigzagView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            zigzagView.path = new Path();
        }
        RelativeLayout.LayoutParams paramsZZ = new RelativeLayout.LayoutParams(width2, zigzagHeight);
        zigzagView.setLayoutParams(paramsZZ);
        // Placed at a seventh of the height below the middle: 1760/7 + 880 = 251 + 880 = 1131.
        zigzagView.setY(height / 7 + h2);
        zigzagView.setBackgroundColor(Color.TRANSPARENT);
        paramsZZ.addRule(RelativeLayout.CENTER_HORIZONTAL);

        Launcher.viewRegistry.registerColorView(zigzagView);
        layoutMusic.addView(zigzagView);

        width = layoutWidth;
        height = layoutHeight;

        // bottomPadding starts as the base padding and is used as that for the button and text
        // paddings below, until it is reassigned further down for the seek bar offsets.
        int bottomPadding = Launcher.instance.basePadding;
        // Full-size transparent layer that hosts the shared music panel over the decorative views.
        RelativeLayout musicLauncher = new RelativeLayout(context);
        RelativeLayout.LayoutParams musicLauncherParams = new RelativeLayout.LayoutParams(width, height);
        musicLauncher.setLayoutParams(musicLauncherParams);
        musicLauncher.setBackgroundColor(Color.TRANSPARENT);

        musicLauncherParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        layoutMusic.addView(musicLauncher);

        // All control sizes derive from a sixth of the width: 1080/6 = 180.
        int buttonWidth = (width / 6);
        // DockBuilder.sharedViews holds the one music panel of the app. The same panel
        // instance is reused on every build.
        MusicPanelView musicPanel = DockBuilder.sharedViews.musicPanel;

        RelativeLayout.LayoutParams layoutParamsPanel = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParamsPanel.addRule(RelativeLayout.CENTER_IN_PARENT);

        musicPanel.setLayoutParams(layoutParamsPanel);
        musicPanel.setBackgroundColor(Color.TRANSPARENT);
        // A view may have only one parent, so the shared panel is detached from the page that held
        // it before; addView would throw otherwise.
        if (musicPanel.getParent() != null)
            ((ViewGroup) musicPanel.getParent()).removeView(musicPanel);
        musicLauncher.addView(musicPanel);

        View musicBaseView = musicPanel.getMusicBaseView();
        RelativeLayout.LayoutParams paramsMusicBase = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        paramsMusicBase.addRule(RelativeLayout.CENTER_IN_PARENT);

        musicBaseView.setLayoutParams(paramsMusicBase);
        musicBaseView.setBackgroundColor(Color.TRANSPARENT);

        RelativeLayout.LayoutParams paramsSongListView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        paramsSongListView.addRule(RelativeLayout.CENTER_IN_PARENT);
        musicPanel.getMusicSongListBackView().setLayoutParams(paramsSongListView);

        // padding and size are reused here with new meanings; for height 1760, padding = 352 and
        // the album square is 176 on each side.
        padding = height / 5;
        int albumY = AngleUtil.addFraction(width, 19, 100, layoutHeight / 8);
        size = padding / 2;

        // The album slot persists across builds, so its old children are removed before a fresh
        // background and image are added; without this they would pile up on every build.
        musicPanel.getAlbumButtonView().removeAllViews();
        RelativeLayout musicAlbum = musicPanel.getAlbumButtonView();
        RelativeLayout.LayoutParams albumParams = new RelativeLayout.LayoutParams(size, size);
        musicAlbum.setLayoutParams(albumParams);
        musicAlbum.setTranslationY(albumY);
        albumParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        musicAlbum.setBackgroundColor(Color.TRANSPARENT);

        RelativeLayout musicAlbumBG = new RelativeLayout(context);
        musicAlbumBG.setLayoutParams(new RelativeLayout.LayoutParams(size, size));

        musicAlbum.addView(musicAlbumBG);
        musicAlbumBG.setBackgroundColor(Color.TRANSPARENT);

        ImageView musicAlbumView = new ImageView(context);

        RelativeLayout.LayoutParams albumImageParams = new RelativeLayout.LayoutParams(size, size);
        albumImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        musicAlbumView.setLayoutParams(albumImageParams);
        musicAlbumView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        musicAlbumView.setAdjustViewBounds(true);
        // The half-base-padding inset keeps the album image off the edge of its square (5 pixels
        // with a base padding of 10).
        musicAlbumView.setPadding(Launcher.instance.basePadding / 2, Launcher.instance.basePadding / 2, Launcher.instance.basePadding / 2, Launcher.instance.basePadding / 2);
        musicAlbumView.setImageResource(R.drawable.music_node);

        musicAlbumBG.addView(musicAlbumView, 0);

        // The list button is three times as wide as it is tall: 180 by 60.
        size2 = buttonWidth / 3;

        musicPanel.getSongsListButtonView().removeAllViews();
        View listButtonView = musicPanel.getSongsListButtonView();
        RelativeLayout.LayoutParams listButtonParams = new RelativeLayout.LayoutParams(buttonWidth, size2);
        listButtonView.setLayoutParams(listButtonParams);
        listButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        listButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        listButtonView.setTranslationX(0);
        listButtonView.setTranslationY(0);
        listButtonView.setBackgroundColor(Color.TRANSPARENT);

        // Equalizer box is 30 percent of the height wide and half that tall: for 1760, 528 by 264,
        // pushed down by 1760/18 = 97.
        int equalizerWidth = height * 30 / 100;
        int equalizerY = height / 18;

        // Cleared for the same reason as the album slot, since the equalizer view comes from the
        // shared panel.
        musicPanel.getEqualizerView().removeAllViews();
        EqualizerView equalizerView = musicPanel.getEqualizerView();
        RelativeLayout.LayoutParams equParams = new RelativeLayout.LayoutParams(equalizerWidth, equalizerWidth / 2);

        equalizerView.setLayoutParams(equParams);
        equParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        equalizerView.setTranslationX(0);
        equalizerView.setTranslationY(equalizerY);

        Launcher.viewRegistry.registerColorView(equalizerView);
        equalizerView.setBackgroundColor(Color.TRANSPARENT);

        // Shuffle and repeat share a size of two thirds of a button width (120) and sit a third of
        // the width to either side of centre (360 and -360), raised by an eighth of the height
        // (-220).
        size2 = buttonWidth * 2 / 3;
        int buttonX = width / 3;
        int buttonY = -height / 8;

        musicPanel.getShuffleButtonView().removeAllViews();
        RelativeLayout shuffleButtonView = musicPanel.getShuffleButtonView();
        RelativeLayout.LayoutParams paramsShuffle = new RelativeLayout.LayoutParams(size2, size2);
        shuffleButtonView.setLayoutParams(paramsShuffle);
        paramsShuffle.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The panel's views are laid out already on a later build, so their offsets are set as
        // translations: buttonX and buttonY shift the button away from its rule-based spot.
        shuffleButtonView.setTranslationX(buttonX);
        shuffleButtonView.setTranslationY(buttonY);
        shuffleButtonView.setBackgroundColor(Color.TRANSPARENT);

        // Each control slot gets a fresh themed circle plus an icon image on top, and only the
        // circle is registered for colour updates.
        ControlButtonView shuffleBG = new ControlButtonView(size2, size2, context, themeColor);
        RelativeLayout.LayoutParams paramsShuffleBG = new RelativeLayout.LayoutParams(size2, size2);
        shuffleBG.setLayoutParams(paramsShuffleBG);
        paramsShuffleBG.addRule(RelativeLayout.CENTER_IN_PARENT);
        shuffleBG.setBackgroundColor(Color.TRANSPARENT);
        shuffleButtonView.addView(shuffleBG);
        Launcher.viewRegistry.registerColorView(shuffleBG);

        ImageView shuffleView = new ImageView(context);
        RelativeLayout.LayoutParams paramsShuffleView = new RelativeLayout.LayoutParams(size2, size2);
        shuffleView.setLayoutParams(paramsShuffleView);
        paramsShuffleView.addRule(RelativeLayout.CENTER_IN_PARENT);
        shuffleView.setImageResource(R.drawable.shuffel_image);
        shuffleView.setPadding(bottomPadding, bottomPadding, bottomPadding, bottomPadding);
        shuffleButtonView.addView(shuffleView);

        // The play button is the largest control: 180 - 10 = 170, lifted by three base paddings
        // (-30) from the bottom edge.
        size2 = buttonWidth - bottomPadding;
        buttonY = -Launcher.instance.basePadding * 3;
        musicPanel.getPlayButtonView().removeAllViews();
        RelativeLayout playButtonView = musicPanel.getPlayButtonView();
        RelativeLayout.LayoutParams paramsPlay = new RelativeLayout.LayoutParams(size2, size2);
        playButtonView.setLayoutParams(paramsPlay);
        paramsPlay.addRule(RelativeLayout.CENTER_HORIZONTAL);
        paramsPlay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        playButtonView.setTranslationX(0);
        playButtonView.setTranslationY(buttonY);

        ControlButtonView base = new ControlButtonView(size2, size2, context, themeColor);
        RelativeLayout.LayoutParams paramsPlayBase = new RelativeLayout.LayoutParams(size2, size2);
        base.setLayoutParams(paramsPlayBase);
        base.setBackgroundColor(Color.TRANSPARENT);
        paramsPlayBase.addRule(RelativeLayout.CENTER_IN_PARENT);
        playButtonView.addView(base);
        Launcher.viewRegistry.registerColorView(base);

        ImageView playimage = new ImageView(context);
        RelativeLayout.LayoutParams paramsPlayImn = new RelativeLayout.LayoutParams(size2, size2);
        playimage.setLayoutParams(paramsPlayImn);
        paramsPlayImn.addRule(RelativeLayout.CENTER_IN_PARENT);
        playimage.setPadding(bottomPadding * 2, bottomPadding * 2, bottomPadding * 2, bottomPadding * 2);
        playimage.setImageResource(R.drawable.play);
        // The play icon is added inside the themed circle, not beside it in the slot, unlike the
        // shuffle and repeat icons.
        base.addView(playimage);

        // Next and previous are three quarters of a button width (135) and mirror each other at
        // one and a half button widths from the centre (270 and -270), at the same lift as play.
        size2 = buttonWidth * 3 / 4;
        buttonX = buttonWidth * 3 / 2;
        buttonY = -Launcher.instance.basePadding * 3;
        musicPanel.getNextButtonView().removeAllViews();
        RelativeLayout nextButtonView = musicPanel.getNextButtonView();
        RelativeLayout.LayoutParams paramsNext = new RelativeLayout.LayoutParams(size2, size2);
        nextButtonView.setLayoutParams(paramsNext);
        paramsNext.addRule(RelativeLayout.CENTER_HORIZONTAL);
        paramsNext.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        nextButtonView.setTranslationX(buttonX);
        nextButtonView.setTranslationY(buttonY);
        nextButtonView.setBackgroundColor(Color.TRANSPARENT);

        ControlButtonView nextbase = new ControlButtonView(size2, size2, context, themeColor);
        RelativeLayout.LayoutParams paramsNextBase = new RelativeLayout.LayoutParams(size2, size2);
        nextbase.setLayoutParams(paramsNextBase);
        nextbase.setBackgroundColor(Color.TRANSPARENT);
        paramsNextBase.addRule(RelativeLayout.CENTER_IN_PARENT);
        nextButtonView.addView(nextbase);
        Launcher.viewRegistry.registerColorView(nextbase);

        ImageView nextimage = new ImageView(context);
        RelativeLayout.LayoutParams paramsNextImn = new RelativeLayout.LayoutParams(size2, size2);
        nextimage.setLayoutParams(paramsNextImn);
        paramsNextImn.addRule(RelativeLayout.CENTER_IN_PARENT);
        nextimage.setPadding(bottomPadding * 2, bottomPadding * 2, bottomPadding * 2, bottomPadding * 2);
        nextimage.setImageResource(R.drawable.next);
        nextbase.addView(nextimage);

        size2 = buttonWidth * 3 / 4;
        buttonX = -buttonWidth * 3 / 2;
        buttonY = -Launcher.instance.basePadding * 3;
        musicPanel.getPreviousButtonView().removeAllViews();
        RelativeLayout previousButtonView = musicPanel.getPreviousButtonView();
        RelativeLayout.LayoutParams paramsPrevious = new RelativeLayout.LayoutParams(size2, size2);
        previousButtonView.setLayoutParams(paramsPrevious);
        paramsPrevious.addRule(RelativeLayout.CENTER_HORIZONTAL);
        paramsPrevious.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        previousButtonView.setTranslationX(buttonX);
        previousButtonView.setTranslationY(buttonY);
        previousButtonView.setBackgroundColor(Color.TRANSPARENT);

        ControlButtonView previousbase = new ControlButtonView(size2, size2, context, themeColor);
        RelativeLayout.LayoutParams paramsPreviousBase = new RelativeLayout.LayoutParams(size2, size2);
        previousbase.setLayoutParams(paramsPreviousBase);
        previousbase.setBackgroundColor(Color.TRANSPARENT);
        paramsPreviousBase.addRule(RelativeLayout.CENTER_IN_PARENT);
        previousButtonView.addView(previousbase);
        Launcher.viewRegistry.registerColorView(previousbase);

        ImageView previousimage = new ImageView(context);
        RelativeLayout.LayoutParams paramsPreviousImn = new RelativeLayout.LayoutParams(size2, size2);
        previousimage.setLayoutParams(paramsPreviousImn);
        paramsPreviousImn.addRule(RelativeLayout.CENTER_IN_PARENT);
        previousimage.setPadding(bottomPadding * 2, bottomPadding * 2, bottomPadding * 2, bottomPadding * 2);
        previousimage.setImageResource(R.drawable.previous);
        previousbase.addView(previousimage);

        size2 = buttonWidth * 2 / 3;
        buttonX = -width / 3;
        buttonY = -height / 8;

        musicPanel.getRepeatButtonView().removeAllViews();
        RelativeLayout repeatButtonView = musicPanel.getRepeatButtonView();
        RelativeLayout.LayoutParams paramsRepeat = new RelativeLayout.LayoutParams(size2, size2);
        repeatButtonView.setLayoutParams(paramsRepeat);
        paramsRepeat.addRule(RelativeLayout.CENTER_IN_PARENT);
        repeatButtonView.setTranslationX(buttonX);
        repeatButtonView.setTranslationY(buttonY);
        repeatButtonView.setBackgroundColor(Color.TRANSPARENT);

        ControlButtonView repeatBG = new ControlButtonView(size2, size2, context, themeColor);
        RelativeLayout.LayoutParams paramsRepeatBG = new RelativeLayout.LayoutParams(size2, size2);
        repeatBG.setLayoutParams(paramsRepeatBG);
        paramsRepeatBG.addRule(RelativeLayout.CENTER_IN_PARENT);
        repeatBG.setBackgroundColor(Color.TRANSPARENT);
        repeatButtonView.addView(repeatBG);
        Launcher.viewRegistry.registerColorView(repeatBG);

        ImageView repeatimage = new ImageView(context);
        RelativeLayout.LayoutParams paramsRepeatImn = new RelativeLayout.LayoutParams(size2, size2);
        repeatimage.setLayoutParams(paramsRepeatImn);
        paramsRepeatImn.addRule(RelativeLayout.CENTER_IN_PARENT);
        repeatimage.setImageResource(R.drawable.repeate_image);
        repeatimage.setPadding(bottomPadding, bottomPadding, bottomPadding, bottomPadding);
        repeatButtonView.addView(repeatimage);

        // The title and singer labels are half the layout width (540 for a 1080 screen) and
        // centred.
        width = layoutWidth / 2;

        // song title and singer scroll as a marquee
        Typeface songTypeface = Launcher.instance.getTypeface();
        TextView songNameView = musicPanel.getSongNameView();
        RelativeLayout.LayoutParams paramsSongName = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        songNameView.setLayoutParams(paramsSongName);
        int textPadding = bottomPadding / 2;
        // The right padding is four times the others, giving room at the marquee's trailing side.
        songNameView.setPadding(textPadding, textPadding, bottomPadding * 2, textPadding);
        songNameView.setTranslationY(0);
        songNameView.setTranslationX(0);
        paramsSongName.addRule(RelativeLayout.CENTER_HORIZONTAL);
        songNameView.setText(context.getResources().getString(R.string.Unknown));
        songNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A marquee only runs while the view is selected or focused, hence setSelected(true)
        // together with single-line mode.
        songNameView.setMarqueeRepeatLimit(5000);
        songNameView.setSingleLine(true);
        songNameView.setSelected(true);
        songNameView.setGravity(Gravity.CENTER);
        songNameView.setMaxLines(1);
        songNameView.setTextColor(Color.WHITE);
        songNameView.setTypeface(songTypeface);

        Typeface singerTypeface = Launcher.instance.getTypeface();
        TextView singerNameView = musicPanel.getSingerNameView();
        RelativeLayout.LayoutParams paramsSingerName = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        singerNameView.setLayoutParams(paramsSingerName);
        singerNameView.setPadding(textPadding, textPadding, bottomPadding * 2, textPadding);
        // The singer line sits four base paddings (40) below the title.
        singerNameView.setTranslationY(bottomPadding * 4);
        singerNameView.setTranslationX(0);
        paramsSingerName.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Both labels start with a placeholder string until the panel fills in track data.
        singerNameView.setText(context.getResources().getString(R.string.Unknown));
        singerNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        singerNameView.setMarqueeRepeatLimit(5000);
        singerNameView.setSingleLine(true);
        singerNameView.setSelected(true);
        singerNameView.setGravity(Gravity.CENTER);
        singerNameView.setMaxLines(1);
        singerNameView.setTextColor(Color.WHITE);
        singerNameView.setTypeface(singerTypeface);

        // Reused as a vertical offset: 1760/2 + 1760/7 = 880 + 251 = 1131, the same Y as the
        // zigzag strip.
        bottomPadding = height / 2 + (height / 7);

        // Seek row offset: 1760/25 + 1131 = 70 + 1131 = 1201.
        size = height / 25 + bottomPadding;
        padding = layoutWidth / 6;
        int basePadding = Launcher.instance.basePadding;

        // With a base padding of 10: the bar is 30 + 5 = 35 tall, 1080 - 150 = 930 wide, and the
        // time labels are 30 tall and a sixth of the width (180) wide.
        size2 = (basePadding * 3) + basePadding / 2;
        width = layoutWidth - (basePadding * 15);
        height = size2;
        int timeHeight = basePadding * 3;

        // seek bar with the elapsed and total time on either side
        RelativeLayout.LayoutParams paramsSeekbarview = new RelativeLayout.LayoutParams(width, height);
        musicPanel.getSeekBarView().setLayoutParams(paramsSeekbarview);
        paramsSeekbarview.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Subtracting half the label height centres the bar and the time labels on the same line:
        // 1201 - 15 = 1186.
        musicPanel.getSeekBarView().setTranslationY(size - (timeHeight / 2));
        musicPanel.getSeekBarView().setTranslationX(0);

        TextView songStartTimeView = musicPanel.getSongStartTimeView();
        RelativeLayout.LayoutParams paramsStartTime = new RelativeLayout.LayoutParams(padding, timeHeight);
        songStartTimeView.setLayoutParams(paramsStartTime);
        paramsStartTime.addRule(RelativeLayout.CENTER_HORIZONTAL);
        songStartTimeView.setGravity(Gravity.CENTER);
        songStartTimeView.setText("00:00");
        songStartTimeView.setTextColor(Color.WHITE);
        songStartTimeView.setMaxLines(1);
        songStartTimeView.setEllipsize(TextUtils.TruncateAt.END);
        songStartTimeView.setTypeface(Launcher.instance.getTypeface());
        // Both time labels are centred horizontally first, then moved half the bar width plus two
        // base paddings to each side: 465 + 20 = 485 pixels left here and right for the end time.
        songStartTimeView.setTranslationX(-(width / 2) - basePadding * 2);
        songStartTimeView.setTranslationY(size - (timeHeight / 2));

        TextView songEndTimeView = musicPanel.getSongEndTimeView();

        RelativeLayout.LayoutParams paramsEndTimeSong = new RelativeLayout.LayoutParams(padding, timeHeight);
        songEndTimeView.setLayoutParams(paramsEndTimeSong);
        paramsEndTimeSong.addRule(RelativeLayout.CENTER_HORIZONTAL);
        songEndTimeView.setGravity(Gravity.CENTER);
        songEndTimeView.setText("00:00");
        songEndTimeView.setTextColor(Color.WHITE);
        songEndTimeView.setMaxLines(1);
        songEndTimeView.setEllipsize(TextUtils.TruncateAt.END);
        songEndTimeView.setTypeface(Launcher.instance.getTypeface());
        songEndTimeView.setTranslationX(width / 2 + basePadding * 2);
        songEndTimeView.setTranslationY(size - (timeHeight / 2));
        return layoutMusic;
    }
}
