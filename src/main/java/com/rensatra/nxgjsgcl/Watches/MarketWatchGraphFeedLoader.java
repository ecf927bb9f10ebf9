/*
 * Parses graph-feed text on a background thread and stores the points in the shared Logs.graphMap.
 * Records are separated by '$', each record reads "KEY>point|point", and each point is three
 * ';'-separated fields placed in a ListGraphBeans.
 */
package com.rensatra.nxgjsgcl.Watches;

import android.os.AsyncTask;

import com.rensatra.nxgjsgcl.Beans.ListGraphBeans;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;

import java.util.ArrayList;
import java.util.List;

public class MarketWatchGraphFeedLoader extends AsyncTask<String, Void, Void> {


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(String... result) {
        result[0] = result[0].trim();
        String[] graphValue = new String[3];
        if(result[0].length() > 0 && result[0].contains(";")) {
            // For "A>1;2;3|4;5;6$B>7;8;9", only record A is parsed, with two points; B has no '|'
            // and is skipped.
            String[] data = result[0].split("\\$");
            for(String graph: data){
                if(graph.contains("|")){
                    String[] split = graph.split(">");
                    String GRAPH_KEY = split[0];
                    String[] graphVal = split[1].split("\\|");
                    List<ListGraphBeans> graphData = new ArrayList<>();
                    for(String value: graphVal){
                        graphValue = value.split(";");
                        graphData.add(new ListGraphBeans(graphValue[0], graphValue[1], graphValue[2]));
                    }

                    // A key seen for the first time gets the full list parsed from this record.
                    if(!Logs.graphMap.containsKey(GRAPH_KEY)){
                        Logs.graphMap.put(GRAPH_KEY, graphData);
                    }else{
                        List<ListGraphBeans> existingPoints = Logs.graphMap.get(GRAPH_KEY);
                        if(existingPoints != null){
                            existingPoints.add(new ListGraphBeans(graphValue[0], graphValue[1], graphValue[2]));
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
        Utilities.println("Market Watch Graph Feed loaded");
    }


}
