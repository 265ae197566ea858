/*
 * Two helpers that walk a LongSparseArray by index, one collecting its values and one its keys,
 * into a new ArrayList sized to the array. An empty array gives an empty list.
 */
package com.daltatro.etnamobile.android.utils;

import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies out of LongSparseArray, in key order.
 */
public class CollectionUtil {

	public static <T> List<T> asList(LongSparseArray<T> array) {
		List<T> list = new ArrayList<>(array.size());
		for (int i = 0; i < array.size(); i++) {
			list.add(array.valueAt(i));
		}
		return list;
	}

	public static <T> List<Long> getKeys(LongSparseArray<T> array) {
		List<Long> keys = new ArrayList<>(array.size());
		for (int i = 0; i < array.size(); i++) {
			keys.add(array.keyAt(i));
		}
		return keys;
	}
}
