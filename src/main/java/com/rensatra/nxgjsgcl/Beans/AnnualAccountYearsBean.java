/*
 * Collects year labels in insertion order and reports their count and the most recently added one.
 */
package com.rensatra.nxgjsgcl.Beans;

import java.util.ArrayList;

public class AnnualAccountYearsBean {
    public ArrayList<String> list;

    /**
     * Returns the last added label, or a fixed default label when the list is empty.
     */
    public String getLastYear() {
        if (list.size() > 0) {
            return list.get(list.size() - 1);
        }
        return "Year2021";
    }

    /**
     * Creates the list here; because list is public, setting it to null later makes every method
     * throw.
     */
    public AnnualAccountYearsBean() {
        if (list == null) {
            list = new ArrayList<String>();
        }
    }

    public void addValue(String string) {
        list.add(string);
    }

    public int getSize() {
        return list.size();
    }

    @Override
    public String toString() {
        return "AnnualAccountYearsBean{" +
                "list=" + list +
                '}';
    }
}
