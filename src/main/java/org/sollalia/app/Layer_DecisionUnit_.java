/*
 * Gives a grid of DecisionUnit objects a one-, two- or three-dimensional layer with a matching
 * view class per rank, and lets callers run detWinnerIndex on every unit in it. Each constructor
 * first lets the abstract base hold the units, then sets decisionIO to an adapter that reads and
 * writes each unit's own decisionIO array through the layer, so no copy of those arrays is kept.
 * The outer layer picks its D1, D2 or D3 view from dims() and sends per-unit work to it, and a
 * rank outside 1 to 3 throws JLayerException.
 */
package org.sollalia.app;

import org.sollalia.model.XIterator;
import org.sollalia.util.JLayerException;
import org.sollalia.util.VectorLayerAdapter;

/**
 * Each constructor below builds a separate anonymous adapter, and all of them bind back to
 * Layer_DecisionUnit_.this. Any later change to the layer, such as setUnit swapping a unit, shows
 * up in the adapter's next get.
 */
public class Layer_DecisionUnit_ extends ALayer_DecisionUnit_ implements ILayer_DecisionUnit_
{
    /**
     * One-dimensional view over the same kind of units. Its two constructors differ only in what
     * they pass to the base; both install the same index-to-decisionIO adapter.
     */
    public static class D1 extends ALayer_DecisionUnit_.D1 implements ILayer_DecisionUnit_.D1
    {
        /**
         * Wraps an existing one-dimensional layer view. Whatever the base constructor keeps from
         * layerD1 is what the adapter's calls to D1.this read from afterwards.
         */
        public D1(ILayer_DecisionUnit_.D1 layerD1)
        {
            // The super call must come first by Java rules, and the adapter relies on it: the
            // adapter's methods call back into this view, so the base must already hold the units
            // before any adapter method can be used.
            super(layerD1);

            // The adapter holds no data of its own. Every call goes through D1.this, so its length
            // always matches the view's current length and its elements are always the units'
            // current decisionIO fields.
            this.decisionIO = new VectorLayerAdapter.D1<DecisionUnit, DecisionUnit.DecisionIO>()
            {
                // The adapter's length is the view's length, one slot per unit.
                @Override public int length()
                {
                    return D1.this.length();
                }

                // Returns the array reference held by unit i, not a copy. Writing into an element
                // of the returned array changes that unit's state directly.
                @Override public DecisionUnit.DecisionIO[] get(int i)
                {
                    return D1.this.get(i).decisionIO;
                }

                // Swaps unit i's decisionIO for val by assignment. After set(1, arr), get(1)
                // returns that same arr, and the unit's previous array is no longer referenced
                // through this layer.
                @Override public void set(int i, DecisionUnit.DecisionIO[] val)
                {
                    D1.this.get(i).decisionIO = val;
                }

                // Unit access goes straight to the view, so getUnit and get see the same unit for
                // the same index.
                @Override public DecisionUnit getUnit(int i)
                {
                    return D1.this.getUnit(i);
                }

                // Replacing a unit here also changes what get(i) returns, since get reads the
                // field of whatever unit sits at i.
                @Override public void setUnit(int i, DecisionUnit unit)
                {
                    D1.this.setUnit(i, unit);
                }

                // Factory hook that hands the adapter a fresh DecisionIO. Generic code in the
                // adapter cannot create an instance of its type parameter itself.
                @Override protected DecisionUnit.DecisionIO newObject()
                {
                    return new DecisionUnit.DecisionIO();
                }

                // Builds a correctly typed DecisionIO array of length len. Java cannot create an
                // array of a generic type parameter, so the concrete subclass has to supply it.
                @Override protected DecisionUnit.DecisionIO[] newArray(int len)
                {
                    return new DecisionUnit.DecisionIO[len];
                }
            };
        }

