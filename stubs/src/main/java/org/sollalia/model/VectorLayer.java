// Small working replacement for the org.sollalia layer library, written from its callers.
package org.sollalia.model;

/**
 * A layer whose value at each position is an array of T.
 */
public interface VectorLayer<U, T> extends Layer<U, T[]> {

	public interface D1<U, T> extends Layer.D1<U, T[]> {
	}

	public interface D2<U, T> extends Layer.D2<U, T[]> {
	}

	public interface D3<U, T> extends Layer.D3<U, T[]> {
	}
}
