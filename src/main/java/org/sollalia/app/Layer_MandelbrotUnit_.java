/*
 * Wraps a one-, two- or three-dimensional array of MandelbrotUnit objects as a layer and runs each
 * unit's setRgbValue_LOOP over the grid, either in one sequential pass or split into fork-join
 * action items. The array constructors first stamp each non-null unit's index field with that
 * unit's own coordinates. Every constructor then builds two LayerAdapter views, index and
 * rgbValue, which read and write those two unit fields by position and pass lengths and unit
 * storage back to the owning layer. The nested D1, D2 and D3 classes are fixed-rank views with the
 * same adapters and the same two traversal methods. The outer class picks one of them by dims()
 * and delegates to it, and getD1, getD2 and getD3 hand callers a typed view, or null when the rank
 * does not match.
 */
package org.sollalia.app;

import java.util.ArrayList;
import java.util.List;

import org.sollalia.model.XIterator;
import org.sollalia.util.ForkJoinUtil;
import org.sollalia.util.JLayerException;
import org.sollalia.util.LayerAdapter;
import org.sollalia.util.MethodUtil;

/**
 * AUTO-GENERATED CLASS - DO NOT MODIFY!
 */
public class Layer_MandelbrotUnit_ extends ALayer_MandelbrotUnit_ implements ILayer_MandelbrotUnit_ {

    /**
     * Fixed one-dimensional view: all access uses a single int position, so no varargs index
     * arrays are needed on this path.
     */
    public static class D1 extends ALayer_MandelbrotUnit_.D1 implements ILayer_MandelbrotUnit_.D1 {

        /**
         * Wraps an existing one-dimensional layer without touching the units' index fields, so
         * each unit keeps whatever coordinates it was given earlier. This is the constructor the
         * outer class uses in getD1 and in both traversal methods.
         */
        public D1(ILayer_MandelbrotUnit_.D1 layer) {
            super(layer);
            // Field view over each unit's index array. It holds no data of its own: every call
            // goes back through D1.this, so it always sees the layer's current units.
            index = new LayerAdapter.D1<MandelbrotUnit, int[]>() {

                @Override
                public int length() {
                    // Reports the same length as the layer, so a loop over this adapter covers
                    // exactly the layer's slots.
                    return D1.this.length();
                }

                @Override
                public int[] get(int i) {
                    // Reads the field straight off the unit at position i. The slot must hold a
                    // unit, because dereferencing a null result throws NullPointerException.
                    return D1.this.get(i).index;
                }

                @Override
                public void set(int i, int[] val) {
                    // Replaces the unit's index array in place; the unit itself stays in its slot,
                    // so only its recorded coordinates change.
                    D1.this.get(i).index = val;
                }

                @Override
                public MandelbrotUnit getUnit(int i) {
                    // Unit-level access is forwarded so callers holding only the adapter can still
                    // reach or swap whole units.
                    return D1.this.getUnit(i);
                }

                @Override
                public void setUnit(int i, MandelbrotUnit unit) {
                    // Swapping a unit here changes what later get and set calls on both adapters
                    // see, because both resolve the unit at call time.
                    D1.this.setUnit(i, unit);
                }
            };
            // Same pattern as the index adapter, but for the rgbValue field, typed as Integer so
            // it fits the generic LayerAdapter value slot.
            rgbValue = new LayerAdapter.D1<MandelbrotUnit, Integer>() {

                @Override
                public int length() {
                    return D1.this.length();
                }

                @Override
                public Integer get(int i) {
                    // Returns the unit's current rgbValue; this is the value the traversal methods
                    // below fill in through each unit's setRgbValue_LOOP.
                    return D1.this.get(i).rgbValue;
                }

                @Override
                public void set(int i, Integer val) {
                    // Writes a value directly, bypassing the unit's own computation; a later
                    // traversal call can overwrite it.
                    D1.this.get(i).rgbValue = val;
                }

                @Override
                public MandelbrotUnit getUnit(int i) {
                    return D1.this.getUnit(i);
                }

                @Override
                public void setUnit(int i, MandelbrotUnit unit) {
                    D1.this.setUnit(i, unit);
                }
            };
        }

        /**
         * Builds a view over a raw array and, before the adapters are set up, records each unit's
         * position in that unit's index field.
         */
        public D1(MandelbrotUnit[] array) {
            super(array);
            // Runs after super(array), so the layer is already built when the units are stamped;
            // stamping writes into the unit objects of the passed array.
            for (int i = 0; i < array.length; i++) {
                // Empty slots are skipped, so a null element gets no index and does not stop the
                // loop.
                if (array[i] != null) {
                    // A fresh one-element array per unit, so no two units share an index array;
                    // for example the unit at position 4 gets {4}.
                    array[i].index = new int[]{i};
                }
            }
            // Same index adapter as the layer-wrapping constructor; both constructors must set
            // both fields, since nothing else here assigns them.
            index = new LayerAdapter.D1<MandelbrotUnit, int[]>() {

                @Override
                public int length() {
                    return D1.this.length();
                }

                @Override
                public int[] get(int i) {
                    return D1.this.get(i).index;
                }

                @Override
                public void set(int i, int[] val) {
                    D1.this.get(i).index = val;
                }

                @Override
                public MandelbrotUnit getUnit(int i) {
                    return D1.this.getUnit(i);
                }

                @Override
                public void setUnit(int i, MandelbrotUnit unit) {
                    D1.this.setUnit(i, unit);
                }
            };
            // Second adapter for this constructor, identical in behaviour to the one above.
            rgbValue = new LayerAdapter.D1<MandelbrotUnit, Integer>() {

                @Override
                public int length() {
                    return D1.this.length();
                }

                @Override
                public Integer get(int i) {
                    return D1.this.get(i).rgbValue;
                }

                @Override
                public void set(int i, Integer val) {
                    D1.this.get(i).rgbValue = val;
                }

                @Override
                public MandelbrotUnit getUnit(int i) {
                    return D1.this.getUnit(i);
                }

                @Override
                public void setUnit(int i, MandelbrotUnit unit) {
                    D1.this.setUnit(i, unit);
                }
            };
        }

