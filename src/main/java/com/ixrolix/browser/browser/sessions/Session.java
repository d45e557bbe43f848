/*
 * Holds a browser session's name, tab count and current flag, and lets it travel through Android
 * Parcels via the static CREATOR. Equality and hashing cover all three fields, while only name and
 * tabCount are written to and read back from a parcel.
 */
package com.ixrolix.browser.browser.sessions;

import android.os.Parcel;
import android.os.Parcelable;

import app.transform.BaseTransformer;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Session implements Parcelable {
    public static final SessionCreator CREATOR = new SessionCreator(null);
    public String name;
    public int tabCount;
    public boolean isCurrent;


    /** Bits of {@code defaults} select the default value for name, tabCount and isCurrent. */
    public Session(String str, int i, boolean z, int defaults) {
        // For example, defaults 7 sets all three bits and gives ("", -1, false), and defaults 2
        // keeps str and z but forces tabCount to -1.
        this((defaults & 1) != 0 ? "" : str, (defaults & 2) != 0 ? -1 : i, (defaults & 4) != 0 ? false : z);
    }

    public Session() {
        this(null, 0, false, 7);
    }

    public Session(String name, int tabCount, boolean isCurrent) {
        BaseTransformer.requireNonNullParameter(name, "name");
        this.name = name;
        this.tabCount = tabCount;
        this.isCurrent = isCurrent;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        BaseTransformer.requireNonNullParameter(parcel, "parcel");
        // The write order, name then tabCount, must match the read order in createFromParcel.
        parcel.writeString(this.name);
        parcel.writeInt(this.tabCount);

    }

    public static final class SessionCreator implements Creator {
        public SessionCreator(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public Object createFromParcel(Parcel parcel) {
            BaseTransformer.requireNonNullParameter(parcel, "parcel");
            // Starts from the all-defaults session, so isCurrent stays false.
            Session session = new Session((String) null, 0, false, 7);
            String name = parcel.readString();
            // A null string from the parcel becomes empty, which keeps name non-null for hashCode.
            session.name = name == null ? "" : name;
            session.tabCount = parcel.readInt();

            return session;
        }

        public Object[] newArray(int i) {
            return new Session[i];
        }
    }


    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Session)) {
            return false;
        }
        Session other = (Session) obj;
        if (!BaseTransformer.equalsNullSafe(this.name, other.name)) {
            return false;
        }
        if (this.tabCount != other.tabCount) {
            return false;
        }
        return this.isCurrent == other.isCurrent;
    }

    public int hashCode() {
        int i = 0;
        // With name "a" (hash 97), tabCount 2 and isCurrent true, (97*31+2)*31 gives 93279, and
        // adding 1 gives 93280.
        int hashCode = ((this.name.hashCode() * 31) + this.tabCount) * 31;
        boolean z = this.isCurrent;
        if (z) {
            i = 1;
        }
        return hashCode + i;
    }

    public String toString() {
        return "Session(name=" + this.name + ", tabCount=" + this.tabCount + ", isCurrent=" + this.isCurrent + ")";
    }

}
