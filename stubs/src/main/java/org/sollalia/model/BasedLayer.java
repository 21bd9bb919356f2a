// Small working replacement for the org.sollalia layer library, written from its callers.
package org.sollalia.model;

/**
 * A layer whose values are its units. Each view gives the array of units it is built over.
 */
public interface BasedLayer<T> extends Layer<T, T> {

	public interface D1<T> extends Layer.D1<T, T> {
		public T[] getBase();
	}

	public interface D2<T> extends Layer.D2<T, T> {
		public T[][] getBase();
	}

	public interface D3<T> extends Layer.D3<T, T> {
		public T[][][] getBase();
	}

	public BasedLayer.D1<T> getD1();
	public BasedLayer.D2<T> getD2();
	public BasedLayer.D3<T> getD3();
}
