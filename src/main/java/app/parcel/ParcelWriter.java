package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Writes fields as a header int (field id in the low 16 bits, value size in the high 16 bits)
 * followed by the value. Variable-size values use 0xffff as size and a following length int
 * that is filled in once the value has been written.
 */
public class ParcelWriter {

	public static void writeTag(final Parcel parcel, final int type, final int len) {
		// Field id must fit in 16 bits, or it spills into the size. Example: id 3, size 4 gives
		// 0x00040003.
		parcel.writeInt(type | (len << 16));
	}

	public static int beginHeader(@NonNull Parcel parcel) {
		// Returns the offset to pass to finishField once all fields are written.
		return writeHeader(parcel, 20293);
	}

	public static int writeHeader(Parcel parcel, int type) {
		// Size 0xffff marks variable length; the zero int is a slot fillLength later patches, and
		// the returned offset points just past it.
		parcel.writeInt(type | 0xffff0000);
		parcel.writeInt(0);
		return parcel.dataPosition();
	}

	public static void finishField(@NonNull Parcel parcel, int offset) {
		fillLength(parcel, offset);
	}

	/**
	 * Write the length at the head of the rest field data.
	 *
	 * @param parcel the parcel into which the length is written.
	 * @param offset the data position right after the length slot.
	 */
	public static void fillLength(Parcel parcel, int offset) {
		final int pos = parcel.dataPosition();
		// Length counts only the bytes after the slot. Example: offset 8, position 20 writes 12 at
		// 4, then writing resumes at 20.
		parcel.setDataPosition(offset - 4);
		parcel.writeInt(pos - offset);
		parcel.setDataPosition(pos);
	}

	public static void writeFloatField(@NonNull Parcel parcel, final int type, float value) {
		writeTag(parcel, type, 4);
		parcel.writeFloat(value);
	}

	public static void writeBooleanField(@NonNull Parcel parcel, final int type, boolean value) {
		writeTag(parcel, type, 4);
		// Booleans take a full 4-byte int, 1 or 0.
		parcel.writeInt(value ? 1 : 0);
	}

	public static void writeIntField(@NonNull Parcel parcel, final int type, int value) {
		writeTag(parcel, type, 4);
		parcel.writeInt(value);
	}

	public static void writeLongField(@NonNull Parcel parcel, final int type, long value) {
		writeTag(parcel, type, 8);
		parcel.writeLong(value);
	}

	public static void writeIntArray(
			@NonNull Parcel parcel, final int type, @NonNull int[] value, boolean nullable) {
		if (value == null) {
			if (nullable) {
				// Null with nullable writes an empty field; otherwise the field is left out
				// entirely.
				writeTag(parcel, type, 0);
			}
			return;
		}
		int position = writeHeader(parcel, type);
		parcel.writeIntArray(value);
		fillLength(parcel, position);
	}

	public static void writeString(
			@NonNull Parcel parcel, final int type, @NonNull String value, boolean nullable) {
		if (value == null) {
			if (nullable) {
				writeTag(parcel, type, 0);
			}
			return;
		}
		int position = writeHeader(parcel, type);
		parcel.writeString(value);
		fillLength(parcel, position);
	}

	public static void writeStringList(@NonNull Parcel parcel,
	                                   final int type, @NonNull List<String> value, boolean nullable) {
		if (value == null) {
			if (nullable) {
				writeTag(parcel, type, 0);
			}
			return;
		}
		final int position = writeHeader(parcel, type);
		parcel.writeStringList(value);
		fillLength(parcel, position);
	}

	public static void writeBundle(
			@NonNull Parcel parcel, final int type, @NonNull Bundle value, boolean nullable) {
		if (value == null) {
			if (nullable) {
				writeTag(parcel, type, 0);
			}
			return;
		}
		int position = writeHeader(parcel, type);
		parcel.writeBundle(value);
		fillLength(parcel, position);
	}

	public static void writeBinder(
			@NonNull Parcel parcel, final int type, @NonNull IBinder value, boolean nullable) {
		if (value == null) {
			if (nullable) {
				writeTag(parcel, type, 0);
			}
			return;
		}
		int position = writeHeader(parcel, type);
		parcel.writeStrongBinder(value);
		fillLength(parcel, position);
	}

	public static void writeParcelable(@NonNull Parcel parcel,
	                                   final int type, @NonNull Parcelable value, int flags, boolean nullable) {
		if (value == null) {
			if (nullable) {
				writeTag(parcel, type, 0);
			}
			return;
		}
		int position = writeHeader(parcel, type);
		value.writeToParcel(parcel, flags);
		fillLength(parcel, position);
	}

	public static <T extends Parcelable> void writeParcelableArray(
			@NonNull Parcel parcel,
			final int type,
			@NonNull T[] value,
			int flags,
			boolean nullable) {
		if (value == null) {
			if (nullable) {
				writeTag(parcel, type, 0);
			}
			return;
		}
		int position = writeHeader(parcel, type);
		int count = value.length;
		// Element count comes first so a reader knows how many entries follow.
		parcel.writeInt(count);
		for (int i = 0; i < count; i++) {
			T item = value[i];
			if (item == null) {
				// A null element is written as size 0 with no data.
				parcel.writeInt(0);
			} else {
				writeNestedParcelable(parcel, item, flags);
			}
		}
		fillLength(parcel, position);
	}

	/**
	 * Writes a parcelable to the parcel without its creator, prefixed by its size.
	 *
	 * @param parcel the parcel to write into
	 * @param item   the item to write
	 * @param flags  parcelable flags for serialization
	 */
	public static <T extends Parcelable> void writeNestedParcelable(
			Parcel parcel, T item, int flags) {
		int dataSizePos = parcel.dataPosition();
		// Placeholder, overwritten below with the item's byte count, which excludes this int.
		parcel.writeInt(1);
		int dataStartPos = parcel.dataPosition();
		item.writeToParcel(parcel, flags);
		int dataEndPos = parcel.dataPosition();

		parcel.setDataPosition(dataSizePos);
		parcel.writeInt(dataEndPos - dataStartPos);
		parcel.setDataPosition(dataEndPos);
	}
}
