// Small working replacement for the org.sollalia layer library, written from its callers.
package org.sollalia.model;

/**
 * A layer of units of type U whose values of type T are read per position. D1, D2 and D3 are the
 * views of fixed rank; they do not extend Layer, so a view's own D1 never hides an enclosing D1.
 */
public interface Layer<U, T> {

	public interface D1<U, T> {
		public T get(int x1);
		public void set(int x1, T val);
	}

	public interface D2<U, T> {
		public T get(int x1, int x2);
		public void set(int x1, int x2, T val);
	}

	public interface D3<U, T> {
		public T get(int x1, int x2, int x3);
	}

	public int dims();
	public Layer.D1<U, T> getD1();
	public Layer.D2<U, T> getD2();
	public Layer.D3<U, T> getD3();
}