        /**
         * Builds the view directly over a raw one-dimensional array of units. The adapter below
         * behaves exactly like the one in the other constructor.
         */
        public D1(DecisionUnit[] array)
        {
            super(array);

            // Same read-through adapter as in the constructor that takes a view, so changes to
            // either constructor's adapter should be kept in step.
            this.decisionIO = new VectorLayerAdapter.D1<DecisionUnit, DecisionUnit.DecisionIO>()
            {
                @Override public int length()
                {
                    return D1.this.length();
                }

                @Override public DecisionUnit.DecisionIO[] get(int i)
                {
                    return D1.this.get(i).decisionIO;
                }

                @Override public void set(int i, DecisionUnit.DecisionIO[] val)
                {
                    D1.this.get(i).decisionIO = val;
                }

                @Override public DecisionUnit getUnit(int i)
                {
                    return D1.this.getUnit(i);
                }

                @Override public void setUnit(int i, DecisionUnit unit)
                {
                    D1.this.setUnit(i, unit);
                }

                @Override protected DecisionUnit.DecisionIO newObject()
                {
                    return new DecisionUnit.DecisionIO();
                }

                @Override protected DecisionUnit.DecisionIO[] newArray(int len)
                {
                    return new DecisionUnit.DecisionIO[len];
                }
            };
        }

        /**
         * Visits the units one by one and has each work out its own winner index. The units are
         * independent, so the result does not depend on visiting order.
         */
        @Override void detWinnerIndex()
        {
            // The iterator comes from this view, so it walks exactly the units the view currently
            // holds. If it yields none, the loop body never runs and nothing changes.
            XIterator.D1<DecisionUnit> iterator = this.xIterator();
            while (iterator.hasNext())
            {
                DecisionUnit _unit = iterator.next();
                // The result stays inside the unit; this method returns nothing and keeps no
                // aggregate.
                _unit.detWinnerIndex();
            }
        }
    }

    /**
     * Two-dimensional view. Units are addressed by a row i and a position j within that row.
     */
    public static class D2 extends ALayer_DecisionUnit_.D2 implements ILayer_DecisionUnit_.D2
    {
        /**
         * Wraps an existing two-dimensional view; the adapter below reads every size and unit
         * through D2.this.
         */
        public D2(ILayer_DecisionUnit_.D2 layerD2)
        {
            super(layerD2);

            // Read-through adapter keyed by (i, j). It stores nothing, so each call reflects the
            // view's current units.
            this.decisionIO = new VectorLayerAdapter.D2<DecisionUnit, DecisionUnit.DecisionIO>()
            {
                @Override public int length()
                {
                    return D2.this.length();
                }

                // Row i's own length, passed through from the view. Rows are asked one by one
                // rather than assumed equal, so a caller loops j from 0 to length(i) for each i.
                @Override public int length(int i)
                {
                    return D2.this.length(i);
                }

                // Returns the decisionIO array reference of the unit at row i, column j, with no
                // copy made.
                @Override public DecisionUnit.DecisionIO[] get(int i, int j)
                {
                    return D2.this.get(i, j).decisionIO;
                }

                // Assigns val into the unit at (i, j), so that unit now shares val with the
                // caller.
                @Override public void set(int i, int j, DecisionUnit.DecisionIO[] val)
                {
                    D2.this.get(i, j).decisionIO = val;
                }

                // Returns the unit object itself, rather than its decisionIO array, for the same
                // (i, j).
                @Override public DecisionUnit getUnit(int i, int j)
                {
                    return D2.this.getUnit(i, j);
                }

                @Override public void setUnit(int i, int j, DecisionUnit unit)
                {
                    D2.this.setUnit(i, j, unit);
                }

                // Supplies fresh DecisionIO instances to the generic adapter code.
                @Override protected DecisionUnit.DecisionIO newObject()
                {
                    return new DecisionUnit.DecisionIO();
                }

                // Supplies a typed DecisionIO array of length len to the generic adapter code.
                @Override protected DecisionUnit.DecisionIO[] newArray(int len)
                {
                    return new DecisionUnit.DecisionIO[len];
                }
            };
        }

