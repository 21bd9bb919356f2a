// Small working replacement for the org.sollalia layer library, written from its callers.
package org.sollalia.util;

import java.util.ArrayList;
import java.util.List;

import org.sollalia.model.BasedLayer;
import org.sollalia.model.XIterator;

/**
 * Splits a layer into iterators over consecutive blocks of outer rows, one block per processor,
 * that together visit every unit once.
 */
public final class MethodUtil {
	private MethodUtil() {
	}

	public static <T> List<XIterator.D1<T>> getXIteratorList(BasedLayer.D1<T> layer) {
		return new ArrayList<>(MethodUtil.<T>split(layer.getBase(), 1));
	}

	public static <T> List<XIterator.D2<T>> getXIteratorList(BasedLayer.D2<T> layer) {
		return new ArrayList<>(MethodUtil.<T>split(layer.getBase(), 2));
	}

	public static <T> List<XIterator.D3<T>> getXIteratorList(BasedLayer.D3<T> layer) {
		return new ArrayList<>(MethodUtil.<T>split(layer.getBase(), 3));
	}

	private static <T> List<ArrayXIterator<T>> split(Object[] base, int rank) {
		int parts = Math.min(base.length, Runtime.getRuntime().availableProcessors());
		List<ArrayXIterator<T>> list = new ArrayList<>();
		for (int p = 0; p < parts; p++)
			list.add(new ArrayXIterator<T>(base, rank, base.length * p / parts, base.length * (p + 1) / parts));
		return list;
	}
}
