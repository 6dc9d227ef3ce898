/*
 * Tests ParcelHelper's view, resource and Kotlin utilities under Robolectric, each test calling
 * the helpers directly and checking the Android or Kotlin object they change or return. Icon
 * tinting is observed through a drawable that only records the tint list and mode it is handed, so
 * the test can see exactly what the helper resolved. The clickability, themed-lookup, scale-type,
 * font-scale and coroutine-context cases need no shared state beyond the themed context.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParcelHelperTest {
    /**
     * TextInputLayout needs a Material theme, so the application is wrapped in
     * Theme_MaterialComponents rather than used as is.
     */
    private final Context context = new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents);

    /**
     * The first matching state set wins, so a checked view resolves to RED and any other view
     * falls through to the empty set and gets BLUE.
     */
    private static final ColorStateList STATEFUL = new ColorStateList(
            new int[][]{{android.R.attr.state_checked}, {}}, new int[]{Color.RED, Color.BLUE});

    /** Records the tint it is given. */
    private static final class TintRecorder extends ColorDrawable {
        ColorStateList tint;
        PorterDuff.Mode mode;

        @Override
        public void setTintList(ColorStateList tint) {
            this.tint = tint;
        }

        @Override
        public void setTintMode(PorterDuff.Mode mode) {
            this.mode = mode;
        }
    }

    /**
     * Every button gets a fresh recorder so earlier tests cannot leak a recorded tint into later
     * asserts.
     */
    private CheckableImageButton button() {
        CheckableImageButton button = new CheckableImageButton(context);
        button.setImageDrawable(new TintRecorder());
        return button;
    }

    @Test
    public void iconTintResolvesStatefulListsForLayoutAndButton() {
        TextInputLayout layout = new TextInputLayout(context);
        CheckableImageButton button = button();
        TintRecorder drawable = (TintRecorder) button.getDrawable();
        // A single-colour list has nothing to resolve, and the expectation is that the helper then
        // leaves the drawable untouched.
        ParcelHelper.applyIconTint(layout, button, ColorStateList.valueOf(Color.GREEN));
        assertNull(drawable.tint);
        ParcelHelper.applyIconTint(layout, button, STATEFUL);
        // The unchecked button matches only the empty state set, so the stateful list collapses to
        // BLUE.
        assertEquals(Color.BLUE, drawable.tint.getDefaultColor());
        button.setChecked(true);
        ParcelHelper.applyIconTint(layout, button, STATEFUL);
        assertEquals(Color.RED, drawable.tint.getDefaultColor());
        // The helper hands the drawable a fixed colour for the current state, not the stateful
        // list itself.
        assertFalse(drawable.tint.isStateful());

        ParcelHelper.applyImageTint(layout, button, ColorStateList.valueOf(Color.GREEN), PorterDuff.Mode.SRC_IN);
        assertEquals(Color.GREEN, drawable.tint.getDefaultColor());
        assertEquals(PorterDuff.Mode.SRC_IN, drawable.mode);
        // A null mode must keep the SRC_IN set by the previous call, while the stateful list is
        // still resolved against the checked state to RED.
        ParcelHelper.applyImageTint(layout, button, STATEFUL, null);
        assertEquals(Color.RED, drawable.tint.getDefaultColor());
        assertEquals(PorterDuff.Mode.SRC_IN, drawable.mode);
        CheckableImageButton empty = new CheckableImageButton(context);
        // A button with no drawable must be accepted without throwing and gain no drawable.
        ParcelHelper.applyImageTint(layout, empty, STATEFUL, null);
        assertNull(empty.getDrawable());
    }

    @Test
    public void clickabilityFollowsTheListeners() {
        CheckableImageButton button = button();
        // With no click and no long-click listener the button is taken out of focus, clicks and
        // accessibility altogether.
        ParcelHelper.updateClickability(button, null);
        assertFalse(button.isFocusable());
        assertFalse(button.isClickable());
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, button.getImportantForAccessibility());

        // A long-click listener alone makes the button focusable and long-clickable but not
        // clickable.
        ParcelHelper.updateClickability(button, v -> true);
        assertTrue(button.isFocusable());
        assertFalse(button.isClickable());
        assertTrue(button.isLongClickable());

        button.setOnClickListener(v -> { });
        // Passing null drops long-click support while the click listener keeps it clickable,
        // pressable and visible to accessibility.
        ParcelHelper.updateClickability(button, null);
        assertTrue(button.isClickable());
        assertTrue(button.isPressable());
        assertFalse(button.isLongClickable());
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, button.getImportantForAccessibility());
    }

    @Test
    public void themedLookupsPreferTheResource() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textColor, "@android:color/white")
                .addAttribute(android.R.attr.background, "#ff00ff00")
                .build();
        // Index 0 reads the literal colour and index 1 the colour resource, so both lookup paths
        // are exercised.
        int[] names = {android.R.attr.background, android.R.attr.textColor};
        TypedArray array = context.obtainStyledAttributes(attrs, names);
        assertEquals(Color.WHITE, ParcelHelper.readColorStateList(context, array, 1).getDefaultColor());
        assertEquals(0xff00ff00, ParcelHelper.readColorStateList(context, array, 0).getDefaultColor());
        assertEquals(0xff00ff00, ((ColorDrawable) ParcelHelper.readDrawable(context, array, 0)).getColor());
        // An attribute missing from the style gives null instead of a drawable.
        assertNull(ParcelHelper.readDrawable(context, context.obtainStyledAttributes(new int[]{android.R.attr.checkMark}), 0));
        // The plain array is recycled before the compat array is obtained for the same attributes.
        array.recycle();
        TintTypedArray tintArray = TintTypedArray.obtainStyledAttributes(context, attrs, names);
        assertEquals(Color.WHITE, ParcelHelper.readColorStateListCompat(context, tintArray, 1).getDefaultColor());
        tintArray.recycle();

        assertEquals(Color.RED, ParcelHelper.toColorStateList(new ColorDrawable(Color.RED)).getDefaultColor());
        // A drawable already backed by a list hands back that very instance, not a copy.
        assertSame(STATEFUL, ParcelHelper.toColorStateList(new ColorStateListDrawable(STATEFUL)));
        assertNull(ParcelHelper.toColorStateList(null));
    }

    @Test
    public void scaleTypesAndFontScale() {
        // Index 7 also maps to CENTER, so the last index is expected to repeat that scale type.
        ImageView.ScaleType[] expected = {ImageView.ScaleType.FIT_XY, ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_CENTER,
                ImageView.ScaleType.FIT_END, ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_INSIDE,
                ImageView.ScaleType.CENTER};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ParcelHelper.toScaleType(i));
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        // 1.3 is the threshold and counts as large, while 1.29 just below it does not.
        config.fontScale = 1.3f;
        assertTrue(ParcelHelper.isLargeFontScale(context.createConfigurationContext(config)));
        config.fontScale = 1.29f;
        assertFalse(ParcelHelper.isLargeFontScale(context.createConfigurationContext(config)));
    }

    private static final CoroutineContext.Key<Element> KEY = new CoroutineContext.Key<Element>() { };
    private static final CoroutineContext.Key<Element> OTHER = new CoroutineContext.Key<Element>() { };

    private static final class Element extends AbstractCoroutineContextElement {
        Element(CoroutineContext.Key<?> key) {
            super(key);
        }
    }

    @Test
    public void kotlinHelpers() {
        // An element is itself a one-element context, so it can be passed where a whole context is
        // expected.
        Element element = new Element(KEY);
        Element other = new Element(OTHER);
        assertSame(element, ParcelHelper.getElementOrNull(element, KEY));
        assertNull(ParcelHelper.getElementOrNull(element, OTHER));
        // Removing the element's own key leaves the shared empty context; any other key leaves the
        // element unchanged.
        assertSame(EmptyCoroutineContext.INSTANCE, ParcelHelper.minusElementKey(element, KEY));
        assertSame(element, ParcelHelper.minusElementKey(element, OTHER));
        assertSame(element, ParcelHelper.plusContext(element, EmptyCoroutineContext.INSTANCE));
        CoroutineContext both = ParcelHelper.plusContext(element, other);
        assertSame(element, both.get(KEY));
        assertSame(other, both.get(OTHER));

        Throwable error = new IllegalStateException();
        Throwable cause = new RuntimeException();
        ParcelHelper.addSuppressed(error, cause);
        // Adding an error to its own suppressed list must neither throw nor add an entry, so only
        // the cause remains.
        ParcelHelper.addSuppressed(error, error);
        assertEquals(1, error.getSuppressed().length);
        assertSame(cause, error.getSuppressed()[0]);
    }
}