        /**
         * Builds the view over a raw two-dimensional array of units; the adapter matches the one
         * in the other constructor.
         */
        public D2(DecisionUnit[][] array)
        {
            super(array);

            // Identical to the adapter above; keep both in step when changing either.
            this.decisionIO = new VectorLayerAdapter.D2<DecisionUnit, DecisionUnit.DecisionIO>()
            {
                @Override public int length()
                {
                    return D2.this.length();
                }

                @Override public int length(int i)
                {
                    return D2.this.length(i);
                }

                @Override public DecisionUnit.DecisionIO[] get(int i, int j)
                {
                    return D2.this.get(i, j).decisionIO;
                }

                @Override public void set(int i, int j, DecisionUnit.DecisionIO[] val)
                {
                    D2.this.get(i, j).decisionIO = val;
                }

                @Override public DecisionUnit getUnit(int i, int j)
                {
                    return D2.this.getUnit(i, j);
                }

                @Override public void setUnit(int i, int j, DecisionUnit unit)
                {
                    D2.this.setUnit(i, j, unit);
                }

                @Override protected DecisionUnit.DecisionIO newObject()
                {
                    return new DecisionUnit.DecisionIO();
                }

                @Override protected DecisionUnit.DecisionIO[] newArray(int len)
                {
                    return new DecisionUnit.DecisionIO[len];
                }
            };
        }

        /**
         * Runs detWinnerIndex on each unit of the two-dimensional view, in the order the view's
         * iterator yields them.
         */
        @Override void detWinnerIndex()
        {
            // The iterator flattens both indices into a single sequence, so the loop stays the
            // same as in the one-dimensional case.
            XIterator.D2<DecisionUnit> iterator = this.xIterator();
            while (iterator.hasNext())
            {
                DecisionUnit _unit = iterator.next();
                _unit.detWinnerIndex();
            }
        }
    }

    /**
     * Three-dimensional view. Units are addressed by (i, j, k), and the size of each level can be
     * asked separately.
     */
    public static class D3 extends ALayer_DecisionUnit_.D3 implements ILayer_DecisionUnit_.D3
    {
        /**
         * Wraps an existing three-dimensional view; the adapter below delegates every size and
         * unit lookup to D3.this.
         */
        public D3(ILayer_DecisionUnit_.D3 layerD3)
        {
            super(layerD3);

            // Read-through adapter keyed by (i, j, k); it keeps no state of its own.
            this.decisionIO = new VectorLayerAdapter.D3<DecisionUnit, DecisionUnit.DecisionIO>()
            {
                @Override public int length()
                {
                    return D3.this.length();
                }

                @Override public int length(int i)
                {
                    return D3.this.length(i);
                }

                // Length of the innermost level under (i, j), passed through from the view. For
                // example, a full walk takes i below length(), j below length(i) and k below
                // length(i, j).
                @Override public int length(int i, int j)
                {
                    return D3.this.length(i, j);
                }

                @Override public DecisionUnit.DecisionIO[] get(int i, int j, int k)
                {
                    // Returns the decisionIO array reference of the unit at (i, j, k), not a copy.
                    return D3.this.get(i, j, k).decisionIO;
                }

                @Override public void set(int i, int j, int k, DecisionUnit.DecisionIO[] val)
                {
                    // Assigns val to the decisionIO field of the unit at (i, j, k) by reference.
                    D3.this.get(i, j, k).decisionIO = val;
                }

                @Override public DecisionUnit getUnit(int i, int j, int k)
                {
                    // Unit lookup at (i, j, k) goes straight to the view.
                    return D3.this.getUnit(i, j, k);
                }

                @Override public void setUnit(int i, int j, int k, DecisionUnit unit)
                {
                    D3.this.setUnit(i, j, k, unit);
                }

                // Supplies a fresh DecisionIO for the generic adapter code.
                @Override protected DecisionUnit.DecisionIO newObject()
                {
                    return new DecisionUnit.DecisionIO();
                }

                // Supplies a typed DecisionIO array of length len.
                @Override protected DecisionUnit.DecisionIO[] newArray(int len)
                {
                    return new DecisionUnit.DecisionIO[len];
                }
            };
        }

