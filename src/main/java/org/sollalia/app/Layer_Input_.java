/*
 * Wraps a layer of Input units with one, two or three dimensions and presents the y field of each
 * unit as a layer of Signal values. Every constructor assigns the inherited field y an anonymous
 * LayerAdapter, whose reads and writes go straight to the unit at the given index, so the adapter
 * holds no signal values of its own. The nested D1, D2 and D3 classes are fixed-dimension views
 * that install adapters of the same kind. getD1, getD2 and getD3 return such a view over the
 * layer's base when the dimensionality matches, and null otherwise. setInput checks that the
 * dimensions agree, builds the matching view and lets it walk every unit, giving each unit the
 * Double found at the same coordinates.
 */
package org.sollalia.app;

import org.sollalia.app.MyUtils.Signal;
import org.sollalia.model.Layer;
import org.sollalia.model.XIterator;
import org.sollalia.util.JLayerException;
import org.sollalia.util.LayerAdapter;

/**
 * Use this class if you are sure, that all objects in this Layer are instances of Input.
 */
public class Layer_Input_ extends ALayer_Input_ implements ILayer_Input_ {
    
    /**
     * View of a one-dimensional layer whose elements are all treated as Input.
     */
    public static class D1 extends ALayer_Input_.D1 implements ILayer_Input_.D1 {
        /**
         * Wraps an existing one-dimensional Input layer, then replaces y so that y.get(i) reads
         * the y field of the unit at i and y.set(i, s) writes that field, which makes changes made
         * through y appear on the units themselves.
         */
        public D1(ILayer_Input_.D1 layerD1) {
            super(layerD1);
            // y is an inherited field, so this assignment must come after super(...); anything the
            // superclass constructor does with y runs before this adapter is in place.
            y = new LayerAdapter.D1<Input, Signal>() {
                public int length() {
                    // Length is forwarded on every call, not cached, so the adapter always reports
                    // the same size as the view.
                    return D1.this.length();
                }
                // Reading y from a null slot throws NullPointerException.
                public Signal get(int x1) {
                    return D1.this.get(x1).y;
                }
                // Changes the existing unit in place and does not replace it; an empty slot throws
                // NullPointerException here as well.
                public void set(int x1, Signal val) {
                    D1.this.get(x1).y = val;
                }
                // getUnit and setUnit pass straight through, so after setUnit replaces the Input
                // at x1, y.get(x1) reads the new unit's field.
                public Input getUnit(int x1) {
                    return D1.this.getUnit(x1);
                }
                public void setUnit(int x1, Input unit) {
                    D1.this.setUnit(x1, unit);
                }
            };
        }
        /**
         * Builds the view over a plain array; the adapter is identical to the one in the other
         * constructor, and only the superclass constructor differs.
         */
        public D1(Input[] array) {
            super(array);
            y = new LayerAdapter.D1<Input, Signal>() {
                public int length() {
                    return D1.this.length();
                }
                public Signal get(int x1) {
                    return D1.this.get(x1).y;
                }
                public void set(int x1, Signal val) {
                    D1.this.get(x1).y = val;
                }
                public Input getUnit(int x1) {
                    return D1.this.getUnit(x1);
                }
                public void setUnit(int x1, Input unit) {
                    D1.this.setUnit(x1, unit);
                }
            };
        }
        /**
         * Gives each unit the Double that input holds at the same index: for a three-unit layer,
         * unit 0 gets input.get(0), unit 1 gets input.get(1) and unit 2 gets input.get(2). input
         * is indexed by this layer's coordinates, so it must cover all of them, and a null input
         * throws NullPointerException as soon as the first unit is reached.
         */
        public void setInput(Layer.D1<?, Double> input) {
            for (XIterator.D1<Input> iterator=xIterator(); iterator.hasNext();) {
                // The coordinate is read before next() is called. D2 and D3 keep the same order,
                // so which index is paired with which unit depends on the iterator's contract, and
                // this order should be kept when editing.
                final int _x1 = iterator.getX1();
                final Input _unit=iterator.next();
                _unit.setInput(input.get(_x1));
            }
        }
    }
    