        /**
         * Sequential pass: visits units in the iterator's order on the calling thread and asks
         * each one to set its own rgbValue.
         */
        @Override
        void setRgbValue_LOOP() {
            // The iterator comes from the inherited xIterator(); the set of units visited is
            // whatever it yields.
            XIterator.D1<MandelbrotUnit> iterator = xIterator();
            while (iterator.hasNext()) {
                MandelbrotUnit unit = iterator.next();
                // The per-unit work is the same call the parallel version uses, so the two modes
                // differ only in how units are scheduled, not in what each unit computes.
                unit.setRgbValue_LOOP();
            }
        }

        /**
         * Parallel pass: splits the layer into several iterators and wraps each one as a fork-join
         * action item.
         */
        @Override
        void setRgbValue_PARALLEL() {
            // MethodUtil decides how the layer is cut up; one action item is created per returned
            // iterator, so an empty list yields no work.
            List<XIterator.D1<MandelbrotUnit>> iterList = MethodUtil.getXIteratorList(this);
            // Collects the action items before any of them run, so the whole batch is handed over
            // in one invoke call.
            List<ForkJoinUtil.ActionItem> actionList = new ArrayList<>();
            for (XIterator.D1<MandelbrotUnit> iter : iterList) {
                // The iterator is passed to the item's constructor; the item then calls op once
                // for each unit that iterator yields.
                actionList.add(new ForkJoinUtil.ActionItem<MandelbrotUnit>(iter) {
                    @Override
                    public void op(MandelbrotUnit unit) {
                        // Same per-unit call as the sequential loop; this code fixes no order
                        // among units in different items.
                        unit.setRgbValue_LOOP();
                    }
                });
            }
            // Bundles all items into one LayerAction so ForkJoinUtil handles them as a single
            // task.
            ForkJoinUtil.LayerAction action = new ForkJoinUtil.LayerAction(actionList);
            // Submits the combined action; the work of this method is done through this call.
            ForkJoinUtil.invoke(action);
        }

    }

    /**
     * Fixed two-dimensional view: positions are (i, j) pairs, and rows may differ in length.
     */
    public static class D2 extends ALayer_MandelbrotUnit_.D2 implements ILayer_MandelbrotUnit_.D2 {

        /**
         * Wraps an existing two-dimensional layer; index fields are left unchanged because no
         * stamping loop runs here.
         */
        public D2(ILayer_MandelbrotUnit_.D2 layer) {
            super(layer);
            // Two-dimensional index adapter; besides the outer length it also forwards the per-row
            // length.
            index = new LayerAdapter.D2<MandelbrotUnit, int[]>() {

                @Override
                public int length() {
                    return D2.this.length();
                }

                @Override
                public int length(int i) {
                    // Row length for row i, taken from the layer, so ragged grids report each
                    // row's own size.
                    return D2.this.length(i);
                }

                @Override
                public int[] get(int i, int j) {
                    // Reads the index array of the unit at (i, j); a null slot there ends in
                    // NullPointerException.
                    return D2.this.get(i, j).index;
                }

                @Override
                public void set(int i, int j, int[] val) {
                    // Overwrites the unit's stored coordinates without moving the unit within the
                    // grid.
                    D2.this.get(i, j).index = val;
                }

                @Override
                public MandelbrotUnit getUnit(int i, int j) {
                    return D2.this.getUnit(i, j);
                }

                @Override
                public void setUnit(int i, int j, MandelbrotUnit unit) {
                    D2.this.setUnit(i, j, unit);
                }
            };
            // rgbValue adapter for the two-dimensional view, resolving the unit at (i, j) on each
            // call.
            rgbValue = new LayerAdapter.D2<MandelbrotUnit, Integer>() {

                @Override
                public int length() {
                    return D2.this.length();
                }

                @Override
                public int length(int i) {
                    return D2.this.length(i);
                }

                @Override
                public Integer get(int i, int j) {
                    // Returns the unit's current colour value as boxed Integer.
                    return D2.this.get(i, j).rgbValue;
                }

                @Override
                public void set(int i, int j, Integer val) {
                    // Direct write to the unit's rgbValue at (i, j), outside the traversal
                    // methods.
                    D2.this.get(i, j).rgbValue = val;
                }

                @Override
                public MandelbrotUnit getUnit(int i, int j) {
                    return D2.this.getUnit(i, j);
                }

                @Override
                public void setUnit(int i, int j, MandelbrotUnit unit) {
                    D2.this.setUnit(i, j, unit);
                }
            };
        }

        /**
         * Builds a two-dimensional view from a raw array and stamps every non-null unit with its
         * (row, column) pair.
         */
        public D2(MandelbrotUnit[][] array) {
            super(array);
            // Outer loop over rows; each row must be non-null, since array[i].length is read on
            // it.
            for (int i = 0; i < array.length; i++) {
                // Uses each row's own length, so a ragged array such as rows of 3 and 5 elements
                // is stamped fully.
                for (int j = 0; j < array[i].length; j++) {
                    if (array[i][j] != null) {
                        // For example, the unit in row 1, column 2 receives {1, 2}; null cells are
                        // skipped.
                        array[i][j].index = new int[]{i, j};
                    }
                }
            }
            // Index adapter for the array-built view; behaves like the one in the layer-wrapping
            // constructor.
            index = new LayerAdapter.D2<MandelbrotUnit, int[]>() {

                @Override
                public int length() {
                    return D2.this.length();
                }

                @Override
                public int length(int i) {
                    return D2.this.length(i);
                }

                @Override
                public int[] get(int i, int j) {
                    return D2.this.get(i, j).index;
                }

                @Override
                public void set(int i, int j, int[] val) {
                    D2.this.get(i, j).index = val;
                }

                @Override
                public MandelbrotUnit getUnit(int i, int j) {
                    return D2.this.getUnit(i, j);
                }

                @Override
                public void setUnit(int i, int j, MandelbrotUnit unit) {
                    D2.this.setUnit(i, j, unit);
                }
            };
            // rgbValue adapter for the array-built view.
            rgbValue = new LayerAdapter.D2<MandelbrotUnit, Integer>() {

                @Override
                public int length() {
                    return D2.this.length();
                }

                @Override
                public int length(int i) {
                    return D2.this.length(i);
                }

                @Override
                public Integer get(int i, int j) {
                    return D2.this.get(i, j).rgbValue;
                }

                @Override
                public void set(int i, int j, Integer val) {
                    D2.this.get(i, j).rgbValue = val;
                }

                @Override
                public MandelbrotUnit getUnit(int i, int j) {
                    return D2.this.getUnit(i, j);
                }

                @Override
                public void setUnit(int i, int j, MandelbrotUnit unit) {
                    D2.this.setUnit(i, j, unit);
                }
            };
        }