        /**
         * Builds the view over a raw three-dimensional array of units, with the same adapter as
         * the constructor that takes a view.
         */
        public D3(DecisionUnit[][][] array)
        {
            super(array);

            // Duplicate of the adapter above; a change to one should be made to both.
            this.decisionIO = new VectorLayerAdapter.D3<DecisionUnit, DecisionUnit.DecisionIO>()
            {
                @Override public int length()
                {
                    return D3.this.length();
                }

                @Override public int length(int i)
                {
                    return D3.this.length(i);
                }

                @Override public int length(int i, int j)
                {
                    return D3.this.length(i, j);
                }

                @Override public DecisionUnit.DecisionIO[] get(int i, int j, int k)
                {
                    return D3.this.get(i, j, k).decisionIO;
                }

                @Override public void set(int i, int j, int k, DecisionUnit.DecisionIO[] val)
                {
                    D3.this.get(i, j, k).decisionIO = val;
                }

                @Override public DecisionUnit getUnit(int i, int j, int k)
                {
                    return D3.this.getUnit(i, j, k);
                }

                @Override public void setUnit(int i, int j, int k, DecisionUnit unit)
                {
                    D3.this.setUnit(i, j, k, unit);
                }

                @Override protected DecisionUnit.DecisionIO newObject()
                {
                    return new DecisionUnit.DecisionIO();
                }

                @Override protected DecisionUnit.DecisionIO[] newArray(int len)
                {
                    return new DecisionUnit.DecisionIO[len];
                }
            };
        }

        /**
         * Has each unit in the three-dimensional view compute its winner index, going through the
         * view's iterator.
         */
        @Override void detWinnerIndex()
        {
            // The iterator yields every unit of the view in turn, whatever its (i, j, k) position.
            XIterator.D3<DecisionUnit> iterator = this.xIterator();
            while (iterator.hasNext())
            {
                DecisionUnit _unit = iterator.next();
                _unit.detWinnerIndex();
            }
        }
    }

