/*
 * Tests ParcelHelper's SafeParcel reading functions against data written by the Play services
 * SafeParcelWriter. Each field is written with a header int whose low 16 bits are the field id and
 * whose high 16 bits are the size, or 0xFFFF followed by a separate size int. The reader takes the
 * already-read header int and must consume exactly that field. Hand-built parcels of raw ints
 * cover the error messages for wrong ids, sizes out of bounds and reads past the object's end.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelReaderTest {
    @Test
    public void readsAnObjectFieldByField() {
        Parcel parcel = Parcel.obtain();
        // The returned start position is needed later to back-fill the object's total size.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 42);
        SafeParcelWriter.writeLong(parcel, 2, 1L << 40);
        SafeParcelWriter.writeBoolean(parcel, 3, true);
        SafeParcelWriter.writeString(parcel, 4, "text", false);
        Bundle bundle = new Bundle();
        bundle.putString("key", "value");
        SafeParcelWriter.writeBundle(parcel, 5, bundle, false);
        SafeParcelWriter.writeStringArray(parcel, 6, new String[]{"a", "b"}, false);
        SafeParcelWriter.writeStringList(parcel, 7, Arrays.asList("c", "d"), false);
        SafeParcelWriter.writeByteArray(parcel, 8, new byte[]{1, 2, 3}, false);
        SafeParcelWriter.writeTypedArray(parcel, 9, ParcelHelper.APP_SET_ID_FEATURES, 0, false);
        SafeParcelWriter.writeParcelable(parcel, 10, ParcelHelper.APP_SET_ID, 0, false);
        // Field 11 is written only to be skipped, checking that skipping by its header lands on
        // the next field.
        SafeParcelWriter.writeString(parcel, 11, "skipped", false);
        // Writing null with writeNull true emits a header with size zero, which the reader must
        // turn back into null.
        SafeParcelWriter.writeString(parcel, 12, null, true);
        SafeParcelWriter.writeIBinder(parcel, 13, null, true);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // Rewinding is required because writing leaves the position at the end of the data.
        parcel.setDataPosition(0);

        // The returned end is the first position after the object, here the whole parcel.
        int end = ParcelHelper.readObjectHeader(parcel);
        assertEquals(parcel.dataSize(), end);
        // Each read consumes the field's header int first, then hands it to the matching reader.
        assertEquals(42, ParcelHelper.readInt(parcel, parcel.readInt()));
        assertEquals(1L << 40, ParcelHelper.readLong(parcel, parcel.readInt()));
        assertTrue(ParcelHelper.readBoolean(parcel, parcel.readInt()));
        int header = parcel.readInt();
        // Variable fields are written with the long-form size.
        assertEquals(0xFFFF0000, header & 0xFFFF0000);
        assertEquals("text", ParcelHelper.readString(parcel, header));
        assertEquals("value", ParcelHelper.readBundle(parcel, parcel.readInt()).getString("key"));
        assertArrayEquals(new String[]{"a", "b"}, ParcelHelper.readStringArray(parcel, parcel.readInt()));
        assertEquals(Arrays.asList("c", "d"), ParcelHelper.readStringArrayList(parcel, parcel.readInt()));
        assertArrayEquals(new byte[]{1, 2, 3}, ParcelHelper.readByteArray(parcel, parcel.readInt()));
        Object[] features = ParcelHelper.readTypedArray(parcel, parcel.readInt(), Feature.CREATOR);
        assertEquals("app_set_id", ((Feature) features[0]).getName());
        assertEquals(1L, ((Feature) ParcelHelper.readParcelable(parcel, parcel.readInt(), Feature.CREATOR)).getVersion());
        ParcelHelper.skipField(parcel, parcel.readInt());
        assertNull(ParcelHelper.readString(parcel, parcel.readInt()));
        assertNull(ParcelHelper.readStrongBinder(parcel, parcel.readInt()));
        ParcelHelper.checkNoOverread(parcel, end);
        parcel.recycle();
    }

    /**
     * Writes the values as raw ints and rewinds, so each test can lay out headers and sizes by
     * hand.
     */
    private static Parcel ints(int... values) {
        Parcel parcel = Parcel.obtain();
        for (int value : values) {
            parcel.writeInt(value);
        }
        parcel.setDataPosition(0);
        return parcel;
    }

    private static void assertParseError(String message, Parcel parcel, Runnable read) {
        // Only the start of the message is compared, so any text the reader appends after the
        // quoted part is allowed.
        ParseException error = assertThrows(ParseException.class, read::run);
        assertTrue(error.getMessage(), error.getMessage().startsWith(message));
    }

    @Test
    public void badHeadersAndSizesThrow() {
        // 0x00041234 has field id 0x1234, which is not the object-header id, so the id check fails
        // before any size is used.
        Parcel wrongId = ints(0x00041234, 0);
        assertParseError("Expected object header. Got 0x41234", wrongId, () -> ParcelHelper.readObjectHeader(wrongId));
        // The long-form header is followed by size 8, so the body starts at 8 and would end at 16,
        // beyond the 12 bytes present.
        Parcel pastTheEnd = ints(0xFFFF4F45, 8, 0);
        assertParseError("Size read is invalid start=8 end=16", pastTheEnd, () -> ParcelHelper.readObjectHeader(pastTheEnd));
        // A size of -4 gives end 4, which lies before start 8 and is rejected as well.
        Parcel negative = ints(0xFFFF4F45, -4);
        assertParseError("Size read is invalid start=8 end=4", negative, () -> ParcelHelper.readObjectHeader(negative));
        // 0x00080001 declares field 1 with size 8, but an int field must have size 4.
        Parcel wrongSize = ints(0x00080001, 0, 0);
        assertParseError("Expected size 4 got 8 (0x8)", wrongSize, () -> ParcelHelper.readInt(wrongSize, wrongSize.readInt()));
        // 0x00040002 declares a long field with only 4 bytes, where 8 are required.
        Parcel shortLong = ints(0x00040002, 0);
        assertParseError("Expected size 8 got 4 (0x4)", shortLong, () -> ParcelHelper.readLong(shortLong, shortLong.readInt()));
        // The short-form object header gives size 4, so the object spans positions 4 to 8, yet the
        // int field's header and value run to 12.
        Parcel overread = ints(0x00044F45, 0x00040001, 7);
        int end = ParcelHelper.readObjectHeader(overread);
        assertEquals(7, ParcelHelper.readInt(overread, overread.readInt()));
        // The read itself succeeds; only the explicit end check notices that the position went
        // past end 8.
        assertParseError("Overread allowed size end=8", overread, () -> ParcelHelper.checkNoOverread(overread, end));
    }
}
