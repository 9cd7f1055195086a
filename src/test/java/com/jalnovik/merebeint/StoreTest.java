/*
 * Robolectric tests of two pieces: IkehDatabase's lookup of the latest id stored for a type, and
 * the quality list on the gendfi screen, whose rows are bound by hand and read in order.
 */
package com.jalnovik.merebeint;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britevia.agoyie.IkehDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Test
    public void ikehGivesTheLastIdOfAType() {
        IkehDatabase store = new IkehDatabase(RuntimeEnvironment.getApplication());
        for (String id : new String[]{"a1", "a2"}) {
            ContentValues values = new ContentValues();
            values.put(IkehDatabase.KEY_TIPE, "movie");
            values.put(IkehDatabase.KEY_ID_IKEH, id);
            // Two rows of the same type go in order, so the lookup must return the one added last.
            store.addIkeh(IkehDatabase.TABLE_IKEH, values, null);
        }
        assertEquals("a2", store.getIDIkeh("movie"));
        // A type with no rows gives an empty string, not null.
        assertEquals("", store.getIDIkeh("series"));
    }

    @Test
    public void qualityListShowsThreeQualities() {
        gendfi screen = Robolectric.buildActivity(gendfi.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv2);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is bound by hand, so no layout pass is needed; the expected order is
            // ascending 360, 720, 1080.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            shown.append(((TextView) holder.itemView.findViewById(R.id.txt_label)).getText()).append(' ');
        }
        assertEquals("360 720 1080 ", shown.toString());
    }
}