    /**
     * Two-dimensional counterpart of D1. Its adapter adds length(x1), so the length of each row is
     * looked up through the view and not assumed to be the same for every row.
     */
    public static class D2 extends ALayer_Input_.D2 implements ILayer_Input_.D2 {
        public D2(ILayer_Input_.D2 layerD2) {
            super(layerD2);
            // Reads and writes on this adapter reach the unit at (x1, x2) directly, and an empty
            // slot throws NullPointerException, as in D1.
            y = new LayerAdapter.D2<Input, Signal>() {
                public int length() {
                    return D2.this.length();
                }
                // Forwards the length of row x1 to the view, so callers that walk y row by row see
                // the same bounds as the layer.
                public int length(int x1) {
                    return D2.this.length(x1);
                }
                public Signal get(int x1, int x2) {
                    return D2.this.get(x1, x2).y;
                }
                public void set(int x1, int x2, Signal val) {
                    // Writes the y field of the unit that is already in place and leaves the unit
                    // object unchanged.
                    D2.this.get(x1, x2).y = val;
                }
                public Input getUnit(int x1, int x2) {
                    return D2.this.getUnit(x1, x2);
                }
                public void setUnit(int x1, int x2, Input unit) {
                    D2.this.setUnit(x1, x2, unit);
                }
            };
        }
        /**
         * Array-backed constructor whose adapter matches the one in the layer-backed constructor
         * above, so a change to one should be made to both.
         */
        public D2(Input[][] array) {
            super(array);
            y = new LayerAdapter.D2<Input, Signal>() {
                public int length() {
                    return D2.this.length();
                }
                public int length(int x1) {
                    return D2.this.length(x1);
                }
                public Signal get(int x1, int x2) {
                    return D2.this.get(x1, x2).y;
                }
                public void set(int x1, int x2, Signal val) {
                    D2.this.get(x1, x2).y = val;
                }
                public Input getUnit(int x1, int x2) {
                    return D2.this.getUnit(x1, x2);
                }
                public void setUnit(int x1, int x2, Input unit) {
                    D2.this.setUnit(x1, x2, unit);
                }
            };
        }
        /**
         * For a 2x3 layer, the unit at (1, 2) receives input.get(1, 2), and every position the
         * iterator yields is handled once in the same way.
         */
        public void setInput(Layer.D2<?, Double> input) {
            for (XIterator.D2<Input> iterator=xIterator(); iterator.hasNext();) {
                // Both coordinates are read before next() moves the iterator on. Reading x2 before
                // x1 changes nothing, because both are plain reads.
                final int _x2 = iterator.getX2();
                final int _x1 = iterator.getX1();
                final Input _unit=iterator.next();
                _unit.setInput(input.get(_x1,_x2));
            }
        }
    }
    
