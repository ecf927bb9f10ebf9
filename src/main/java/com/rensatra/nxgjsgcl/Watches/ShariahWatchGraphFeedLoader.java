/*
 * Parses a graph feed reply on an AsyncTask background thread into ListGraphBeans for each scrip
 * and merges them into the shared Logs.graphMap, logging on the UI thread when finished.
 */
package com.rensatra.nxgjsgcl.Watches;

import android.os.AsyncTask;

import com.rensatra.nxgjsgcl.Beans.ListGraphBeans;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;

import java.util.ArrayList;
import java.util.List;

public class ShariahWatchGraphFeedLoader extends AsyncTask<String, Void, Void> {

    @Override
    protected Void doInBackground(String... argstring) {
        // Trimming first makes a whitespace-only reply fail the length check below.
        argstring[0] = argstring[0].trim();
        String entries[], scripAndPoints[];

        String scrip = "", data;
        int i;

        List<ListGraphBeans> list;
        String[] pointFields = new String[3];

        // Feed entries are '$'-separated, each "scrip>point|point|...", a point being three ';'-separated fields
        if ((argstring[0].length() > 0) && (argstring[0].contains(";"))) {

            entries = argstring[0].split("\\$");
            for (i = 0; i < entries.length; i++) {
                // Only entries containing '|' are parsed, so "ABC>1;2;3|4;5;6" gives scrip ABC and
                // the beans (1,2,3) and (4,5,6).
                if (entries[i].contains("|")) {
                    scripAndPoints = entries[i].split(">");
                    scrip = scripAndPoints[0];
                    data = scripAndPoints[1];
                    String[] points = data.split("\\|");
                    list = new ArrayList<>();
                    for (String point : points) {
                        pointFields = point.split(";");
                        list.add(new ListGraphBeans(pointFields[0], pointFields[1], pointFields[2]));
                    }

                    // A new scrip gets the whole parsed list. For a scrip already in the map, only
                    // the last parsed point, still held in pointFields, is appended; in the
                    // example only (4,5,6) is added.
                    if (!Logs.graphMap.containsKey(scrip)) {
                        Logs.graphMap.put(scrip, list);
                    } else {
                        List<ListGraphBeans> storedPoints = Logs.graphMap.get(scrip);
                        if (storedPoints != null)
                            storedPoints.add(new ListGraphBeans(pointFields[0], pointFields[1], pointFields[2]));
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        Utilities.println("Shariah Watch Graph Feed loaded");
    }
}
