/*
 * List, map and bundle helpers that take lambdas. find is built on findIndex, and the search and
 * transform helpers treat a null list as empty, returning -1, null or a new empty list. Predicate
 * and Mapper are local single-method interfaces, so lambdas work with them.
 */
package com.cydaren.app.utility;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Small list, map and bundle helpers that take lambdas. A null list counts as empty.
 */
public class CollectionUtils {

    public interface Predicate<T> {
        boolean test(T item);
    }

    public interface Mapper<T, R> {
        R map(T item);
    }

    /**
     * The first item that matches, or null.
     */
    public static <T> T find(List<T> list, Predicate<T> predicate) {
        int index = findIndex(list, predicate);
        // A null return can mean either no match or a matching item that is itself null.
        return index < 0 ? null : list.get(index);
    }

    /**
     * The index of the first item that matches, or -1.
     */
    public static <T> int findIndex(List<T> list, Predicate<T> predicate) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (predicate.test(list.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The index of the last item at or after fromIndex that matches, or -1.
     */
    public static <T> int findLastIndex(List<T> list, Predicate<T> predicate, int fromIndex) {
        if (list != null) {
            // Walks backward and stops at max(fromIndex, 0). For example, with size 5 and
            // fromIndex 2 it tests indexes 4, 3 and 2; a negative fromIndex searches the whole
            // list, and a fromIndex of 5 or more finds nothing.
            for (int i = list.size() - 1; i >= Math.max(fromIndex, 0); i--) {
                if (predicate.test(list.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static <T> ArrayList<T> filter(List<T> list, Predicate<T> predicate) {
        // Always returns a new list, never null, with the matches in their original order.
        ArrayList<T> result = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                if (predicate.test(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    public static <T, R> ArrayList<R> map(List<T> list, Mapper<T, R> mapper) {
        // The result has the same size and order as the input, including any nulls the mapper
        // returns.
        ArrayList<R> result = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                result.add(mapper.map(item));
            }
        }
        return result;
    }

    /**
     * The last item, or null for an empty list.
     */
    public static <T> T getLastItem(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... items) {
        // The copy gives a resizable list, whereas Arrays.asList alone gives a fixed-size view
        // backed by the array.
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <K, V> HashMap<K, V> mapOf(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * A bundle holding one value, stored under the type it has.
     */
    public static Bundle bundleOf(String key, Object value) {
        Bundle bundle = new Bundle();
        // A null value is stored with putString, so reading it back gives null whatever type the
        // caller expected.
        if (value == null || value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            // value cannot be null here because null is handled by the first branch.
            throw new IllegalArgumentException("Unsupported bundle value for " + key + ": " + value.getClass());
        }
        return bundle;
    }
}