    /**
     * Three-dimensional counterpart, with length(x1) and length(x1, x2) so that each level of
     * nesting reports its own size.
     */
    public static class D3 extends ALayer_Input_.D3 implements ILayer_Input_.D3 {
        public D3(ILayer_Input_.D3 layerD3) {
            super(layerD3);
            // Every element access goes through the view's get and then the unit's y field, so y
            // never holds a separate copy of the signals.
            y = new LayerAdapter.D3<Input, Signal>() {
                public int length() {
                    return D3.this.length();
                }
                public int length(int x1) {
                    return D3.this.length(x1);
                }
                public int length(int x1, int x2) {
                    return D3.this.length(x1, x2);
                }
                public Signal get(int x1, int x2, int x3) {
                    return D3.this.get(x1, x2, x3).y;
                }
                public void set(int x1, int x2, int x3, Signal val) {
                    // Changes the y field in place; the unit object at (x1, x2, x3) stays the
                    // same.
                    D3.this.get(x1, x2, x3).y = val;
                }
                public Input getUnit(int x1, int x2, int x3) {
                    return D3.this.getUnit(x1, x2, x3);
                }
                public void setUnit(int x1, int x2, int x3, Input unit) {
                    D3.this.setUnit(x1, x2, x3, unit);
                }
            };
        }
        /**
         * Same adapter as the layer-backed D3 constructor, built over a nested array.
         */
        public D3(Input[][][] array) {
            super(array);
            y = new LayerAdapter.D3<Input, Signal>() {
                public int length() {
                    return D3.this.length();
                }
                public int length(int x1) {
                    return D3.this.length(x1);
                }
                public int length(int x1, int x2) {
                    return D3.this.length(x1, x2);
                }
                public Signal get(int x1, int x2, int x3) {
                    return D3.this.get(x1, x2, x3).y;
                }
                public void set(int x1, int x2, int x3, Signal val) {
                    D3.this.get(x1, x2, x3).y = val;
                }
                public Input getUnit(int x1, int x2, int x3) {
                    return D3.this.getUnit(x1, x2, x3);
                }
                public void setUnit(int x1, int x2, int x3, Input unit) {
                    D3.this.setUnit(x1, x2, x3, unit);
                }
            };
        }
        /**
         * The unit at (x1, x2, x3) receives input.get(x1, x2, x3); for a 2x2x2 layer, for example,
         * the unit at (1, 0, 1) receives input.get(1, 0, 1).
         */
        public void setInput(Layer.D3<?, Double> input) {
            for (XIterator.D3<Input> iterator=xIterator(); iterator.hasNext();) {
                // All three coordinates are taken before next() is called, so they belong to the
                // position the iterator is about to return.
                final int _x3 = iterator.getX3();
                final int _x2 = iterator.getX2();
                final int _x1 = iterator.getX1();
                final Input _unit=iterator.next();
                _unit.setInput(input.get(_x1,_x2,_x3));
            }
        }
    }
    
    /**
     * Dimension-independent layer built from a one-dimensional array. Its adapter takes index
     * arrays of any length and also offers fixed-arity overloads for one, two and three indices.
     */
    public Layer_Input_(Input[] array) {
        super(array);
        y = new LayerAdapter<Input, Signal>() {
            // dims() is forwarded so that code holding only y can find out how many indices to
            // pass.
            public int dims() {
                return Layer_Input_.this.dims();
            }
            public int length() {
                return Layer_Input_.this.length();
            }
            public int length(int... ix) {
                return Layer_Input_.this.length(ix);
            }
            // The whole index array is passed to the outer get, and the unit found there must not
            // be null before its y field is read.
            public Signal get(int... ix) {
                return Layer_Input_.this.get(ix).y;
            }
            public void set(int[] ix, Signal val) {
                Layer_Input_.this.get(ix).y = val;
            }
            // The fixed-arity setters wrap their indices in a new array and go through get(int[]):
            // set(2, s), for example, builds {2} and assigns s to the y field of the unit at index
            // 2. Each call allocates one small array.
            public void set(int x1, Signal val) {
                Layer_Input_.this.get(new int[]{x1}).y = val;
            }
            public void set(int x1, int x2, Signal val) {
                Layer_Input_.this.get(new int[]{x1,x2}).y = val;
            }
            public void set(int x1, int x2, int x3, Signal val) {
                Layer_Input_.this.get(new int[]{x1,x2,x3}).y = val;
            }
            public Input getUnit(int... ix) {
                return Layer_Input_.this.getUnit(ix);
            }
            public void setUnit(int[] ix, Input unit) {
                Layer_Input_.this.setUnit(ix, unit);
            }
            // Unlike the setters, the fixed-arity setUnit overloads call the matching overload of
            // the layer directly, without building an index array.
            public void setUnit(int x1, Input unit) {
                Layer_Input_.this.setUnit(x1, unit);
            }
            public void setUnit(int x1, int x2, Input unit) {
                Layer_Input_.this.setUnit(x1, x2, unit);
            }
            public void setUnit(int x1, int x2, int x3, Input unit) {
                Layer_Input_.this.setUnit(x1, x2, x3, unit);
            }
        };
    }

