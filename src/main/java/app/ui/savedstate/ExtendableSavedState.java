/*
 * Stores a map of named Bundles next to a view's parent saved state, so callers can keep bundles
 * under string keys across parceling. writeToParcel writes the parent state, the entry count, all
 * keys and then all bundles. The Parcel constructor reads them back in that same order and
 * rebuilds the map pair by pair. CREATOR passes the class loader on so the parent state can be
 * restored.
 */
package app.ui.savedstate;

import helpers.UrlBuilder;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public final ExtendableSavedState createFromParcel(Parcel in) {
            return new ExtendableSavedState(in, null);
        }

        @Override
        public final ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @Override
        public final ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

    // Saved bundles keyed by string id
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        states = new SimpleArrayMap<>();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getSuperState(), flags);
        // Keys and bundles go out as two parallel arrays, where index i in each comes from the
        // same map entry. For example, {"a"=b1, "b"=b2} writes 2, then ["a","b"], then [b1,b2].
        final int size = states.size();
        dest.writeInt(size);

        String[] keys = new String[size];
        Bundle[] savedStates = new Bundle[size];
        for (int i = 0; i < size; i++) {
            keys[i] = states.keyAt(i);
            savedStates[i] = states.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(savedStates, 0);
    }

    public ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        final int size = in.readInt();
        String[] keys = new String[size];
        in.readStringArray(keys);
        Bundle[] savedStates = new Bundle[size];
        in.readTypedArray(savedStates, Bundle.CREATOR);

        // The map is sized to the stored count so rebuilding does not grow it, and keys[i] is
        // paired back with savedStates[i].
        states = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            states.put(keys[i], savedStates[i]);
        }
    }

    @Override
    public final String toString() {
        return UrlBuilder.newBuilder("ExtendableSavedState{").append(Integer.toHexString(System.identityHashCode(this))).append(" states=").append(states).append("}").toString();
    }

}
