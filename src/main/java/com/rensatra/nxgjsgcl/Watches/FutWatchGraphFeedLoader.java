/*
 * Parses a graph feed response on a background thread into the shared Logs.graphMap, keyed by
 * symbol. Entries are separated by "$", and each has the form "SYMBOL>row|row|...", where a row's
 * three ";"-separated fields become one ListGraphBeans. A new symbol is stored with its full row
 * list. An existing symbol gets only the entry's last row appended to its list. The only feedback
 * is a debug log in onPostExecute.
 */
package com.rensatra.nxgjsgcl.Watches;

import android.os.AsyncTask;

import com.rensatra.nxgjsgcl.Beans.ListGraphBeans;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;

import java.util.ArrayList;
import java.util.List;

public class FutWatchGraphFeedLoader extends AsyncTask<String, Void, Void> {
    @Override
    protected Void doInBackground(String... result) {
        result[0] = result[0].trim();
        String[] lastIndexData = new String[3];
        if (result[0].length() > 0) {
            if (result[0].contains(";")) {
                // For example, "XYZ>1;2;3|4;5;6" stores [(1,2,3),(4,5,6)] under XYZ if XYZ is
                // absent; otherwise it appends only (4,5,6).
                String[] rawData = result[0].split("\\$");
                for (String raw : rawData) {
                    if (raw.contains("|")) {
                        String[] data = raw.split(">");
                        String symbol = data[0];
                        String[] rows = data[1].split("\\|");
                        List<ListGraphBeans> indexData = new ArrayList<>();

                        for (String row : rows) {
                            lastIndexData = row.split(";");
                            indexData.add(new ListGraphBeans(lastIndexData[0], lastIndexData[1], lastIndexData[2]));
                        }

                        if (!Logs.graphMap.containsKey(symbol)) {
                            Logs.graphMap.put(symbol, indexData);
                        } else {
                            List<ListGraphBeans> graphBeans = Logs.graphMap.get(symbol);
                            if (graphBeans != null) {
                                graphBeans.add(new ListGraphBeans(lastIndexData[0], lastIndexData[1], lastIndexData[2]));
                            }
                        }

                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        Utilities.println("Future Watch Graph Feed loaded");
    }
}
