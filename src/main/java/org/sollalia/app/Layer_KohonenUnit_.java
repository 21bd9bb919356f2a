/*
 * Wraps a one-, two- or three-dimensional array of KohonenUnit objects as a layer and passes four
 * layer-wide operations on to the units, one unit at a time, through the layer's iterator. The
 * outer class accepts any of those ranks. On each operation it builds a fixed-rank D1, D2 or D3
 * wrapper over the unit array and lets that wrapper run the loop. The array constructors write
 * each unit's own position into its thisIx field. Every constructor installs two adapter views,
 * decisionIO and thisIx, that read and write those per-unit fields through the layer's own
 * indexing. The adapters hold no data of their own: each call goes back to the layer, so they
 * always show the units it holds at that moment.
 */
package org.sollalia.app;

import java.util.Random;

import org.sollalia.util.JLayerException;
import org.sollalia.util.LayerAdapter;

/**
 * The general-rank layer. Its constructors take arrays or layer views of rank 1 to 3, and its
 * operations pick the matching nested class when they run, rejecting any other rank with
 * JLayerException.
 */
public class Layer_KohonenUnit_ extends ALayer_KohonenUnit_ implements ILayer_KohonenUnit_ {

	/**
	 * Fixed rank-1 form of the layer. Both constructors end by building the same pair of adapters,
	 * so an instance made either way exposes decisionIO and thisIx alike, but only the array
	 * constructor changes the units' thisIx values.
	 */
	public static class D1 extends ALayer_KohonenUnit_.D1 implements ILayer_KohonenUnit_.D1 {
		/**
		 * Wraps an existing rank-1 layer. No positions are stamped here, so each unit keeps
		 * whatever thisIx it already carries.
		 */
		public D1(ILayer_KohonenUnit_.D1 layerD1) {
			super(layerD1);
			// Adapter that shows the layer as a rank-1 run of DecisionIO values. It stores
			// nothing: length, get and set go back to D1.this on every call, so units swapped in
			// later through setUnit are seen at once.
			decisionIO = new LayerAdapter.D1<KohonenUnit, DecisionUnit.DecisionIO>() {
				@Override
				public int length() {
					return D1.this.length();
				}
				@Override
				public DecisionUnit.DecisionIO get(int index1) {
					// Returns the field of the unit at the index, so the slot must hold a unit.
					return D1.this.get(index1).decisionIO;
				}
				@Override
				public void set(int index1, DecisionUnit.DecisionIO val) {
					// Assigns the field on the unit that sits in the slot, not the slot itself, so
					// the same unit object seen from any other layer or view shows the new value
					// too.
					D1.this.get(index1).decisionIO = val;
				}
				@Override
				public KohonenUnit getUnit(int index1) {
					// Unit-level access passes through unchanged, so code that holds only the
					// adapter can still replace whole units in the layer.
					return D1.this.getUnit(index1);
				}
				@Override
				public void setUnit(int index1, KohonenUnit unit) {
					D1.this.setUnit(index1, unit);
				}
			};
			// Same pattern as decisionIO, but it projects each unit's thisIx array.
			thisIx = new LayerAdapter.D1<KohonenUnit, int[]>() {
				@Override
				public int length() {
					return D1.this.length();
				}
				@Override
				public int[] get(int index1) {
					return D1.this.get(index1).thisIx;
				}
				@Override
				public void set(int index1, int[] val) {
					// The caller's array is stored as given, with no check against the unit's
					// actual place in the grid.
					D1.this.get(index1).thisIx = val;
				}
				@Override
				public KohonenUnit getUnit(int index1) {
					return D1.this.getUnit(index1);
				}
				@Override
				public void setUnit(int index1, KohonenUnit unit) {
					D1.this.setUnit(index1, unit);
				}
			};
		}
		/**
		 * Builds the view over a plain array and records each unit's position in it. Passing the
		 * same array again, as getD1 and the outer operations do, writes the same values once
		 * more.
		 */
		public D1(KohonenUnit[] array) {
			super(array);
			// Null entries are skipped, so gaps get no stamp: for {a, null, b}, a receives {0} and
			// b receives {2}. If one unit object appears at indices 0 and 3, it ends with {3},
			// because the later position overwrites the earlier one.
			for (int i = 0; i < array.length; i++) {
				if (array[i] != null) {
					// A fresh one-element array for each unit, so a caller still holding the
					// unit's previous thisIx array keeps the old object.
					array[i].thisIx = new int[] { i };
				}
			}
			// Installed after stamping, with the same bodies as in the view constructor.
			decisionIO = new LayerAdapter.D1<KohonenUnit, DecisionUnit.DecisionIO>() {
				@Override
				public int length() {
					return D1.this.length();
				}
				@Override
				public DecisionUnit.DecisionIO get(int index1) {
					return D1.this.get(index1).decisionIO;
				}
				@Override
				public void set(int index1, DecisionUnit.DecisionIO val) {
					D1.this.get(index1).decisionIO = val;
				}
				@Override
				public KohonenUnit getUnit(int index1) {
					return D1.this.getUnit(index1);
				}
				@Override
				public void setUnit(int index1, KohonenUnit unit) {
					D1.this.setUnit(index1, unit);
				}
			};
			thisIx = new LayerAdapter.D1<KohonenUnit, int[]>() {
				@Override
				public int length() {
					return D1.this.length();
				}
				@Override
				public int[] get(int index1) {
					return D1.this.get(index1).thisIx;
				}
				@Override
				public void set(int index1, int[] val) {
					D1.this.get(index1).thisIx = val;
				}
				@Override
				public KohonenUnit getUnit(int index1) {
					return D1.this.getUnit(index1);
				}
				@Override
				public void setUnit(int index1, KohonenUnit unit) {
					D1.this.setUnit(index1, unit);
				}
			};
		}
		/**
		 * Gives the bounds and the same Random instance to each unit the iterator yields, one
		 * after another in iteration order.
		 */
		@Override
		public void initWeights(Random r, double lwb, double upb) {
			for (org.sollalia.model.XIterator.D1<KohonenUnit> iterator = xIterator(); iterator.hasNext();) {
				KohonenUnit _unit = iterator.next();
				_unit.initWeights(r, lwb, upb);
			}
		}
		/**
		 * Hands the same pair of sample values to every unit. The pass covers the whole layer
		 * before it returns, so a setWinnerIndex call made afterwards finds every unit already
		 * given this sample.
		 */
		@Override
		public void nextInputSample(double sample0, double sample1) {
			for (org.sollalia.model.XIterator.D1<KohonenUnit> iterator = xIterator(); iterator.hasNext();) {
				KohonenUnit _unit = iterator.next();
				_unit.nextInputSample(sample0, sample1);
			}
		}
		/**
		 * Asks each unit in turn to run its own setWinnerIndex. The layer passes nothing in and
		 * gathers nothing back, so any comparison between units takes place inside KohonenUnit.
		 */
		@Override
		public void setWinnerIndex() {
			for (org.sollalia.model.XIterator.D1<KohonenUnit> iterator = xIterator(); iterator.hasNext();) {
				KohonenUnit _unit = iterator.next();
				_unit.setWinnerIndex();
			}
		}
		/**
		 * Gives each unit the same two sample values for its own update. The layer keeps no step
		 * counter or rate of its own.
		 */
		@Override
		public void adaptWeights(double sample0, double sample1) {
			for (org.sollalia.model.XIterator.D1<KohonenUnit> iterator = xIterator(); iterator.hasNext();) {
				KohonenUnit _unit = iterator.next();
				_unit.adaptWeights(sample0, sample1);
			}
		}
	}

