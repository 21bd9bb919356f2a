// Small working replacement for the org.sollalia layer library, written from its callers.
package org.sollalia.model;

import java.util.Iterator;

/**
 * Visits the units of a layer in row-major order and skips empty slots. The getX values read
 * before next() give the position of the unit that next() returns.
 */
public interface XIterator<T> extends Iterator<T> {

	public interface D1<T> extends XIterator<T> {
		public int getX1();
	}

	public interface D2<T> extends XIterator<T> {
		public int getX1();
		public int getX2();
	}

	public interface D3<T> extends XIterator<T> {
		public int getX1();
		public int getX2();
		public int getX3();
	}
}
