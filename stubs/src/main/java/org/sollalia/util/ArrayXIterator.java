// Small working replacement for the org.sollalia layer library, written from its callers.
package org.sollalia.util;

import java.util.NoSuchElementException;

import org.sollalia.model.XIterator;

/**
 * Visits the units of a nested array in row-major order, from outer row from up to (not
 * including) outer row to, and skips null slots. pos always holds the position of the unit that
 * next() returns.
 */
final class ArrayXIterator<T> implements XIterator.D1<T>, XIterator.D2<T>, XIterator.D3<T> {
	private final int to;
	private final Object[][] path;
	private final int[] pos;

	ArrayXIterator(Object base, int rank, int from, int to) {
		this.to = to;
		path = new Object[rank][];
		pos = new int[rank];
		path[0] = (Object[]) base;
		pos[0] = from;
		seek(0);
	}

	/**
	 * Moves pos from the slot at depth d onward to the next unit, or past the last outer row.
	 */
	private void seek(int d) {
		while (true) {
			if (pos[d] >= (d == 0 ? to : path[d].length)) {
				if (d == 0)
					return;
				pos[--d]++;
			} else if (path[d][pos[d]] == null) {
				pos[d]++;
			} else if (d == path.length - 1) {
				return;
			} else {
				path[d + 1] = (Object[]) path[d][pos[d]];
				pos[++d] = 0;
			}
		}
	}

	@Override
	public boolean hasNext() {
		return pos[0] < to;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T next() {
		if (!hasNext())
			throw new NoSuchElementException();
		int d = path.length - 1;
		T unit = (T) path[d][pos[d]++];
		seek(d);
		return unit;
	}

	@Override
	public int getX1() {
		return pos[0];
	}

	@Override
	public int getX2() {
		return pos[1];
	}

	@Override
	public int getX3() {
		return pos[2];
	}
}
