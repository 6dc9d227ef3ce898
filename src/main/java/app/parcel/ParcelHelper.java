/*
 * Collects static helpers used across the app: readers for a Parcel format in which each field has
 * a size header, tint and clickability setup for Material icon buttons, small Kotlin
 * coroutine-context and suppression helpers, and the full-screen wallpaper preview with its style
 * factory. readHeaderSize turns a field header into a payload size and consumes an extra int for
 * long-form headers. The variable-length readers then seek to the end of the payload, while the
 * fixed-width readers require an exact size. A caller opens an object with readObjectHeader, reads
 * fields up to the end offset it returns, and then passes that offset to checkNoOverread.
 * createWallpaperPreview builds the preview view tree and calls createWallpaperRenderer to draw
 * the chosen style once into a bitmap.
 */
package app.parcel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;

import core.AppSettings;
import core.DockItems;
import core.UiUtils;

import imaging.ViewCapture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.internal.Intrinsics;

import listeners.EmptyClickListener;
import listeners.SeekBarListener;

import util.ColorUtil;

import wallpaperpicker.DialogBackground;
import wallpaperpicker.PreviewClickListener;
import wallpaperpicker.PreviewImageView;
import wallpaperpicker.WallpaperPreview;

import wallpapers.LiveWallpaperView;
import wallpapers.WallpaperStyle1;
import wallpapers.WallpaperStyle2;
import wallpapers.WallpaperStyle3;
import wallpapers.WallpaperStyle4;
import wallpapers.WallpaperStyle5;
import wallpapers.WallpaperStyle6;
import wallpapers.WallpaperStyle7;
import wallpapers.WallpaperStyle8;
import wallpapers.WallpaperStyle9;
import wallpapers.WallpaperStyle10;
import wallpapers.WallpaperStyle11;
import wallpapers.WallpaperStyle12;
import wallpapers.WallpaperStyle13;
import wallpapers.WallpaperStyle14;
import wallpapers.WallpaperStyle15;
import wallpapers.WallpaperStyle16;
import wallpapers.WallpaperStyle17;
import wallpapers.WallpaperStyle18;
import wallpapers.WallpaperStyle19;
import wallpapers.WallpaperStyle20;
import wallpapers.WallpaperStyle21;
import wallpapers.WallpaperStyle22;
import wallpapers.WallpaperStyle23;
import wallpapers.WallpaperStyle24;
import wallpapers.WallpaperStyle25;
import wallpapers.WallpaperStyle26;
import wallpapers.WallpaperStyle27;
import wallpapers.WallpaperStyle28;
import wallpapers.WallpaperStyle29;
import wallpapers.WallpaperStyle30;
import wallpapers.WallpaperStyle31;
import wallpapers.WallpaperStyle32;
import wallpapers.WallpaperStyle33;
import wallpapers.WallpaperStyle34;
import wallpapers.WallpaperStyle35;
import wallpapers.WallpaperStyle36;
import wallpapers.WallpaperStyle37;
import wallpapers.WallpaperStyle38;
import wallpapers.WallpaperStyle39;
import wallpapers.WallpaperStyle40;
import wallpapers.WallpaperStyle41;
import wallpapers.WallpaperStyle42;
import wallpapers.WallpaperStyle43;
import wallpapers.WallpaperStyle44;
import wallpapers.WallpaperStyle45;
import wallpapers.WallpaperStyle46;
import wallpapers.WallpaperStyle47;
import wallpapers.WallpaperStyle48;
import wallpapers.WallpaperStyle49;
import wallpapers.WallpaperStyle50;
import wallpapers.WallpaperStyle51;
import wallpapers.WallpaperStyle52;
import wallpapers.WallpaperStyle53;
import wallpapers.WallpaperStyle54;
import wallpapers.WallpaperStyle55;
import wallpapers.WallpaperStyle56;
import wallpapers.WallpaperStyle57;
import wallpapers.WallpaperStyle58;
import wallpapers.WallpaperStyle59;
import wallpapers.WallpaperStyle60;
import wallpapers.WallpaperStyle61;
import wallpapers.WallpaperStyle62;
import wallpapers.WallpaperStyle63;
import wallpapers.WallpaperStyle64;
import wallpapers.WallpaperStyle65;
import wallpapers.WallpaperStyle66;
import wallpapers.WallpaperStyle67;
import wallpapers.WallpaperStyle68;
import wallpapers.WallpaperStyle69;
import wallpapers.WallpaperStyle70;
import wallpapers.WallpaperStyle71;
import wallpapers.WallpaperStyle72;
import wallpapers.WallpaperStyle73;
import wallpapers.WallpaperStyle74;
import wallpapers.WallpaperStyle75;
import wallpapers.WallpaperStyle76;
import wallpapers.WallpaperStyle77;
import wallpapers.WallpaperStyle78;
import wallpapers.WallpaperStyle79;
import wallpapers.WallpaperStyle80;
import wallpapers.WallpaperStyle81;
import wallpapers.WallpaperStyle82;
import wallpapers.WallpaperStyle83;
import wallpapers.WallpaperStyle84;
import wallpapers.WallpaperStyle85;
import wallpapers.WallpaperStyle86;
import wallpapers.WallpaperStyle87;
import wallpapers.WallpaperStyle88;
import wallpapers.WallpaperStyle89;
import wallpapers.WallpaperStyle90;
import wallpapers.WallpaperStyle91;
import wallpapers.WallpaperStyle92;
import wallpapers.WallpaperStyle93;
import wallpapers.WallpaperStyle94;
import wallpapers.WallpaperStyle95;
import wallpapers.WallpaperStyle96;
import wallpapers.WallpaperStyle97;
import wallpapers.WallpaperStyle98;
import wallpapers.WallpaperStyle99;
import wallpapers.WallpaperStyle100;
import wallpapers.WallpaperStyle101;
import wallpapers.WallpaperStyle102;
import wallpapers.WallpaperStyle103;
import wallpapers.WallpaperStyle104;
import wallpapers.WallpaperStyle105;
import wallpapers.WallpaperStyle106;
import wallpapers.WallpaperStyle107;
import wallpapers.WallpaperStyle108;
import wallpapers.WallpaperStyle109;
import wallpapers.WallpaperStyle110;
import wallpapers.WallpaperStyle111;
import wallpapers.WallpaperStyle112;
import wallpapers.WallpaperStyle113;
import wallpapers.WallpaperStyle114;
import wallpapers.WallpaperStyle115;
import wallpapers.WallpaperStyle116;
import wallpapers.WallpaperStyle117;
import wallpapers.WallpaperStyle118;
import wallpapers.WallpaperStyle119;
import wallpapers.WallpaperStyle120;
import wallpapers.WallpaperStyle121;
import wallpapers.WallpaperStyle122;
import wallpapers.WallpaperStyle123;
import wallpapers.WallpaperStyle124;
import wallpapers.WallpaperStyle125;
import wallpapers.WallpaperStyle126;
import wallpapers.WallpaperStyle127;
import wallpapers.WallpaperStyle128;
import wallpapers.WallpaperStyle129;
import wallpapers.WallpaperStyle130;
import wallpapers.WallpaperStyle131;
import wallpapers.WallpaperStyle132;
import wallpapers.WallpaperStyle133;
import wallpapers.WallpaperStyle134;
import wallpapers.WallpaperStyle135;
import wallpapers.WallpaperStyle136;
import wallpapers.WallpaperStyle137;
import wallpapers.WallpaperStyle138;
import wallpapers.WallpaperStyle139;
import wallpapers.WallpaperStyle140;
import wallpapers.WallpaperStyle141;
import wallpapers.WallpaperStyle142;
import wallpapers.WallpaperStyle143;
import wallpapers.WallpaperStyle144;
import wallpapers.WallpaperStyle145;
import wallpapers.WallpaperStyle146;
import wallpapers.WallpaperStyle147;
import wallpapers.WallpaperStyle148;
import wallpapers.WallpaperStyle149;
import wallpapers.WallpaperStyle150;
import wallpapers.WallpaperStyle151;
import wallpapers.WallpaperStyle152;

