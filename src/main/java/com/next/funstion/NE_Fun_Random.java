/*
 * Draws max distinct integers from 0 to listsize - 1, drawing each value again until the list
 * lacks it, and keeps them in draw order.
 */
package com.next.funstion;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NE_Fun_Random {
	public static List<Integer> getRamdomNotDupcati(int max, int listsize) {
		List<Integer> generated = new ArrayList<Integer>();
		Random rng = new Random();

		for (int idx = 0; idx < max; idx++) {
			Integer next;
			do {
				next = rng.nextInt(listsize);
			} while (generated.contains(next));
			generated.add(next);
		}
		return generated;
	}
}
