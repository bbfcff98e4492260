/*
 * Labelled 2D offset that can travel inside an Android Parcel. writeToParcel writes label, offsetX
 * and offsetY in that order, and CREATOR rebuilds an instance through the Parcel constructor,
 * which reads them back in the same order.
 */
package imaging;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePoint implements Parcelable {
    public final String label;
    public final float offsetX;
    public final float offsetY;

    public static final Parcelable.Creator<ParcelablePoint> CREATOR = new Parcelable.Creator<ParcelablePoint>() {
        @Override
        public final ParcelablePoint createFromParcel(Parcel in) {
            return new ParcelablePoint(in);
        }

        @Override
        public final ParcelablePoint[] newArray(int size) {
            return new ParcelablePoint[size];
        }
    };

    public ParcelablePoint(String label, float offsetX, float offsetY) {
        this.label = label;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
    }

    public ParcelablePoint(Parcel in) {
        // Java evaluates arguments left to right, so the two readFloat calls yield offsetX then
        // offsetY, matching the write order.
        this(in.readString(), in.readFloat(), in.readFloat());
    }
}
