/*
 * Logs in with a real account, opens the indices screen from the navigation drawer, and checks its
 * list against the server's ExStatsFeed reply. There must be one row for each feed entry, and each
 * row's name and value must come from that entry.
 */
package com.rensatra.nxgjsgcl.Indices;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.AppTestBase;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.R;

import org.junit.Test;

/** The indices list, opened from the drawer. */
public class IndicesTest extends AppTestBase {

    @Test
    public void drawerOpensIndicesWithEveryIndexOfTheFeed() {
        HomeActivity home = loginReal("demo", "demo123");
        clickDrawerItem(home, R.id.Indices);
        IndicesActivity indices = waitForStart(IndicesActivity.class);

        // Only the text before the first % is used. It is cut at each $ into one entry per index,
        // so feed.length is the number of rows the adapter must hold.
        String[] feed = askServer("ExStatsFeed").split("%")[0].split("\\$");
        RecyclerView list = indices.findViewById(R.id.indicesList);
        waitFor("the index rows", () -> list.getAdapter().getItemCount() == feed.length && list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // After the ^, an entry holds ;-separated fields: the name first, then the value.
            String[] values = feed[i].split("\\^")[1].split(";");
            TextView name = list.getChildAt(i).findViewById(R.id.mainIndexName);
            TextView value = list.getChildAt(i).findViewById(R.id.mainIndex);
            assertEquals(values[0], name.getText().toString());
            // %,.2f groups thousands in the default locale and keeps two decimals, so a feed value
            // of 45123.5 must show as 45,123.50.
            assertEquals(String.format("%,.2f", Double.parseDouble(values[1])), value.getText().toString());
        }
    }
}