        /**
         * Sequential pass over the two-dimensional view, calling each unit's own rgbValue setter.
         */
        @Override
        void setRgbValue_LOOP() {
            // The iterator walks the grid as the inherited xIterator() defines it.
            XIterator.D2<MandelbrotUnit> iterator = xIterator();
            while (iterator.hasNext()) {
                MandelbrotUnit unit = iterator.next();
                unit.setRgbValue_LOOP();
            }
        }

        /**
         * Parallel pass over the two-dimensional view: one action item per iterator from
         * MethodUtil.
         */
        @Override
        void setRgbValue_PARALLEL() {
            // How the grid is partitioned is left to MethodUtil; this method only wraps what it
            // returns.
            List<XIterator.D2<MandelbrotUnit>> iterList = MethodUtil.getXIteratorList(this);
            List<ForkJoinUtil.ActionItem> actionList = new ArrayList<>();
            for (XIterator.D2<MandelbrotUnit> iter : iterList) {
                // Each item drives its own iterator, applying op to every unit it yields.
                actionList.add(new ForkJoinUtil.ActionItem<MandelbrotUnit>(iter) {
                    @Override
                    public void op(MandelbrotUnit unit) {
                        unit.setRgbValue_LOOP();
                    }
                });
            }
            // All items go into one LayerAction, submitted by the next line.
            ForkJoinUtil.LayerAction action = new ForkJoinUtil.LayerAction(actionList);
            ForkJoinUtil.invoke(action);
        }

    }

    /**
     * Fixed three-dimensional view: positions are (i, j, k) triples, with sizes read per level.
     */
    public static class D3 extends ALayer_MandelbrotUnit_.D3 implements ILayer_MandelbrotUnit_.D3 {

        /**
         * Wraps an existing three-dimensional layer; unit index fields keep their earlier values.
         */
        public D3(ILayer_MandelbrotUnit_.D3 layer) {
            super(layer);
            // Three-dimensional index adapter, forwarding all three length queries to the layer.
            index = new LayerAdapter.D3<MandelbrotUnit, int[]>() {

                @Override
                public int length() {
                    return D3.this.length();
                }

                @Override
                public int length(int i) {
                    return D3.this.length(i);
                }

                @Override
                public int length(int i, int j) {
                    // Length of the innermost level at (i, j), taken from the layer so uneven
                    // inner arrays report their own size.
                    return D3.this.length(i, j);
                }

                @Override
                public int[] get(int i, int j, int k) {
                    // Reads the stored coordinates of the unit at (i, j, k); that cell must hold a
                    // unit.
                    return D3.this.get(i, j, k).index;
                }

                @Override
                public void set(int i, int j, int k, int[] val) {
                    // Replaces the unit's index array in place; the unit stays in its cell.
                    D3.this.get(i, j, k).index = val;
                }

                @Override
                public MandelbrotUnit getUnit(int i, int j, int k) {
                    return D3.this.getUnit(i, j, k);
                }

                @Override
                public void setUnit(int i, int j, int k, MandelbrotUnit unit) {
                    D3.this.setUnit(i, j, k, unit);
                }
            };
            // rgbValue adapter for the three-dimensional view.
            rgbValue = new LayerAdapter.D3<MandelbrotUnit, Integer>() {

                @Override
                public int length() {
                    return D3.this.length();
                }

                @Override
                public int length(int i) {
                    return D3.this.length(i);
                }

                @Override
                public int length(int i, int j) {
                    return D3.this.length(i, j);
                }

                @Override
                public Integer get(int i, int j, int k) {
                    // Returns the unit's colour value, resolving the unit at call time.
                    return D3.this.get(i, j, k).rgbValue;
                }

                @Override
                public void set(int i, int j, int k, Integer val) {
                    D3.this.get(i, j, k).rgbValue = val;
                }

                @Override
                public MandelbrotUnit getUnit(int i, int j, int k) {
                    return D3.this.getUnit(i, j, k);
                }

                @Override
                public void setUnit(int i, int j, int k, MandelbrotUnit unit) {
                    D3.this.setUnit(i, j, k, unit);
                }
            };
        }

        /**
         * Builds a three-dimensional view from a raw array and stamps each non-null unit with its
         * (i, j, k) position.
         */
        public D3(MandelbrotUnit[][][] array) {
            super(array);
            // Outer level; every array[i] and array[i][j] reached must be non-null, since their
            // lengths are read.
            for (int i = 0; i < array.length; i++) {
                for (int j = 0; j < array[i].length; j++) {
                    // Innermost bound comes from array[i][j] itself, so inner arrays of different
                    // sizes are all covered.
                    for (int k = 0; k < array[i][j].length; k++) {
                        if (array[i][j][k] != null) {
                            // For example, the unit at [0][2][1] receives {0, 2, 1}; empty cells
                            // are skipped.
                            array[i][j][k].index = new int[]{i, j, k};
                        }
                    }
                }
            }
            // Index adapter for the array-built three-dimensional view.
            index = new LayerAdapter.D3<MandelbrotUnit, int[]>() {

                @Override
                public int length() {
                    return D3.this.length();
                }

                @Override
                public int length(int i) {
                    return D3.this.length(i);
                }

                @Override
                public int length(int i, int j) {
                    return D3.this.length(i, j);
                }

                @Override
                public int[] get(int i, int j, int k) {
                    return D3.this.get(i, j, k).index;
                }

                @Override
                public void set(int i, int j, int k, int[] val) {
                    D3.this.get(i, j, k).index = val;
                }

                @Override
                public MandelbrotUnit getUnit(int i, int j, int k) {
                    return D3.this.getUnit(i, j, k);
                }

                @Override
                public void setUnit(int i, int j, int k, MandelbrotUnit unit) {
                    D3.this.setUnit(i, j, k, unit);
                }
            };
            // rgbValue adapter for the array-built three-dimensional view.
            rgbValue = new LayerAdapter.D3<MandelbrotUnit, Integer>() {

                @Override
                public int length() {
                    return D3.this.length();
                }

                @Override
                public int length(int i) {
                    return D3.this.length(i);
                }

                @Override
                public int length(int i, int j) {
                    return D3.this.length(i, j);
                }

                @Override
                public Integer get(int i, int j, int k) {
                    return D3.this.get(i, j, k).rgbValue;
                }

                @Override
                public void set(int i, int j, int k, Integer val) {
                    D3.this.get(i, j, k).rgbValue = val;
                }

                @Override
                public MandelbrotUnit getUnit(int i, int j, int k) {
                    return D3.this.getUnit(i, j, k);
                }

                @Override
                public void setUnit(int i, int j, int k, MandelbrotUnit unit) {
                    D3.this.setUnit(i, j, k, unit);
                }
            };
        }

