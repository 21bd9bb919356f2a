// Small working replacement for the org.sollalia layer library, written from its callers.
package org.sollalia.util;

import org.sollalia.model.Layer;

/**
 * A layer of values reached through its units, written per layer as an anonymous class. The
 * fixed-arity get and the views of fixed rank come from the index-array forms; the view of each
 * rank is the adapter itself.
 */
public abstract class LayerAdapter<U, T> implements Layer<U, T>, Layer.D1<U, T>, Layer.D2<U, T>, Layer.D3<U, T> {

	public static abstract class D1<U, T> implements Layer.D1<U, T> {
		public abstract int length();
		public abstract U getUnit(int x1);
		public abstract void setUnit(int x1, U unit);
	}

	public static abstract class D2<U, T> implements Layer.D2<U, T> {
		public abstract int length();
		public abstract int length(int x1);
		public abstract U getUnit(int x1, int x2);
		public abstract void setUnit(int x1, int x2, U unit);
	}

	public static abstract class D3<U, T> implements Layer.D3<U, T> {
		public abstract int length();
		public abstract int length(int x1);
		public abstract int length(int x1, int x2);
		public abstract void set(int x1, int x2, int x3, T val);
		public abstract U getUnit(int x1, int x2, int x3);
		public abstract void setUnit(int x1, int x2, int x3, U unit);
	}

	public abstract int length();
	public abstract int length(int... ix);
	public abstract T get(int... ix);
	public abstract void set(int[] ix, T val);
	public abstract void set(int x1, int x2, int x3, T val);
	public abstract U getUnit(int... ix);
	public abstract void setUnit(int[] ix, U unit);
	public abstract void setUnit(int x1, U unit);
	public abstract void setUnit(int x1, int x2, U unit);
	public abstract void setUnit(int x1, int x2, int x3, U unit);

	public T get(int x1) {
		return get(new int[] { x1 });
	}

	public T get(int x1, int x2) {
		return get(new int[] { x1, x2 });
	}

	public T get(int x1, int x2, int x3) {
		return get(new int[] { x1, x2, x3 });
	}

	public Layer.D1<U, T> getD1() {
		return this;
	}

	public Layer.D2<U, T> getD2() {
		return this;
	}

	public Layer.D3<U, T> getD3() {
		return this;
	}
}
