/*
 * Orders Map.Entry objects by the natural ordering of their values; AppUtils.sortByValue uses it.
 */
package com.telteren.core.utils;

import java.util.Comparator;
import java.util.Map;

final class EntryValueComparator implements Comparator<Object> {

    @Override
    public int compare(Object Object1, Object Object2)   {
        return ((Comparable) ((Map.Entry) Object1).getValue()).compareTo(((Map.Entry) Object2).getValue());

    }

}
