package exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.nio.ByteOrder;

/**
 * Reads the EXIF tags of an image file; the reading is done by the EXIF library.
 */
public final class ExifReader {

    public final ExifInterface exif;
    /**
     * Order the tag values are read in. The library hands the values over already decoded, so
     * any order gives the same number.
     */
    public final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    public ExifReader(String path) throws IOException {
        exif = new ExifInterface(path);
    }

    /** The named tag of the image, or null when the image has no such tag. */
    public final ExifTag getExifAttribute(String tag) {
        String value = exif.getAttribute(tag);
        return value == null ? null : new ExifTag(value);
    }

    /**
     * One tag value as stored in the image.
     */
    public static final class ExifTag {

        public final String value;

        public ExifTag(String value) {
            this.value = value;
        }

        /** The value as a number; a value that is not a number throws NumberFormatException. */
        public final int getIntValue(ByteOrder order) {
            return Integer.parseInt(value.trim());
        }
    }
}
