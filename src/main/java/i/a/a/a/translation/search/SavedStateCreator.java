/*
 * Parcelable creator that rebuilds MaterialSearchView.SavedState objects from a Parcel and
 * allocates typed arrays of them.
 */
package i.a.a.a.translation.search;

import android.os.Parcel;
import android.os.Parcelable;

import translate.all.language.translatorapp.utils.views.MaterialSearchView;

public class SavedStateCreator implements Parcelable.Creator<MaterialSearchView.SavedState> {
    @Override
    public MaterialSearchView.SavedState createFromParcel(Parcel in) {
        // All reading of the parcel happens in the SavedState constructor.
        return new MaterialSearchView.SavedState(in);
    }

    @Override
    public MaterialSearchView.SavedState[] newArray(int size) {
        return new MaterialSearchView.SavedState[size];
    }
}
