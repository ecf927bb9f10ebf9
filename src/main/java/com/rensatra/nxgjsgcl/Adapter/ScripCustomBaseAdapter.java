/*
 * Backs a ListView of scrips with text filtering and an alphabetical fast-scroll index. The
 * adapter keeps the starting list and a current result that getView and getCount read. The filter
 * searches the shared Logs.scripListAll, then publishResults swaps result and rebuilds the section
 * tables from it. The section tables are built from each item's toString, using its first
 * character upper-cased. The tables are: sectionsList (titles in order of first appearance),
 * sectionsMap (title to section index), sectionForPosition (section per row) and
 * positionForSection (first row per section).
 */
package com.rensatra.nxgjsgcl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.rensatra.nxgjsgcl.Beans.ScripBean;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SearchSymbol.ScripView;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScripCustomBaseAdapter extends BaseAdapter implements Filterable, SectionIndexer {
    /**
     * The constructor points both allItems and result at the caller's list object itself. Later
     * filtering replaces result with a new list.
     */
    List<ScripBean> allItems = new ArrayList<>();
    List<ScripBean> result = new ArrayList<>();
    LayoutInflater mInflater = null;
    Context context;
    String searchType;

    /**
     * These four tables must stay in step with result. They are filled only by initSectionIndexer,
     * and publishResults clears them before refilling.
     */
    ArrayList<Integer> sectionForPosition = new ArrayList<>();
    ArrayList<Integer> positionForSection = new ArrayList<>();
    HashMap<String, Integer> sectionsMap = new HashMap<>();
    ArrayList<String> sectionsList = new ArrayList<>();

    public ScripCustomBaseAdapter(Context context, List<ScripBean> items, String searchType) {
        this.context = context;
        this.searchType = searchType;

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (items != null) {
            this.allItems = items;
            this.result = items;
            initSectionIndexer(items);
        }
    }


    /**
     * Example: items whose strings are "ABL", "AKBL", "BOP" give sectionsList [A, B], sectionsMap
     * {A:0, B:1}, sectionForPosition [0, 0, 1] and positionForSection [0, 2]. Titles keep
     * first-appearance order, so unsorted input gives an unsorted index.
     */
    private void initSectionIndexer(List<ScripBean> items) {
        String sectionTitle;
        for (int i = 0; i < items.size(); i++) {
            String ele = items.get(i).toString();

            if (ele.length() > 0) {
              sectionTitle = ele.substring(0, 1).toUpperCase();

                if (!sectionsMap.containsKey(sectionTitle)) {
                    sectionsMap.put(sectionTitle, sectionsMap.size());
                    sectionsList.add(sectionTitle);
                }
            }
        }

        // An empty string still gets an entry, as section 0, so sectionForPosition has exactly one
        // entry per item.
        for (int i = 0; i < items.size(); i++) {
            String ele = items.get(i).toString();
            if (ele.length() > 0) {
                sectionTitle = ele.substring(0, 1).toUpperCase();
                if (sectionsMap.containsKey(sectionTitle))
                    sectionForPosition.add(sectionsMap.get(sectionTitle));
                else sectionForPosition.add(0);
            } else sectionForPosition.add(0);
        }

        // This is a scan per section for the first matching row. A section with no row keeps the
        // default 0.
        for (int i = 0; i < sectionsMap.size(); i++) {
            positionForSection.add(0);
            for (int j = 0; j < items.size(); j++) {
                if (sectionForPosition.get(j) == i) {
                    positionForSection.set(i, j);
                    break;
                }
            }
        }
    }

    public int getCount() {
        return result.size();
    }

    public Object getItem(int position) {
        return result.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ScripView holder;
        if (convertView == null) {
            // The view is inflated with a null parent, so the layout's root params are not
            // resolved against the list. The holder is stored as the tag for reuse with recycled
            // views.
            convertView = mInflater.inflate(R.layout.listitem_scrip, null);
            holder = new ScripView();
            holder.scripTextView = convertView.findViewById(R.id.symbol);
            holder.scripNameTextView = convertView.findViewById(R.id.symbol_name);
            holder.marketTextView = convertView.findViewById(R.id.market);

            holder.sectorNameTextView = convertView.findViewById(R.id.sector_name);

            convertView.setTag(holder);
        } else
            holder = (ScripView) convertView.getTag();

        ScripBean item = (ScripBean) getItem(position);
        holder.scripTextView.setText(item.getScrip());
        holder.scripNameTextView.setText(item.getScripName());
        holder.marketTextView.setText(item.getMarket());
        holder.sectorNameTextView.setText(item.getSectorName());
        return convertView;
    }

    public Filter getFilter() {
        return new Filter() {
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint,
                                          FilterResults filterResults) {
                // The section tables are rebuilt from the new result each time the filter
                // replaces it.
                result = (List<ScripBean>) filterResults.values;
                sectionForPosition.clear();
                positionForSection.clear();
                sectionsMap.clear();
                sectionsList.clear();
                initSectionIndexer(result);
                notifyDataSetChanged();
            }

            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                ArrayList<ScripBean> FilteredArrList = new ArrayList<>();
                // A null constraint throws here on toString. Upper-casing both sides makes the
                // match case-insensitive.
                String constraintString = constraint.toString();
                constraintString = constraintString.toUpperCase();

                // The search covers Logs.scripListAll, not allItems. An empty constraint matches
                // every entry, because contains("") is true.
                for (int i = 0; i < Logs.scripListAll.size(); i++) {
                    if (Logs.scripListAll.get(i).toString().toUpperCase()
                            .contains(constraintString)) {
                        FilteredArrList.add(Logs.scripListAll.get(i));
                    }
                }

                filterResults.count = FilteredArrList.size();
                filterResults.values = FilteredArrList;
                return filterResults;
            }
        };
    }

    @Override
    public Object[] getSections() {
        return sectionsList.toArray();
    }

    @Override
    public int getPositionForSection(int i) {
        int result = 0;
        try {
            result = positionForSection.get(i);
        }
        catch (Exception e){
            Utilities.handleException(e);
        }
        return result;
    }

    @Override
    public int getSectionForPosition(int i) {
        return sectionForPosition.get(i);
    }

    private String sector = "";

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    private String market = "";

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

}