    /**
     * Builds a layer of rank one from a raw array. The base records the rank, which dims() and the
     * dimensionality checks in getD1, getD2 and getD3 later use.
     */
    public Layer_DecisionUnit_(DecisionUnit[] array)
    {
        super(array);
        // Unlike the fixed-rank adapters, this one has to serve every rank. It therefore reports
        // dims() and takes indices either as varargs or through fixed-arity overloads.
        this.decisionIO = new VectorLayerAdapter<DecisionUnit, DecisionUnit.DecisionIO>()
        {
            // The adapter's rank is the layer's rank. Callers use it to decide how many indices to
            // pass.
            @Override public int dims()
            {
                return Layer_DecisionUnit_.this.dims();
            }

            @Override public int length()
            {
                return Layer_DecisionUnit_.this.length();
            }

            // Passes a prefix of indices through to the layer. For example, in a rank-three layer,
            // length(i, j) asks for the size under (i, j).
            @Override public int length(int... ix)
            {
                return Layer_DecisionUnit_.this.length(ix);
            }

            // With varargs, one method serves any rank. get(2) in a rank-one layer and get(0, 2)
            // in a rank-two layer both return the decisionIO array reference of the addressed
            // unit.
            @Override public DecisionUnit.DecisionIO[] get(int... ix)
            {
                return Layer_DecisionUnit_.this.get(ix).decisionIO;
            }

            // The array form of set, for callers that already hold the index as an int[]. It
            // writes through get(ix) on the layer.
            @Override public void set(int[] ix, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(ix).decisionIO = val;
            }

            // Fixed-arity overloads let rank-one, rank-two and rank-three callers pass indices
            // without building an int[]. Each one writes into the unit's field by assignment.
            @Override public void set(int i, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(i).decisionIO = val;
            }

            // Two-index form of set; it replaces the decisionIO reference of the unit at (i, j).
            @Override public void set(int i, int j, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(i, j).decisionIO = val;
            }

            // Three-index form of set; it replaces the decisionIO reference of the unit at (i, j,
            // k).
            @Override public void set(int i, int j, int k, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(i, j, k).decisionIO = val;
            }

            // Varargs unit lookup for any rank, delegated to the layer.
            @Override public DecisionUnit getUnit(int... ix)
            {
                return Layer_DecisionUnit_.this.getUnit(ix);
            }

            // Array-indexed unit replacement. Because every get reads through the layer, the new
            // unit's decisionIO is what later get calls return.
            @Override public void setUnit(int[] ix, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(ix, unit);
            }

            // One-, two- and three-index unit replacement overloads follow, each delegating to the
            // layer's matching setUnit.
            @Override public void setUnit(int i, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(i, unit);
            }

            @Override public void setUnit(int i, int j, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(i, j, unit);
            }

            @Override public void setUnit(int i, int j, int k, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(i, j, k, unit);
            }

            // Supplies a DecisionIO instance for the generic adapter code, as the fixed-rank
            // adapters do.
            @Override protected DecisionUnit.DecisionIO newObject()
            {
                return new DecisionUnit.DecisionIO();
            }

            // Supplies a typed DecisionIO array of length len.
            @Override protected DecisionUnit.DecisionIO[] newArray(int len)
            {
                return new DecisionUnit.DecisionIO[len];
            }
        };
    }

    /**
     * Rank-two counterpart of the constructor taking a one-dimensional array. The adapter body is
     * the same, since all indexing goes through the layer.
     */
    public Layer_DecisionUnit_(DecisionUnit[][] array)
    {
        super(array);
        // Same rank-independent adapter as in every other outer constructor.
        this.decisionIO = new VectorLayerAdapter<DecisionUnit, DecisionUnit.DecisionIO>()
        {
            @Override public int dims()
            {
                return Layer_DecisionUnit_.this.dims();
            }

            @Override public int length()
            {
                return Layer_DecisionUnit_.this.length();
            }

            @Override public int length(int... ix)
            {
                return Layer_DecisionUnit_.this.length(ix);
            }

            @Override public DecisionUnit.DecisionIO[] get(int... ix)
            {
                return Layer_DecisionUnit_.this.get(ix).decisionIO;
            }

            @Override public void set(int[] ix, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(ix).decisionIO = val;
            }

            @Override public void set(int i, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(i).decisionIO = val;
            }

            @Override public void set(int i, int j, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(i, j).decisionIO = val;
            }

            @Override public void set(int i, int j, int k, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(i, j, k).decisionIO = val;
            }

            @Override public DecisionUnit getUnit(int... ix)
            {
                return Layer_DecisionUnit_.this.getUnit(ix);
            }

            @Override public void setUnit(int[] ix, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(ix, unit);
            }

            @Override public void setUnit(int i, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(i, unit);
            }

            @Override public void setUnit(int i, int j, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(i, j, unit);
            }

            @Override public void setUnit(int i, int j, int k, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(i, j, k, unit);
            }

            @Override protected DecisionUnit.DecisionIO newObject()
            {
                return new DecisionUnit.DecisionIO();
            }

            @Override protected DecisionUnit.DecisionIO[] newArray(int len)
            {
                return new DecisionUnit.DecisionIO[len];
            }
        };
    }