import widgets.ButtonLayout;

/**
 * Holds only static members, so it works as a namespace; because it is abstract it cannot be
 * instantiated directly.
 */
public abstract class ParcelHelper {
    /**
     * Play services Feature with the name app_set_id and version 1; APP_SET_ID_FEATURES is a
     * one-element array that holds this same instance.
     */
    public static final Feature APP_SET_ID = new Feature("app_set_id", 1L);
    public static final Feature[] APP_SET_ID_FEATURES = {APP_SET_ID};

    /**
     * Resolves a stateful tint list against the combined states of the layout and the button, and
     * fixes the result as a single colour on the button's drawable. A null or stateless list
     * leaves the drawable untouched, whereas applyImageTint applies such lists directly.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        // The drawable read above is also null in this case, so returning here keeps mutate from
        // being called on null.
        if (checkableImageButton.getDrawable() == null) {
            return;
        }
        if (colorStateList != null && colorStateList.isStateful()) {
            // The layout's states come first and the button's own states are appended, so one list
            // entry can match, for example, a focused layout and a checked button together;
            // getColorForState picks the first entry whose required states are all in this merged
            // array.
            int[] drawableState = textInputLayout.getDrawableState();
            int[] drawableState2 = checkableImageButton.getDrawableState();
            int length = drawableState.length;
            // copyOf pads with zeros up to the combined length, and arraycopy then fills the tail
            // starting at the old length; with 3 layout states and 2 button states the result has
            // 5 entries, with the button states at indices 3 and 4.
            int[] copyOf = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
            System.arraycopy(drawableState2, 0, copyOf, length, drawableState2.length);
            // When no entry matches the merged states, the list's default colour is used.
            int colorForState = colorStateList.getColorForState(copyOf, colorStateList.getDefaultColor());
            // mutate gives this drawable its own state, so the tint does not reach other drawables
            // loaded from the same resource. The single-colour list freezes the colour chosen for
            // the current states, so it will not follow later state changes until this method runs
            // again.
            Drawable mutate = drawable.mutate();
            DrawableCompat.setTintList(mutate, ColorStateList.valueOf(colorForState));
            checkableImageButton.setImageDrawable(mutate);
        }
    }

    /**
     * Sets the button's interaction flags from which listeners exist. The long-click listener is
     * only tested for presence here; this method does not install it.
     */
    public static void updateClickability(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean focusable;
        boolean hasOnClickListeners = checkableImageButton.hasOnClickListeners();
        boolean longClickable = onLongClickListener != null;
        // The button is focusable when a click listener is attached or a long-click listener is
        // supplied; with neither, it is also marked as not important for accessibility.
        if (!hasOnClickListeners && !longClickable) {
            focusable = false;
        } else {
            focusable = true;
        }
        checkableImageButton.setFocusable(focusable);
        // Clickable and pressable depend only on attached click listeners, and long-clickable
        // depends only on the argument, so a button with only a long-click listener ends up
        // focusable and long-clickable but not clickable.
        checkableImageButton.setClickable(hasOnClickListeners);
        checkableImageButton.setPressable(hasOnClickListeners);
        checkableImageButton.setLongClickable(longClickable);
        // 1 and 2 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and IMPORTANT_FOR_ACCESSIBILITY_NO, so
        // accessibility importance follows focusability exactly.
        checkableImageButton.setImportantForAccessibility(focusable ? 1 : 2);
    }

