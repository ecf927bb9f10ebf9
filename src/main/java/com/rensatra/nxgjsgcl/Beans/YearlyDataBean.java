/*
 * Collects year labels in insertion order and reports their count and the last one added.
 */
package com.rensatra.nxgjsgcl.Beans;

import java.util.ArrayList;

public class YearlyDataBean {
    public ArrayList<String> list;

    public String getLastYear() {
        // On an empty list this returns a fixed literal. The list field is public, and every
        // method here dereferences it, so it must stay non-null.
        if (list.size() > 0)
            return list.get(list.size() - 1);
        return "Year2021";
    }

    public YearlyDataBean() {
        if (list == null)
            list = new ArrayList<>();
    }

    public void addValue(String value) {
        list.add(value);
    }

    public int getSize() {
        return list.size();
    }

    @Override
    public String toString() {
        return "YearlyDataBean{" +
                "list=" + list +
                '}';
    }
}