    /**
     * Constructor for a two-dimensional array. The adapter body is the same in all seven
     * constructors of this class, so a change to one must be repeated in the others.
     */
    public Layer_Input_(Input[][] array) {
        super(array);
        y = new LayerAdapter<Input, Signal>() {
            public int dims() {
                return Layer_Input_.this.dims();
            }
            public int length() {
                return Layer_Input_.this.length();
            }
            public int length(int... ix) {
                return Layer_Input_.this.length(ix);
            }
            public Signal get(int... ix) {
                return Layer_Input_.this.get(ix).y;
            }
            public void set(int[] ix, Signal val) {
                Layer_Input_.this.get(ix).y = val;
            }
            public void set(int x1, Signal val) {
                Layer_Input_.this.get(new int[]{x1}).y = val;
            }
            public void set(int x1, int x2, Signal val) {
                Layer_Input_.this.get(new int[]{x1,x2}).y = val;
            }
            public void set(int x1, int x2, int x3, Signal val) {
                Layer_Input_.this.get(new int[]{x1,x2,x3}).y = val;
            }
            public Input getUnit(int... ix) {
                return Layer_Input_.this.getUnit(ix);
            }
            public void setUnit(int[] ix, Input unit) {
                Layer_Input_.this.setUnit(ix, unit);
            }
            public void setUnit(int x1, Input unit) {
                Layer_Input_.this.setUnit(x1, unit);
            }
            public void setUnit(int x1, int x2, Input unit) {
                Layer_Input_.this.setUnit(x1, x2, unit);
            }
            public void setUnit(int x1, int x2, int x3, Input unit) {
                Layer_Input_.this.setUnit(x1, x2, x3, unit);
            }
        };
    }

    /**
     * Constructor for a three-dimensional array, with the same adapter.
     */
    public Layer_Input_(Input[][][] array) {
        super(array);
        y = new LayerAdapter<Input, Signal>() {
            public int dims() {
                return Layer_Input_.this.dims();
            }
            public int length() {
                return Layer_Input_.this.length();
            }
            public int length(int... ix) {
                return Layer_Input_.this.length(ix);
            }
            public Signal get(int... ix) {
                return Layer_Input_.this.get(ix).y;
            }
            public void set(int[] ix, Signal val) {
                Layer_Input_.this.get(ix).y = val;
            }
            public void set(int x1, Signal val) {
                Layer_Input_.this.get(new int[]{x1}).y = val;
            }
            public void set(int x1, int x2, Signal val) {
                Layer_Input_.this.get(new int[]{x1,x2}).y = val;
            }
            public void set(int x1, int x2, int x3, Signal val) {
                Layer_Input_.this.get(new int[]{x1,x2,x3}).y = val;
            }
            public Input getUnit(int... ix) {
                return Layer_Input_.this.getUnit(ix);
            }
            public void setUnit(int[] ix, Input unit) {
                Layer_Input_.this.setUnit(ix, unit);
            }
            public void setUnit(int x1, Input unit) {
                Layer_Input_.this.setUnit(x1, unit);
            }
            public void setUnit(int x1, int x2, Input unit) {
                Layer_Input_.this.setUnit(x1, x2, unit);
            }
            public void setUnit(int x1, int x2, int x3, Input unit) {
                Layer_Input_.this.setUnit(x1, x2, x3, unit);
            }
        };
    }

    /**
     * Wraps an existing Input layer of any supported dimensionality and installs the same adapter
     * over it.
     */
    public Layer_Input_(ILayer_Input_ layer) {
        super(layer);
        y = new LayerAdapter<Input, Signal>() {
            public int dims() {
                return Layer_Input_.this.dims();
            }
            public int length() {
                return Layer_Input_.this.length();
            }
            public int length(int... ix) {
                return Layer_Input_.this.length(ix);
            }
            public Signal get(int... ix) {
                return Layer_Input_.this.get(ix).y;
            }
            public void set(int[] ix, Signal val) {
                Layer_Input_.this.get(ix).y = val;
            }
            public void set(int x1, Signal val) {
                Layer_Input_.this.get(new int[]{x1}).y = val;
            }
            public void set(int x1, int x2, Signal val) {
                Layer_Input_.this.get(new int[]{x1,x2}).y = val;
            }
            public void set(int x1, int x2, int x3, Signal val) {
                Layer_Input_.this.get(new int[]{x1,x2,x3}).y = val;
            }
            public Input getUnit(int... ix) {
                return Layer_Input_.this.getUnit(ix);
            }
            public void setUnit(int[] ix, Input unit) {
                Layer_Input_.this.setUnit(ix, unit);
            }
            public void setUnit(int x1, Input unit) {
                Layer_Input_.this.setUnit(x1, unit);
            }
            public void setUnit(int x1, int x2, Input unit) {
                Layer_Input_.this.setUnit(x1, x2, unit);
            }
            public void setUnit(int x1, int x2, int x3, Input unit) {
                Layer_Input_.this.setUnit(x1, x2, x3, unit);
            }
        };
    }

