package com.rensatra.nxgjsgcl.Watches;

import android.os.AsyncTask;

import com.rensatra.nxgjsgcl.Beans.ListGraphBeans;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;

import java.util.ArrayList;
import java.util.List;

public class SectorWatchGraphFeedLoader extends AsyncTask<String, Void, Void> {

    @Override
    protected Void doInBackground(String... argstring) {
        argstring[0] = argstring[0].trim();
        String arrquote[], arr[];

        String scrip = "", data;
        int i;

        List<ListGraphBeans> list;
        String[] gdata = new String[3];

        // Feed entries are '$'-separated, each "scrip>point|point|...", a point being three ';'-separated fields
        if ((argstring[0].length() > 0) && (argstring[0].contains(";"))) {

            // The '$' is escaped because split takes a regex, where '$' is an end anchor.
            arrquote = argstring[0].split("\\$");
            for (i = 0; i < arrquote.length; i++) {
                // Entries without '|' carry no points and are skipped.
                if (arrquote[i].contains("|")) {
                    arr = arrquote[i].split(">");
                    scrip = arr[0];
                    // "ABC>1;2;3|4;5;6" yields scrip ABC with the points (1,2,3) and (4,5,6). Each
                    // point needs three ';' fields.
                    data = arr[1];
                    String[] arrdata = data.split("\\|");
                    list = new ArrayList<>();
                    for (String arrdatum : arrdata) {
                        gdata = arrdatum.split(";");
                        list.add(new ListGraphBeans(gdata[0], gdata[1], gdata[2]));
                    }

                    // A scrip seen for the first time stores its whole parsed list. For a known
                    // scrip, only the last parsed point, left in gdata, is appended.
                    if (!Logs.graphMap.containsKey(scrip)) {
                        Logs.graphMap.put(scrip, list);
                    } else {
                        List<ListGraphBeans> ls = Logs.graphMap.get(scrip);
                        if (ls != null)
                            ls.add(new ListGraphBeans(gdata[0], gdata[1], gdata[2]));
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // This runs on the main thread after parsing. The parsed data is only in Logs.graphMap,
        // with nothing passed back here.
        Utilities.println("Future Watch Graph Feed loaded");
    }
}
