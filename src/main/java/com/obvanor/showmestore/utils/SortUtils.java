package com.obvanor.showmestore.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortUtils {

    /** A new list with the items in reverse order; the given list is left as it is. */
    public static <T> ArrayList<T> reverse(List<T> list) {
        ArrayList<T> reversed = new ArrayList<>(list);
        Collections.reverse(reversed);
        return reversed;
    }
}