    /**
     * Wraps a one-dimensional Input layer so that it can be used through the dimension-independent
     * interface.
     */
    public Layer_Input_(ILayer_Input_.D1 layer) {
        super(layer);
        y = new LayerAdapter<Input, Signal>() {
            public int dims() {
                return Layer_Input_.this.dims();
            }
            public int length() {
                return Layer_Input_.this.length();
            }
            public int length(int... ix) {
                return Layer_Input_.this.length(ix);
            }
            public Signal get(int... ix) {
                return Layer_Input_.this.get(ix).y;
            }
            public void set(int[] ix, Signal val) {
                Layer_Input_.this.get(ix).y = val;
            }
            public void set(int x1, Signal val) {
                Layer_Input_.this.get(new int[]{x1}).y = val;
            }
            public void set(int x1, int x2, Signal val) {
                Layer_Input_.this.get(new int[]{x1,x2}).y = val;
            }
            public void set(int x1, int x2, int x3, Signal val) {
                Layer_Input_.this.get(new int[]{x1,x2,x3}).y = val;
            }
            public Input getUnit(int... ix) {
                return Layer_Input_.this.getUnit(ix);
            }
            public void setUnit(int[] ix, Input unit) {
                Layer_Input_.this.setUnit(ix, unit);
            }
            public void setUnit(int x1, Input unit) {
                Layer_Input_.this.setUnit(x1, unit);
            }
            public void setUnit(int x1, int x2, Input unit) {
                Layer_Input_.this.setUnit(x1, x2, unit);
            }
            public void setUnit(int x1, int x2, int x3, Input unit) {
                Layer_Input_.this.setUnit(x1, x2, x3, unit);
            }
        };
    }

    /**
     * Wraps a two-dimensional Input layer, with the same adapter.
     */
    public Layer_Input_(ILayer_Input_.D2 layer) {
        super(layer);
        y = new LayerAdapter<Input, Signal>() {
            public int dims() {
                return Layer_Input_.this.dims();
            }
            public int length() {
                return Layer_Input_.this.length();
            }
            public int length(int... ix) {
                return Layer_Input_.this.length(ix);
            }
            public Signal get(int... ix) {
                return Layer_Input_.this.get(ix).y;
            }
            public void set(int[] ix, Signal val) {
                Layer_Input_.this.get(ix).y = val;
            }
            public void set(int x1, Signal val) {
                Layer_Input_.this.get(new int[]{x1}).y = val;
            }
            public void set(int x1, int x2, Signal val) {
                Layer_Input_.this.get(new int[]{x1,x2}).y = val;
            }
            public void set(int x1, int x2, int x3, Signal val) {
                Layer_Input_.this.get(new int[]{x1,x2,x3}).y = val;
            }
            public Input getUnit(int... ix) {
                return Layer_Input_.this.getUnit(ix);
            }
            public void setUnit(int[] ix, Input unit) {
                Layer_Input_.this.setUnit(ix, unit);
            }
            public void setUnit(int x1, Input unit) {
                Layer_Input_.this.setUnit(x1, unit);
            }
            public void setUnit(int x1, int x2, Input unit) {
                Layer_Input_.this.setUnit(x1, x2, unit);
            }
            public void setUnit(int x1, int x2, int x3, Input unit) {
                Layer_Input_.this.setUnit(x1, x2, x3, unit);
            }
        };
    }