	/**
	 * Fixed rank-2 form, built the same way as D1, with an extra length overload for row sizes.
	 */
	public static class D2 extends ALayer_KohonenUnit_.D2 implements ILayer_KohonenUnit_.D2 {
		/**
		 * Wraps an existing rank-2 layer without stamping positions again.
		 */
		public D2(ILayer_KohonenUnit_.D2 layerD2) {
			super(layerD2);
			decisionIO = new LayerAdapter.D2<KohonenUnit, DecisionUnit.DecisionIO>() {
				@Override
				public int length() {
					return D2.this.length();
				}
				// Row length for the given first index, passed through so that a jagged grid
				// reports each row's own size.
				@Override
				public int length(int index1) {
					return D2.this.length(index1);
				}
				@Override
				public DecisionUnit.DecisionIO get(int index1, int index2) {
					return D2.this.get(index1, index2).decisionIO;
				}
				// Writes the field on the unit at [index1][index2]. For a layer built from an
				// array, that unit's thisIx holds this same pair unless it has been changed since.
				@Override
				public void set(int index1, int index2, DecisionUnit.DecisionIO val) {
					D2.this.get(index1, index2).decisionIO = val;
				}
				@Override
				public KohonenUnit getUnit(int index1, int index2) {
					return D2.this.getUnit(index1, index2);
				}
				@Override
				public void setUnit(int index1, int index2, KohonenUnit unit) {
					D2.this.setUnit(index1, index2, unit);
				}
			};
			thisIx = new LayerAdapter.D2<KohonenUnit, int[]>() {
				@Override
				public int length() {
					return D2.this.length();
				}
				@Override
				public int length(int index1) {
					return D2.this.length(index1);
				}
				@Override
				public int[] get(int index1, int index2) {
					return D2.this.get(index1, index2).thisIx;
				}
				@Override
				public void set(int index1, int index2, int[] val) {
					D2.this.get(index1, index2).thisIx = val;
				}
				@Override
				public KohonenUnit getUnit(int index1, int index2) {
					return D2.this.getUnit(index1, index2);
				}
				@Override
				public void setUnit(int index1, int index2, KohonenUnit unit) {
					D2.this.setUnit(index1, index2, unit);
				}
			};
		}
		/**
		 * Array constructor for a grid that may be jagged, since the inner loop reads each row's
		 * own length. The rows themselves must be non-null, because array[i].length is read before
		 * any slot is checked.
		 */
		public D2(KohonenUnit[][] array) {
			super(array);
			for (int i = 0; i < array.length; i++) {
				for (int j = 0; j < array[i].length; j++) {
					// For {{a, null}, {b}}, a gets {0, 0}, b gets {1, 0}, and the empty slot
					// [0][1] is left alone.
					if (array[i][j] != null) {
						array[i][j].thisIx = new int[] { i, j };
					}
				}
			}
			// Same adapters as the rank-2 view constructor.
			decisionIO = new LayerAdapter.D2<KohonenUnit, DecisionUnit.DecisionIO>() {
				@Override
				public int length() {
					return D2.this.length();
				}
				@Override
				public int length(int index1) {
					return D2.this.length(index1);
				}
				@Override
				public DecisionUnit.DecisionIO get(int index1, int index2) {
					return D2.this.get(index1, index2).decisionIO;
				}
				@Override
				public void set(int index1, int index2, DecisionUnit.DecisionIO val) {
					D2.this.get(index1, index2).decisionIO = val;
				}
				@Override
				public KohonenUnit getUnit(int index1, int index2) {
					return D2.this.getUnit(index1, index2);
				}
				@Override
				public void setUnit(int index1, int index2, KohonenUnit unit) {
					D2.this.setUnit(index1, index2, unit);
				}
			};
			thisIx = new LayerAdapter.D2<KohonenUnit, int[]>() {
				@Override
				public int length() {
					return D2.this.length();
				}
				@Override
				public int length(int index1) {
					return D2.this.length(index1);
				}
				@Override
				public int[] get(int index1, int index2) {
					return D2.this.get(index1, index2).thisIx;
				}
				@Override
				public void set(int index1, int index2, int[] val) {
					D2.this.get(index1, index2).thisIx = val;
				}
				@Override
				public KohonenUnit getUnit(int index1, int index2) {
					return D2.this.getUnit(index1, index2);
				}
				@Override
				public void setUnit(int index1, int index2, KohonenUnit unit) {
					D2.this.setUnit(index1, index2, unit);
				}
			};
		}
		/**
		 * Same forwarding as D1.initWeights. The order in which units across rows receive the
		 * Random comes from the D2 iterator.
		 */
		@Override
		public void initWeights(Random r, double lwb, double upb) {
			for (org.sollalia.model.XIterator.D2<KohonenUnit> iterator = xIterator(); iterator.hasNext();) {
				KohonenUnit _unit = iterator.next();
				_unit.initWeights(r, lwb, upb);
			}
		}
		/**
		 * Same per-unit forwarding of the sample as in D1.
		 */
		@Override
		public void nextInputSample(double sample0, double sample1) {
			for (org.sollalia.model.XIterator.D2<KohonenUnit> iterator = xIterator(); iterator.hasNext();) {
				KohonenUnit _unit = iterator.next();
				_unit.nextInputSample(sample0, sample1);
			}
		}
		/**
		 * Same per-unit call as in D1, with nothing passed in or returned.
		 */
		@Override
		public void setWinnerIndex() {
			for (org.sollalia.model.XIterator.D2<KohonenUnit> iterator = xIterator(); iterator.hasNext();) {
				KohonenUnit _unit = iterator.next();
				_unit.setWinnerIndex();
			}
		}
		/**
		 * Same per-unit forwarding as in D1.
		 */
		@Override
		public void adaptWeights(double sample0, double sample1) {
			for (org.sollalia.model.XIterator.D2<KohonenUnit> iterator = xIterator(); iterator.hasNext();) {
				KohonenUnit _unit = iterator.next();
				_unit.adaptWeights(sample0, sample1);
			}
		}
	}

