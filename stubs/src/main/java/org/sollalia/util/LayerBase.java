// Small working replacement for the org.sollalia layer library, written from its callers.
package org.sollalia.util;

import org.sollalia.model.BasedLayer;
import org.sollalia.model.XIterator;

/**
 * A layer whose values are its units, held in a nested array of rank 1 to 3. A layer built from
 * another layer shares that layer's array, and so its units.
 */
public class LayerBase<T> extends ArrayLayer<T> implements BasedLayer<T> {
	protected LayerBase.D1<T> layerD1;
	protected LayerBase.D2<T> layerD2;
	protected LayerBase.D3<T> layerD3;

	public static class D1<T> extends ArrayLayer<T> implements BasedLayer.D1<T> {
		public D1(T[] array) {
			super(array, 1);
		}

		public D1(BasedLayer.D1<T> layer) {
			this(layer.getBase());
		}

		@SuppressWarnings("unchecked")
		public T[] getBase() {
			return (T[]) base;
		}

		public XIterator.D1<T> xIterator() {
			return iterator();
		}

		public T get(int x1) {
			return get(new int[] { x1 });
		}

		public void set(int x1, T unit) {
			setUnit(x1, unit);
		}
	}

	public static class D2<T> extends ArrayLayer<T> implements BasedLayer.D2<T> {
		public D2(T[][] array) {
			super(array, 2);
		}

		public D2(BasedLayer.D2<T> layer) {
			this(layer.getBase());
		}

		@SuppressWarnings("unchecked")
		public T[][] getBase() {
			return (T[][]) base;
		}

		public XIterator.D2<T> xIterator() {
			return iterator();
		}

		public T get(int x1, int x2) {
			return get(new int[] { x1, x2 });
		}

		public void set(int x1, int x2, T unit) {
			setUnit(x1, x2, unit);
		}
	}

	public static class D3<T> extends ArrayLayer<T> implements BasedLayer.D3<T> {
		public D3(T[][][] array) {
			super(array, 3);
		}

		public D3(BasedLayer.D3<T> layer) {
			this(layer.getBase());
		}

		@SuppressWarnings("unchecked")
		public T[][][] getBase() {
			return (T[][][]) base;
		}

		public XIterator.D3<T> xIterator() {
			return iterator();
		}

		public T get(int x1, int x2, int x3) {
			return get(new int[] { x1, x2, x3 });
		}
	}

	public LayerBase(T[] array) {
		this(array, 1);
	}

	public LayerBase(T[][] array) {
		this(array, 2);
	}

	public LayerBase(T[][][] array) {
		this(array, 3);
	}

	public LayerBase(BasedLayer<T> layer) {
		this(baseOf(layer), layer.dims());
	}

	public LayerBase(BasedLayer.D1<T> layer) {
		this(layer.getBase(), 1);
	}

	public LayerBase(BasedLayer.D2<T> layer) {
		this(layer.getBase(), 2);
	}

	public LayerBase(BasedLayer.D3<T> layer) {
		this(layer.getBase(), 3);
	}

	@SuppressWarnings("unchecked")
	private LayerBase(Object array, int dims) {
		super(array, dims);
		if (dims == 1)
			layerD1 = new D1<T>((T[]) array);
		else if (dims == 2)
			layerD2 = new D2<T>((T[][]) array);
		else
			layerD3 = new D3<T>((T[][][]) array);
	}

	private static Object baseOf(BasedLayer<?> layer) {
		switch (layer.dims()) {
		case 1:
			return layer.getD1().getBase();
		case 2:
			return layer.getD2().getBase();
		case 3:
			return layer.getD3().getBase();
		default:
			throw new JLayerException();
		}
	}

	public LayerBase.D1<T> getD1() {
		return layerD1;
	}

	public LayerBase.D2<T> getD2() {
		return layerD2;
	}

	public LayerBase.D3<T> getD3() {
		return layerD3;
	}
}
