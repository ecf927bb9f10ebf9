package com.rensatra.nxgjsgcl.Indices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.rensatra.nxgjsgcl.AppTestBase;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.R;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** J34: the indices list, opened from the drawer. */
public class IndicesTest extends AppTestBase {

    @Test
    public void drawerOpensIndicesWithEveryIndexOfTheFeed() throws Exception {
        HomeActivity home = loginReal("demo", "demo123");
        home.findViewById(R.id.DrawerMenu).performClick();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.Indices, 0);
        // Robolectric doesn't run the drawer's slide; settle it as a frame would.
        shadowOf(Looper.getMainLooper()).idle();
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).computeScroll();
        IndicesActivity indices = waitForStart(IndicesActivity.class);

        String[] feed;
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/tick/ExStatsFeed").openStream()) {
            feed = new String(in.readAllBytes(), StandardCharsets.UTF_8).split("%")[0].split("\\$");
        }
        RecyclerView list = indices.findViewById(R.id.indicesList);
        waitFor("the index rows", () -> list.getAdapter().getItemCount() == feed.length && list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            String[] values = feed[i].split("\\^")[1].split(";");
            TextView name = list.getChildAt(i).findViewById(R.id.mainIndexName);
            TextView value = list.getChildAt(i).findViewById(R.id.mainIndex);
            assertEquals(values[0], name.getText().toString());
            assertEquals(String.format("%,.2f", Double.parseDouble(values[1])), value.getText().toString());
        }
    }
}