        /**
         * Sequential pass over the three-dimensional view, one setRgbValue_LOOP call per unit
         * yielded.
         */
        @Override
        void setRgbValue_LOOP() {
            // The traversal order and coverage come from the inherited xIterator().
            XIterator.D3<MandelbrotUnit> iterator = xIterator();
            while (iterator.hasNext()) {
                MandelbrotUnit unit = iterator.next();
                unit.setRgbValue_LOOP();
            }
        }

        /**
         * Parallel pass over the three-dimensional view, built the same way as the lower-rank
         * versions.
         */
        @Override
        void setRgbValue_PARALLEL() {
            // One action item per iterator in this list; an empty list leads to an action with no
            // items.
            List<XIterator.D3<MandelbrotUnit>> iterList = MethodUtil.getXIteratorList(this);
            List<ForkJoinUtil.ActionItem> actionList = new ArrayList<>();
            for (XIterator.D3<MandelbrotUnit> iter : iterList) {
                actionList.add(new ForkJoinUtil.ActionItem<MandelbrotUnit>(iter) {
                    @Override
                    public void op(MandelbrotUnit unit) {
                        unit.setRgbValue_LOOP();
                    }
                });
            }
            // Groups the items into one LayerAction and submits it on the next line.
            ForkJoinUtil.LayerAction action = new ForkJoinUtil.LayerAction(actionList);
            ForkJoinUtil.invoke(action);
        }

    }

    /**
     * Rank-agnostic layer over a one-dimensional array; units are stamped with {i} before the
     * adapters are built.
     */
    public Layer_MandelbrotUnit_(MandelbrotUnit[] array) {
        super(array);
        // Runs after super(array); a null element is skipped and keeps whatever index it had.
        for (int i = 0; i < array.length; i++) {
            if (array[i] != null) {
                // Each unit gets its own array; the unit at position 0 gets {0}.
                array[i].index = new int[]{i};
            }
        }
        // General index adapter: unlike the D1 to D3 versions it exposes dims() and accepts
        // positions of any rank through varargs.
        index = new LayerAdapter<MandelbrotUnit, int[]>() {

            @Override
            public int dims() {
                // Rank is taken from the layer, so callers can tell which set overload applies.
                return Layer_MandelbrotUnit_.this.dims();
            }

            @Override
            public int length() {
                return Layer_MandelbrotUnit_.this.length();
            }

            @Override
            public int length(int... ix) {
                // Length at a partial position, for example length(2) on a two-dimensional layer
                // giving the size of row 2, as the layer reports it.
                return Layer_MandelbrotUnit_.this.length(ix);
            }

            @Override
            public int[] get(int... ix) {
                // Varargs read: get(3) on a one-dimensional layer or get(1, 2) on a
                // two-dimensional one both end up here.
                return Layer_MandelbrotUnit_.this.get(ix).index;
            }

            @Override
            public void set(int[] ix, int[] val) {
                // Array form of set, for callers that already hold the position as an int array,
                // such as a unit's own index.
                Layer_MandelbrotUnit_.this.get(ix).index = val;
            }

            @Override
            public void set(int i, int[] val) {
                // Fixed-arity setters pass straight to the matching get overload; the number of
                // arguments must match the layer's rank.
                Layer_MandelbrotUnit_.this.get(i).index = val;
            }

            @Override
            public void set(int i, int j, int[] val) {
                // Two-argument form: set(1, 2, val) writes into the unit at row 1, column 2.
                Layer_MandelbrotUnit_.this.get(i, j).index = val;
            }

            @Override
            public void set(int i, int j, int k, int[] val) {
                // Three-argument form for three-dimensional layers.
                Layer_MandelbrotUnit_.this.get(i, j, k).index = val;
            }

            @Override
            public MandelbrotUnit getUnit(int... ix) {
                // Whole-unit read through the varargs position.
                return Layer_MandelbrotUnit_.this.getUnit(ix);
            }

            @Override
            public void setUnit(int[] ix, MandelbrotUnit unit) {
                // Whole-unit replacement; later reads through either adapter see the new unit.
                Layer_MandelbrotUnit_.this.setUnit(ix, unit);
            }

            @Override
            public void setUnit(int i, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, unit);
            }

            @Override
            public void setUnit(int i, int j, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, unit);
            }