    /**
     * Builds a layer from a raw three-dimensional array; the adapter is the same as in the other
     * constructors.
     */
    public Layer_DecisionUnit_(DecisionUnit[][][] array)
    {
        super(array);
        // Same rank-independent adapter; only the super argument differs between constructors.
        this.decisionIO = new VectorLayerAdapter<DecisionUnit, DecisionUnit.DecisionIO>()
        {
            @Override public int dims()
            {
                return Layer_DecisionUnit_.this.dims();
            }

            @Override public int length()
            {
                return Layer_DecisionUnit_.this.length();
            }

            @Override public int length(int... ix)
            {
                return Layer_DecisionUnit_.this.length(ix);
            }

            @Override public DecisionUnit.DecisionIO[] get(int... ix)
            {
                return Layer_DecisionUnit_.this.get(ix).decisionIO;
            }

            @Override public void set(int[] ix, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(ix).decisionIO = val;
            }

            @Override public void set(int i, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(i).decisionIO = val;
            }

            @Override public void set(int i, int j, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(i, j).decisionIO = val;
            }

            @Override public void set(int i, int j, int k, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(i, j, k).decisionIO = val;
            }

            @Override public DecisionUnit getUnit(int... ix)
            {
                return Layer_DecisionUnit_.this.getUnit(ix);
            }

            @Override public void setUnit(int[] ix, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(ix, unit);
            }

            @Override public void setUnit(int i, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(i, unit);
            }

            @Override public void setUnit(int i, int j, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(i, j, unit);
            }

            @Override public void setUnit(int i, int j, int k, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(i, j, k, unit);
            }

            @Override protected DecisionUnit.DecisionIO newObject()
            {
                return new DecisionUnit.DecisionIO();
            }

            @Override protected DecisionUnit.DecisionIO[] newArray(int len)
            {
                return new DecisionUnit.DecisionIO[len];
            }
        };
    }

    /**
     * Wraps any existing ILayer_DecisionUnit_, whatever its rank. The rank reported by dims() then
     * comes from what the base constructor takes from that layer.
     */
    public Layer_DecisionUnit_(ILayer_DecisionUnit_ layer)
    {
        super(layer);
        // Rank-independent read-through adapter, identical to the others.
        this.decisionIO = new VectorLayerAdapter<DecisionUnit, DecisionUnit.DecisionIO>()
        {
            @Override public int dims()
            {
                return Layer_DecisionUnit_.this.dims();
            }

            @Override public int length()
            {
                return Layer_DecisionUnit_.this.length();
            }

            @Override public int length(int... ix)
            {
                return Layer_DecisionUnit_.this.length(ix);
            }

            @Override public DecisionUnit.DecisionIO[] get(int... ix)
            {
                return Layer_DecisionUnit_.this.get(ix).decisionIO;
            }

            @Override public void set(int[] ix, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(ix).decisionIO = val;
            }

            @Override public void set(int i, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(i).decisionIO = val;
            }

            @Override public void set(int i, int j, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(i, j).decisionIO = val;
            }

            @Override public void set(int i, int j, int k, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(i, j, k).decisionIO = val;
            }

            @Override public DecisionUnit getUnit(int... ix)
            {
                return Layer_DecisionUnit_.this.getUnit(ix);
            }

            @Override public void setUnit(int[] ix, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(ix, unit);
            }

            @Override public void setUnit(int i, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(i, unit);
            }

            @Override public void setUnit(int i, int j, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(i, j, unit);
            }

            @Override public void setUnit(int i, int j, int k, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(i, j, k, unit);
            }

            @Override protected DecisionUnit.DecisionIO newObject()
            {
                return new DecisionUnit.DecisionIO();
            }

            @Override protected DecisionUnit.DecisionIO[] newArray(int len)
            {
                return new DecisionUnit.DecisionIO[len];
            }
        };
    }

