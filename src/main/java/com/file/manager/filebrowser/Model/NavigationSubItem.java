/*
 * Immutable drawer child that implements Parcelable so it can travel in a Bundle. writeToParcel
 * and the Parcel constructor must use the same order, string then int. If either is changed alone,
 * the fields are read back wrong.
 */
package com.file.manager.filebrowser.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A child entry of the drawer, with its icon.
 */
public class NavigationSubItem implements Parcelable {
    private final String name;
    private final int iconResId;

    public NavigationSubItem(String name, int iconResId) {
        this.name = name;
        this.iconResId = iconResId;
    }

    protected NavigationSubItem(Parcel in) {
        name = in.readString();
        iconResId = in.readInt();
    }

    /**
     * The Parcelable contract looks up this static field by name. It rebuilds items through the
     * protected Parcel constructor.
     */
    public static final Creator<NavigationSubItem> CREATOR = new Creator<NavigationSubItem>() {
        @Override
        public NavigationSubItem createFromParcel(Parcel in) {
            return new NavigationSubItem(in);
        }

        @Override
        public NavigationSubItem[] newArray(int size) {
            return new NavigationSubItem[size];
        }
    };

    public String getName() {
        return name;
    }

    public int getIconResId() {
        return iconResId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(iconResId);
    }
}
