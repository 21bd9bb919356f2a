// Small working replacement for the org.sollalia layer library, written from its callers.
package org.sollalia.util;

/**
 * A layer over a nested array of units of rank 1 to 3, rows of any length. Indices are given
 * outermost first, one per dimension.
 */
abstract class ArrayLayer<T> {
	final Object base;
	protected final int dimensionality;

	ArrayLayer(Object base, int dimensionality) {
		this.base = base;
		this.dimensionality = dimensionality;
	}

	public int dims() {
		return dimensionality;
	}

	public int length() {
		return ((Object[]) base).length;
	}

	/**
	 * The length of the dimension below the index prefix ix: length(2) is the length of row 2.
	 */
	public int length(int... ix) {
		return ((Object[]) walk(ix, ix.length)).length;
	}

	@SuppressWarnings("unchecked")
	public T get(int... ix) {
		checkRank(ix);
		return (T) walk(ix, ix.length);
	}

	public T getUnit(int... ix) {
		return get(ix);
	}

	public void setUnit(int[] ix, T unit) {
		checkRank(ix);
		((Object[]) walk(ix, ix.length - 1))[ix[ix.length - 1]] = unit;
	}

	public void setUnit(int x1, T unit) {
		setUnit(new int[] { x1 }, unit);
	}

	public void setUnit(int x1, int x2, T unit) {
		setUnit(new int[] { x1, x2 }, unit);
	}

	public void setUnit(int x1, int x2, int x3, T unit) {
		setUnit(new int[] { x1, x2, x3 }, unit);
	}

	ArrayXIterator<T> iterator() {
		return new ArrayXIterator<T>(base, dimensionality, 0, length());
	}

	private Object walk(int[] ix, int count) {
		Object cell = base;
		for (int i = 0; i < count; i++)
			cell = ((Object[]) cell)[ix[i]];
		return cell;
	}

	private void checkRank(int[] ix) {
		if (ix.length != dimensionality)
			throw new JLayerException(ix.length + " indices given to a layer of " + dimensionality + " dimensions");
	}
}