    /**
     * Wraps an existing one-dimensional view so it can be used through the rank-independent
     * interface.
     */
    public Layer_DecisionUnit_(ILayer_DecisionUnit_.D1 layer)
    {
        super(layer);
        // Adapter identical to the other outer constructors.
        this.decisionIO = new VectorLayerAdapter<DecisionUnit, DecisionUnit.DecisionIO>()
        {
            @Override public int dims()
            {
                return Layer_DecisionUnit_.this.dims();
            }

            @Override public int length()
            {
                return Layer_DecisionUnit_.this.length();
            }

            @Override public int length(int... ix)
            {
                return Layer_DecisionUnit_.this.length(ix);
            }

            @Override public DecisionUnit.DecisionIO[] get(int... ix)
            {
                return Layer_DecisionUnit_.this.get(ix).decisionIO;
            }

            @Override public void set(int[] ix, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(ix).decisionIO = val;
            }

            @Override public void set(int i, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(i).decisionIO = val;
            }

            @Override public void set(int i, int j, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(i, j).decisionIO = val;
            }

            @Override public void set(int i, int j, int k, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(i, j, k).decisionIO = val;
            }

            @Override public DecisionUnit getUnit(int... ix)
            {
                return Layer_DecisionUnit_.this.getUnit(ix);
            }

            @Override public void setUnit(int[] ix, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(ix, unit);
            }

            @Override public void setUnit(int i, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(i, unit);
            }

            @Override public void setUnit(int i, int j, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(i, j, unit);
            }

            @Override public void setUnit(int i, int j, int k, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(i, j, k, unit);
            }

            @Override protected DecisionUnit.DecisionIO newObject()
            {
                return new DecisionUnit.DecisionIO();
            }

            @Override protected DecisionUnit.DecisionIO[] newArray(int len)
            {
                return new DecisionUnit.DecisionIO[len];
            }
        };
    }

    /**
     * Wraps an existing two-dimensional view for use through the rank-independent interface.
     */
    public Layer_DecisionUnit_(ILayer_DecisionUnit_.D2 layer)
    {
        super(layer);
        // Adapter identical to the other outer constructors.
        this.decisionIO = new VectorLayerAdapter<DecisionUnit, DecisionUnit.DecisionIO>()
        {
            @Override public int dims()
            {
                return Layer_DecisionUnit_.this.dims();
            }

            @Override public int length()
            {
                return Layer_DecisionUnit_.this.length();
            }

            @Override public int length(int... ix)
            {
                return Layer_DecisionUnit_.this.length(ix);
            }

            @Override public DecisionUnit.DecisionIO[] get(int... ix)
            {
                return Layer_DecisionUnit_.this.get(ix).decisionIO;
            }

            @Override public void set(int[] ix, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(ix).decisionIO = val;
            }

            @Override public void set(int i, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(i).decisionIO = val;
            }

            @Override public void set(int i, int j, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(i, j).decisionIO = val;
            }

            @Override public void set(int i, int j, int k, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(i, j, k).decisionIO = val;
            }

            @Override public DecisionUnit getUnit(int... ix)
            {
                return Layer_DecisionUnit_.this.getUnit(ix);
            }

            @Override public void setUnit(int[] ix, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(ix, unit);
            }

            @Override public void setUnit(int i, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(i, unit);
            }

            @Override public void setUnit(int i, int j, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(i, j, unit);
            }

            @Override public void setUnit(int i, int j, int k, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(i, j, k, unit);
            }

            @Override protected DecisionUnit.DecisionIO newObject()
            {
                return new DecisionUnit.DecisionIO();
            }

            @Override protected DecisionUnit.DecisionIO[] newArray(int len)
            {
                return new DecisionUnit.DecisionIO[len];
            }
        };
    }

