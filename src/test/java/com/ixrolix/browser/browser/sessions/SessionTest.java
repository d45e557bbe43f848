/*
 * Robolectric tests of Session's parcel round trip and of equals, hashCode and toString following
 * all three fields.
 */
package com.ixrolix.browser.browser.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test public void parcelKeepsNameAndTabCountOnly() {
        Parcel parcel = Parcel.obtain();
        new Session("work", 3, true).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Written with isCurrent true, it reads back equal to a session with false, so the parcel
        // keeps only name and tab count.
        assertEquals(new Session("work", 3, false), Session.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    @Test public void equalityHashAndTextFollowTheFields() {
        Session session = new Session("a", 2, true);
        assertEquals(new Session("a", 2, true), session);
        assertNotEquals(new Session("a", 2, false), session);
        assertNotEquals(new Session("a", 3, true), session);
        assertNotEquals(new Session("b", 2, true), session);
        // 93280 matches (97 × 31 + 2) × 31 + 1, with 97 the hash of "a", 2 the tab count and 1 for
        // true.
        assertEquals(93280, session.hashCode());
        assertEquals("Session(name=a, tabCount=2, isCurrent=true)", session.toString());
    }
}