    /**
     * Wraps a three-dimensional Input layer, with the same adapter.
     */
    public Layer_Input_(ILayer_Input_.D3 layer) {
        super(layer);
        y = new LayerAdapter<Input, Signal>() {
            public int dims() {
                return Layer_Input_.this.dims();
            }
            public int length() {
                return Layer_Input_.this.length();
            }
            public int length(int... ix) {
                return Layer_Input_.this.length(ix);
            }
            public Signal get(int... ix) {
                return Layer_Input_.this.get(ix).y;
            }
            public void set(int[] ix, Signal val) {
                Layer_Input_.this.get(ix).y = val;
            }
            public void set(int x1, Signal val) {
                Layer_Input_.this.get(new int[]{x1}).y = val;
            }
            public void set(int x1, int x2, Signal val) {
                Layer_Input_.this.get(new int[]{x1,x2}).y = val;
            }
            public void set(int x1, int x2, int x3, Signal val) {
                Layer_Input_.this.get(new int[]{x1,x2,x3}).y = val;
            }
            public Input getUnit(int... ix) {
                return Layer_Input_.this.getUnit(ix);
            }
            public void setUnit(int[] ix, Input unit) {
                Layer_Input_.this.setUnit(ix, unit);
            }
            public void setUnit(int x1, Input unit) {
                Layer_Input_.this.setUnit(x1, unit);
            }
            public void setUnit(int x1, int x2, Input unit) {
                Layer_Input_.this.setUnit(x1, x2, unit);
            }
            public void setUnit(int x1, int x2, int x3, Input unit) {
                Layer_Input_.this.setUnit(x1, x2, x3, unit);
            }
        };
    }

    @Override
    public Layer_Input_.D1 getD1() {
        // A mismatch returns null and throws nothing, so callers must check the result. Each call
        // builds a new D1 over layerD1.getBase(), with its own adapter, and returns a different
        // object every time.
        if(dimensionality!=1)
            return null;
        else
            return new Layer_Input_.D1(layerD1.getBase());
    }

    @Override
    public Layer_Input_.D2 getD2() {
        // Returns null unless the layer has exactly two dimensions; otherwise it builds a new D2
        // view over layerD2.getBase() on every call.
        if(dimensionality!=2)
            return null;
        else
            return new Layer_Input_.D2(layerD2.getBase());
    }

    @Override
    public Layer_Input_.D3 getD3() {
        // Returns null unless the layer has exactly three dimensions; otherwise it builds a new D3
        // view over layerD3.getBase().
        if(dimensionality!=3)
            return null;
        else
            return new Layer_Input_.D3(layerD3.getBase());
    }

    public void setInput(Layer<?, Double> input) {
        // Only the number of dimensions is checked here, not the sizes, so a 2-D input that is
        // smaller than this layer gets past this check. A 1-D input given to a 2-D layer throws
        // before any unit is touched, and a null input throws NullPointerException.
        if(this.dims()!=input.dims())
            throw new JLayerException("Invocation of method layer setInput(): input.dims() does not fit");
        else
            switch(this.dims()) {
                case 1:
                    // Builds a D1 view over layerD1.getBase() and lets its setInput walk the
                    // units; input.getD1() supplies the values indexed in the same way.
                    Layer_Input_.D1 _layerD1_ = new Layer_Input_.D1(layerD1.getBase());
                    _layerD1_.setInput(input.getD1());
                    break;
                case 2:
                    // The same dispatch for two dimensions: a new D2 view over layerD2.getBase()
                    // is given input.getD2().
                    Layer_Input_.D2 _layerD2_ = new Layer_Input_.D2(layerD2.getBase());
                    _layerD2_.setInput(input.getD2());
                    break;
                case 3:
                    // The same dispatch for three dimensions: a new D3 view over layerD3.getBase()
                    // is given input.getD3().
                    Layer_Input_.D3 _layerD3_ = new Layer_Input_.D3(layerD3.getBase());
                    _layerD3_.setInput(input.getD3());
                    break;
                // Reached only when both layers report the same dimensionality outside 1 to 3. It
                // throws a JLayerException with no message.
                default:
                    throw new JLayerException();
            }
    }
}