	/**
	 * Fixed rank-3 form. Here length(index1, index2) gives the size along the third axis for one
	 * row of one plane.
	 */
	public static class D3 extends ALayer_KohonenUnit_.D3 implements ILayer_KohonenUnit_.D3 {
		/**
		 * Wraps an existing rank-3 layer and leaves each unit's thisIx as it already is.
		 */
		public D3(ILayer_KohonenUnit_.D3 layerD3) {
			super(layerD3);
			decisionIO = new LayerAdapter.D3<KohonenUnit, DecisionUnit.DecisionIO>() {
				@Override
				public int length() {
					return D3.this.length();
				}
				@Override
				public int length(int index1) {
					return D3.this.length(index1);
				}
				// Third-axis length for the row at [index1][index2], which may differ from row to
				// row in a jagged array.
				@Override
				public int length(int index1, int index2) {
					return D3.this.length(index1, index2);
				}
				@Override
				public DecisionUnit.DecisionIO get(int index1, int index2, int index3) {
					return D3.this.get(index1, index2, index3).decisionIO;
				}
				@Override
				public void set(int index1, int index2, int index3, DecisionUnit.DecisionIO val) {
					D3.this.get(index1, index2, index3).decisionIO = val;
				}
				@Override
				public KohonenUnit getUnit(int index1, int index2, int index3) {
					return D3.this.getUnit(index1, index2, index3);
				}
				@Override
				public void setUnit(int index1, int index2, int index3, KohonenUnit unit) {
					D3.this.setUnit(index1, index2, index3, unit);
				}
			};
			thisIx = new LayerAdapter.D3<KohonenUnit, int[]>() {
				@Override
				public int length() {
					return D3.this.length();
				}
				@Override
				public int length(int index1) {
					return D3.this.length(index1);
				}
				@Override
				public int length(int index1, int index2) {
					return D3.this.length(index1, index2);
				}
				@Override
				public int[] get(int index1, int index2, int index3) {
					return D3.this.get(index1, index2, index3).thisIx;
				}
				@Override
				public void set(int index1, int index2, int index3, int[] val) {
					D3.this.get(index1, index2, index3).thisIx = val;
				}
				@Override
				public KohonenUnit getUnit(int index1, int index2, int index3) {
					return D3.this.getUnit(index1, index2, index3);
				}
				@Override
				public void setUnit(int index1, int index2, int index3, KohonenUnit unit) {
					D3.this.setUnit(index1, index2, index3, unit);
				}
			};
		}
		/**
		 * Stamps three-part positions. Every plane, and every row inside it, must be non-null,
		 * because both of their lengths are read before any unit is checked.
		 */
		public D3(KohonenUnit[][][] array) {
			super(array);
			for (int i = 0; i < array.length; i++) {
				for (int j = 0; j < array[i].length; j++) {
					for (int k = 0; k < array[i][j].length; k++) {
						// A unit at array[1][0][2] gets {1, 0, 2}. Entries are visited plane by
						// plane and row by row, so a unit object placed twice keeps the later
						// position in that order.
						if (array[i][j][k] != null) {
							array[i][j][k].thisIx = new int[] { i, j, k };
						}
					}
				}
			}
			// Same adapters as the rank-3 view constructor.
			decisionIO = new LayerAdapter.D3<KohonenUnit, DecisionUnit.DecisionIO>() {
				@Override
				public int length() {
					return D3.this.length();
				}
				@Override
				public int length(int index1) {
					return D3.this.length(index1);
				}
				@Override
				public int length(int index1, int index2) {
					return D3.this.length(index1, index2);
				}
				@Override
				public DecisionUnit.DecisionIO get(int index1, int index2, int index3) {
					return D3.this.get(index1, index2, index3).decisionIO;
				}
				@Override
				public void set(int index1, int index2, int index3, DecisionUnit.DecisionIO val) {
					D3.this.get(index1, index2, index3).decisionIO = val;
				}
				@Override
				public KohonenUnit getUnit(int index1, int index2, int index3) {
					return D3.this.getUnit(index1, index2, index3);
				}
				@Override
				public void setUnit(int index1, int index2, int index3, KohonenUnit unit) {
					D3.this.setUnit(index1, index2, index3, unit);
				}
			};
			thisIx = new LayerAdapter.D3<KohonenUnit, int[]>() {
				@Override
				public int length() {
					return D3.this.length();
				}
				@Override
				public int length(int index1) {
					return D3.this.length(index1);
				}
				@Override
				public int length(int index1, int index2) {
					return D3.this.length(index1, index2);
				}
				@Override
				public int[] get(int index1, int index2, int index3) {
					return D3.this.get(index1, index2, index3).thisIx;
				}
				@Override
				public void set(int index1, int index2, int index3, int[] val) {
					D3.this.get(index1, index2, index3).thisIx = val;
				}
				@Override
				public KohonenUnit getUnit(int index1, int index2, int index3) {
					return D3.this.getUnit(index1, index2, index3);
				}
				@Override
				public void setUnit(int index1, int index2, int index3, KohonenUnit unit) {
					D3.this.setUnit(index1, index2, index3, unit);
				}
			};
		}
		/**
		 * Same forwarding as D1.initWeights, with units visited in the D3 iterator's order.
		 */
		@Override
		public void initWeights(Random r, double lwb, double upb) {
			for (org.sollalia.model.XIterator.D3<KohonenUnit> iterator = xIterator(); iterator.hasNext();) {
				KohonenUnit _unit = iterator.next();
				_unit.initWeights(r, lwb, upb);
			}
		}
		/**
		 * Same per-unit forwarding of the sample as in D1.
		 */
		@Override
		public void nextInputSample(double sample0, double sample1) {
			for (org.sollalia.model.XIterator.D3<KohonenUnit> iterator = xIterator(); iterator.hasNext();) {
				KohonenUnit _unit = iterator.next();
				_unit.nextInputSample(sample0, sample1);
			}
		}
		/**
		 * Same per-unit call as in D1.
		 */
		@Override
		public void setWinnerIndex() {
			for (org.sollalia.model.XIterator.D3<KohonenUnit> iterator = xIterator(); iterator.hasNext();) {
				KohonenUnit _unit = iterator.next();
				_unit.setWinnerIndex();
			}
		}
		/**
		 * Same per-unit forwarding as in D1.
		 */
		@Override
		public void adaptWeights(double sample0, double sample1) {
			for (org.sollalia.model.XIterator.D3<KohonenUnit> iterator = xIterator(); iterator.hasNext();) {
				KohonenUnit _unit = iterator.next();
				_unit.adaptWeights(sample0, sample1);
			}
		}
	}