    /**
     * Wraps an existing three-dimensional view for use through the rank-independent interface.
     */
    public Layer_DecisionUnit_(ILayer_DecisionUnit_.D3 layer)
    {
        super(layer);
        // Adapter identical to the other outer constructors.
        this.decisionIO = new VectorLayerAdapter<DecisionUnit, DecisionUnit.DecisionIO>()
        {
            @Override public int dims()
            {
                return Layer_DecisionUnit_.this.dims();
            }

            @Override public int length()
            {
                return Layer_DecisionUnit_.this.length();
            }

            @Override public int length(int... ix)
            {
                return Layer_DecisionUnit_.this.length(ix);
            }

            @Override public DecisionUnit.DecisionIO[] get(int... ix)
            {
                return Layer_DecisionUnit_.this.get(ix).decisionIO;
            }

            @Override public void set(int[] ix, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(ix).decisionIO = val;
            }

            @Override public void set(int i, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(i).decisionIO = val;
            }

            @Override public void set(int i, int j, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(i, j).decisionIO = val;
            }

            @Override public void set(int i, int j, int k, DecisionUnit.DecisionIO[] val)
            {
                Layer_DecisionUnit_.this.get(i, j, k).decisionIO = val;
            }

            @Override public DecisionUnit getUnit(int... ix)
            {
                return Layer_DecisionUnit_.this.getUnit(ix);
            }

            @Override public void setUnit(int[] ix, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(ix, unit);
            }

            @Override public void setUnit(int i, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(i, unit);
            }

            @Override public void setUnit(int i, int j, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(i, j, unit);
            }

            @Override public void setUnit(int i, int j, int k, DecisionUnit unit)
            {
                Layer_DecisionUnit_.this.setUnit(i, j, k, unit);
            }

            @Override protected DecisionUnit.DecisionIO newObject()
            {
                return new DecisionUnit.DecisionIO();
            }

            @Override protected DecisionUnit.DecisionIO[] newArray(int len)
            {
                return new DecisionUnit.DecisionIO[len];
            }
        };
    }

    /**
     * Returns a new one-dimensional view on each call, with nothing cached. A view is cheap to
     * build, but two calls give two distinct objects over the same base.
     */
    @Override public Layer_DecisionUnit_.D1 getD1()
    {
        // A layer of a different rank gets null rather than an exception, so callers must check
        // the result before using it.
        if (dimensionality != 1)
            return null;
        // The view is built from layerD1.getBase(), so it addresses the same units as this layer
        // rather than copies of them.
        return new Layer_DecisionUnit_.D1(layerD1.getBase());
    }

    /**
     * Returns a fresh two-dimensional view over the same units, or null unless the dimensionality
     * is 2.
     */
    @Override public Layer_DecisionUnit_.D2 getD2()
    {
        if (dimensionality != 2)
            return null;
        return new Layer_DecisionUnit_.D2(layerD2.getBase());
    }

    /**
     * Returns a fresh three-dimensional view over the same units, or null unless the
     * dimensionality is 3.
     */
    @Override public Layer_DecisionUnit_.D3 getD3()
    {
        if (dimensionality != 3)
            return null;
        return new Layer_DecisionUnit_.D3(layerD3.getBase());
    }

    // delegates to the dimension-specific view of this layer
    @Override void detWinnerIndex()
    {
        // The branch follows dims(), whereas getD1, getD2 and getD3 check the dimensionality
        // field. For example, when dims() returns 2, a D2 view over layerD2.getBase() is built and
        // every unit in it runs detWinnerIndex.
        switch (this.dims())
        {
            // A temporary view is built on each call and thrown away once the units have been
            // updated; the effect lives only in the units.
            case 1:
                Layer_DecisionUnit_.D1 _layerD1_ = new Layer_DecisionUnit_.D1(layerD1.getBase());
                _layerD1_.detWinnerIndex();
                break;
            case 2:
                Layer_DecisionUnit_.D2 _layerD2_ = new Layer_DecisionUnit_.D2(layerD2.getBase());
                _layerD2_.detWinnerIndex();
                break;
            case 3:
                Layer_DecisionUnit_.D3 _layerD3_ = new Layer_DecisionUnit_.D3(layerD3.getBase());
                _layerD3_.detWinnerIndex();
                break;
            // A rank other than 1, 2 or 3 has no matching view, so the call fails with
            // JLayerException instead of silently skipping every unit.
            default:
                throw new JLayerException();
        }
    }

}