    /**
     * Jumps past one field without decoding it. readHeaderSize must run first because a long-form
     * header keeps its size in the next int, which has to be consumed before the current position
     * is used. For example, a short header with size 12 read when the position is 40 leaves the
     * parcel at 52.
     */
    public static void skipField(Parcel parcel, int header) {
        int readHeaderSize = readHeaderSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + readHeaderSize);
    }

    /**
     * Reads the header that opens an object and returns the offset where its payload ends. Pass
     * that offset to checkNoOverread once all fields are read. Throws ParseException when the id does not
     * match or when the size runs past the parcel.
     */
    public static int readObjectHeader(Parcel parcel) {
        // The header is read before the size so that, for a long-form header, readHeaderSize
        // consumes the size int that follows; dataPosition is then the first payload byte.
        int header = parcel.readInt();
        int readHeaderSize = readHeaderSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        // The low 16 bits of an object header carry the fixed id 0x4F45
        if ((char) header != 20293) {
            // The size has already been consumed when this check fails; the exception message
            // shows the whole header int in hex, size bits included.
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        // end >= dataPosition rejects a size whose sum wraps past Integer.MAX_VALUE or that is
        // negative, and end <= dataSize rejects a payload that claims more bytes than the parcel
        // holds. Position 16 with size 0x7FFFFFF8 wraps to a negative end and throws. A size of
        // zero passes and gives end equal to dataPosition.
        int end = readHeaderSize + dataPosition;
        if (end >= dataPosition && end <= parcel.dataSize()) {
            return end;
        }
        throw new ParseException("Size read is invalid start=" + dataPosition + " end=" + end, parcel);
    }

    /**
     * Fixed-width fields must declare exactly expectedSize bytes. Any other size throws ParseException, whose
     * message carries both sizes, the actual one also in hex. A long-form header has its separate
     * size int consumed here.
     */
    public static void enforceFieldSize(Parcel parcel, int header, int expectedSize) {
        // Reading the size leaves the parcel at the first payload byte, so the caller's readInt or
        // readLong picks up the value directly. readLong on a field written with size 4 fails here
        // with "Expected size 8 got 4 (0x4)".
        int readHeaderSize = readHeaderSize(parcel, header);
        if (readHeaderSize != expectedSize) {
            throw new ParseException("Expected size " + expectedSize + " got " + readHeaderSize + " (0x" + Integer.toHexString(readHeaderSize) + ")", parcel);
        }
    }

    /**
     * Kotlin-style extension helper. Intrinsics checks both arguments and throws on null, naming
     * the parameter, before Kotlin's platform implementation records the suppression.
     */
    public static void addSuppressed(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Suppressing an exception into itself makes Throwable.addSuppressed throw
        // IllegalArgumentException, so that case returns without doing anything.
        if (throwable != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
        }
    }

    /**
     * Applies a tint list and an optional blend mode to the button's drawable. A stateful list is
     * resolved against the merged layout-then-button states into one colour, as in applyIconTint;
     * a stateless or null list goes to DrawableCompat unchanged.
     */
    public static void applyImageTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            // The drawable is mutated before any tint is set, so its shared constant state is
            // never changed by the calls below.
            drawable = drawable.mutate();
            if (colorStateList != null && colorStateList.isStateful()) {
                int[] drawableState = textInputLayout.getDrawableState();
                int[] drawableState2 = checkableImageButton.getDrawableState();
                int length = drawableState.length;
                int[] copyOf = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
                System.arraycopy(drawableState2, 0, copyOf, length, drawableState2.length);
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(colorStateList.getColorForState(copyOf, colorStateList.getDefaultColor())));
            } else {
                DrawableCompat.setTintList(drawable, colorStateList);
            }
            // A null mode keeps whatever tint mode the drawable already had.
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
        }
        // mutate may return the same instance or a new one, so the image is reassigned only when
        // the instance changed. When the button has no drawable, both sides are null and nothing
        // is set.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * Maps an integer code to a scale type: 0 is FIT_XY, 1 FIT_START, 2 FIT_CENTER, 3 FIT_END, 5
     * CENTER_CROP and 6 CENTER_INSIDE. Every other value, including 4, 7 and negatives, falls
     * through to CENTER, so an unknown code never throws.
     */
    public static ImageView.ScaleType toScaleType(int scaleType) {
        if (scaleType != 0) {
            if (scaleType != 1) {
                if (scaleType != 2) {
                    if (scaleType != 3) {
                        if (scaleType != 5) {
                            if (scaleType != 6) {
                                return ImageView.ScaleType.CENTER;
                            }
                            return ImageView.ScaleType.CENTER_INSIDE;
                        }
                        return ImageView.ScaleType.CENTER_CROP;
                    }
                    return ImageView.ScaleType.FIT_END;
                }
                return ImageView.ScaleType.FIT_CENTER;
            }
            return ImageView.ScaleType.FIT_START;
        }
        return ImageView.ScaleType.FIT_XY;
    }

    /**
     * Reader pattern shared by the object, array and binder readers below. A size of 0 means the
     * field was written as null, and null is returned after only the header has been consumed.
     * Otherwise the value is read and the position is set to the declared payload end, which skips
     * any bytes the platform reader leaves. For example, a size of 24 with the payload at 40
     * always leaves the parcel at 64.
     */
    public static Bundle readBundle(Parcel parcel, int header) {
        int readHeaderSize = readHeaderSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        // dataPosition is captured after the size is read, so for a long-form header it already
        // points past the extra size int.
        if (readHeaderSize == 0) {
            return null;
        }
        Bundle readBundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + readHeaderSize);
        return readBundle;
    }

    /**
     * Same zero-size and seek-to-end rule as readBundle; the bytes come from
     * Parcel.createByteArray.
     */
    public static byte[] readByteArray(Parcel parcel, int header) {
        int readHeaderSize = readHeaderSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readHeaderSize == 0) {
            return null;
        }
        byte[] createByteArray = parcel.createByteArray();
        parcel.setDataPosition(dataPosition + readHeaderSize);
        return createByteArray;
    }

    /**
     * The creator decodes the object starting at the current position. Whatever it consumes, the
     * seek afterwards lines the parcel up with the declared size, so a creator that reads fewer
     * bytes than were written does not shift the next header.
     */
    public static Parcelable readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int readHeaderSize = readHeaderSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readHeaderSize == 0) {
            return null;
        }
        // The cast adapts the raw creator's result; a creator that returns another type fails here
        // with ClassCastException.
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + readHeaderSize);
        return parcelable;
    }

    /**
     * Strings follow the same rule: a zero-size field reads as null, which is different from an
     * empty string, whose size is not zero.
     */
    public static String readString(Parcel parcel, int header) {
        int readHeaderSize = readHeaderSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readHeaderSize == 0) {
            return null;
        }
        String readString = parcel.readString();
        parcel.setDataPosition(dataPosition + readHeaderSize);
        return readString;
    }

    /**
     * Reads the array with Parcel.createStringArray, then seeks to the declared end as the other
     * readers do.
     */
    public static String[] readStringArray(Parcel parcel, int header) {
        int readHeaderSize = readHeaderSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readHeaderSize == 0) {
            return null;
        }
        String[] createStringArray = parcel.createStringArray();
        parcel.setDataPosition(dataPosition + readHeaderSize);
        return createStringArray;
    }

    /**
     * The return type is a raw ArrayList; its elements are the Strings produced by
     * Parcel.createStringArrayList.
     */
    public static ArrayList readStringArrayList(Parcel parcel, int header) {
        int readHeaderSize = readHeaderSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readHeaderSize == 0) {
            return null;
        }
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        parcel.setDataPosition(dataPosition + readHeaderSize);
        return createStringArrayList;
    }

    /**
     * The supplied creator builds each element. Callers receive the result as Object[] and cast it
     * to their element type.
     */
    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int readHeaderSize = readHeaderSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readHeaderSize == 0) {
            return null;
        }
        Object[] createTypedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + readHeaderSize);
        return createTypedArray;
    }

    /**
     * Requires exact equality with the end from readObjectHeader, so stopping short throws as well
     * as reading past it. With end 64, position 60 throws just as position 68 does.
     */
    public static void checkNoOverread(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, parcel);
        }
    }

    /**
     * Lookup on a single-element coroutine context: the element acts as a context that holds only
     * itself, so it is returned when its key equals the requested key and null otherwise.
     * Intrinsics.areEqual compares with equals and tolerates nulls.
     */
    public static CoroutineContext.Element getElementOrNull(CoroutineContext.Element element, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (!Intrinsics.areEqual(element.getKey(), key)) {
            return null;
        }
        return element;
    }

    /**
     * Builds the full-screen preview for wallpaper style type and returns the preview's
     * rootLayout. It creates a new WallpaperPreview, registers it as
     * Launcher.instance.wallpaperPreview, renders the style once into a bitmap, and lays out a
     * brightness slider with reset and apply buttons. It also builds the applying and applied
     * dialogs into applyingLayout and appliedLayout; this method stores them on the preview but
     * never adds them to rootLayout. The controls use PreviewClickListener codes 0 (back), 1
     * (reset), 2 (apply) and 3 (OK).
     */
    public static RelativeLayout createWallpaperPreview(int type) {
        WallpaperPreview preview = new WallpaperPreview();
        // init is called before any other field is read. The screen sizes, colours, typeface,
        // unitSize and rootLayout read later are never assigned in this method.
        preview.init();
        preview.wallpaperType = type;
        preview.applyingLayout = new RelativeLayout(preview.launcher);
        // -1 is MATCH_PARENT and rule 13 is CENTER_IN_PARENT, so each dialog host fills its parent
        // and is centred in it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams.addRule(13);
        preview.applyingLayout.setLayoutParams(layoutParams);
        preview.appliedLayout = new RelativeLayout(preview.launcher);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams2.addRule(13);
        preview.appliedLayout.setLayoutParams(layoutParams2);
        preview.previewWidth = (preview.screenWidth * 55) / 100;
        preview.previewHeight = ((UiUtils.getStatusBarHeight() * 3) / 2 + preview.screenHeight) * 55 / 100;
        preview.preferences.getWallpaperType();
        // The colour index defaults to 0 when nothing is stored; it is passed to the renderer
        // below.
        preview.colorIndex = preview.preferences.getInt(R.string.pref_key__wallpaper_color_index, 0);
        UiUtils.refreshColors();
        // The preview is registered before any of its views exist, so code that reads
        // Launcher.instance.wallpaperPreview during this method sees layouts still being built.
        Launcher.instance.wallpaperPreview = preview;
        // Full-screen container added to rootLayout. Setting any click listener makes a view
        // clickable, so taps on this container stop here and do not reach views beneath it.
        RelativeLayout relativeLayout = new RelativeLayout(preview.launcher);
        relativeLayout.setLayoutParams(preview.rootLayout.getLayoutParams());
        relativeLayout.setPadding(0, 0, 0, 0);
        preview.rootLayout.addView(relativeLayout);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        relativeLayout.setOnClickListener(new EmptyClickListener());
        LinearLayout linearLayout = new LinearLayout(preview.launcher);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // Orientation 1 is VERTICAL; this column holds the centred inner column built below, which
        // carries the preview container and the divider.
        linearLayout.setOrientation(1);
        linearLayout.setBackgroundColor(Color.parseColor("#" + preview.backgroundColor));
        relativeLayout.addView(linearLayout);
        LinearLayout topBar = new LinearLayout(preview.launcher);
        topBar.setLayoutParams(new LinearLayout.LayoutParams(preview.screenWidth, preview.topBarHeight));
        topBar.setY(0);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        ColorUtil.applyBackgroundColor(new StringBuilder("#00"), preview.backgroundColor, topBar);
        preview.rootLayout.addView(topBar);
        // The back button is a square of topBarHeight with a quarter of that height as padding on
        // each side; at a topBarHeight of 160 the icon area is 80 px square.
        int backPadding = preview.topBarHeight / 4;
        preview.backButton = new ImageView(preview.launcher);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(preview.topBarHeight, preview.topBarHeight);
        preview.backButton.setLayoutParams(layoutParams3);
        preview.backButton.setImageResource(R.drawable.arrow_left_white);
        preview.backButton.setPadding(backPadding, backPadding, backPadding, backPadding);
        topBar.addView(preview.backButton);
        preview.backButton.setOnClickListener(new PreviewClickListener(preview, 0));
        // The overlay fills the root and starts GONE (visibility 8). Because it is clickable, it
        // absorbs taps once shown. It is added to rootLayout only near the end, as the last child.
        preview.overlayLayout = new RelativeLayout(preview.launcher);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-1, -1);
        preview.overlayLayout.setLayoutParams(layoutParams4);
        preview.overlayLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        preview.overlayLayout.setClickable(true);
        preview.overlayLayout.setVisibility(8);
        LinearLayout linearLayout3 = new LinearLayout(preview.launcher);
        linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        linearLayout3.setOrientation(1);
        // Gravity 1 is CENTER_HORIZONTAL, so the preview container and the divider are centred
        // across the column.
        linearLayout3.setGravity(1);
        linearLayout.addView(linearLayout3);
        // From here on the renderer, the captured bitmap and the preview container use the full
        // screen width and height.
        preview.previewWidth = preview.screenWidth;
        preview.previewHeight = preview.screenHeight;
        preview.previewContainer = new RelativeLayout(preview.launcher);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(preview.screenWidth, preview.previewHeight);
        preview.previewContainer.setLayoutParams(layoutParams5);
        preview.previewContainer.setBackgroundColor(Color.parseColor("#B3000000"));
        linearLayout3.addView(preview.previewContainer);
        ViewGroup previewGroup = preview.previewContainer;
        int width = preview.previewWidth;
        int height = preview.previewHeight;
        // rendererLayout is never attached to the visible tree in this method. Apart from holding
        // the renderer, its only use here is as the argument to ViewCapture.captureBitmap, whose
        // result becomes previewBitmap.
        preview.rendererLayout = new RelativeLayout(preview.launcher);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(width, height);
        preview.rendererLayout.setLayoutParams(layoutParams6);
        preview.rendererLayout.setBackgroundColor(0);
        // The renderer gets Launcher.instance as its context and true as the preview flag; how
        // each style uses that flag depends on its constructor, see createWallpaperRenderer.
        preview.renderer = createWallpaperRenderer(preview.wallpaperType, Launcher.instance, width, height, preview.themeColor, preview.colorIndex, true);
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(width, height);
        preview.renderer.setLayoutParams(layoutParams7);
        preview.renderer.setBackgroundColor(0);
        preview.rendererLayout.addView(preview.renderer);
        // Only the style currently saved as the wallpaper reuses the stored brightness, which
        // defaults to 30 when absent; any other style starts from its renderer's default
        // brightness.
        if (type == AppSettings.get().prefs.getWallpaperType()) {
            preview.brightness = AppSettings.get().prefs.getInt(R.string.pref_key__wallpaper_brightness, 30);
        } else {
            preview.brightness = preview.renderer.getDefaultBrightness();
        }
        // The brightness is assigned to the renderer before the single bitmap capture this method
        // makes; the seek bar below starts from the same value.
        preview.renderer.brightness = preview.brightness;
        preview.previewBitmap = ViewCapture.captureBitmap(preview.rendererLayout, width, height);
        Launcher launcher = preview.launcher;
        Bitmap bitmap = preview.previewBitmap;
        // PreviewImageView's fields are filled directly: the captured bitmap, the renderer size, a
        // Paint with flag 1 (ANTI_ALIAS_FLAG) and a reusable RectF.
        PreviewImageView previewImageView = new PreviewImageView(launcher);
        previewImageView.bitmap = bitmap;
        previewImageView.previewWidth = width;
        previewImageView.previewHeight = height;
        previewImageView.paint = new Paint(1);
        previewImageView.rect = new RectF();
        preview.previewImage = previewImageView;
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(width, height);
        layoutParams8.addRule(13);
        preview.previewImage.setLayoutParams(layoutParams8);
        preview.previewImage.setBackgroundColor(0);
        previewGroup.addView(preview.previewImage);
        // The control panel is full width and 30% of that width tall, 1080 by 324 at a screenWidth
        // of 1080. Rules 14 and 12 centre it horizontally and align it to the container's bottom,
        // and setY then puts its y at minus a fifth of its height, -64.8 at that width.
        int panelWidth = preview.screenWidth;
        int panelHeight = (panelWidth * 3) / 10;
        LinearLayout linearLayout4 = new LinearLayout(preview.launcher);
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
        linearLayout4.setLayoutParams(layoutParams9);
        linearLayout4.setOrientation(1);
        preview.previewContainer.addView(linearLayout4);
        layoutParams9.addRule(14);
        layoutParams9.addRule(12);
        linearLayout4.setY(((-panelHeight) * 2) / 10.0f);
        linearLayout4.setBackgroundColor(Color.parseColor("#00FF00FF"));
        preview.brightnessSeekBar = new SeekBar(preview.launcher);
        // The seek bar takes 30% of the panel height, 97 px at 1080, and runs from 0 to 100, the
        // same scale as the stored brightness default of 30. It starts at the brightness chosen
        // above and reports changes to SeekBarListener with code 1.
        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(-1, (panelHeight * 3) / 10);
        preview.brightnessSeekBar.setLayoutParams(layoutParams10);
        preview.brightnessSeekBar.setPadding(30, 30, 30, 20);
        preview.brightnessSeekBar.setMax(100);
        preview.brightnessSeekBar.setProgress(preview.brightness);
        linearLayout4.addView(preview.brightnessSeekBar);
        preview.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBarListener(preview, 1));
        RelativeLayout relativeLayout6 = new RelativeLayout(preview.launcher);
        // The remaining 70% of the panel, 226 px at 1080, holds the reset and apply buttons side
        // by side.
        relativeLayout6.setLayoutParams(new LinearLayout.LayoutParams(-1, (panelHeight * 7) / 10));
        relativeLayout6.setBackgroundColor(0);
        linearLayout4.addView(relativeLayout6);
        // Each button is 35% of the panel width by half the panel height, 378 by 162 at 1080, with
        // a top margin of a tenth of the panel height, 32. Left margins of 10% and 55% put the
        // buttons at x 108 and 594, which leaves 108 px between them.
        int buttonWidth = (panelWidth * 35) / 100;
        int buttonHeight = (panelHeight * 5) / 10;
        ButtonLayout resetButton = new ButtonLayout(buttonWidth, buttonHeight, preview.launcher, preview.themeColor);
        LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        int buttonTop = panelHeight / 10;
        layoutParams11.setMargins((panelWidth * 10) / 100, buttonTop, 0, 0);
        resetButton.setLayoutParams(layoutParams11);
        resetButton.setGravity(17);
        resetButton.setBackgroundColor(0);
        relativeLayout6.addView(resetButton);
        resetButton.setOnClickListener(new PreviewClickListener(preview, 1));
        TextView resetLabel = new TextView(preview.launcher);
        RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(-1, -1);
        resetLabel.setLayoutParams(layoutParams12);
        resetLabel.setText(preview.launcher.getString(R.string.reset_brightness));
        resetLabel.setGravity(Gravity.CENTER);
        DockItems.styleText(resetLabel, 12, preview.textSize, "FFFFFF", preview.typeface, 1);
        resetButton.addView(resetLabel);
        preview.applyButton = new ButtonLayout(buttonWidth, buttonHeight, preview.launcher, preview.themeColor);
        LinearLayout.LayoutParams layoutParams13 = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        layoutParams13.setMargins((panelWidth * 55) / 100, buttonTop, 0, 0);
        preview.applyButton.setLayoutParams(layoutParams13);
        preview.applyButton.setGravity(17);
        preview.applyButton.setBackgroundColor(0);
        relativeLayout6.addView(preview.applyButton);
        preview.applyButton.setOnClickListener(new PreviewClickListener(preview, 2));
        Context context = preview.launcher;
        Typeface typeface = preview.typeface;
        int unitSize = preview.unitSize;
        // The apply button's content is a horizontal row centred in the button: a check icon 3
        // unitSize square followed by the Apply label, so icon and text sit together in the
        // middle.
        LinearLayout applyContent = new LinearLayout(context);
        applyContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        applyContent.setOrientation(LinearLayout.HORIZONTAL);
        applyContent.setGravity(Gravity.CENTER);
        preview.applyButton.addView(applyContent);
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams14 = new RelativeLayout.LayoutParams(unitSize * 3, unitSize * 3);
        layoutParams14.addRule(15);
        imageView.setLayoutParams(layoutParams14);
        imageView.setImageResource(R.drawable.right_check);
        applyContent.addView(imageView);
        TextView applyLabel = new TextView(context);
        applyLabel.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        applyLabel.setText(context.getString(R.string.apply));
        applyLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        DockItems.styleText(applyLabel, 12, preview.textSize, "FFFFFF", typeface, 1);
        applyContent.addView(applyLabel);
        // One-pixel-high divider below the preview container, coloured with dividerColor.
        RelativeLayout relativeLayout7 = new RelativeLayout(preview.launcher);
        relativeLayout7.setLayoutParams(new RelativeLayout.LayoutParams(-1, 1));
        relativeLayout7.setBackgroundColor(Color.parseColor("#" + preview.dividerColor));
        linearLayout3.addView(relativeLayout7);
        // Added after all other content, the overlay is the last child of rootLayout.
        preview.rootLayout.addView(preview.overlayLayout);
        // With the tree built, the launcher refreshes its layout and prepareOverlay runs. The same
        // prepareOverlay and bar-colour pair runs again before the applied dialog is built.
        Launcher.instance.refreshLayout();
        Launcher.instance.prepareOverlay();
        UiUtils.setSystemBarColors("D9000000", "D9000000");
        // Applying-dialog size at a screenWidth of 1080: margin 27, dialogWidth 1080 - 108 = 972,
        // half 486, dialogHeight 194 + 486 = 680.
        int margin = preview.screenWidth / 40;
        int dialogWidth = preview.screenWidth - (margin * 4);
        int halfDialogWidth = dialogWidth / 2;
        int dialogHeight = (dialogWidth / 5) + halfDialogWidth;
        RelativeLayout applyingDialog = new RelativeLayout(preview.launcher);
        ColorUtil.applyCenteredLayout(dialogWidth, dialogHeight, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.CENTER_IN_PARENT, applyingDialog);
        preview.applyingLayout.addView(applyingDialog);
        DialogBackground dialogBackground = new DialogBackground(dialogWidth, dialogHeight, 1, preview.launcher, preview.themeColor);
        RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        layoutParams15.addRule(14);
        layoutParams15.addRule(13);
        dialogBackground.setLayoutParams(layoutParams15);
        // Being clickable, the dialog card consumes taps, so touches inside it do not fall through
        // to the hosting layout.
        dialogBackground.setClickable(true);
        dialogBackground.setBackgroundColor(Color.parseColor("#" + preview.backgroundColor));
        applyingDialog.addView(dialogBackground);
        // The spinner is a square a sixth of the screen width wide, 180 at 1080, centred, with y
        // set to -screenWidth/12 (-90). Its indeterminate drawable is tinted with textColor using
        // MULTIPLY.
        ProgressBar progressBar = new ProgressBar(preview.launcher);
        RelativeLayout.LayoutParams layoutParams16 = new RelativeLayout.LayoutParams(preview.screenWidth / 6, preview.screenWidth / 6);
        layoutParams16.addRule(13);
        progressBar.getIndeterminateDrawable().setColorFilter(ColorUtil.parseColor(new StringBuilder("#"), preview.textColor), PorterDuff.Mode.MULTIPLY);
        progressBar.setLayoutParams(layoutParams16);
        progressBar.setY(((-preview.screenWidth) / 12.0f) + 0.0f);
        applyingDialog.addView(progressBar);
        TextView textView = new TextView(preview.launcher);
        RelativeLayout.LayoutParams layoutParams17 = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams17.addRule(13);
        textView.setLayoutParams(layoutParams17);
        textView.setPadding(30, (margin * 3) / 2, 30, 0);
        textView.setText(preview.launcher.getString(R.string.applying_wallpaper));
        DockItems.styleText(textView, 16, preview.textSize, preview.textColor, preview.typeface, 1);
        textView.setGravity(17);
        // The label's y is unitSize plus screenWidth/12; with a unitSize of 30 at 1080 that is 30
        // + 90 = 120, which puts it below the spinner's y of -90.
        textView.setY(preview.unitSize + 0.0f + (preview.screenWidth / 12.0f));
        applyingDialog.addView(textView);
        String appliedMessage = preview.launcher.getString(R.string.wallpaper_applied);
        Launcher.instance.prepareOverlay();
        UiUtils.setSystemBarColors("D9000000", "D9000000");
        // Applied-dialog size at 1080: appliedMargin 27, topMargin 108, appliedWidth 972,
        // appliedHeight 486, okHeight 972/8 = 121, okWidth 486 - 121 = 365.
        int appliedMargin = preview.screenWidth / 40;
        int topMargin = appliedMargin * 4;
        int appliedWidth = preview.screenWidth - topMargin;
        int appliedHeight = appliedWidth / 2;
        int okHeight = appliedWidth / 8;
        int okWidth = appliedHeight - okHeight;
        RelativeLayout appliedDialog = new RelativeLayout(preview.launcher);
        ColorUtil.applyCenteredLayout(appliedWidth, appliedHeight, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.CENTER_IN_PARENT, appliedDialog);
        preview.appliedLayout.addView(appliedDialog);
        DialogBackground dialogBackground2 = new DialogBackground(appliedWidth, appliedHeight, 1, preview.launcher, preview.themeColor);
        dialogBackground2.setLayoutParams(new RelativeLayout.LayoutParams(appliedWidth, appliedHeight));
        dialogBackground2.setClickable(true);
        dialogBackground2.setBackgroundColor(Color.parseColor("#" + preview.backgroundColor));
        appliedDialog.addView(dialogBackground2);
        TextView textView2 = new TextView(preview.launcher);
        RelativeLayout.LayoutParams layoutParams18 = new RelativeLayout.LayoutParams(-1, -2);
        int sideMargin = appliedMargin * 2;
        // Message margins are 54 on the sides, 108 at the top and 27 at the bottom at 1080;
        // setMaxLines(Integer.MAX_VALUE) lets the text wrap onto any number of lines.
        layoutParams18.setMargins(sideMargin, topMargin, sideMargin, appliedMargin);
        textView2.setLayoutParams(layoutParams18);
        textView2.setText(appliedMessage);
        textView2.setGravity(17);
        DockItems.styleText(textView2, 16, preview.textSize, preview.textColor, preview.typeface, 1);
        textView2.setMaxLines(Integer.MAX_VALUE);
        appliedDialog.addView(textView2);
        ButtonLayout okButton = new ButtonLayout(okWidth, okHeight, preview.launcher, preview.themeColor);
        RelativeLayout.LayoutParams layoutParams19 = new RelativeLayout.LayoutParams(okWidth, okHeight);
        okButton.setLayoutParams(layoutParams19);
        layoutParams19.addRule(15);
        okButton.setBackgroundColor(0);
        float okButtonWidth = okWidth;
        // okX centres the button horizontally, 486 - 182.5 = 303.5 at 1080, and its y is a sixth
        // of the dialog height, 81.
        float okX = appliedWidth / 2.0f - okButtonWidth / 2.0f;
        okButton.setX(okX);
        okButton.setY(appliedHeight / 6.0f);
        appliedDialog.addView(okButton);
        // The OK label is a separate view with the same size and x as okButton. Its y is okWidth -
        // 3.5 × appliedMargin, 365 - 94.5 = 270.5 at 1080. The click listener with code 3 is
        // attached to this label, not to okButton.
        TextView textView3 = new TextView(preview.launcher);
        textView3.setLayoutParams(new RelativeLayout.LayoutParams(okWidth, okHeight));
        textView3.setText(preview.launcher.getString(R.string.ok));
        textView3.setGravity(17);
        textView3.setY(okButtonWidth - (appliedMargin * 3.5f));
        textView3.setX(okX);
        DockItems.styleText(textView3, 15, preview.textSize, preview.textColor, preview.typeface, 1);
        appliedDialog.addView(textView3);
        textView3.setOnClickListener(new PreviewClickListener(preview, 3));
        // Both bar colours set while the dialogs were built are replaced with 000000 just before
        // returning.
        UiUtils.setSystemBarColors("000000", "000000");
        return preview.rootLayout;
    }

    /**
     * Prefers resolving the attribute's resource id through AppCompatResources, which loads colour
     * state list resources consistently on older platform versions. When the attribute is absent,
     * holds an inline colour value (resource id 0), or that lookup returns null,
     * TypedArray.getColorStateList is used instead; it returns null for an absent attribute.
     */
    public static ColorStateList readColorStateList(Context context, TypedArray typedArray, int index) {
        int resourceId;
        ColorStateList colorStateList;
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0 && (colorStateList = AppCompatResources.getColorStateList(context, resourceId)) != null) {
            return colorStateList;
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Same resolution order for AppCompat's TintTypedArray wrapper: the resource id through
     * AppCompatResources first, then the array's own colour state list.
     */
    public static ColorStateList readColorStateListCompat(Context context, TintTypedArray tintTypedArray, int index) {
        int resourceId;
        ColorStateList colorStateList;
        if (tintTypedArray.hasValue(index) && (resourceId = tintTypedArray.getResourceId(index, 0)) != 0 && (colorStateList = AppCompatResources.getColorStateList(context, resourceId)) != null) {
            return colorStateList;
        }
        return tintTypedArray.getColorStateList(index);
    }

    /**
     * Only plain colour drawables give a list: a ColorDrawable becomes a single-colour list, and
     * on API 29 and above a ColorStateListDrawable returns its own list. Anything else gives null,
     * and so does a null drawable, because instanceof is false for null. The SDK check runs first,
     * so ColorStateListDrawable is not checked below API 29.
     */
    public static ColorStateList toColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT >= 29 && (drawable instanceof ColorStateListDrawable)) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    /**
     * Same resource-first order as readColorStateList: an attribute pointing at a resource is
     * loaded through AppCompatResources, otherwise TypedArray.getDrawable decides, and it returns
     * null when the attribute is absent.
     */
    public static Drawable readDrawable(Context context, TypedArray typedArray, int index) {
        int resourceId;
        Drawable drawable;
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0 && (drawable = AppCompatResources.getDrawable(context, resourceId)) != null) {
            return drawable;
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Factory from a style number to a LiveWallpaperView. Each type from 1 to 152 maps to the
     * WallpaperStyle class with the same number, and any other value, including 0 and negatives,
     * falls back to style 1. Constructor parameter order differs between styles, and some omit
     * height, width or the preview flag, so a new case has to follow its target constructor's own
     * signature. Only style 4 is configured field by field here.
     */
    public static LiveWallpaperView createWallpaperRenderer(int type, Context context, int width, int height, String color, int colorIndex, boolean preview) {
        switch (type) {
            case 1:
                return new WallpaperStyle1(context, width, height, colorIndex, color);
            case 2:
                return new WallpaperStyle2(width, height, colorIndex, context, color, preview);
            case 3:
                return new WallpaperStyle3(context, width, height, colorIndex, color);
            case 4:
                WallpaperStyle4 style = new WallpaperStyle4(context);
                // Style 4's constructor receives only the context; the animation counters (tick 0,
                // interval 30), colours and geometry are all assigned here.
                style.tick = 0;
                style.interval = 30;
                // Custom-colour path: colorIndex -1 with a non-null colour string. Each of the
                // three entries puts a two-digit alpha in front of that colour, so a six-digit
                // colour gives an eight-digit #AARRGGBB string; the preview variant uses larger
                // alpha prefixes, which makes the colours more opaque.
                if (colorIndex == -1 && color != null) {
                    style.baseColor = color;
                    style.colors = new String[]{"#20" + color, "#30" + color, "#15" + color};
                    if (preview) {
                        style.colors = new String[]{"#73".concat(color), "#80".concat(color), "#66".concat(color)};
                    }
                } else {
                    // Palette path: an index within the list picks that palette. Any out-of-range
                    // index, including -1 with a null colour, uses palette 0.
                    List possibleColorList = style.getPossibleColorList();
                    if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                        style.colors = (String[]) possibleColorList.get(colorIndex);
                    } else {
                        style.colors = (String[]) possibleColorList.get(0);
                    }
                }
                // Geometry is derived from the view size: at 1080 by 1920 the margins are 27 and
                // 48 and the centre is at 540, 960.
                style.viewWidth = width;
                style.viewHeight = height;
                style.marginX = width / 40;
                style.marginY = height / 40;
                style.centerX = width / 2;
                style.centerY = height / 2;
                style.paint = new Paint(1);
                style.auxPaint = new Paint(1);
                style.rect = new RectF();
                // The dash pattern draws 3 px and skips 65 px, starting with a phase offset of 1.
                style.dashEffect = new DashPathEffect(new float[]{3.0f, 65.0f}, 1.0f);
                return style;
            case 5:
                return new WallpaperStyle5(width, height, colorIndex, context, color, preview);
            case 6:
                return new WallpaperStyle6(width, height, colorIndex, context, color, preview);
            case 7:
                return new WallpaperStyle7(width, height, colorIndex, context, color, preview);
            case 8:
                return new WallpaperStyle8(width, height, colorIndex, context, color, preview);
            case 9:
                return new WallpaperStyle9(width, height, colorIndex, context, color, preview);
            case 10:
                return new WallpaperStyle10(width, height, colorIndex, context, color, preview);
            case 11:
                return new WallpaperStyle11(width, height, colorIndex, context, color, preview);
            case 12:
                return new WallpaperStyle12(width, height, colorIndex, context, color);
            case 13:
                return new WallpaperStyle13(context, width, height, colorIndex, color);
            case 14:
                return new WallpaperStyle14(context, width, height, colorIndex, color);
            case 15:
                return new WallpaperStyle15(width, colorIndex, context, color);
            case 16:
                return new WallpaperStyle16(width, height, colorIndex, context, color);
            case 17:
                return new WallpaperStyle17(width, height, colorIndex, context, color, preview);
            case 18:
                return new WallpaperStyle18(width, height, colorIndex, context, color, preview);
            case 19:
                return new WallpaperStyle19(width, height, colorIndex, context, color, preview);
            case 20:
                return new WallpaperStyle20(width, height, colorIndex, context, color);
            case 21:
                return new WallpaperStyle21(width, height, colorIndex, context, color);
            case 22:
                return new WallpaperStyle22(width, height, colorIndex, context, color);
            case 23:
                return new WallpaperStyle23(width, height, colorIndex, context, color, preview);
            case 24:
                return new WallpaperStyle24(width, height, colorIndex, context, color, preview);
            case 25:
                return new WallpaperStyle25(context, width, height, colorIndex, color, preview);
            case 26:
                return new WallpaperStyle26(width, height, colorIndex, context, color, preview);
            case 27:
                return new WallpaperStyle27(width, height, colorIndex, context, color, preview);
            case 28:
                return new WallpaperStyle28(context, width, height, colorIndex, color, preview);
            case 29:
                return new WallpaperStyle29(width, height, colorIndex, context, color);
            case 30:
                return new WallpaperStyle30(width, height, colorIndex, context, color);
            case 31:
                return new WallpaperStyle31(width, height, colorIndex, context, color);
            case 32:
                return new WallpaperStyle32(width, height, colorIndex, context, color, preview);
            case 33:
                return new WallpaperStyle33(context, width, height, colorIndex, color);
            case 34:
                return new WallpaperStyle34(width, height, colorIndex, context, color);
            case 35:
                return new WallpaperStyle35(width, height, colorIndex, context, color, preview);
            case 36:
                return new WallpaperStyle36(width, height, colorIndex, context, color);
            case 37:
                return new WallpaperStyle37(width, height, colorIndex, context, color);
            case 38:
                return new WallpaperStyle38(context, width, height, colorIndex, color, preview);
            case 39:
                return new WallpaperStyle39(width, height, colorIndex, context, color, preview);
            case 40:
                return new WallpaperStyle40(context, width, height, colorIndex, color, preview);
            case 41:
                return new WallpaperStyle41(context, width, height, colorIndex, color);
            case 42:
                return new WallpaperStyle42(context, width, height, colorIndex, color);
            case 43:
                return new WallpaperStyle43(context, width, height, colorIndex, color, preview);
            case 44:
                return new WallpaperStyle44(width, height, colorIndex, context, color);
            case 45:
                return new WallpaperStyle45(width, height, colorIndex, context, color);
            case 46:
                return new WallpaperStyle46(width, colorIndex, context, color, preview);
            case 47:
                return new WallpaperStyle47(width, colorIndex, context, color, preview);
            case 48:
                return new WallpaperStyle48(width, height, colorIndex, context, color);
            case 49:
                return new WallpaperStyle49(context, width, height, colorIndex, color, preview);
            case 50:
                return new WallpaperStyle50(width, height, colorIndex, context, color, preview);
            case 51:
                return new WallpaperStyle51(width, height, colorIndex, context, color, preview);
            case 52:
                return new WallpaperStyle52(width, height, colorIndex, context, color, preview);
            case 53:
                return new WallpaperStyle53(context, width, height, colorIndex, color, preview);
            case 54:
                return new WallpaperStyle54(context, width, height, colorIndex, color);
            case 55:
                return new WallpaperStyle55(context, width, height, colorIndex, color, preview);
            case 56:
                return new WallpaperStyle56(width, height, colorIndex, context, color);
            case 57:
                return new WallpaperStyle57(width, height, colorIndex, context, color);
            case 58:
                return new WallpaperStyle58(width, height, colorIndex, context, color);
            case 59:
                return new WallpaperStyle59(context, width, height, colorIndex, color, preview);
            case 60:
                return new WallpaperStyle60(width, height, colorIndex, context, color, preview);
            case 61:
                return new WallpaperStyle61(width, height, colorIndex, context, color, preview);
            case 62:
                return new WallpaperStyle62(width, height, colorIndex, context, color, preview);
            case 63:
                return new WallpaperStyle63(width, height, colorIndex, context, color);
            case 64:
                return new WallpaperStyle64(context, width, height, colorIndex, color, preview);
            case 65:
                return new WallpaperStyle65(context, width, height, colorIndex, color);
            case 66:
                return new WallpaperStyle66(width, height, colorIndex, context, color, preview);
            case 67:
                return new WallpaperStyle67(width, height, colorIndex, context, color);
            case 68:
                return new WallpaperStyle68(context, width, height, colorIndex, color, preview);
            case 69:
                return new WallpaperStyle69(context, width, height, colorIndex, color, preview);
            case 70:
                return new WallpaperStyle70(width, height, colorIndex, context, color);
            case 71:
                return new WallpaperStyle71(width, height, colorIndex, context, color, preview);
            case 72:
                return new WallpaperStyle72(width, height, colorIndex, context, color);
            case 73:
                return new WallpaperStyle73(context, width, height, colorIndex, color, preview);
            case 74:
                return new WallpaperStyle74(context, width, height, colorIndex, color);
            case 75:
                return new WallpaperStyle75(context, width, height, colorIndex, color);
            case 76:
                return new WallpaperStyle76(width, height, colorIndex, context, color, preview);
            case 77:
                return new WallpaperStyle77(width, height, colorIndex, context, color);
            case 78:
                return new WallpaperStyle78(context, width, height, colorIndex, color, preview);
            case 79:
                return new WallpaperStyle79(width, height, colorIndex, context, color, preview);
            case 80:
                return new WallpaperStyle80(width, height, colorIndex, context, color);
            case 81:
                return new WallpaperStyle81(width, height, colorIndex, context, color, preview);
            case 82:
                return new WallpaperStyle82(width, height, colorIndex, context, color);
            case 83:
                return new WallpaperStyle83(width, height, colorIndex, context, color);
            case 84:
                return new WallpaperStyle84(width, height, colorIndex, context, color);
            case 85:
                return new WallpaperStyle85(width, height, colorIndex, context, color);
            case 86:
                return new WallpaperStyle86(width, height, colorIndex, context, color, preview);
            case 87:
                return new WallpaperStyle87(width, height, colorIndex, context, color);
            case 88:
                return new WallpaperStyle88(width, height, colorIndex, context, color);
            case 89:
                return new WallpaperStyle89(width, height, colorIndex, context, color);
            case 90:
                return new WallpaperStyle90(width, height, colorIndex, context, color);
            case 91:
                return new WallpaperStyle91(width, height, colorIndex, context, color, preview);
            case 92:
                return new WallpaperStyle92(width, height, colorIndex, context, color, preview);
            case 93:
                return new WallpaperStyle93(width, height, colorIndex, context, color, preview);
            case 94:
                return new WallpaperStyle94(context, width, colorIndex, color);
            case 95:
                return new WallpaperStyle95(width, height, colorIndex, context, color, preview);
            case 96:
                return new WallpaperStyle96(context, width, height, colorIndex, color);
            case 97:
                return new WallpaperStyle97(width, height, colorIndex, context, color);
            case 98:
                return new WallpaperStyle98(width, height, colorIndex, context, color, preview);
            case 99:
                return new WallpaperStyle99(width, colorIndex, context, color, preview);
            case 100:
                return new WallpaperStyle100(colorIndex, context, color);
            case 101:
                return new WallpaperStyle101(width, height, colorIndex, context, color);
            case 102:
                return new WallpaperStyle102(width, height, colorIndex, context, color, preview);
            case 103:
                return new WallpaperStyle103(width, height, colorIndex, context, color);
            case 104:
                return new WallpaperStyle104(width, height, colorIndex, context, color);
            case 105:
                return new WallpaperStyle105(width, height, colorIndex, context, color, preview);
            case 106:
                return new WallpaperStyle106(width, height, colorIndex, context, color, preview);
            case 107:
                return new WallpaperStyle107(context, width, height, colorIndex, color, preview);
            case 108:
                return new WallpaperStyle108(width, height, colorIndex, context, color, preview);
            case 109:
                return new WallpaperStyle109(width, height, colorIndex, context, color, preview);
            case 110:
                return new WallpaperStyle110(width, height, colorIndex, context, color, preview);
            case 111:
                return new WallpaperStyle111(width, height, colorIndex, context, color, preview);
            case 112:
                return new WallpaperStyle112(width, height, colorIndex, context, color);
            case 113:
                return new WallpaperStyle113(width, height, colorIndex, context, color);
            case 114:
                return new WallpaperStyle114(width, height, colorIndex, context, color);
            case 115:
                return new WallpaperStyle115(width, height, colorIndex, context, color, preview);
            case 116:
                return new WallpaperStyle116(width, height, colorIndex, context, color);
            case 117:
                return new WallpaperStyle117(width, height, colorIndex, context, color, preview);
            case 118:
                return new WallpaperStyle118(context, width, height, colorIndex, color, preview);
            case 119:
                return new WallpaperStyle119(context, width, height, colorIndex, color);
            case 120:
                return new WallpaperStyle120(context, width, height, colorIndex, color, preview);
            case 121:
                return new WallpaperStyle121(width, height, colorIndex, context, color, preview);
            case 122:
                return new WallpaperStyle122(width, height, colorIndex, context, color, preview);
            case 123:
                return new WallpaperStyle123(width, height, colorIndex, context, color, preview);
            case 124:
                return new WallpaperStyle124(width, height, colorIndex, context, color, preview);
            case 125:
                return new WallpaperStyle125(width, height, colorIndex, context, color, preview);
            case 126:
                return new WallpaperStyle126(width, colorIndex, context, color);
            case 127:
                return new WallpaperStyle127(context, width, height, colorIndex, color, preview);
            case 128:
                return new WallpaperStyle128(width, height, colorIndex, context, color, preview);
            case 129:
                return new WallpaperStyle129(width, height, colorIndex, context, color);
            case 130:
                return new WallpaperStyle130(width, height, colorIndex, context, color);
            case 131:
                return new WallpaperStyle131(width, height, colorIndex, context, color);
            case 132:
                return new WallpaperStyle132(width, colorIndex, context, color);
            case 133:
                return new WallpaperStyle133(width, height, colorIndex, context, color);
            case 134:
                return new WallpaperStyle134(width, height, colorIndex, context, color);
            case 135:
                return new WallpaperStyle135(width, height, colorIndex, context, color);
            case 136:
                return new WallpaperStyle136(width, height, colorIndex, context, color);
            case 137:
                return new WallpaperStyle137(width, height, colorIndex, context, color);
            case 138:
                return new WallpaperStyle138(width, height, colorIndex, context, color);
            case 139:
                return new WallpaperStyle139(width, height, colorIndex, context, color);
            case 140:
                return new WallpaperStyle140(width, height, colorIndex, context, color);
            case 141:
                return new WallpaperStyle141(width, height, colorIndex, context, color);
            case 142:
                return new WallpaperStyle142(width, height, colorIndex, context, color);
            case 143:
                return new WallpaperStyle143(width, height, colorIndex, context, color);
            case 144:
                return new WallpaperStyle144(width, height, colorIndex, context, color);
            case 145:
                return new WallpaperStyle145(width, height, colorIndex, context, color);
            case 146:
                return new WallpaperStyle146(width, height, colorIndex, context, color);
            case 147:
                return new WallpaperStyle147(width, height, colorIndex, context, color);
            case 148:
                return new WallpaperStyle148(width, height, colorIndex, context, color);
            case 149:
                return new WallpaperStyle149(width, height, colorIndex, context, color);
            case 150:
                return new WallpaperStyle150(width, height, colorIndex, context, color);
            case 151:
                return new WallpaperStyle151(width, height, colorIndex, context, color);
            case 152:
                return new WallpaperStyle152(width, height, colorIndex, context, color);
            // An unknown type never throws; it silently renders style 1 with the same arguments as
            // case 1.
            default:
                return new WallpaperStyle1(context, width, height, colorIndex, color);
        }
    }

    /**
     * The comparison is >=, so a font scale of exactly 1.3 counts as large, while 1.15 does not.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Removal by key from a single-element context: a matching key leaves the empty context, and
     * any other key returns the element unchanged.
     */
    public static CoroutineContext minusElementKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (Intrinsics.areEqual(element.getKey(), key)) {
            return EmptyCoroutineContext.INSTANCE;
        }
        return element;
    }

    /**
     * Uses CoroutineContext's default plus: elements from context replace same-keyed elements of
     * element, and adding the empty context returns element itself.
     */
    public static CoroutineContext plusContext(CoroutineContext.Element element, CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return CoroutineContext.DefaultImpls.plus(element, context);
    }

    /**
     * Booleans are sent as a 4-byte int and any non-zero value reads as true, so 1, 2 and -1 all
     * give true. A size other than 4 throws in enforceFieldSize before the int is read.
     */
    public static boolean readBoolean(Parcel parcel, int header) {
        enforceFieldSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Same zero-size-null convention as the object readers; seeking after readStrongBinder keeps
     * the position tied to the declared size.
     */
    public static IBinder readStrongBinder(Parcel parcel, int header) {
        int readHeaderSize = readHeaderSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readHeaderSize == 0) {
            return null;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + readHeaderSize);
        return readStrongBinder;
    }

    /**
     * A declared size other than 4 throws; a field written as a long and read here fails with
     * "Expected size 4 got 8 (0x8)".
     */
    public static int readInt(Parcel parcel, int header) {
        enforceFieldSize(parcel, header, 4);
        return parcel.readInt();
    }

    /**
     * Longs must declare exactly 8 bytes, and the value is then read straight from the payload
     * start that enforceFieldSize leaves.
     */
    public static long readLong(Parcel parcel, int header) {
        enforceFieldSize(parcel, header, 8);
        return parcel.readLong();
    }

    // The size sits in the high 16 bits of the header; when they are all set, the size follows as a separate int.
    public static int readHeaderSize(Parcel parcel, int header) {
        // -65536 is 0xFFFF0000. The char cast keeps only the low 16 bits of the arithmetic shift
        // and drops sign extension: header 0x000C0002 gives 12, and 0xFFFE0003 gives 65534 rather
        // than a negative value. Only the all-ones pattern selects the long form, whose int is
        // returned as read, so that size can be negative or above 65535.
        if ((header & -65536) != -65536) {
            return (char) (header >> 16);
        }
        return parcel.readInt();
    }
}
