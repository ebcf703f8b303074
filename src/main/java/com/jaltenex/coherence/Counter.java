/*
 * Keeps a count that increment raises by one and reset sets to zero; increment never stops at max,
 * so hasReachedMax uses >=.
 */
package com.jaltenex.coherence;

/**
 * Counts from 0 up to a maximum; the count serves as the index of the rectangle to show.
 */
public class Counter {

	private final int max;

	private int count;

	public Counter(int aMax) {
		super();
		max = aMax;
	}

	public int getMax() {
		return max;
	}

	public int getCount() {
		return count;
	}

	public void increment() {
		count++;
	}

	public void reset() {
		count = 0;
	}

	public boolean hasReachedMax() {
		return count >= max;
	}

}
