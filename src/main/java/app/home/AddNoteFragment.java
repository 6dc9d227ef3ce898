/*
 * Builds the add-note screen each time onCreateView runs, sizing everything from the launcher's
 * screen width, height and spacing. The root is a theme-tinted RelativeLayout that holds three
 * themed arc strips and the shared full-screen notes view. Each shared container in
 * DockBuilder.sharedViews.notes is emptied, resized and refilled: the start button, the dialog
 * with heading, save button, title and description rows, the heading add button and the notes
 * list. When the custom keyboard is enabled it is created before any EditText exists, so the title
 * and description fields can register with it. QuoteData.notes then decides whether the start
 * button or the notes list is made visible.
 */
package app.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.widget.CircleBadgeView;
import app.widget.NotePathView;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;
import com.lw.innovationlauncher.customkeyboard.CustomKeyboard;

import core.DockItems;
import data.QuoteData;

import java.util.ArrayList;

import notes.NotesViews;

import app.shape.AngleUtil;

import widget.ArcSpinnerView;

/**
 * Builds the add-note screen around views shared through DockBuilder.sharedViews.notes, which
 * must hold a NotesViews. Those shared views outlive each call, so every call re-parents and
 * re-sizes them instead of creating new ones.
 */
public class AddNoteFragment extends Fragment {





    /**
     * Copied from the launcher on every build, and used as the base for most sizes below.
     */
    public int screenWidth;
    /**
     * Launcher height minus one twelfth, set in onCreateView; for example, 1920 becomes 1920 - 160
     * = 1760.
     */
    public int screenHeight;
    /**
     * Assigned only when DockItems reports the custom keyboard as enabled, so it stays null until
     * then; both registration calls below check the same flag before using it.
     */
    public CustomKeyboard mCustomKeyboard;