	/**
	 * Rank-1 constructor of the general layer. It stamps positions exactly as D1's array
	 * constructor does, then installs rank-free adapters.
	 */
	public Layer_KohonenUnit_(KohonenUnit[] array) {
		super(array);
		for (int i = 0; i < array.length; i++) {
			if (array[i] != null) {
				array[i].thisIx = new int[] { i };
			}
		}
		// Rank-free adapter. It reports the layer's dims() and accepts index arrays of any length,
		// and it makes no rank check of its own.
		decisionIO = new LayerAdapter<KohonenUnit, DecisionUnit.DecisionIO>() {
			@Override
			public int dims() {
				return Layer_KohonenUnit_.this.dims();
			}
			@Override
			public int length() {
				return Layer_KohonenUnit_.this.length();
			}
			// Passes ix on untouched, so the meaning of a partial index, such as a single index on
			// a 2-D layer, is whatever the layer's length(int...) gives it.
			@Override
			public int length(int... ix) {
				return Layer_KohonenUnit_.this.length(ix);
			}
			// Looks up the unit with the full index and returns its field, so the index must name
			// a slot that holds a unit.
			@Override
			public DecisionUnit.DecisionIO get(int... ix) {
				return Layer_KohonenUnit_.this.get(ix).decisionIO;
			}
			// Array form of set. The unit is found through the layer's get(int...), and only its
			// field changes.
			@Override
			public void set(int[] ix, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(ix).decisionIO = val;
			}
			// The fixed-arity overloads go through the layer's get overload with the same number
			// of indices, one overload for each supported rank.
			@Override
			public void set(int index1, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(index1).decisionIO = val;
			}
			@Override
			public void set(int index1, int index2, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(index1, index2).decisionIO = val;
			}
			@Override
			public void set(int index1, int index2, int index3, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(index1, index2, index3).decisionIO = val;
			}
			// Unit access passes straight through, in both the varargs and fixed-arity forms.
			@Override
			public KohonenUnit getUnit(int... ix) {
				return Layer_KohonenUnit_.this.getUnit(ix);
			}
			@Override
			public void setUnit(int[] ix, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(ix, unit);
			}
			@Override
			public void setUnit(int index1, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, unit);
			}
			@Override
			public void setUnit(int index1, int index2, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, unit);
			}
			@Override
			public void setUnit(int index1, int index2, int index3, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, index3, unit);
			}
		};
		// Rank-free form of the thisIx adapter. Writing through set replaces the unit's stamped
		// position with the caller's array.
		thisIx = new LayerAdapter<KohonenUnit, int[]>() {
			@Override
			public int dims() {
				return Layer_KohonenUnit_.this.dims();
			}
			@Override
			public int length() {
				return Layer_KohonenUnit_.this.length();
			}
			@Override
			public int length(int... ix) {
				return Layer_KohonenUnit_.this.length(ix);
			}
			@Override
			public int[] get(int... ix) {
				return Layer_KohonenUnit_.this.get(ix).thisIx;
			}
			@Override
			public void set(int[] ix, int[] val) {
				Layer_KohonenUnit_.this.get(ix).thisIx = val;
			}
			@Override
			public void set(int index1, int[] val) {
				Layer_KohonenUnit_.this.get(index1).thisIx = val;
			}
			@Override
			public void set(int index1, int index2, int[] val) {
				Layer_KohonenUnit_.this.get(index1, index2).thisIx = val;
			}
			@Override
			public void set(int index1, int index2, int index3, int[] val) {
				Layer_KohonenUnit_.this.get(index1, index2, index3).thisIx = val;
			}
			@Override
			public KohonenUnit getUnit(int... ix) {
				return Layer_KohonenUnit_.this.getUnit(ix);
			}
			@Override
			public void setUnit(int[] ix, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(ix, unit);
			}
			@Override
			public void setUnit(int index1, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, unit);
			}
			@Override
			public void setUnit(int index1, int index2, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, unit);
			}
			@Override
			public void setUnit(int index1, int index2, int index3, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, index3, unit);
			}
		};
	}

	/**
	 * Rank-2 constructor. It stamps {i, j} on each non-null unit and reads each row's own length,
	 * so jagged rows work, but rows must be non-null.
	 */
	public Layer_KohonenUnit_(KohonenUnit[][] array) {
		super(array);
		for (int i = 0; i < array.length; i++) {
			for (int j = 0; j < array[i].length; j++) {
				if (array[i][j] != null) {
					array[i][j].thisIx = new int[] { i, j };
				}
			}
		}
		// Adapters identical to those of the rank-1 constructor. They do not depend on rank,
		// because every call goes through dims(), length(int...) and get(int...).
		decisionIO = new LayerAdapter<KohonenUnit, DecisionUnit.DecisionIO>() {
			@Override
			public int dims() {
				return Layer_KohonenUnit_.this.dims();
			}
			@Override
			public int length() {
				return Layer_KohonenUnit_.this.length();
			}
			@Override
			public int length(int... ix) {
				return Layer_KohonenUnit_.this.length(ix);
			}
			@Override
			public DecisionUnit.DecisionIO get(int... ix) {
				return Layer_KohonenUnit_.this.get(ix).decisionIO;
			}
			@Override
			public void set(int[] ix, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(ix).decisionIO = val;
			}
			@Override
			public void set(int index1, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(index1).decisionIO = val;
			}
			@Override
			public void set(int index1, int index2, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(index1, index2).decisionIO = val;
			}
			@Override
			public void set(int index1, int index2, int index3, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(index1, index2, index3).decisionIO = val;
			}
			@Override
			public KohonenUnit getUnit(int... ix) {
				return Layer_KohonenUnit_.this.getUnit(ix);
			}
			@Override
			public void setUnit(int[] ix, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(ix, unit);
			}
			@Override
			public void setUnit(int index1, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, unit);
			}
			@Override
			public void setUnit(int index1, int index2, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, unit);
			}
			@Override
			public void setUnit(int index1, int index2, int index3, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, index3, unit);
			}
		};
		thisIx = new LayerAdapter<KohonenUnit, int[]>() {
			@Override
			public int dims() {
				return Layer_KohonenUnit_.this.dims();
			}
			@Override
			public int length() {
				return Layer_KohonenUnit_.this.length();
			}
			@Override
			public int length(int... ix) {
				return Layer_KohonenUnit_.this.length(ix);
			}
			@Override
			public int[] get(int... ix) {
				return Layer_KohonenUnit_.this.get(ix).thisIx;
			}
			@Override
			public void set(int[] ix, int[] val) {
				Layer_KohonenUnit_.this.get(ix).thisIx = val;
			}
			@Override
			public void set(int index1, int[] val) {
				Layer_KohonenUnit_.this.get(index1).thisIx = val;
			}
			@Override
			public void set(int index1, int index2, int[] val) {
				Layer_KohonenUnit_.this.get(index1, index2).thisIx = val;
			}
			@Override
			public void set(int index1, int index2, int index3, int[] val) {
				Layer_KohonenUnit_.this.get(index1, index2, index3).thisIx = val;
			}
			@Override
			public KohonenUnit getUnit(int... ix) {
				return Layer_KohonenUnit_.this.getUnit(ix);
			}
			@Override
			public void setUnit(int[] ix, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(ix, unit);
			}
			@Override
			public void setUnit(int index1, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, unit);
			}
			@Override
			public void setUnit(int index1, int index2, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, unit);
			}
			@Override
			public void setUnit(int index1, int index2, int index3, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, index3, unit);
			}
		};
	}

	/**
	 * Rank-3 constructor. It stamps {i, j, k}, skips null units in the same way, and likewise
	 * needs non-null planes and rows.
	 */
	public Layer_KohonenUnit_(KohonenUnit[][][] array) {
		super(array);
		for (int i = 0; i < array.length; i++) {
			for (int j = 0; j < array[i].length; j++) {
				for (int k = 0; k < array[i][j].length; k++) {
					if (array[i][j][k] != null) {
						array[i][j][k].thisIx = new int[] { i, j, k };
					}
				}
			}
		}
		// Same rank-free adapters as the other constructors.
		decisionIO = new LayerAdapter<KohonenUnit, DecisionUnit.DecisionIO>() {
			@Override
			public int dims() {
				return Layer_KohonenUnit_.this.dims();
			}
			@Override
			public int length() {
				return Layer_KohonenUnit_.this.length();
			}
			@Override
			public int length(int... ix) {
				return Layer_KohonenUnit_.this.length(ix);
			}
			@Override
			public DecisionUnit.DecisionIO get(int... ix) {
				return Layer_KohonenUnit_.this.get(ix).decisionIO;
			}
			@Override
			public void set(int[] ix, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(ix).decisionIO = val;
			}
			@Override
			public void set(int index1, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(index1).decisionIO = val;
			}
			@Override
			public void set(int index1, int index2, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(index1, index2).decisionIO = val;
			}
			@Override
			public void set(int index1, int index2, int index3, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(index1, index2, index3).decisionIO = val;
			}
			@Override
			public KohonenUnit getUnit(int... ix) {
				return Layer_KohonenUnit_.this.getUnit(ix);
			}
			@Override
			public void setUnit(int[] ix, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(ix, unit);
			}
			@Override
			public void setUnit(int index1, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, unit);
			}
			@Override
			public void setUnit(int index1, int index2, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, unit);
			}
			@Override
			public void setUnit(int index1, int index2, int index3, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, index3, unit);
			}
		};
		thisIx = new LayerAdapter<KohonenUnit, int[]>() {
			@Override
			public int dims() {
				return Layer_KohonenUnit_.this.dims();
			}
			@Override
			public int length() {
				return Layer_KohonenUnit_.this.length();
			}
			@Override
			public int length(int... ix) {
				return Layer_KohonenUnit_.this.length(ix);
			}
			@Override
			public int[] get(int... ix) {
				return Layer_KohonenUnit_.this.get(ix).thisIx;
			}
			@Override
			public void set(int[] ix, int[] val) {
				Layer_KohonenUnit_.this.get(ix).thisIx = val;
			}
			@Override
			public void set(int index1, int[] val) {
				Layer_KohonenUnit_.this.get(index1).thisIx = val;
			}
			@Override
			public void set(int index1, int index2, int[] val) {
				Layer_KohonenUnit_.this.get(index1, index2).thisIx = val;
			}
			@Override
			public void set(int index1, int index2, int index3, int[] val) {
				Layer_KohonenUnit_.this.get(index1, index2, index3).thisIx = val;
			}
			@Override
			public KohonenUnit getUnit(int... ix) {
				return Layer_KohonenUnit_.this.getUnit(ix);
			}
			@Override
			public void setUnit(int[] ix, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(ix, unit);
			}
			@Override
			public void setUnit(int index1, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, unit);
			}
			@Override
			public void setUnit(int index1, int index2, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, unit);
			}
			@Override
			public void setUnit(int index1, int index2, int index3, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, index3, unit);
			}
		};
	}

	/**
	 * Wraps an existing layer of any rank. Unlike the array constructors it stamps nothing, so the
	 * units keep whatever thisIx they hold.
	 */
	public Layer_KohonenUnit_(ILayer_KohonenUnit_ layer) {
		super(layer);
		// Same adapters as the array constructors. They read through this new layer, not through
		// the one passed in.
		decisionIO = new LayerAdapter<KohonenUnit, DecisionUnit.DecisionIO>() {
			@Override
			public int dims() {
				return Layer_KohonenUnit_.this.dims();
			}
			@Override
			public int length() {
				return Layer_KohonenUnit_.this.length();
			}
			@Override
			public int length(int... ix) {
				return Layer_KohonenUnit_.this.length(ix);
			}
			@Override
			public DecisionUnit.DecisionIO get(int... ix) {
				return Layer_KohonenUnit_.this.get(ix).decisionIO;
			}
			@Override
			public void set(int[] ix, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(ix).decisionIO = val;
			}
			@Override
			public void set(int index1, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(index1).decisionIO = val;
			}
			@Override
			public void set(int index1, int index2, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(index1, index2).decisionIO = val;
			}
			@Override
			public void set(int index1, int index2, int index3, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(index1, index2, index3).decisionIO = val;
			}
			@Override
			public KohonenUnit getUnit(int... ix) {
				return Layer_KohonenUnit_.this.getUnit(ix);
			}
			@Override
			public void setUnit(int[] ix, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(ix, unit);
			}
			@Override
			public void setUnit(int index1, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, unit);
			}
			@Override
			public void setUnit(int index1, int index2, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, unit);
			}
			@Override
			public void setUnit(int index1, int index2, int index3, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, index3, unit);
			}
		};
		thisIx = new LayerAdapter<KohonenUnit, int[]>() {
			@Override
			public int dims() {
				return Layer_KohonenUnit_.this.dims();
			}
			@Override
			public int length() {
				return Layer_KohonenUnit_.this.length();
			}
			@Override
			public int length(int... ix) {
				return Layer_KohonenUnit_.this.length(ix);
			}
			@Override
			public int[] get(int... ix) {
				return Layer_KohonenUnit_.this.get(ix).thisIx;
			}
			@Override
			public void set(int[] ix, int[] val) {
				Layer_KohonenUnit_.this.get(ix).thisIx = val;
			}
			@Override
			public void set(int index1, int[] val) {
				Layer_KohonenUnit_.this.get(index1).thisIx = val;
			}
			@Override
			public void set(int index1, int index2, int[] val) {
				Layer_KohonenUnit_.this.get(index1, index2).thisIx = val;
			}
			@Override
			public void set(int index1, int index2, int index3, int[] val) {
				Layer_KohonenUnit_.this.get(index1, index2, index3).thisIx = val;
			}
			@Override
			public KohonenUnit getUnit(int... ix) {
				return Layer_KohonenUnit_.this.getUnit(ix);
			}
			@Override
			public void setUnit(int[] ix, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(ix, unit);
			}
			@Override
			public void setUnit(int index1, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, unit);
			}
			@Override
			public void setUnit(int index1, int index2, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, unit);
			}
			@Override
			public void setUnit(int index1, int index2, int index3, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, index3, unit);
			}
		};
	}

	/**
	 * Builds the general layer from a rank-1 view, without stamping positions again.
	 */
	public Layer_KohonenUnit_(ILayer_KohonenUnit_.D1 layer) {
		super(layer);
		decisionIO = new LayerAdapter<KohonenUnit, DecisionUnit.DecisionIO>() {
			@Override
			public int dims() {
				return Layer_KohonenUnit_.this.dims();
			}
			@Override
			public int length() {
				return Layer_KohonenUnit_.this.length();
			}
			@Override
			public int length(int... ix) {
				return Layer_KohonenUnit_.this.length(ix);
			}
			@Override
			public DecisionUnit.DecisionIO get(int... ix) {
				return Layer_KohonenUnit_.this.get(ix).decisionIO;
			}
			@Override
			public void set(int[] ix, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(ix).decisionIO = val;
			}
			@Override
			public void set(int index1, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(index1).decisionIO = val;
			}
			@Override
			public void set(int index1, int index2, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(index1, index2).decisionIO = val;
			}
			@Override
			public void set(int index1, int index2, int index3, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(index1, index2, index3).decisionIO = val;
			}
			@Override
			public KohonenUnit getUnit(int... ix) {
				return Layer_KohonenUnit_.this.getUnit(ix);
			}
			@Override
			public void setUnit(int[] ix, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(ix, unit);
			}
			@Override
			public void setUnit(int index1, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, unit);
			}
			@Override
			public void setUnit(int index1, int index2, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, unit);
			}
			@Override
			public void setUnit(int index1, int index2, int index3, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, index3, unit);
			}
		};
		thisIx = new LayerAdapter<KohonenUnit, int[]>() {
			@Override
			public int dims() {
				return Layer_KohonenUnit_.this.dims();
			}
			@Override
			public int length() {
				return Layer_KohonenUnit_.this.length();
			}
			@Override
			public int length(int... ix) {
				return Layer_KohonenUnit_.this.length(ix);
			}
			@Override
			public int[] get(int... ix) {
				return Layer_KohonenUnit_.this.get(ix).thisIx;
			}
			@Override
			public void set(int[] ix, int[] val) {
				Layer_KohonenUnit_.this.get(ix).thisIx = val;
			}
			@Override
			public void set(int index1, int[] val) {
				Layer_KohonenUnit_.this.get(index1).thisIx = val;
			}
			@Override
			public void set(int index1, int index2, int[] val) {
				Layer_KohonenUnit_.this.get(index1, index2).thisIx = val;
			}
			@Override
			public void set(int index1, int index2, int index3, int[] val) {
				Layer_KohonenUnit_.this.get(index1, index2, index3).thisIx = val;
			}
			@Override
			public KohonenUnit getUnit(int... ix) {
				return Layer_KohonenUnit_.this.getUnit(ix);
			}
			@Override
			public void setUnit(int[] ix, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(ix, unit);
			}
			@Override
			public void setUnit(int index1, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, unit);
			}
			@Override
			public void setUnit(int index1, int index2, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, unit);
			}
			@Override
			public void setUnit(int index1, int index2, int index3, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, index3, unit);
			}
		};
	}

	/**
	 * Builds the general layer from a rank-2 view, without stamping positions again.
	 */
	public Layer_KohonenUnit_(ILayer_KohonenUnit_.D2 layer) {
		super(layer);
		decisionIO = new LayerAdapter<KohonenUnit, DecisionUnit.DecisionIO>() {
			@Override
			public int dims() {
				return Layer_KohonenUnit_.this.dims();
			}
			@Override
			public int length() {
				return Layer_KohonenUnit_.this.length();
			}
			@Override
			public int length(int... ix) {
				return Layer_KohonenUnit_.this.length(ix);
			}
			@Override
			public DecisionUnit.DecisionIO get(int... ix) {
				return Layer_KohonenUnit_.this.get(ix).decisionIO;
			}
			@Override
			public void set(int[] ix, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(ix).decisionIO = val;
			}
			@Override
			public void set(int index1, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(index1).decisionIO = val;
			}
			@Override
			public void set(int index1, int index2, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(index1, index2).decisionIO = val;
			}
			@Override
			public void set(int index1, int index2, int index3, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(index1, index2, index3).decisionIO = val;
			}
			@Override
			public KohonenUnit getUnit(int... ix) {
				return Layer_KohonenUnit_.this.getUnit(ix);
			}
			@Override
			public void setUnit(int[] ix, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(ix, unit);
			}
			@Override
			public void setUnit(int index1, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, unit);
			}
			@Override
			public void setUnit(int index1, int index2, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, unit);
			}
			@Override
			public void setUnit(int index1, int index2, int index3, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, index3, unit);
			}
		};
		thisIx = new LayerAdapter<KohonenUnit, int[]>() {
			@Override
			public int dims() {
				return Layer_KohonenUnit_.this.dims();
			}
			@Override
			public int length() {
				return Layer_KohonenUnit_.this.length();
			}
			@Override
			public int length(int... ix) {
				return Layer_KohonenUnit_.this.length(ix);
			}
			@Override
			public int[] get(int... ix) {
				return Layer_KohonenUnit_.this.get(ix).thisIx;
			}
			@Override
			public void set(int[] ix, int[] val) {
				Layer_KohonenUnit_.this.get(ix).thisIx = val;
			}
			@Override
			public void set(int index1, int[] val) {
				Layer_KohonenUnit_.this.get(index1).thisIx = val;
			}
			@Override
			public void set(int index1, int index2, int[] val) {
				Layer_KohonenUnit_.this.get(index1, index2).thisIx = val;
			}
			@Override
			public void set(int index1, int index2, int index3, int[] val) {
				Layer_KohonenUnit_.this.get(index1, index2, index3).thisIx = val;
			}
			@Override
			public KohonenUnit getUnit(int... ix) {
				return Layer_KohonenUnit_.this.getUnit(ix);
			}
			@Override
			public void setUnit(int[] ix, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(ix, unit);
			}
			@Override
			public void setUnit(int index1, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, unit);
			}
			@Override
			public void setUnit(int index1, int index2, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, unit);
			}
			@Override
			public void setUnit(int index1, int index2, int index3, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, index3, unit);
			}
		};
	}

	/**
	 * Builds the general layer from a rank-3 view, without stamping positions again.
	 */
	public Layer_KohonenUnit_(ILayer_KohonenUnit_.D3 layer) {
		super(layer);
		decisionIO = new LayerAdapter<KohonenUnit, DecisionUnit.DecisionIO>() {
			@Override
			public int dims() {
				return Layer_KohonenUnit_.this.dims();
			}
			@Override
			public int length() {
				return Layer_KohonenUnit_.this.length();
			}
			@Override
			public int length(int... ix) {
				return Layer_KohonenUnit_.this.length(ix);
			}
			@Override
			public DecisionUnit.DecisionIO get(int... ix) {
				return Layer_KohonenUnit_.this.get(ix).decisionIO;
			}
			@Override
			public void set(int[] ix, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(ix).decisionIO = val;
			}
			@Override
			public void set(int index1, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(index1).decisionIO = val;
			}
			@Override
			public void set(int index1, int index2, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(index1, index2).decisionIO = val;
			}
			@Override
			public void set(int index1, int index2, int index3, DecisionUnit.DecisionIO val) {
				Layer_KohonenUnit_.this.get(index1, index2, index3).decisionIO = val;
			}
			@Override
			public KohonenUnit getUnit(int... ix) {
				return Layer_KohonenUnit_.this.getUnit(ix);
			}
			@Override
			public void setUnit(int[] ix, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(ix, unit);
			}
			@Override
			public void setUnit(int index1, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, unit);
			}
			@Override
			public void setUnit(int index1, int index2, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, unit);
			}
			@Override
			public void setUnit(int index1, int index2, int index3, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, index3, unit);
			}
		};
		thisIx = new LayerAdapter<KohonenUnit, int[]>() {
			@Override
			public int dims() {
				return Layer_KohonenUnit_.this.dims();
			}
			@Override
			public int length() {
				return Layer_KohonenUnit_.this.length();
			}
			@Override
			public int length(int... ix) {
				return Layer_KohonenUnit_.this.length(ix);
			}
			@Override
			public int[] get(int... ix) {
				return Layer_KohonenUnit_.this.get(ix).thisIx;
			}
			@Override
			public void set(int[] ix, int[] val) {
				Layer_KohonenUnit_.this.get(ix).thisIx = val;
			}
			@Override
			public void set(int index1, int[] val) {
				Layer_KohonenUnit_.this.get(index1).thisIx = val;
			}
			@Override
			public void set(int index1, int index2, int[] val) {
				Layer_KohonenUnit_.this.get(index1, index2).thisIx = val;
			}
			@Override
			public void set(int index1, int index2, int index3, int[] val) {
				Layer_KohonenUnit_.this.get(index1, index2, index3).thisIx = val;
			}
			@Override
			public KohonenUnit getUnit(int... ix) {
				return Layer_KohonenUnit_.this.getUnit(ix);
			}
			@Override
			public void setUnit(int[] ix, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(ix, unit);
			}
			@Override
			public void setUnit(int index1, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, unit);
			}
			@Override
			public void setUnit(int index1, int index2, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, unit);
			}
			@Override
			public void setUnit(int index1, int index2, int index3, KohonenUnit unit) {
				Layer_KohonenUnit_.this.setUnit(index1, index2, index3, unit);
			}
		};
	}

	/**
	 * Returns null rather than throwing when the layer is not rank 1, so callers must check the
	 * result. The choice is made on the dimensionality field, while the four layer-wide operations
	 * switch on dims().
	 */
	@Override
	public D1 getD1() {
		switch (dimensionality) {
		case 1:
			// getBase() hands over the unit array, so the array constructor runs and stamps thisIx
			// again, with the same positions.
			return new D1(layerD1.getBase());
		default:
			return null;
		}
	}

	/**
	 * Rank-2 form of getD1: a new D2 over layerD2's base when the rank is 2, and null otherwise.
	 */
	@Override
	public D2 getD2() {
		switch (dimensionality) {
		case 2:
			return new D2(layerD2.getBase());
		default:
			return null;
		}
	}

	/**
	 * Rank-3 form of getD1: a new D3 over layerD3's base when the rank is 3, and null otherwise.
	 */
	@Override
	public D3 getD3() {
		switch (dimensionality) {
		case 3:
			return new D3(layerD3.getBase());
		default:
			return null;
		}
	}

	/**
	 * Dispatches on dims(), and ranks other than 1, 2 or 3 throw JLayerException. Nothing is
	 * cached: a new D1, D2 or D3 wrapper is built on every call, over the unit array, so thisIx is
	 * stamped again with the same positions.
	 */
	@Override
	public void initWeights(Random r, double lwb, double upb) {
		// dims() picks the branch. A 2-D layer, for example, takes case 2, wraps layerD2's base in
		// a new D2, and lets that wrapper loop over the units.
		switch (dims()) {
		case 1:
			D1 _layerD1_ = new D1(layerD1.getBase());
			_layerD1_.initWeights(r, lwb, upb);
			break;
		case 2:
			D2 _layerD2_ = new D2(layerD2.getBase());
			_layerD2_.initWeights(r, lwb, upb);
			break;
		case 3:
			D3 _layerD3_ = new D3(layerD3.getBase());
			_layerD3_.initWeights(r, lwb, upb);
			break;
		default:
			// Any rank outside 1 to 3 ends here, before any unit is touched.
			throw new JLayerException();
		}
	}

	/**
	 * Dispatches the same way as initWeights. Because each call builds a wrapper and stamps
	 * positions again, feeding 100 samples to a 6 by 6 grid of 36 units this way creates 100
	 * wrappers and 3600 new index arrays.
	 */
	@Override
	public void nextInputSample(double sample0, double sample1) {
		switch (dims()) {
		case 1:
			D1 _layerD1_ = new D1(layerD1.getBase());
			_layerD1_.nextInputSample(sample0, sample1);
			break;
		case 2:
			D2 _layerD2_ = new D2(layerD2.getBase());
			_layerD2_.nextInputSample(sample0, sample1);
			break;
		case 3:
			D3 _layerD3_ = new D3(layerD3.getBase());
			_layerD3_.nextInputSample(sample0, sample1);
			break;
		default:
			throw new JLayerException();
		}
	}

	/**
	 * Dispatches the same way as initWeights. The fixed-rank wrapper made here is dropped once the
	 * call returns, so whatever results from the call lives only in the units.
	 */
	@Override
	public void setWinnerIndex() {
		switch (dims()) {
		case 1:
			D1 _layerD1_ = new D1(layerD1.getBase());
			_layerD1_.setWinnerIndex();
			break;
		case 2:
			D2 _layerD2_ = new D2(layerD2.getBase());
			_layerD2_.setWinnerIndex();
			break;
		case 3:
			D3 _layerD3_ = new D3(layerD3.getBase());
			_layerD3_.setWinnerIndex();
			break;
		default:
			throw new JLayerException();
		}
	}

	/**
	 * Dispatches the same way as initWeights and passes both sample values unchanged to every unit
	 * that the chosen wrapper's iterator yields.
	 */
	@Override
	public void adaptWeights(double sample0, double sample1) {
		switch (dims()) {
		case 1:
			D1 _layerD1_ = new D1(layerD1.getBase());
			_layerD1_.adaptWeights(sample0, sample1);
			break;
		case 2:
			D2 _layerD2_ = new D2(layerD2.getBase());
			_layerD2_.adaptWeights(sample0, sample1);
			break;
		case 3:
			D3 _layerD3_ = new D3(layerD3.getBase());
			_layerD3_.adaptWeights(sample0, sample1);
			break;
		default:
			throw new JLayerException();
		}
	}
}
