// Small working replacement for the org.sollalia layer library, written from its callers.
package org.sollalia.util;

import org.sollalia.model.VectorLayer;

/**
 * A LayerAdapter whose value at each position is an array. The generated classes supply the
 * element and array factories, which erasure keeps generic code from writing. Like LayerAdapter,
 * it is its own view of each rank.
 */
public abstract class VectorLayerAdapter<U, T> extends LayerAdapter<U, T[]>
		implements VectorLayer<U, T>, VectorLayer.D1<U, T>, VectorLayer.D2<U, T>, VectorLayer.D3<U, T> {

	public static abstract class D1<U, T> extends LayerAdapter.D1<U, T[]> implements VectorLayer.D1<U, T> {
		protected abstract T newObject();
		protected abstract T[] newArray(int len);
	}

	public static abstract class D2<U, T> extends LayerAdapter.D2<U, T[]> implements VectorLayer.D2<U, T> {
		protected abstract T newObject();
		protected abstract T[] newArray(int len);
	}

	public static abstract class D3<U, T> extends LayerAdapter.D3<U, T[]> implements VectorLayer.D3<U, T> {
		protected abstract T newObject();
		protected abstract T[] newArray(int len);
	}

	protected abstract T newObject();
	protected abstract T[] newArray(int len);
}