    /**
     * Set from getContext() at the start of onCreateView and passed to every view built there.
     */
    public Context context;
    public AddNoteFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Nothing is restored from savedInstanceState; the whole view is rebuilt from launcher
        // state in onCreateView.
        super.onCreate(savedInstanceState);

    }

    /**
     * Returns a new root layout on each call, but most of its content is shared views that are
     * detached, cleared and refilled rather than recreated.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        screenWidth = Launcher.instance.screenWidth;
        // screenHeight is derived here and not in the constructor, so each build picks up the
        // launcher's current screen size.
        screenHeight = Launcher.instance.screenHeight - Launcher.instance.screenHeight / 12;

        String themeColor = Launcher.instance.getThemeColor();
        context = getContext();

        // Activity of the fragment's host, null while detached
        FragmentActivity activity = getActivity();
        if (DockItems.isCustomKeyboardEnabled()) {
            // The keyboard has to exist before the title and description fields are created
            // further down, because they register with it right after construction.
            mCustomKeyboard = new CustomKeyboard(activity, context, R.xml.qwerty_layout);
        }


        RelativeLayout mainLayout = new RelativeLayout(context);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));
        // The "#00" prefix gives an alpha byte of zero, so the theme hue is applied fully
        // transparent. themeColor must be six hex digits, or parseColor throws IllegalArgumentException.
        int mainLayoutBackgroundColor =  Color.parseColor("#00" + themeColor);
        mainLayout.setBackgroundColor(mainLayoutBackgroundColor);
        mainLayout.setOnLongClickListener(new LauncherLongClickListener(1));



        int margin = Launcher.instance.spacing;

        // Each arc strip is a thin, tall view: with a width of 1080 it is 1080 / 22 = 49 pixels
        // wide and 1080 pixels long.
        int verticalLoadingCircleSize = screenWidth / 22;
        ArcSpinnerView verticalLoadingCircle1 = new ArcSpinnerView(verticalLoadingCircleSize, screenWidth, 1, context, themeColor);
        RelativeLayout.LayoutParams verticalLoadingCircle1Params = new RelativeLayout.LayoutParams(verticalLoadingCircleSize, screenWidth);
        verticalLoadingCircle1.setLayoutParams(verticalLoadingCircle1Params);
        // Rotation pivots on the view's centre by default, so 90 degrees turns the tall strip into
        // a horizontal bar.
        verticalLoadingCircle1.setRotation(90);
        verticalLoadingCircle1.setY(screenWidth/2 - verticalLoadingCircleSize/2);
        verticalLoadingCircle1Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        verticalLoadingCircle1Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        verticalLoadingCircle1.setBackgroundColor(0);
        mainLayout.addView(verticalLoadingCircle1);
        Launcher.themeViewRegistry.register(verticalLoadingCircle1);


        // The second strip is unrotated and sits against the right edge, centred vertically.
        ArcSpinnerView verticalLoadingCircle2 = new ArcSpinnerView(verticalLoadingCircleSize, screenWidth, 1, context, themeColor);
        RelativeLayout.LayoutParams verticalLoadingCircle2Params = new RelativeLayout.LayoutParams(verticalLoadingCircleSize, screenWidth);
        verticalLoadingCircle2.setLayoutParams(verticalLoadingCircle2Params);
        verticalLoadingCircle2Params.addRule(RelativeLayout.CENTER_VERTICAL);
        verticalLoadingCircle2Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        verticalLoadingCircle2.setBackgroundColor(0);
        mainLayout.addView(verticalLoadingCircle2);
        Launcher.themeViewRegistry.register(verticalLoadingCircle2);

        ArcSpinnerView verticalLoadingCircle3 = new ArcSpinnerView(verticalLoadingCircleSize, screenWidth, 1, context, themeColor);
        RelativeLayout.LayoutParams verticalLoadingCircle3Params = new RelativeLayout.LayoutParams(verticalLoadingCircleSize, screenWidth);
        verticalLoadingCircle3.setLayoutParams(verticalLoadingCircle3Params);
        // A 180-degree turn flips the third strip; it has no horizontal rule, so it stays at the
        // left edge, centred vertically.
        verticalLoadingCircle3.setRotation(180);
        verticalLoadingCircle3Params.addRule(RelativeLayout.CENTER_VERTICAL);
        verticalLoadingCircle3.setBackgroundColor(0);
        mainLayout.addView(verticalLoadingCircle3);
        Launcher.themeViewRegistry.register(verticalLoadingCircle3);

        View notesFullScreenBV  = DockBuilder.sharedViews.notes.getNotesFullScreenBV();
        notesFullScreenBV.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));

        // A view can have only one parent, and addView throws IllegalStateException otherwise, so
        // the shared view is detached from an earlier screen first.
        if(notesFullScreenBV.getParent() != null){
            ((ViewGroup)notesFullScreenBV.getParent()).removeView(notesFullScreenBV);
        }


       // It is added after the three strips, so it is drawn above them.
       mainLayout.addView(notesFullScreenBV);




        // The shared start-button container keeps its children between builds, so it is emptied
        // before being refilled; otherwise every build would stack another copy.
        DockBuilder.sharedViews.notes.getAddNoteStartButtonBV().removeAllViews();
        RelativeLayout addNoteStartButtonBV  = DockBuilder.sharedViews.notes.getAddNoteStartButtonBV();
        // The percentage is multiplied before dividing to keep integer precision; a width of 1080
        // gives a 432-pixel square.
        int buttonRecSize = (screenWidth * 40)/100;
        RelativeLayout.LayoutParams addNoteStartButtonBVParams = new RelativeLayout.LayoutParams(buttonRecSize, buttonRecSize);
        addNoteStartButtonBVParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addNoteStartButtonBV.setLayoutParams(addNoteStartButtonBVParams);


        // This vertical, centred column puts the "add note" text above the round action button
        // inside the square.
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setGravity(Gravity.CENTER);
        int linearLayoutPadding = Launcher.instance.spacing;
        linearLayout.setPadding(linearLayoutPadding, linearLayoutPadding, linearLayoutPadding, linearLayoutPadding);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addNoteStartButtonBV.addView(linearLayout);

        TextView startAddingNoteButton = new TextView(context);
        RelativeLayout.LayoutParams startAddingNoteButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        startAddingNoteButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        startAddingNoteButton.setGravity(Gravity.CENTER);
        startAddingNoteButton.setLayoutParams(startAddingNoteButtonParams);
        startAddingNoteButton.setPadding(5, Launcher.instance.spacing, 5, 5);
        startAddingNoteButton.setText(context.getResources().getString(R.string.addnote));
        DockItems.styleText(startAddingNoteButton, 20, Launcher.instance.getTextSize(), Launcher.instance.textStyleOption, Launcher.instance.getTypeface(), Typeface.BOLD);

        linearLayout.addView(startAddingNoteButton);

        RelativeLayout linActionsButton = new RelativeLayout(context);
        // The sizes nest: with a width of 1080 the holder is 129, the circle 118 and the icon 108
        // pixels.
        int linActionsButtonSize = (screenWidth * 12)/100;
        RelativeLayout.LayoutParams linActionsButtonParams = new RelativeLayout.LayoutParams(linActionsButtonSize, linActionsButtonSize);
        linActionsButton.setLayoutParams(linActionsButtonParams);
        linActionsButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.addView(linActionsButton);
        linActionsButton.setBackgroundColor(0);
        int circleSize = (screenWidth * 11) / 100;

        CircleBadgeView menuCircle = new CircleBadgeView(circleSize, circleSize, 1, context, Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams menuCircleParams = new RelativeLayout.LayoutParams(circleSize, circleSize);
        menuCircle.setLayoutParams(menuCircleParams);
        menuCircleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        menuCircle.setBackgroundColor(0);
        linActionsButton.addView(menuCircle);
        Launcher.themeViewRegistry.register(menuCircle);


        ImageView addNotesImage = new ImageView(context);
        RelativeLayout.LayoutParams addNotesImageParams = new RelativeLayout.LayoutParams((screenWidth * 10) / 100, (screenWidth * 10) / 100);
        addNotesImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addNotesImage.setLayoutParams(addNotesImageParams);
        addNotesImage.setImageResource(R.drawable.add);
        // The padding is deliberately uneven: half the spacing on the top and left, the full
        // spacing on the right and bottom.
        addNotesImage.setPadding(margin/2, margin/2, margin, margin);
        linActionsButton.addView(addNotesImage);





        // quoteSize uses the full launcher height, not the reduced screenHeight; 1920 gives 192.
        // It becomes the height of each dialog row and the width of the save button.
        int quoteSize = (Launcher.instance.screenHeight)/10;
        int topMargin = Launcher.instance.spacing;
        RelativeLayout addNotesDialogBV  = DockBuilder.sharedViews.notes.getAddNotesDialogBV();
        RelativeLayout.LayoutParams quoteLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        addNotesDialogBV.setLayoutParams(quoteLayoutParams);
        quoteLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addNotesDialogBV.setBackgroundColor(Color.BLACK);
        // The title, description and save rows come first and stay; the backdrop and heading
        // of an earlier build go.
        addNotesDialogBV.removeViews(3, addNotesDialogBV.getChildCount() - 3);


        // The backdrop spans the whole dialog except five spacing units at the bottom.
        CircleBadgeView quoteDialogBackdrop = new CircleBadgeView(screenWidth, screenHeight - topMargin*5, 0, context, Launcher.instance.getThemeColor());
        quoteDialogBackdrop.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight - topMargin*5));
        quoteDialogBackdrop.setBackgroundColor(0);
        addNotesDialogBV.addView(quoteDialogBackdrop);
        Launcher.themeViewRegistry.register(quoteDialogBackdrop);
        // This view draws the heading text along the path built below, instead of a TextView.
        NotePathView titleTv = new NotePathView(context);



        int pathViewWidth = screenWidth - quoteSize;


        Typeface typeface = Launcher.instance.getTypeface();
        // With a width of 1080 and quoteSize 192, pathViewWidth is 888 and strokeWidth is 888 / 60
        // = 14.
        int strokeWidth = pathViewWidth / 60;


        // The heading view's text, paint and path are set up here
        titleTv.text = "";
        titleTv.attached = false;
        titleTv.context = context;
        titleTv.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titleTv.path = new Path();
        titleTv.typeface = typeface;
        titleTv.textSize = quoteSize;
        titleTv.paint.setColor(Color.WHITE);
        titleTv.paint.setStyle(Paint.Style.FILL);
        titleTv.paint.setStrokeWidth(strokeWidth);
        titleTv.text = context.getResources().getString(R.string.addnote);




        // Traced with the numbers above: height = 96 + 56 = 152 and startX = 28, so the text runs
        // along a horizontal line from (28, 152) to (888, 152) in a 192-pixel-tall view.
        float height = (float) (quoteSize/2.0) + (strokeWidth * 4);
        float startX = 0 +  strokeWidth * 2;

        titleTv.path.moveTo(startX, height);
        titleTv.path.lineTo(pathViewWidth, height);

        // The heading leaves exactly quoteSize pixels free on the right for the save button, so
        // the two fill the top row together.
        RelativeLayout.LayoutParams titleTvParams = new RelativeLayout.LayoutParams(screenWidth - quoteSize, quoteSize);
        titleTvParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleTv.setBackgroundColor(0x00000000);
        titleTv.setLayoutParams(titleTvParams);
        addNotesDialogBV.addView(titleTv);
        Launcher.themeViewRegistry.register(titleTv);



        DockBuilder.sharedViews.notes.getSaveNoteButtonBV().removeAllViews();
        RelativeLayout saveNoteButtonBV  = DockBuilder.sharedViews.notes.getSaveNoteButtonBV();
        // The save button is a quoteSize square aligned right, next to the heading's left-aligned
        // width of screenWidth - quoteSize.
        RelativeLayout.LayoutParams saveNoteButtonBVParams = new RelativeLayout.LayoutParams(quoteSize, quoteSize);
        saveNoteButtonBV.setLayoutParams(saveNoteButtonBVParams);
        saveNoteButtonBVParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ImageView save = new ImageView(context);
        RelativeLayout.LayoutParams saveParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        saveParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        save.setLayoutParams(saveParams);
        save.setImageResource(R.drawable.right_check);
        save.setPadding(margin, margin, margin, margin);
        saveNoteButtonBV.addView(save);

        DockBuilder.sharedViews.notes.getTitleEditTextBV().removeAllViews();
        RelativeLayout titleEditTextBV  = DockBuilder.sharedViews.notes.getTitleEditTextBV();
        RelativeLayout.LayoutParams titleEditTextBVParams = new RelativeLayout.LayoutParams(screenWidth, quoteSize);
        titleEditTextBV.setLayoutParams(titleEditTextBVParams);
        // The title row sits one quoteSize down, directly under the heading row.
        titleEditTextBV.setY(quoteSize);


        RelativeLayout titleEditTextBackgroundLayout = new RelativeLayout(context);
        titleEditTextBackgroundLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Index 0 puts the backdrop layout first in drawing order within the cleared title
        // container.
        titleEditTextBV.addView(titleEditTextBackgroundLayout,0);


        // This themed backdrop is the same size as the title row, so the field appears on a
        // theme-coloured band.
        CircleBadgeView titleBinBackdrop = new CircleBadgeView(screenWidth, quoteSize,  0, context, Launcher.instance.getThemeColor());
        titleBinBackdrop.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, quoteSize));
        titleBinBackdrop.setBackgroundColor(0);
        titleEditTextBackgroundLayout.addView(titleBinBackdrop);
        Launcher.themeViewRegistry.register(titleBinBackdrop);

        EditText note = new EditText(context);
        note.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        note.setHint(context.getResources().getString(R.string.title));
        note.setHintTextColor(Color.LTGRAY);
        note.setY(Launcher.instance.spacing/4f);
        note.setTypeface(Launcher.instance.getTypeface());
        note.setBackgroundColor(0);
        note.setGravity(Gravity.CENTER_VERTICAL);

        note.setPadding(Launcher.instance.spacing*2, Launcher.instance.spacing*2, Launcher.instance.spacing*2, Launcher.instance.spacing*2);
        note.setTextColor(Color.WHITE);
        // The field is inserted at index 0, so it is drawn beneath the themed backdrop added
        // earlier to the same layout.
        titleEditTextBackgroundLayout.addView(note, 0);
        // The same enabled check as at creation time guards this call, since mCustomKeyboard is
        // null when the flag is off.
        if (DockItems.isCustomKeyboardEnabled()) {
            mCustomKeyboard.registerEditText(note);
        }
        DockBuilder.sharedViews.notes.getDescriptionEditTextBV().removeAllViews();
        RelativeLayout descriptionEditTextBV  = DockBuilder.sharedViews.notes.getDescriptionEditTextBV();
        RelativeLayout.LayoutParams descriptionEditTextBVParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        descriptionEditTextBV.setLayoutParams(descriptionEditTextBVParams);
        // The description row starts two quoteSize heights down, below the heading and title rows.
        descriptionEditTextBV.setY(quoteSize + quoteSize);
        descriptionEditTextBV.setMinimumHeight(quoteSize + quoteSize);


        // With the reduced screenHeight of 1760 this is 1760 * 71 / 100 = 1249.
        int descriptionEditTextHeight =  (screenHeight * 71)/100;

        int descriptionMaxHeight = AngleUtil.addFraction(Launcher.instance.screenWidth, 55, 100, descriptionEditTextHeight);
        // descriptionMaxHeight also drops the bottom bar height and a sixth of the width, and it then caps the
        // description box through setMaxHeight.
        descriptionMaxHeight = descriptionMaxHeight - DockItems.getBottomBarHeight() - screenWidth/6;
        RelativeLayout descriptionEditTextBackgroundLayout = new RelativeLayout(context);
        // The backing layout and the description's setMaxHeight share one value, so the growing
        // text box cannot outgrow its container.
        descriptionEditTextBackgroundLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, descriptionMaxHeight));
        descriptionEditTextBV.addView(descriptionEditTextBackgroundLayout,0);
        descriptionEditTextBackgroundLayout.setBackgroundColor(0);

        EditText description = new EditText(context);
        description.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        description.setHint(context.getResources().getString(R.string.description));
        description.setTypeface(Launcher.instance.getTypeface());
        description.setHintTextColor(Color.LTGRAY);
        description.setBackgroundColor(0);
        description.setGravity(Gravity.START);
        description.setPadding(Launcher.instance.spacing*2, Launcher.instance.spacing*2, Launcher.instance.spacing*2, Launcher.instance.spacing*2);
        description.setTextColor(Color.WHITE);
        description.setMinimumHeight(quoteSize + quoteSize);
        description.setMaxHeight(descriptionMaxHeight);
        descriptionEditTextBackgroundLayout.addView(description, 0);
        description.setBackgroundColor(0);
        if (DockItems.isCustomKeyboardEnabled()) {
            mCustomKeyboard.registerEditText(description);
        }

        // Unlike quoteSize, this uses the reduced screenHeight: 1760 / 10 = 176 instead of 192.
        int notesItemLayoutHeight = screenHeight/10 ;



        View showNotesBV  = DockBuilder.sharedViews.notes.getShowNotesBV();
        // The notes list is 95% of the width and 83% of the full launcher height; 1080 x 1920
        // gives 1026 x 1593.
        RelativeLayout.LayoutParams showNotesBVParams = new RelativeLayout.LayoutParams(screenWidth * 95/100, Launcher.instance.screenHeight * 83 /100);
        showNotesBV.setLayoutParams(showNotesBVParams);
        showNotesBVParams.addRule(RelativeLayout.CENTER_HORIZONTAL);


        // Cleared for the same reason as the other shared containers: its children would otherwise
        // pile up across builds.
        DockBuilder.sharedViews.notes.getAddNoteHeadingButtonBV().removeAllViews();
        RelativeLayout addNoteHeadingButtonBV  = DockBuilder.sharedViews.notes.getAddNoteHeadingButtonBV();
        RelativeLayout.LayoutParams addNoteHeadingButtonBVParams = new RelativeLayout.LayoutParams(notesItemLayoutHeight, notesItemLayoutHeight);
        addNoteHeadingButtonBV.setLayoutParams(addNoteHeadingButtonBVParams);
        addNoteHeadingButtonBVParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);



        RelativeLayout linAddNote = new RelativeLayout(context);
        // The add circle is half the item height, for example 88 pixels, centred vertically in a
        // 176-pixel square.
        int circleH = notesItemLayoutHeight/2;
        RelativeLayout.LayoutParams linAddNoteParams = new RelativeLayout.LayoutParams(circleH, circleH);
        linAddNote.setLayoutParams(linAddNoteParams);
        // A negative X shifts the circle left from the right edge by twice the spacing, so it does
        // not touch the border.
        linAddNote.setX(-Launcher.instance.spacing*2);
        linAddNoteParams.addRule(RelativeLayout.CENTER_VERTICAL);
        linAddNoteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        addNoteHeadingButtonBV.addView(linAddNote);


        linAddNote.setBackgroundColor(0);

        CircleBadgeView addNotesCircle = new CircleBadgeView(circleH, circleH, 1, context, Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams addNotesCircleParams = new RelativeLayout.LayoutParams(circleH, circleH);
        addNotesCircle.setLayoutParams(addNotesCircleParams);
        addNotesCircleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addNotesCircle.setBackgroundColor(0);
        linAddNote.addView(addNotesCircle);
        Launcher.themeViewRegistry.register(addNotesCircle);

        ImageView addNotesImg = new ImageView(context);
        RelativeLayout.LayoutParams addNotesImgParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addNotesImgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addNotesImg.setLayoutParams(addNotesImgParams);
        addNotesImg.setImageResource(R.drawable.add);
        addNotesImg.setPadding(margin, margin, margin, margin);
        // The icon goes inside the circle view at index 0 and is padded by the full spacing on
        // every side.
        addNotesCircle.addView(addNotesImg, 0);


        // Only VISIBLE is ever set here: an empty list shows the start button, and a non-empty
        // list shows the notes list. A null list leaves both views as they were, and nothing is
        // hidden.
        ArrayList<String[]> notes = QuoteData.notes;
        if(notes != null){
            if(notes.size() == 0){
                addNoteStartButtonBV.setVisibility(View.VISIBLE);

            }
            else{
                showNotesBV.setVisibility(View.VISIBLE);
            }
        }







        // The returned root holds the spinners and the shared full-screen view; the fragment host
        // attaches it to its container.
        return mainLayout;
    }

}
