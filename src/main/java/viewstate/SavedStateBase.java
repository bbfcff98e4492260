package viewstate;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of a view's saved state that keeps the state of its super class. The super state is
 * written first, so a subclass writes its own values after calling writeToParcel here or after
 * writing superState itself, and reads them after the Parcel constructor returns.
 */
public abstract class SavedStateBase implements Parcelable {

    /** Stands for "no super state", so superState is never null. */
    public static final SavedStateBase EMPTY_STATE = new SavedStateBase() {
    };

    public final Parcelable superState;

    private SavedStateBase() {
        superState = null;
    }

    public SavedStateBase(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    public SavedStateBase(Parcel source, ClassLoader loader) {
        Parcelable state = source.readParcelable(loader);
        this.superState = state != null ? state : EMPTY_STATE;
    }

    public final Parcelable getSuperState() {
        return superState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