            @Override
            public void setUnit(int i, int j, int k, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, k, unit);
            }
        };
        // General rgbValue adapter, mirroring the index adapter overload for overload.
        rgbValue = new LayerAdapter<MandelbrotUnit, Integer>() {

            @Override
            public int dims() {
                return Layer_MandelbrotUnit_.this.dims();
            }

            @Override
            public int length() {
                return Layer_MandelbrotUnit_.this.length();
            }

            @Override
            public int length(int... ix) {
                return Layer_MandelbrotUnit_.this.length(ix);
            }

            @Override
            public Integer get(int... ix) {
                // Reads the colour value of the unit at the given position, whatever the rank.
                return Layer_MandelbrotUnit_.this.get(ix).rgbValue;
            }

            @Override
            public void set(int[] ix, Integer val) {
                Layer_MandelbrotUnit_.this.get(ix).rgbValue = val;
            }

            @Override
            public void set(int i, Integer val) {
                // One-index write; used when the layer is one-dimensional.
                Layer_MandelbrotUnit_.this.get(i).rgbValue = val;
            }

            @Override
            public void set(int i, int j, Integer val) {
                Layer_MandelbrotUnit_.this.get(i, j).rgbValue = val;
            }

            @Override
            public void set(int i, int j, int k, Integer val) {
                Layer_MandelbrotUnit_.this.get(i, j, k).rgbValue = val;
            }

            @Override
            public MandelbrotUnit getUnit(int... ix) {
                return Layer_MandelbrotUnit_.this.getUnit(ix);
            }

            @Override
            public void setUnit(int[] ix, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(ix, unit);
            }

            @Override
            public void setUnit(int i, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, unit);
            }

            @Override
            public void setUnit(int i, int j, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, unit);
            }

            @Override
            public void setUnit(int i, int j, int k, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, k, unit);
            }
        };
    }

    /**
     * Rank-agnostic layer over a two-dimensional array; each non-null cell is stamped with {i, j}
     * first.
     */
    public Layer_MandelbrotUnit_(MandelbrotUnit[][] array) {
        super(array);
        for (int i = 0; i < array.length; i++) {
            // Row lengths are read one by one, so ragged rows are stamped correctly, while a null
            // row stops construction with NullPointerException.
            for (int j = 0; j < array[i].length; j++) {
                if (array[i][j] != null) {
                    // For example, row 2, column 0 gets {2, 0}.
                    array[i][j].index = new int[]{i, j};
                }
            }
        }
        // Same general index adapter as the one-dimensional constructor; each constructor needs
        // its own copy since nothing else assigns the field.
        index = new LayerAdapter<MandelbrotUnit, int[]>() {

            @Override
            public int dims() {
                return Layer_MandelbrotUnit_.this.dims();
            }

            @Override
            public int length() {
                return Layer_MandelbrotUnit_.this.length();
            }

            @Override
            public int length(int... ix) {
                return Layer_MandelbrotUnit_.this.length(ix);
            }

            @Override
            public int[] get(int... ix) {
                return Layer_MandelbrotUnit_.this.get(ix).index;
            }

            @Override
            public void set(int[] ix, int[] val) {
                Layer_MandelbrotUnit_.this.get(ix).index = val;
            }

            @Override
            public void set(int i, int[] val) {
                Layer_MandelbrotUnit_.this.get(i).index = val;
            }

            @Override
            public void set(int i, int j, int[] val) {
                Layer_MandelbrotUnit_.this.get(i, j).index = val;
            }

            @Override
            public void set(int i, int j, int k, int[] val) {
                Layer_MandelbrotUnit_.this.get(i, j, k).index = val;
            }

            @Override
            public MandelbrotUnit getUnit(int... ix) {
                return Layer_MandelbrotUnit_.this.getUnit(ix);
            }

            @Override
            public void setUnit(int[] ix, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(ix, unit);
            }

            @Override
            public void setUnit(int i, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, unit);
            }

            @Override
            public void setUnit(int i, int j, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, unit);
            }

            @Override
            public void setUnit(int i, int j, int k, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, k, unit);
            }
        };
        // General rgbValue adapter for the two-dimensional constructor.
        rgbValue = new LayerAdapter<MandelbrotUnit, Integer>() {

            @Override
            public int dims() {
                return Layer_MandelbrotUnit_.this.dims();
            }

            @Override
            public int length() {
                return Layer_MandelbrotUnit_.this.length();
            }

            @Override
            public int length(int... ix) {
                return Layer_MandelbrotUnit_.this.length(ix);
            }

            @Override
            public Integer get(int... ix) {
                return Layer_MandelbrotUnit_.this.get(ix).rgbValue;
            }

            @Override
            public void set(int[] ix, Integer val) {
                Layer_MandelbrotUnit_.this.get(ix).rgbValue = val;
            }

            @Override
            public void set(int i, Integer val) {
                Layer_MandelbrotUnit_.this.get(i).rgbValue = val;
            }

            @Override
            public void set(int i, int j, Integer val) {
                Layer_MandelbrotUnit_.this.get(i, j).rgbValue = val;
            }

            @Override
            public void set(int i, int j, int k, Integer val) {
                Layer_MandelbrotUnit_.this.get(i, j, k).rgbValue = val;
            }

            @Override
            public MandelbrotUnit getUnit(int... ix) {
                return Layer_MandelbrotUnit_.this.getUnit(ix);
            }

            @Override
            public void setUnit(int[] ix, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(ix, unit);
            }

            @Override
            public void setUnit(int i, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, unit);
            }

            @Override
            public void setUnit(int i, int j, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, unit);
            }

            @Override
            public void setUnit(int i, int j, int k, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, k, unit);
            }
        };
    }

    /**
     * Rank-agnostic layer over a three-dimensional array; each non-null cell is stamped with {i,
     * j, k}.
     */
    public Layer_MandelbrotUnit_(MandelbrotUnit[][][] array) {
        super(array);
        for (int i = 0; i < array.length; i++) {
            for (int j = 0; j < array[i].length; j++) {
                // Innermost bound is read per (i, j), so inner arrays of different lengths are all
                // covered.
                for (int k = 0; k < array[i][j].length; k++) {
                    if (array[i][j][k] != null) {
                        // For example, cell [1][0][3] receives {1, 0, 3}.
                        array[i][j][k].index = new int[]{i, j, k};
                    }
                }
            }
        }
        // General index adapter for the three-dimensional constructor.
        index = new LayerAdapter<MandelbrotUnit, int[]>() {

            @Override
            public int dims() {
                return Layer_MandelbrotUnit_.this.dims();
            }

            @Override
            public int length() {
                return Layer_MandelbrotUnit_.this.length();
            }

            @Override
            public int length(int... ix) {
                return Layer_MandelbrotUnit_.this.length(ix);
            }

            @Override
            public int[] get(int... ix) {
                return Layer_MandelbrotUnit_.this.get(ix).index;
            }

            @Override
            public void set(int[] ix, int[] val) {
                Layer_MandelbrotUnit_.this.get(ix).index = val;
            }

            @Override
            public void set(int i, int[] val) {
                Layer_MandelbrotUnit_.this.get(i).index = val;
            }

            @Override
            public void set(int i, int j, int[] val) {
                Layer_MandelbrotUnit_.this.get(i, j).index = val;
            }

            @Override
            public void set(int i, int j, int k, int[] val) {
                Layer_MandelbrotUnit_.this.get(i, j, k).index = val;
            }

            @Override
            public MandelbrotUnit getUnit(int... ix) {
                return Layer_MandelbrotUnit_.this.getUnit(ix);
            }

            @Override
            public void setUnit(int[] ix, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(ix, unit);
            }

            @Override
            public void setUnit(int i, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, unit);
            }

            @Override
            public void setUnit(int i, int j, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, unit);
            }

            @Override
            public void setUnit(int i, int j, int k, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, k, unit);
            }
        };
        // General rgbValue adapter for the three-dimensional constructor.
        rgbValue = new LayerAdapter<MandelbrotUnit, Integer>() {

            @Override
            public int dims() {
                return Layer_MandelbrotUnit_.this.dims();
            }

            @Override
            public int length() {
                return Layer_MandelbrotUnit_.this.length();
            }

            @Override
            public int length(int... ix) {
                return Layer_MandelbrotUnit_.this.length(ix);
            }

            @Override
            public Integer get(int... ix) {
                return Layer_MandelbrotUnit_.this.get(ix).rgbValue;
            }

            @Override
            public void set(int[] ix, Integer val) {
                Layer_MandelbrotUnit_.this.get(ix).rgbValue = val;
            }

            @Override
            public void set(int i, Integer val) {
                Layer_MandelbrotUnit_.this.get(i).rgbValue = val;
            }

            @Override
            public void set(int i, int j, Integer val) {
                Layer_MandelbrotUnit_.this.get(i, j).rgbValue = val;
            }

            @Override
            public void set(int i, int j, int k, Integer val) {
                Layer_MandelbrotUnit_.this.get(i, j, k).rgbValue = val;
            }

            @Override
            public MandelbrotUnit getUnit(int... ix) {
                return Layer_MandelbrotUnit_.this.getUnit(ix);
            }

            @Override
            public void setUnit(int[] ix, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(ix, unit);
            }

            @Override
            public void setUnit(int i, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, unit);
            }

            @Override
            public void setUnit(int i, int j, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, unit);
            }

            @Override
            public void setUnit(int i, int j, int k, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, k, unit);
            }
        };
    }

    /**
     * Wraps an existing layer of any rank; no stamping loop runs, so units keep the index values
     * they already had.
     */
    public Layer_MandelbrotUnit_(ILayer_MandelbrotUnit_ layer) {
        super(layer);
        // Adapters are still rebuilt here so they point at this new layer instead of the wrapped
        // one.
        index = new LayerAdapter<MandelbrotUnit, int[]>() {

            @Override
            public int dims() {
                return Layer_MandelbrotUnit_.this.dims();
            }

            @Override
            public int length() {
                return Layer_MandelbrotUnit_.this.length();
            }

            @Override
            public int length(int... ix) {
                return Layer_MandelbrotUnit_.this.length(ix);
            }

            @Override
            public int[] get(int... ix) {
                return Layer_MandelbrotUnit_.this.get(ix).index;
            }

            @Override
            public void set(int[] ix, int[] val) {
                Layer_MandelbrotUnit_.this.get(ix).index = val;
            }

            @Override
            public void set(int i, int[] val) {
                Layer_MandelbrotUnit_.this.get(i).index = val;
            }

            @Override
            public void set(int i, int j, int[] val) {
                Layer_MandelbrotUnit_.this.get(i, j).index = val;
            }

            @Override
            public void set(int i, int j, int k, int[] val) {
                Layer_MandelbrotUnit_.this.get(i, j, k).index = val;
            }

            @Override
            public MandelbrotUnit getUnit(int... ix) {
                return Layer_MandelbrotUnit_.this.getUnit(ix);
            }

            @Override
            public void setUnit(int[] ix, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(ix, unit);
            }

            @Override
            public void setUnit(int i, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, unit);
            }

            @Override
            public void setUnit(int i, int j, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, unit);
            }

            @Override
            public void setUnit(int i, int j, int k, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, k, unit);
            }
        };
        // rgbValue adapter for the layer-wrapping constructor.
        rgbValue = new LayerAdapter<MandelbrotUnit, Integer>() {

            @Override
            public int dims() {
                return Layer_MandelbrotUnit_.this.dims();
            }

            @Override
            public int length() {
                return Layer_MandelbrotUnit_.this.length();
            }

            @Override
            public int length(int... ix) {
                return Layer_MandelbrotUnit_.this.length(ix);
            }

            @Override
            public Integer get(int... ix) {
                return Layer_MandelbrotUnit_.this.get(ix).rgbValue;
            }

            @Override
            public void set(int[] ix, Integer val) {
                Layer_MandelbrotUnit_.this.get(ix).rgbValue = val;
            }

            @Override
            public void set(int i, Integer val) {
                Layer_MandelbrotUnit_.this.get(i).rgbValue = val;
            }

            @Override
            public void set(int i, int j, Integer val) {
                Layer_MandelbrotUnit_.this.get(i, j).rgbValue = val;
            }

            @Override
            public void set(int i, int j, int k, Integer val) {
                Layer_MandelbrotUnit_.this.get(i, j, k).rgbValue = val;
            }

            @Override
            public MandelbrotUnit getUnit(int... ix) {
                return Layer_MandelbrotUnit_.this.getUnit(ix);
            }

            @Override
            public void setUnit(int[] ix, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(ix, unit);
            }

            @Override
            public void setUnit(int i, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, unit);
            }

            @Override
            public void setUnit(int i, int j, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, unit);
            }

            @Override
            public void setUnit(int i, int j, int k, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, k, unit);
            }
        };
    }

    /**
     * Wraps a one-dimensional typed view as a general layer; unit index fields are not changed.
     */
    public Layer_MandelbrotUnit_(ILayer_MandelbrotUnit_.D1 layer) {
        super(layer);
        // General index adapter over the wrapped one-dimensional view.
        index = new LayerAdapter<MandelbrotUnit, int[]>() {

            @Override
            public int dims() {
                return Layer_MandelbrotUnit_.this.dims();
            }

            @Override
            public int length() {
                return Layer_MandelbrotUnit_.this.length();
            }

            @Override
            public int length(int... ix) {
                return Layer_MandelbrotUnit_.this.length(ix);
            }

            @Override
            public int[] get(int... ix) {
                return Layer_MandelbrotUnit_.this.get(ix).index;
            }

            @Override
            public void set(int[] ix, int[] val) {
                Layer_MandelbrotUnit_.this.get(ix).index = val;
            }

            @Override
            public void set(int i, int[] val) {
                Layer_MandelbrotUnit_.this.get(i).index = val;
            }

            @Override
            public void set(int i, int j, int[] val) {
                Layer_MandelbrotUnit_.this.get(i, j).index = val;
            }

            @Override
            public void set(int i, int j, int k, int[] val) {
                Layer_MandelbrotUnit_.this.get(i, j, k).index = val;
            }

            @Override
            public MandelbrotUnit getUnit(int... ix) {
                return Layer_MandelbrotUnit_.this.getUnit(ix);
            }

            @Override
            public void setUnit(int[] ix, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(ix, unit);
            }

            @Override
            public void setUnit(int i, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, unit);
            }

            @Override
            public void setUnit(int i, int j, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, unit);
            }

            @Override
            public void setUnit(int i, int j, int k, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, k, unit);
            }
        };
        // General rgbValue adapter over the wrapped one-dimensional view.
        rgbValue = new LayerAdapter<MandelbrotUnit, Integer>() {

            @Override
            public int dims() {
                return Layer_MandelbrotUnit_.this.dims();
            }

            @Override
            public int length() {
                return Layer_MandelbrotUnit_.this.length();
            }

            @Override
            public int length(int... ix) {
                return Layer_MandelbrotUnit_.this.length(ix);
            }

            @Override
            public Integer get(int... ix) {
                return Layer_MandelbrotUnit_.this.get(ix).rgbValue;
            }

            @Override
            public void set(int[] ix, Integer val) {
                Layer_MandelbrotUnit_.this.get(ix).rgbValue = val;
            }

            @Override
            public void set(int i, Integer val) {
                Layer_MandelbrotUnit_.this.get(i).rgbValue = val;
            }

            @Override
            public void set(int i, int j, Integer val) {
                Layer_MandelbrotUnit_.this.get(i, j).rgbValue = val;
            }

            @Override
            public void set(int i, int j, int k, Integer val) {
                Layer_MandelbrotUnit_.this.get(i, j, k).rgbValue = val;
            }

            @Override
            public MandelbrotUnit getUnit(int... ix) {
                return Layer_MandelbrotUnit_.this.getUnit(ix);
            }

            @Override
            public void setUnit(int[] ix, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(ix, unit);
            }

            @Override
            public void setUnit(int i, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, unit);
            }

            @Override
            public void setUnit(int i, int j, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, unit);
            }

            @Override
            public void setUnit(int i, int j, int k, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, k, unit);
            }
        };
    }

    /**
     * Wraps a two-dimensional typed view as a general layer, leaving index fields as they are.
     */
    public Layer_MandelbrotUnit_(ILayer_MandelbrotUnit_.D2 layer) {
        super(layer);
        // General index adapter over the wrapped two-dimensional view.
        index = new LayerAdapter<MandelbrotUnit, int[]>() {

            @Override
            public int dims() {
                return Layer_MandelbrotUnit_.this.dims();
            }

            @Override
            public int length() {
                return Layer_MandelbrotUnit_.this.length();
            }

            @Override
            public int length(int... ix) {
                return Layer_MandelbrotUnit_.this.length(ix);
            }

            @Override
            public int[] get(int... ix) {
                return Layer_MandelbrotUnit_.this.get(ix).index;
            }

            @Override
            public void set(int[] ix, int[] val) {
                Layer_MandelbrotUnit_.this.get(ix).index = val;
            }

            @Override
            public void set(int i, int[] val) {
                Layer_MandelbrotUnit_.this.get(i).index = val;
            }

            @Override
            public void set(int i, int j, int[] val) {
                Layer_MandelbrotUnit_.this.get(i, j).index = val;
            }

            @Override
            public void set(int i, int j, int k, int[] val) {
                Layer_MandelbrotUnit_.this.get(i, j, k).index = val;
            }

            @Override
            public MandelbrotUnit getUnit(int... ix) {
                return Layer_MandelbrotUnit_.this.getUnit(ix);
            }

            @Override
            public void setUnit(int[] ix, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(ix, unit);
            }

            @Override
            public void setUnit(int i, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, unit);
            }

            @Override
            public void setUnit(int i, int j, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, unit);
            }

            @Override
            public void setUnit(int i, int j, int k, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, k, unit);
            }
        };
        // General rgbValue adapter over the wrapped two-dimensional view.
        rgbValue = new LayerAdapter<MandelbrotUnit, Integer>() {

            @Override
            public int dims() {
                return Layer_MandelbrotUnit_.this.dims();
            }

            @Override
            public int length() {
                return Layer_MandelbrotUnit_.this.length();
            }

            @Override
            public int length(int... ix) {
                return Layer_MandelbrotUnit_.this.length(ix);
            }

            @Override
            public Integer get(int... ix) {
                return Layer_MandelbrotUnit_.this.get(ix).rgbValue;
            }

            @Override
            public void set(int[] ix, Integer val) {
                Layer_MandelbrotUnit_.this.get(ix).rgbValue = val;
            }

            @Override
            public void set(int i, Integer val) {
                Layer_MandelbrotUnit_.this.get(i).rgbValue = val;
            }

            @Override
            public void set(int i, int j, Integer val) {
                Layer_MandelbrotUnit_.this.get(i, j).rgbValue = val;
            }

            @Override
            public void set(int i, int j, int k, Integer val) {
                Layer_MandelbrotUnit_.this.get(i, j, k).rgbValue = val;
            }

            @Override
            public MandelbrotUnit getUnit(int... ix) {
                return Layer_MandelbrotUnit_.this.getUnit(ix);
            }

            @Override
            public void setUnit(int[] ix, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(ix, unit);
            }

            @Override
            public void setUnit(int i, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, unit);
            }

            @Override
            public void setUnit(int i, int j, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, unit);
            }

            @Override
            public void setUnit(int i, int j, int k, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, k, unit);
            }
        };
    }

    /**
     * Wraps a three-dimensional typed view as a general layer, leaving index fields as they are.
     */
    public Layer_MandelbrotUnit_(ILayer_MandelbrotUnit_.D3 layer) {
        super(layer);
        // General index adapter over the wrapped three-dimensional view.
        index = new LayerAdapter<MandelbrotUnit, int[]>() {

            @Override
            public int dims() {
                return Layer_MandelbrotUnit_.this.dims();
            }

            @Override
            public int length() {
                return Layer_MandelbrotUnit_.this.length();
            }

            @Override
            public int length(int... ix) {
                return Layer_MandelbrotUnit_.this.length(ix);
            }

            @Override
            public int[] get(int... ix) {
                return Layer_MandelbrotUnit_.this.get(ix).index;
            }

            @Override
            public void set(int[] ix, int[] val) {
                Layer_MandelbrotUnit_.this.get(ix).index = val;
            }

            @Override
            public void set(int i, int[] val) {
                Layer_MandelbrotUnit_.this.get(i).index = val;
            }

            @Override
            public void set(int i, int j, int[] val) {
                Layer_MandelbrotUnit_.this.get(i, j).index = val;
            }

            @Override
            public void set(int i, int j, int k, int[] val) {
                Layer_MandelbrotUnit_.this.get(i, j, k).index = val;
            }

            @Override
            public MandelbrotUnit getUnit(int... ix) {
                return Layer_MandelbrotUnit_.this.getUnit(ix);
            }

            @Override
            public void setUnit(int[] ix, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(ix, unit);
            }

            @Override
            public void setUnit(int i, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, unit);
            }

            @Override
            public void setUnit(int i, int j, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, unit);
            }

            @Override
            public void setUnit(int i, int j, int k, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, k, unit);
            }
        };
        // General rgbValue adapter over the wrapped three-dimensional view.
        rgbValue = new LayerAdapter<MandelbrotUnit, Integer>() {

            @Override
            public int dims() {
                return Layer_MandelbrotUnit_.this.dims();
            }

            @Override
            public int length() {
                return Layer_MandelbrotUnit_.this.length();
            }

            @Override
            public int length(int... ix) {
                return Layer_MandelbrotUnit_.this.length(ix);
            }

            @Override
            public Integer get(int... ix) {
                return Layer_MandelbrotUnit_.this.get(ix).rgbValue;
            }

            @Override
            public void set(int[] ix, Integer val) {
                Layer_MandelbrotUnit_.this.get(ix).rgbValue = val;
            }

            @Override
            public void set(int i, Integer val) {
                Layer_MandelbrotUnit_.this.get(i).rgbValue = val;
            }

            @Override
            public void set(int i, int j, Integer val) {
                Layer_MandelbrotUnit_.this.get(i, j).rgbValue = val;
            }

            @Override
            public void set(int i, int j, int k, Integer val) {
                Layer_MandelbrotUnit_.this.get(i, j, k).rgbValue = val;
            }

            @Override
            public MandelbrotUnit getUnit(int... ix) {
                return Layer_MandelbrotUnit_.this.getUnit(ix);
            }

            @Override
            public void setUnit(int[] ix, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(ix, unit);
            }

            @Override
            public void setUnit(int i, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, unit);
            }

            @Override
            public void setUnit(int i, int j, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, unit);
            }

            @Override
            public void setUnit(int i, int j, int k, MandelbrotUnit unit) {
                Layer_MandelbrotUnit_.this.setUnit(i, j, k, unit);
            }
        };
    }

    /**
     * Returns a new one-dimensional view on each call, or null for a layer of another rank.
     */
    @Override
    public Layer_MandelbrotUnit_.D1 getD1() {
        // Checked first, so layerD1 is only read when this layer is one-dimensional; a
        // two-dimensional layer gets null here.
        if (dimensionality != 1) return null;
        // Goes through the layer-wrapping D1 constructor, so no re-stamping of unit index fields
        // happens.
        return new Layer_MandelbrotUnit_.D1(layerD1.getBase());
    }

    /**
     * Same rule for rank two: null unless dimensionality is 2, otherwise a fresh D2 view.
     */
    @Override
    public Layer_MandelbrotUnit_.D2 getD2() {
        if (dimensionality != 2) return null;
        return new Layer_MandelbrotUnit_.D2(layerD2.getBase());
    }

    /**
     * Same rule for rank three: null unless dimensionality is 3, otherwise a fresh D3 view.
     */
    @Override
    public Layer_MandelbrotUnit_.D3 getD3() {
        if (dimensionality != 3) return null;
        return new Layer_MandelbrotUnit_.D3(layerD3.getBase());
    }

    /**
     * Sequential entry point: picks the typed view for this layer's rank and runs its loop.
     */
    @Override
    void setRgbValue_LOOP() {
        // Only ranks 1, 2 and 3 are handled; the matching layerDn field is read only inside its
        // own case.
        switch(dims()) {
            case 1: {
                // A short-lived view is built for this call only; its own loop then visits each
                // unit.
                Layer_MandelbrotUnit_.D1 d1 = new Layer_MandelbrotUnit_.D1(layerD1.getBase());
                d1.setRgbValue_LOOP();
                break;
            }
            // Rank two follows the same steps through a D2 view.
            case 2: {
                Layer_MandelbrotUnit_.D2 d2 = new Layer_MandelbrotUnit_.D2(layerD2.getBase());
                d2.setRgbValue_LOOP();
                break;
            }
            // Rank three follows the same steps through a D3 view.
            case 3: {
                Layer_MandelbrotUnit_.D3 d3 = new Layer_MandelbrotUnit_.D3(layerD3.getBase());
                d3.setRgbValue_LOOP();
                break;
            }
            // Any other rank, such as 0 or 4, throws JLayerException and no unit is touched.
            default:
                throw new JLayerException();
        }
    }

    /**
     * Parallel entry point: same rank dispatch as the sequential version, calling the view's
     * parallel method.
     */
    @Override
    void setRgbValue_PARALLEL() {
        // The switch mirrors the sequential one, so both modes accept exactly the same ranks.
        switch(dims()) {
            case 1: {
                // The D1 view splits its units into action items and submits them.
                Layer_MandelbrotUnit_.D1 d1 = new Layer_MandelbrotUnit_.D1(layerD1.getBase());
                d1.setRgbValue_PARALLEL();
                break;
            }
            case 2: {
                Layer_MandelbrotUnit_.D2 d2 = new Layer_MandelbrotUnit_.D2(layerD2.getBase());
                d2.setRgbValue_PARALLEL();
                break;
            }
            // Rank three goes through a D3 view's parallel method.
            case 3: {
                Layer_MandelbrotUnit_.D3 d3 = new Layer_MandelbrotUnit_.D3(layerD3.getBase());
                d3.setRgbValue_PARALLEL();
                break;
            }
            // Unsupported ranks fail the same way as in the sequential method, before any work is
            // submitted.
            default:
                throw new JLayerException();
        }
    }

}
