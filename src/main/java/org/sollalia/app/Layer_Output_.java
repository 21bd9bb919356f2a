/*
 * Groups Output units into a one-, two- or three-dimensional grid and reaches three fields of each
 * unit through adapter objects that forward every size query, read, write and unit replacement
 * back to the layer or view that built them. The layer-wide steps initSignals, setTarget,
 * getError, Forward and Backward switch on dims(), build a new D1, D2 or D3 view over layerD1,
 * layerD2 or layerD3's base, and let that view walk its units with xIterator, one call per unit.
 * getD1, getD2 and getD3 build such a view on demand, or return null when the rank does not match.
 * Of the layer-wide steps, only getError returns data, in newly built arrays of boxed values.
 */
package org.sollalia.app;

import java.util.Random;

import org.sollalia.model.BasedLayer;
import org.sollalia.model.Layer;
import org.sollalia.model.XIterator;
import org.sollalia.util.JLayerException;
import org.sollalia.util.LayerAdapter;
import org.sollalia.util.LayerBase;
import org.sollalia.util.VectorLayerAdapter;

/**
 * Layer of Output units kept as a 1-, 2- or 3-dimensional array. The fields y, x and outErr hold
 * no data of their own. Each adapter reads and writes the field of the same name on the unit at
 * the given coordinates, so the adapters always reflect the units the layer holds right now. The
 * layer-wide operations at the end pick the D1, D2 or D3 view by dims() and run the per-unit step
 * there.
 */
public class Layer_Output_ extends ALayer_Output_ implements ILayer_Output_ {

    /**
     * One-dimensional view over an Output[], with the same adapter rules and per-unit loops as the
     * outer class. Every constructor in this file builds its own y, x and outErr adapters, bound
     * to the object being built.
     */
    public static class D1 extends ALayer_Output_.D1 implements ILayer_Output_.D1 {
        /**
         * The adapters are assigned after super(array) returns, so they are not yet set while the
         * superclass constructor runs.
         */
        public D1(Output[] array) {
            // Java requires the superclass call first. The three adapters are created only after
            // it, and each captures this D1 object, which it calls back on every access rather
            // than keeping any unit of its own.
            super(array);

            // Scalar adapter: get and set go straight to the y field of the unit at the given
            // coordinates.
            y = new LayerAdapter<Output, MyUtils.Signal>() {
                // dims is forwarded on each call, not stored, so the adapter answers for the D1
                // object that built it and for no other view, even one over the same units.
                @Override
                public int dims() {
                    // Layer_Output_.D1.this is needed here and in every delegating method of these
                    // adapters: a plain D1 names the adapter's inherited LayerAdapter.D1. An
                    // unqualified dims(), length(), get() or setUnit() would resolve to the
                    // adapter's own method and call itself without end.
                    return Layer_Output_.D1.this.dims();
                }

                // Forwarded every time, so the count is whatever the enclosing view reports at the
                // moment of the call; the adapter keeps no size of its own.
                public int length() {
                    return Layer_Output_.D1.this.length();
                }

                // length(i) gives the size of the dimension below the index prefix i. getError in
                // D2 and D3 relies on it to size each row.
                public int length(int... i) {
                    // A bare length() call binds to the no-argument overload above, because Java
                    // picks a fixed-arity method before a varargs one. Only a call with an
                    // explicit int[] or at least one index arrives here.
                    return Layer_Output_.D1.this.length(i);
                }

                @Override
                public MyUtils.Signal get(int... x) {
                    // The parameter x is the index, and it shadows the field x of the enclosing
                    // class. The value returned is the y field of the unit found at those
                    // coordinates.
                    return Layer_Output_.D1.this.get(x).y;
                }

                @Override
                public void set(int[] x, MyUtils.Signal value) {
                    // Replaces the unit's Signal reference. The Signal object the unit held before
                    // is left unchanged, so anything still holding that object keeps its old
                    // state.
                    Layer_Output_.D1.this.get(x).y = value;
                }

                @Override
                public void set(int x1, MyUtils.Signal value) {
                    // The int overloads only pack their indices into an array and do no checks of
                    // their own. How many indices get(int[]) accepts for this layer decides
                    // whether a call with one, two or three indices works.
                    Layer_Output_.D1.this.get(new int[]{x1}).y = value;
                }

                // Worked case: set(1, 4, s) builds the index {1, 4}, asks the D1 view for the unit
                // there and points that unit's y at s. s itself is stored, not a copy of it.
                @Override
                public void set(int x1, int x2, MyUtils.Signal value) {
                    Layer_Output_.D1.this.get(new int[]{x1, x2}).y = value;
                }

                // Same route with three indices: set(0, 1, 2, s) packs {0, 1, 2} and assigns s to
                // y on whatever unit get returns for that index.
                @Override
                public void set(int x1, int x2, int x3, MyUtils.Signal value) {
                    Layer_Output_.D1.this.get(new int[]{x1, x2, x3}).y = value;
                }

                // getUnit and setUnit pass through to the enclosing layer. Replacing a unit
                // through any adapter therefore replaces it for all three adapters.
                @Override
                public Output getUnit(int... x) {
                    // Returns the Output that the view's getUnit yields for x, rather than one of
                    // its fields. get above goes through the view's get instead, so the two
                    // lookups use different view methods.
                    return Layer_Output_.D1.this.getUnit(x);
                }

                @Override
                public void setUnit(int[] x, Output value) {
                    // The new unit takes the old one's place in the layer. From then on, y, x and
                    // outErr read and write that unit's fields.
                    Layer_Output_.D1.this.setUnit(x, value);
                }

                // The int forms of setUnit call the view's matching int overload directly, while
                // every set overload packs its indices and goes through get(int[]). The two
                // families therefore reach the layer by different paths.
                @Override
                public void setUnit(int x1, Output value) {
                    Layer_Output_.D1.this.setUnit(x1, value);
                }

                @Override
                public void setUnit(int x1, int x2, Output value) {
                    Layer_Output_.D1.this.setUnit(x1, x2, value);
                }

                @Override
                public void setUnit(int x1, int x2, int x3, Output value) {
                    Layer_Output_.D1.this.setUnit(x1, x2, x3, value);
                }
            };

            // Array adapter over the x field. The values are the units' own Signal[] arrays, not
            // copies.
            x = new VectorLayerAdapter<Output, MyUtils.Signal>() {
                // The x adapter answers dims, length and length(i) from the same D1 object as y,
                // so the two adapters report the same shape.
                public int dims() {
                    return Layer_Output_.D1.this.dims();
                }

                public int length() {
                    return Layer_Output_.D1.this.length();
                }

                public int length(int... i) {
                    return Layer_Output_.D1.this.length(i);
                }

                @Override
                public MyUtils.Signal[] get(int... x) {
                    // Returns the unit's own Signal[], not a copy. Writing into the returned array
                    // changes the contents of the unit's x field directly.
                    return Layer_Output_.D1.this.get(x).x;
                }

                @Override
                public void set(int[] x, MyUtils.Signal[] value) {
                    // Stores the caller's array itself on the unit; nothing is copied. Later
                    // writes to that array by the caller show through the unit, and units set from
                    // one array share it.
                    Layer_Output_.D1.this.get(x).x = value;
                }

                // Example: after set(0, arr), a write arr[0] = s by the caller also shows in
                // get(0)[0], because unit 0 now holds arr itself.
                @Override
                public void set(int x1, MyUtils.Signal[] value) {
                    Layer_Output_.D1.this.get(new int[]{x1}).x = value;
                }

                @Override
                public void set(int x1, int x2, MyUtils.Signal[] value) {
                    Layer_Output_.D1.this.get(new int[]{x1, x2}).x = value;
                }

                @Override
                public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                    Layer_Output_.D1.this.get(new int[]{x1, x2, x3}).x = value;
                }

                // Yields the same unit that the y adapter's getUnit gives for x, since both
                // forward to the one D1 object.
                @Override
                public Output getUnit(int... x) {
                    return Layer_Output_.D1.this.getUnit(x);
                }

                @Override
                public void setUnit(int[] x, Output value) {
                    Layer_Output_.D1.this.setUnit(x, value);
                }

                @Override
                public void setUnit(int x1, Output value) {
                    Layer_Output_.D1.this.setUnit(x1, value);
                }

                @Override
                public void setUnit(int x1, int x2, Output value) {
                    Layer_Output_.D1.this.setUnit(x1, x2, value);
                }

                @Override
                public void setUnit(int x1, int x2, int x3, Output value) {
                    Layer_Output_.D1.this.setUnit(x1, x2, x3, value);
                }

                // VectorLayerAdapter is generic, and Java erases type arguments at run time, so
                // generic code cannot create a MyUtils.Signal or a MyUtils.Signal[] by itself.
                // These two hooks supply the concrete element type.
                @Override
                protected MyUtils.Signal newObject() {
                    // Each call returns a new Signal, so no two elements created through this hook
                    // share an instance.
                    return new MyUtils.Signal();
                }

                // new MyUtils.Signal[len] gives len null slots; nothing in this method fills them.
                // len must not be negative, or Java throws NegativeArraySizeException.
                @Override
                protected MyUtils.Signal[] newArray(int len) {
                    return new MyUtils.Signal[len];
                }
            };

            // Array adapter over the outErr field, built the same way as x. Only the field name
            // differs, so a change to one should be made to the other as well.
            outErr = new VectorLayerAdapter<Output, MyUtils.Signal>() {
                public int dims() {
                    return Layer_Output_.D1.this.dims();
                }

                public int length() {
                    return Layer_Output_.D1.this.length();
                }

                public int length(int... i) {
                    return Layer_Output_.D1.this.length(i);
                }

                @Override
                public MyUtils.Signal[] get(int... x) {
                    // Shares in the same way as the x adapter. The returned Signal[] is the unit's
                    // outErr array itself, and set stores the given array without copying it.
                    return Layer_Output_.D1.this.get(x).outErr;
                }

                // There is no null check: set(x, null) leaves that unit's outErr null, and a later
                // get(x) then returns null.
                @Override
                public void set(int[] x, MyUtils.Signal[] value) {
                    Layer_Output_.D1.this.get(x).outErr = value;
                }

                @Override
                public void set(int x1, MyUtils.Signal[] value) {
                    // Example: set(3, errs) packs {3} and points unit 3's outErr at errs itself,
                    // so later writes into errs by the caller show through get(3).
                    Layer_Output_.D1.this.get(new int[]{x1}).outErr = value;
                }

                @Override
                public void set(int x1, int x2, MyUtils.Signal[] value) {
                    Layer_Output_.D1.this.get(new int[]{x1, x2}).outErr = value;
                }

                @Override
                public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                    Layer_Output_.D1.this.get(new int[]{x1, x2, x3}).outErr = value;
                }

                @Override
                public Output getUnit(int... x) {
                    // As with y and x, getUnit and setUnit on this adapter act on the whole unit,
                    // not on its outErr field; replacing the unit swaps outErr together with y and
                    // x.
                    return Layer_Output_.D1.this.getUnit(x);
                }

                @Override
                public void setUnit(int[] x, Output value) {
                    Layer_Output_.D1.this.setUnit(x, value);
                }

                @Override
                public void setUnit(int x1, Output value) {
                    Layer_Output_.D1.this.setUnit(x1, value);
                }

                @Override
                public void setUnit(int x1, int x2, Output value) {
                    Layer_Output_.D1.this.setUnit(x1, x2, value);
                }

                @Override
                public void setUnit(int x1, int x2, int x3, Output value) {
                    Layer_Output_.D1.this.setUnit(x1, x2, x3, value);
                }

                // Supplies the element type for the generic superclass, as in the x adapter above.
                @Override
                protected MyUtils.Signal newObject() {
                    return new MyUtils.Signal();
                }

                @Override
                protected MyUtils.Signal[] newArray(int len) {
                    // newArray(0) gives an empty array, not null; a positive len gives that many
                    // null slots for the generic superclass to fill or leave.
                    return new MyUtils.Signal[len];
                }
            };
        }

        /**
         * Builds a view over an existing D1 layer. The adapters below are bound to this new view
         * and reach the units through this view's get and setUnit.
         */
        public D1(ILayer_Output_.D1 base) {
            // Only the argument differs from the array constructor. The adapters built below have
            // the same code, and each is bound to this D1 object rather than to base.
            super(base);

            // Scalar adapter over y, the same as in the array constructor, bound to this view.
            y = new LayerAdapter<Output, MyUtils.Signal>() {
                @Override
                public int dims() {
                    return Layer_Output_.D1.this.dims();
                }

                public int length() {
                    return Layer_Output_.D1.this.length();
                }

                public int length(int... i) {
                    return Layer_Output_.D1.this.length(i);
                }

                @Override
                public MyUtils.Signal get(int... x) {
                    // The unit is looked up anew on each call, so if setUnit has put another unit
                    // at x since the last read, this returns the new unit's y.
                    return Layer_Output_.D1.this.get(x).y;
                }

                @Override
                public void set(int[] x, MyUtils.Signal value) {
                    // The write goes to whichever unit get(x) returns at that moment; the adapter
                    // remembers no unit between calls.
                    Layer_Output_.D1.this.get(x).y = value;
                }

                @Override
                public void set(int x1, MyUtils.Signal value) {
                    Layer_Output_.D1.this.get(new int[]{x1}).y = value;
                }

                @Override
                public void set(int x1, int x2, MyUtils.Signal value) {
                    Layer_Output_.D1.this.get(new int[]{x1, x2}).y = value;
                }

                @Override
                public void set(int x1, int x2, int x3, MyUtils.Signal value) {
                    Layer_Output_.D1.this.get(new int[]{x1, x2, x3}).y = value;
                }

                @Override
                public Output getUnit(int... x) {
                    // x is passed on as it came in; the adapter neither checks its length nor
                    // copies it.
                    return Layer_Output_.D1.this.getUnit(x);
                }

                @Override
                public void setUnit(int[] x, Output value) {
                    Layer_Output_.D1.this.setUnit(x, value);
                }

                @Override
                public void setUnit(int x1, Output value) {
                    Layer_Output_.D1.this.setUnit(x1, value);
                }

                @Override
                public void setUnit(int x1, int x2, Output value) {
                    Layer_Output_.D1.this.setUnit(x1, x2, value);
                }

                @Override
                public void setUnit(int x1, int x2, int x3, Output value) {
                    Layer_Output_.D1.this.setUnit(x1, x2, x3, value);
                }
            };

            // Array adapter over x. Each unit's array is returned and stored without copying.
            x = new VectorLayerAdapter<Output, MyUtils.Signal>() {
                public int dims() {
                    return Layer_Output_.D1.this.dims();
                }

                public int length() {
                    return Layer_Output_.D1.this.length();
                }

                public int length(int... i) {
                    return Layer_Output_.D1.this.length(i);
                }

                @Override
                public MyUtils.Signal[] get(int... x) {
                    // Writing into the result, as in get(2)[0] = s, changes unit 2's x contents
                    // without any call to set.
                    return Layer_Output_.D1.this.get(x).x;
                }

                @Override
                public void set(int[] x, MyUtils.Signal[] value) {
                    // Storing one array on two units, as set(new int[]{0}, a) then set(new
                    // int[]{1}, a), leaves both units holding the same a, so a write through
                    // either shows in both.
                    Layer_Output_.D1.this.get(x).x = value;
                }

                @Override
                public void set(int x1, MyUtils.Signal[] value) {
                    Layer_Output_.D1.this.get(new int[]{x1}).x = value;
                }

                @Override
                public void set(int x1, int x2, MyUtils.Signal[] value) {
                    Layer_Output_.D1.this.get(new int[]{x1, x2}).x = value;
                }

                @Override
                public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                    Layer_Output_.D1.this.get(new int[]{x1, x2, x3}).x = value;
                }

                @Override
                public Output getUnit(int... x) {
                    return Layer_Output_.D1.this.getUnit(x);
                }

                @Override
                public void setUnit(int[] x, Output value) {
                    Layer_Output_.D1.this.setUnit(x, value);
                }

                @Override
                public void setUnit(int x1, Output value) {
                    Layer_Output_.D1.this.setUnit(x1, value);
                }

                @Override
                public void setUnit(int x1, int x2, Output value) {
                    Layer_Output_.D1.this.setUnit(x1, x2, value);
                }

                @Override
                public void setUnit(int x1, int x2, int x3, Output value) {
                    Layer_Output_.D1.this.setUnit(x1, x2, x3, value);
                }

                // These hooks are needed for the same erasure reason as in the array constructor.
                @Override
                protected MyUtils.Signal newObject() {
                    return new MyUtils.Signal();
                }

                @Override
                protected MyUtils.Signal[] newArray(int len) {
                    return new MyUtils.Signal[len];
                }
            };

            // Array adapter over outErr. Each unit's array is returned and stored without copying.
            outErr = new VectorLayerAdapter<Output, MyUtils.Signal>() {
                public int dims() {
                    return Layer_Output_.D1.this.dims();
                }

                public int length() {
                    return Layer_Output_.D1.this.length();
                }

                public int length(int... i) {
                    return Layer_Output_.D1.this.length(i);
                }

                @Override
                public MyUtils.Signal[] get(int... x) {
                    // Returns the unit's outErr as it stands now, including null if the unit holds
                    // null there.
                    return Layer_Output_.D1.this.get(x).outErr;
                }

                @Override
                public void set(int[] x, MyUtils.Signal[] value) {
                    Layer_Output_.D1.this.get(x).outErr = value;
                }

                @Override
                public void set(int x1, MyUtils.Signal[] value) {
                    Layer_Output_.D1.this.get(new int[]{x1}).outErr = value;
                }

                @Override
                public void set(int x1, int x2, MyUtils.Signal[] value) {
                    Layer_Output_.D1.this.get(new int[]{x1, x2}).outErr = value;
                }

                @Override
                public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                    Layer_Output_.D1.this.get(new int[]{x1, x2, x3}).outErr = value;
                }

                @Override
                public Output getUnit(int... x) {
                    return Layer_Output_.D1.this.getUnit(x);
                }

                @Override
                public void setUnit(int[] x, Output value) {
                    Layer_Output_.D1.this.setUnit(x, value);
                }

                @Override
                public void setUnit(int x1, Output value) {
                    Layer_Output_.D1.this.setUnit(x1, value);
                }

                @Override
                public void setUnit(int x1, int x2, Output value) {
                    Layer_Output_.D1.this.setUnit(x1, x2, value);
                }

                @Override
                public void setUnit(int x1, int x2, int x3, Output value) {
                    Layer_Output_.D1.this.setUnit(x1, x2, x3, value);
                }

                @Override
                protected MyUtils.Signal newObject() {
                    return new MyUtils.Signal();
                }

                @Override
                protected MyUtils.Signal[] newArray(int len) {
                    return new MyUtils.Signal[len];
                }
            };
        }

        /**
         * Every unit draws from the same Random in xIterator order. With a fixed seed, the values
         * each unit receives therefore depend on that order, and reordering the units or the loop
         * changes what each unit gets.
         */
        @Override
        public void initSignals(Random rnd) {
            // This view method has no null check on rnd. The JLayerException for a null rnd comes
            // only from the outer initSignals, so a direct call on the view skips that check.
            XIterator.D1<Output> iterator = xIterator();
            while (iterator.hasNext()) {
                // Example: if xIterator visits units 0, 1 and 2 and rnd is seeded the same way on
                // each run, unit 0 draws first every time; swapping units 0 and 1 in the array
                // swaps the values they receive.
                Output unit = iterator.next();
                // If a unit throws here, the exception leaves the loop, so units earlier in the
                // order are initialised and later ones are not.
                unit.initSignals(rnd);
            }
        }

        /**
         * Gives each unit the target value found at its own coordinates.
         */
        @Override
        public void setTarget(Layer.D1<?, Double> target) {
            // target is not checked in this view method. The outer setTarget compares dims()
            // before it calls here, but a direct call skips that, and a null target fails with
            // NullPointerException at target.get once the loop reaches a unit.
            XIterator.D1<Output> iterator = xIterator();
            while (iterator.hasNext()) {
                // The coordinates are read before next() is called. Every loop in this file that
                // pairs a unit with a cell of another array keeps this order.
                int x1 = iterator.getX1();
                // Example: on a layer of length 4, x1 runs from 0 to 3 and the unit at x1 = 2
                // receives target.get(2), so target needs every index from 0 to 3.
                Output unit = iterator.next();
                // target is read at this layer's own coordinates, so each of its dimensions must
                // be at least as long as this layer's. Its first type argument is not used here.
                unit.setTarget(target.get(x1));
            }
        }

        /**
         * Collects one error value per unit into a new array with the same length as the layer.
         */
        @Override
        public BasedLayer.D1<Double> getError() {
            // Holds one boxed Double per unit. A cell the iterator does not visit stays null. A
            // layer of length 0 gives an empty array, not null.
            Double[] result = new Double[this.length()];
            // Example: for three units visited at x1 = 0, 1 and 2 whose getError gives 0.5, 0.25
            // and 0.0, result ends as {0.5, 0.25, 0.0}.
            XIterator.D1<Output> iterator = xIterator();
            while (iterator.hasNext()) {
                int x1 = iterator.getX1();
                // x1 indexes result directly, so an index at or past this.length() would throw
                // ArrayIndexOutOfBoundsException at the assignment that follows.
                Output unit = iterator.next();
                // The value is taken at this moment. Later Forward or Backward calls on the unit
                // do not change the cell.
                result[x1] = unit.getError();
            }
            // Wraps the array built above, which no unit refers to.
            return new LayerBase.D1<Double>(result);
        }

        /**
         * Calls Forward once per unit in xIterator order. This method passes nothing from one unit
         * to another.
         */
        @Override
        public void Forward() {
            // Runs on the calling thread one unit at a time. A unit that throws ends the loop,
            // leaving the units after it without a Forward for this call.
            XIterator.D1<Output> iterator = xIterator();
            while (iterator.hasNext()) {
                Output unit = iterator.next();
                unit.Forward();
            }
        }

        /**
         * eta is handed to every unit unchanged. This loop neither checks nor scales it.
         */
        @Override
        public void Backward(double eta) {
            XIterator.D1<Output> iterator = xIterator();
            while (iterator.hasNext()) {
                Output unit = iterator.next();
                // If a unit throws, units earlier in xIterator order have already applied eta and
                // later ones have not; nothing here undoes the earlier ones.
                unit.Backward(eta);
            }
        }
    }

    /**
     * Two-dimensional view over an Output[][]. getError sizes each row separately, so rows may
     * differ in length.
     */
    public static class D2 extends ALayer_Output_.D2 implements ILayer_Output_.D2 {
        /**
         * The adapters are assigned after super(array) returns.
         */
        public D2(Output[][] array) {
            // The Output[][] goes to the superclass first. From then on, getError reads each row's
            // size back through length(x1) rather than from array.
            super(array);

            // Scalar adapter over y. It must call Layer_Output_.D2.this, not an unqualified method, for the same
            // reason as in D1.
            y = new LayerAdapter<Output, MyUtils.Signal>() {
                @Override
                public int dims() {
                    return Layer_Output_.D2.this.dims();
                }

                public int length() {
                    return Layer_Output_.D2.this.length();
                }

                public int length(int... i) {
                    return Layer_Output_.D2.this.length(i);
                }

                @Override
                public MyUtils.Signal get(int... x) {
                    // Example: get(1, 2) passes {1, 2} to the D2 view's get and returns y of the
                    // Output it finds in row 1, column 2.
                    return Layer_Output_.D2.this.get(x).y;
                }

                @Override
                public void set(int[] x, MyUtils.Signal value) {
                    Layer_Output_.D2.this.get(x).y = value;
                }

                @Override
                public void set(int x1, MyUtils.Signal value) {
                    Layer_Output_.D2.this.get(new int[]{x1}).y = value;
                }

                @Override
                public void set(int x1, int x2, MyUtils.Signal value) {
                    // Example: set(1, 2, s) packs {1, 2}, the same index get(1, 2) uses, so a
                    // write and a later read meet on one unit.
                    Layer_Output_.D2.this.get(new int[]{x1, x2}).y = value;
                }

                @Override
                public void set(int x1, int x2, int x3, MyUtils.Signal value) {
                    Layer_Output_.D2.this.get(new int[]{x1, x2, x3}).y = value;
                }

                @Override
                public Output getUnit(int... x) {
                    // x reaches the D2 view's getUnit unchanged; whether a short or long index
                    // finds a unit is decided there.
                    return Layer_Output_.D2.this.getUnit(x);
                }

                @Override
                public void setUnit(int[] x, Output value) {
                    Layer_Output_.D2.this.setUnit(x, value);
                }

                @Override
                public void setUnit(int x1, Output value) {
                    Layer_Output_.D2.this.setUnit(x1, value);
                }

                @Override
                public void setUnit(int x1, int x2, Output value) {
                    Layer_Output_.D2.this.setUnit(x1, x2, value);
                }

                @Override
                public void setUnit(int x1, int x2, int x3, Output value) {
                    Layer_Output_.D2.this.setUnit(x1, x2, x3, value);
                }
            };

            // Array adapter over x. The unit's own Signal[] is returned and stored without
            // copying.
            x = new VectorLayerAdapter<Output, MyUtils.Signal>() {
                public int dims() {
                    return Layer_Output_.D2.this.dims();
                }

                public int length() {
                    return Layer_Output_.D2.this.length();
                }

                public int length(int... i) {
                    return Layer_Output_.D2.this.length(i);
                }

                // The parameter x is the coordinate array here and shadows the field x.
                @Override
                public MyUtils.Signal[] get(int... x) {
                    return Layer_Output_.D2.this.get(x).x;
                }

                @Override
                public void set(int[] x, MyUtils.Signal[] value) {
                    // Example: set(new int[]{0, 1}, arr) leaves unit (0, 1) holding arr, and
                    // get(0, 1) then returns that same array object.
                    Layer_Output_.D2.this.get(x).x = value;
                }

                @Override
                public void set(int x1, MyUtils.Signal[] value) {
                    Layer_Output_.D2.this.get(new int[]{x1}).x = value;
                }

                @Override
                public void set(int x1, int x2, MyUtils.Signal[] value) {
                    Layer_Output_.D2.this.get(new int[]{x1, x2}).x = value;
                }

                @Override
                public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                    Layer_Output_.D2.this.get(new int[]{x1, x2, x3}).x = value;
                }

                @Override
                public Output getUnit(int... x) {
                    return Layer_Output_.D2.this.getUnit(x);
                }

                @Override
                public void setUnit(int[] x, Output value) {
                    Layer_Output_.D2.this.setUnit(x, value);
                }

                @Override
                public void setUnit(int x1, Output value) {
                    Layer_Output_.D2.this.setUnit(x1, value);
                }

                @Override
                public void setUnit(int x1, int x2, Output value) {
                    Layer_Output_.D2.this.setUnit(x1, x2, value);
                }

                @Override
                public void setUnit(int x1, int x2, int x3, Output value) {
                    Layer_Output_.D2.this.setUnit(x1, x2, x3, value);
                }

                @Override
                protected MyUtils.Signal newObject() {
                    return new MyUtils.Signal();
                }

                @Override
                protected MyUtils.Signal[] newArray(int len) {
                    // Example: newArray(4) returns a Signal[4] whose four slots are null.
                    return new MyUtils.Signal[len];
                }
            };

            // Array adapter over outErr, built like x. Only the field name differs.
            outErr = new VectorLayerAdapter<Output, MyUtils.Signal>() {
                public int dims() {
                    return Layer_Output_.D2.this.dims();
                }

                public int length() {
                    return Layer_Output_.D2.this.length();
                }

                public int length(int... i) {
                    return Layer_Output_.D2.this.length(i);
                }

                @Override
                public MyUtils.Signal[] get(int... x) {
                    // Returns outErr of the unit at x as held, so the caller sees later writes
                    // made into that same array by anyone else.
                    return Layer_Output_.D2.this.get(x).outErr;
                }

                @Override
                public void set(int[] x, MyUtils.Signal[] value) {
                    Layer_Output_.D2.this.get(x).outErr = value;
                }

                @Override
                public void set(int x1, MyUtils.Signal[] value) {
                    Layer_Output_.D2.this.get(new int[]{x1}).outErr = value;
                }

                @Override
                public void set(int x1, int x2, MyUtils.Signal[] value) {
                    Layer_Output_.D2.this.get(new int[]{x1, x2}).outErr = value;
                }

                @Override
                public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                    Layer_Output_.D2.this.get(new int[]{x1, x2, x3}).outErr = value;
                }

                @Override
                public Output getUnit(int... x) {
                    return Layer_Output_.D2.this.getUnit(x);
                }

                @Override
                public void setUnit(int[] x, Output value) {
                    Layer_Output_.D2.this.setUnit(x, value);
                }

                @Override
                public void setUnit(int x1, Output value) {
                    Layer_Output_.D2.this.setUnit(x1, value);
                }

                @Override
                public void setUnit(int x1, int x2, Output value) {
                    Layer_Output_.D2.this.setUnit(x1, x2, value);
                }

                @Override
                public void setUnit(int x1, int x2, int x3, Output value) {
                    Layer_Output_.D2.this.setUnit(x1, x2, x3, value);
                }

                @Override
                protected MyUtils.Signal newObject() {
                    return new MyUtils.Signal();
                }

                @Override
                protected MyUtils.Signal[] newArray(int len) {
                    return new MyUtils.Signal[len];
                }
            };
        }

        /**
         * Builds a view over an existing D2 layer. Its adapters are bound to this view.
         */
        public D2(ILayer_Output_.D2 base) {
            // The adapters are bound to this new D2 object, so two D2 views built from one base
            // each have their own y, x and outErr objects.
            super(base);

            // Scalar adapter over y for this view.
            y = new LayerAdapter<Output, MyUtils.Signal>() {
                @Override
                public int dims() {
                    return Layer_Output_.D2.this.dims();
                }

                public int length() {
                    return Layer_Output_.D2.this.length();
                }

                public int length(int... i) {
                    return Layer_Output_.D2.this.length(i);
                }

                @Override
                public MyUtils.Signal get(int... x) {
                    // The unit is fetched on every call; after setUnit replaces the unit at (r,
                    // c), this reads the new unit's y.
                    return Layer_Output_.D2.this.get(x).y;
                }

                @Override
                public void set(int[] x, MyUtils.Signal value) {
                    Layer_Output_.D2.this.get(x).y = value;
                }

                @Override
                public void set(int x1, MyUtils.Signal value) {
                    Layer_Output_.D2.this.get(new int[]{x1}).y = value;
                }

                @Override
                public void set(int x1, int x2, MyUtils.Signal value) {
                    Layer_Output_.D2.this.get(new int[]{x1, x2}).y = value;
                }

                @Override
                public void set(int x1, int x2, int x3, MyUtils.Signal value) {
                    Layer_Output_.D2.this.get(new int[]{x1, x2, x3}).y = value;
                }

                @Override
                public Output getUnit(int... x) {
                    return Layer_Output_.D2.this.getUnit(x);
                }

                @Override
                public void setUnit(int[] x, Output value) {
                    Layer_Output_.D2.this.setUnit(x, value);
                }

                @Override
                public void setUnit(int x1, Output value) {
                    Layer_Output_.D2.this.setUnit(x1, value);
                }

                @Override
                public void setUnit(int x1, int x2, Output value) {
                    Layer_Output_.D2.this.setUnit(x1, x2, value);
                }

                @Override
                public void setUnit(int x1, int x2, int x3, Output value) {
                    Layer_Output_.D2.this.setUnit(x1, x2, x3, value);
                }
            };

            // Array adapter over x for this view. Arrays are shared, not copied.
            x = new VectorLayerAdapter<Output, MyUtils.Signal>() {
                public int dims() {
                    return Layer_Output_.D2.this.dims();
                }

                public int length() {
                    return Layer_Output_.D2.this.length();
                }

                public int length(int... i) {
                    return Layer_Output_.D2.this.length(i);
                }

                @Override
                public MyUtils.Signal[] get(int... x) {
                    // Returns the array object itself. A caller holding it across a later set
                    // keeps the old array, while get afterwards returns the new one.
                    return Layer_Output_.D2.this.get(x).x;
                }

                @Override
                public void set(int[] x, MyUtils.Signal[] value) {
                    Layer_Output_.D2.this.get(x).x = value;
                }

                @Override
                public void set(int x1, MyUtils.Signal[] value) {
                    Layer_Output_.D2.this.get(new int[]{x1}).x = value;
                }

                @Override
                public void set(int x1, int x2, MyUtils.Signal[] value) {
                    Layer_Output_.D2.this.get(new int[]{x1, x2}).x = value;
                }

                @Override
                public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                    Layer_Output_.D2.this.get(new int[]{x1, x2, x3}).x = value;
                }

                @Override
                public Output getUnit(int... x) {
                    return Layer_Output_.D2.this.getUnit(x);
                }

                @Override
                public void setUnit(int[] x, Output value) {
                    Layer_Output_.D2.this.setUnit(x, value);
                }

                @Override
                public void setUnit(int x1, Output value) {
                    Layer_Output_.D2.this.setUnit(x1, value);
                }

                @Override
                public void setUnit(int x1, int x2, Output value) {
                    Layer_Output_.D2.this.setUnit(x1, x2, value);
                }

                @Override
                public void setUnit(int x1, int x2, int x3, Output value) {
                    Layer_Output_.D2.this.setUnit(x1, x2, x3, value);
                }

                @Override
                protected MyUtils.Signal newObject() {
                    return new MyUtils.Signal();
                }

                @Override
                protected MyUtils.Signal[] newArray(int len) {
                    return new MyUtils.Signal[len];
                }
            };

            // Array adapter over outErr for this view. Arrays are shared, not copied.
            outErr = new VectorLayerAdapter<Output, MyUtils.Signal>() {
                public int dims() {
                    return Layer_Output_.D2.this.dims();
                }

                public int length() {
                    return Layer_Output_.D2.this.length();
                }

                public int length(int... i) {
                    return Layer_Output_.D2.this.length(i);
                }

                @Override
                public MyUtils.Signal[] get(int... x) {
                    // Same sharing as x: the returned outErr array is the unit's own, so writing
                    // into it needs no set call.
                    return Layer_Output_.D2.this.get(x).outErr;
                }

                @Override
                public void set(int[] x, MyUtils.Signal[] value) {
                    Layer_Output_.D2.this.get(x).outErr = value;
                }

                @Override
                public void set(int x1, MyUtils.Signal[] value) {
                    Layer_Output_.D2.this.get(new int[]{x1}).outErr = value;
                }

                @Override
                public void set(int x1, int x2, MyUtils.Signal[] value) {
                    Layer_Output_.D2.this.get(new int[]{x1, x2}).outErr = value;
                }

                @Override
                public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                    Layer_Output_.D2.this.get(new int[]{x1, x2, x3}).outErr = value;
                }

                @Override
                public Output getUnit(int... x) {
                    return Layer_Output_.D2.this.getUnit(x);
                }

                @Override
                public void setUnit(int[] x, Output value) {
                    Layer_Output_.D2.this.setUnit(x, value);
                }

                @Override
                public void setUnit(int x1, Output value) {
                    Layer_Output_.D2.this.setUnit(x1, value);
                }

                @Override
                public void setUnit(int x1, int x2, Output value) {
                    Layer_Output_.D2.this.setUnit(x1, x2, value);
                }

                @Override
                public void setUnit(int x1, int x2, int x3, Output value) {
                    Layer_Output_.D2.this.setUnit(x1, x2, x3, value);
                }

                @Override
                protected MyUtils.Signal newObject() {
                    return new MyUtils.Signal();
                }

                @Override
                protected MyUtils.Signal[] newArray(int len) {
                    return new MyUtils.Signal[len];
                }
            };
        }

        /**
         * All units draw from one Random in xIterator order, so the order decides which values
         * each unit gets.
         */
        @Override
        public void initSignals(Random rnd) {
            // The same rnd object goes to every unit; no unit gets a Random of its own from this
            // loop, and no null check is made at this level.
            XIterator.D2<Output> iterator = xIterator();
            while (iterator.hasNext()) {
                Output unit = iterator.next();
                unit.initSignals(rnd);
            }
        }

        /**
         * Gives each unit the target value at its own row and column.
         */
        @Override
        public void setTarget(Layer.D2<?, Double> target) {
            // Example: on a 2 x 2 layer the four units get target.get(0, 0), (0, 1), (1, 0) and
            // (1, 1), each at its own position whatever order xIterator visits them in.
            XIterator.D2<Output> iterator = xIterator();
            while (iterator.hasNext()) {
                // Both coordinates are read before next(). The order between the two reads does
                // not matter; only that both come first.
                int x2 = iterator.getX2();
                int x1 = iterator.getX1();
                Output unit = iterator.next();
                // target.get takes the coordinates as x1 then x2, the reverse of the order in
                // which they are read above.
                unit.setTarget(target.get(x1, x2));
            }
        }

        /**
         * Builds a new ragged array of boxed errors with the layer's shape.
         */
        @Override
        public BasedLayer.D2<Double> getError() {
            // Rows are sized one at a time from length(x1), so the result has the same ragged
            // shape as the layer. For example, rows of 3 and 1 units give result[0] with 3 cells
            // and result[1] with 1 cell.
            Double[][] result = new Double[this.length()][];
            // All row arrays are created before any unit is visited, so every cell the loop below
            // writes already has a row to land in.
            for (int x1 = 0; x1 < length(); x1++) {
                // Example: length() = 3 with length(1) = 0 gives result[1] an empty row; no unit
                // is written there, and it is returned as an empty array, not null.
                result[x1] = new Double[this.length(x1)];
            }
            XIterator.D2<Output> iterator = xIterator();
            while (iterator.hasNext()) {
                // Example: the unit at row 0, column 2 reporting 0.5 sets result[0][2] to 0.5. An
                // x2 at or past result[x1].length would throw ArrayIndexOutOfBoundsException.
                int x2 = iterator.getX2();
                int x1 = iterator.getX1();
                Output unit = iterator.next();
                result[x1][x2] = unit.getError();
            }
            // Wraps the array built above, which no unit refers to.
            return new LayerBase.D2<Double>(result);
        }

        /**
         * Calls Forward once per unit in xIterator order.
         */
        @Override
        public void Forward() {
            // Same per-unit pass as in D1: one Forward per unit, on the calling thread, ending at
            // the first exception a unit throws.
            XIterator.D2<Output> iterator = xIterator();
            while (iterator.hasNext()) {
                Output unit = iterator.next();
                unit.Forward();
            }
        }

        /**
         * eta is handed to every unit unchanged.
         */
        @Override
        public void Backward(double eta) {
            // Example: Backward(0.1) calls Backward(0.1) on each unit in turn; the last unit
            // receives exactly the value the first one did.
            XIterator.D2<Output> iterator = xIterator();
            while (iterator.hasNext()) {
                Output unit = iterator.next();
                unit.Backward(eta);
            }
        }
    }

    /**
     * Three-dimensional view over an Output[][][]. getError sizes every level from the layer
     * itself.
     */
    public static class D3 extends ALayer_Output_.D3 implements ILayer_Output_.D3 {
        /**
         * The adapters are assigned after super(array) returns.
         */
        public D3(Output[][][] array) {
            // The Output[][][] reaches the superclass before any adapter exists. getError below
            // rebuilds the three-level shape from length(), length(x1) and length(x1, x2).
            super(array);

            // Scalar adapter over y. It must call Layer_Output_.D3.this, not an unqualified method.
            y = new LayerAdapter<Output, MyUtils.Signal>() {
                @Override
                public int dims() {
                    return Layer_Output_.D3.this.dims();
                }

                public int length() {
                    return Layer_Output_.D3.this.length();
                }

                public int length(int... i) {
                    return Layer_Output_.D3.this.length(i);
                }

                @Override
                public MyUtils.Signal get(int... x) {
                    // Example: get(1, 0, 2) sends {1, 0, 2} to the D3 view's get and returns y of
                    // the unit at those coordinates.
                    return Layer_Output_.D3.this.get(x).y;
                }

                @Override
                public void set(int[] x, MyUtils.Signal value) {
                    Layer_Output_.D3.this.get(x).y = value;
                }

                @Override
                public void set(int x1, MyUtils.Signal value) {
                    Layer_Output_.D3.this.get(new int[]{x1}).y = value;
                }

                @Override
                public void set(int x1, int x2, MyUtils.Signal value) {
                    Layer_Output_.D3.this.get(new int[]{x1, x2}).y = value;
                }

                @Override
                public void set(int x1, int x2, int x3, MyUtils.Signal value) {
                    // set(1, 0, 2, s) packs {1, 0, 2}, so it writes the same unit that get(1, 0,
                    // 2) reads.
                    Layer_Output_.D3.this.get(new int[]{x1, x2, x3}).y = value;
                }

                @Override
                public Output getUnit(int... x) {
                    return Layer_Output_.D3.this.getUnit(x);
                }

                @Override
                public void setUnit(int[] x, Output value) {
                    Layer_Output_.D3.this.setUnit(x, value);
                }

                @Override
                public void setUnit(int x1, Output value) {
                    Layer_Output_.D3.this.setUnit(x1, value);
                }

                @Override
                public void setUnit(int x1, int x2, Output value) {
                    Layer_Output_.D3.this.setUnit(x1, x2, value);
                }

                @Override
                public void setUnit(int x1, int x2, int x3, Output value) {
                    Layer_Output_.D3.this.setUnit(x1, x2, x3, value);
                }
            };

            // Array adapter over x. Arrays are returned and stored without copying.
            x = new VectorLayerAdapter<Output, MyUtils.Signal>() {
                public int dims() {
                    return Layer_Output_.D3.this.dims();
                }

                public int length() {
                    return Layer_Output_.D3.this.length();
                }

                public int length(int... i) {
                    return Layer_Output_.D3.this.length(i);
                }

                @Override
                public MyUtils.Signal[] get(int... x) {
                    // The array returned is the unit's own; get(0, 0, 0)[1] = s changes that
                    // unit's x at element 1.
                    return Layer_Output_.D3.this.get(x).x;
                }

                @Override
                public void set(int[] x, MyUtils.Signal[] value) {
                    // Storing the caller's array means set(new int[]{0, 0, 0}, a) followed by a[0]
                    // = s leaves s in that unit's x.
                    Layer_Output_.D3.this.get(x).x = value;
                }

                @Override
                public void set(int x1, MyUtils.Signal[] value) {
                    Layer_Output_.D3.this.get(new int[]{x1}).x = value;
                }

                @Override
                public void set(int x1, int x2, MyUtils.Signal[] value) {
                    Layer_Output_.D3.this.get(new int[]{x1, x2}).x = value;
                }

                @Override
                public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                    Layer_Output_.D3.this.get(new int[]{x1, x2, x3}).x = value;
                }

                @Override
                public Output getUnit(int... x) {
                    return Layer_Output_.D3.this.getUnit(x);
                }

                @Override
                public void setUnit(int[] x, Output value) {
                    Layer_Output_.D3.this.setUnit(x, value);
                }

                @Override
                public void setUnit(int x1, Output value) {
                    Layer_Output_.D3.this.setUnit(x1, value);
                }

                @Override
                public void setUnit(int x1, int x2, Output value) {
                    Layer_Output_.D3.this.setUnit(x1, x2, value);
                }

                @Override
                public void setUnit(int x1, int x2, int x3, Output value) {
                    Layer_Output_.D3.this.setUnit(x1, x2, x3, value);
                }

                @Override
                protected MyUtils.Signal newObject() {
                    return new MyUtils.Signal();
                }

                @Override
                protected MyUtils.Signal[] newArray(int len) {
                    return new MyUtils.Signal[len];
                }
            };

            // Array adapter over outErr, built like x. Only the field name differs.
            outErr = new VectorLayerAdapter<Output, MyUtils.Signal>() {
                public int dims() {
                    return Layer_Output_.D3.this.dims();
                }

                public int length() {
                    return Layer_Output_.D3.this.length();
                }

                public int length(int... i) {
                    return Layer_Output_.D3.this.length(i);
                }

                @Override
                public MyUtils.Signal[] get(int... x) {
                    // outErr comes back as held by the unit, which may be null if the unit holds
                    // null there.
                    return Layer_Output_.D3.this.get(x).outErr;
                }

                @Override
                public void set(int[] x, MyUtils.Signal[] value) {
                    Layer_Output_.D3.this.get(x).outErr = value;
                }

                @Override
                public void set(int x1, MyUtils.Signal[] value) {
                    Layer_Output_.D3.this.get(new int[]{x1}).outErr = value;
                }

                @Override
                public void set(int x1, int x2, MyUtils.Signal[] value) {
                    Layer_Output_.D3.this.get(new int[]{x1, x2}).outErr = value;
                }

                @Override
                public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                    Layer_Output_.D3.this.get(new int[]{x1, x2, x3}).outErr = value;
                }

                @Override
                public Output getUnit(int... x) {
                    return Layer_Output_.D3.this.getUnit(x);
                }

                @Override
                public void setUnit(int[] x, Output value) {
                    Layer_Output_.D3.this.setUnit(x, value);
                }

                @Override
                public void setUnit(int x1, Output value) {
                    Layer_Output_.D3.this.setUnit(x1, value);
                }

                @Override
                public void setUnit(int x1, int x2, Output value) {
                    Layer_Output_.D3.this.setUnit(x1, x2, value);
                }

                @Override
                public void setUnit(int x1, int x2, int x3, Output value) {
                    Layer_Output_.D3.this.setUnit(x1, x2, x3, value);
                }

                @Override
                protected MyUtils.Signal newObject() {
                    return new MyUtils.Signal();
                }

                @Override
                protected MyUtils.Signal[] newArray(int len) {
                    return new MyUtils.Signal[len];
                }
            };
        }

        /**
         * Builds a view over an existing D3 layer. Its adapters are bound to this view.
         */
        public D3(ILayer_Output_.D3 base) {
            super(base);

            // Scalar adapter over y for this view.
            y = new LayerAdapter<Output, MyUtils.Signal>() {
                @Override
                public int dims() {
                    return Layer_Output_.D3.this.dims();
                }

                public int length() {
                    return Layer_Output_.D3.this.length();
                }

                public int length(int... i) {
                    return Layer_Output_.D3.this.length(i);
                }

                @Override
                public MyUtils.Signal get(int... x) {
                    // Each get repeats the unit lookup, so reads made through this view follow any
                    // setUnit done through it.
                    return Layer_Output_.D3.this.get(x).y;
                }

                @Override
                public void set(int[] x, MyUtils.Signal value) {
                    Layer_Output_.D3.this.get(x).y = value;
                }

                @Override
                public void set(int x1, MyUtils.Signal value) {
                    Layer_Output_.D3.this.get(new int[]{x1}).y = value;
                }

                @Override
                public void set(int x1, int x2, MyUtils.Signal value) {
                    Layer_Output_.D3.this.get(new int[]{x1, x2}).y = value;
                }

                @Override
                public void set(int x1, int x2, int x3, MyUtils.Signal value) {
                    Layer_Output_.D3.this.get(new int[]{x1, x2, x3}).y = value;
                }

                @Override
                public Output getUnit(int... x) {
                    return Layer_Output_.D3.this.getUnit(x);
                }

                @Override
                public void setUnit(int[] x, Output value) {
                    Layer_Output_.D3.this.setUnit(x, value);
                }

                @Override
                public void setUnit(int x1, Output value) {
                    Layer_Output_.D3.this.setUnit(x1, value);
                }

                @Override
                public void setUnit(int x1, int x2, Output value) {
                    Layer_Output_.D3.this.setUnit(x1, x2, value);
                }

                @Override
                public void setUnit(int x1, int x2, int x3, Output value) {
                    Layer_Output_.D3.this.setUnit(x1, x2, x3, value);
                }
            };

            // Array adapter over x for this view. Arrays are shared, not copied.
            x = new VectorLayerAdapter<Output, MyUtils.Signal>() {
                public int dims() {
                    return Layer_Output_.D3.this.dims();
                }

                public int length() {
                    return Layer_Output_.D3.this.length();
                }

                public int length(int... i) {
                    return Layer_Output_.D3.this.length(i);
                }

                @Override
                public MyUtils.Signal[] get(int... x) {
                    // Returns the unit's x array as it stands, not a snapshot; later writes into
                    // it by anyone show here.
                    return Layer_Output_.D3.this.get(x).x;
                }

                @Override
                public void set(int[] x, MyUtils.Signal[] value) {
                    Layer_Output_.D3.this.get(x).x = value;
                }

                @Override
                public void set(int x1, MyUtils.Signal[] value) {
                    Layer_Output_.D3.this.get(new int[]{x1}).x = value;
                }

                @Override
                public void set(int x1, int x2, MyUtils.Signal[] value) {
                    Layer_Output_.D3.this.get(new int[]{x1, x2}).x = value;
                }

                @Override
                public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                    Layer_Output_.D3.this.get(new int[]{x1, x2, x3}).x = value;
                }

                @Override
                public Output getUnit(int... x) {
                    return Layer_Output_.D3.this.getUnit(x);
                }

                @Override
                public void setUnit(int[] x, Output value) {
                    Layer_Output_.D3.this.setUnit(x, value);
                }

                @Override
                public void setUnit(int x1, Output value) {
                    Layer_Output_.D3.this.setUnit(x1, value);
                }

                @Override
                public void setUnit(int x1, int x2, Output value) {
                    Layer_Output_.D3.this.setUnit(x1, x2, value);
                }

                @Override
                public void setUnit(int x1, int x2, int x3, Output value) {
                    Layer_Output_.D3.this.setUnit(x1, x2, x3, value);
                }

                @Override
                protected MyUtils.Signal newObject() {
                    return new MyUtils.Signal();
                }

                @Override
                protected MyUtils.Signal[] newArray(int len) {
                    return new MyUtils.Signal[len];
                }
            };

            // Array adapter over outErr for this view. Arrays are shared, not copied.
            outErr = new VectorLayerAdapter<Output, MyUtils.Signal>() {
                public int dims() {
                    return Layer_Output_.D3.this.dims();
                }

                public int length() {
                    return Layer_Output_.D3.this.length();
                }

                public int length(int... i) {
                    return Layer_Output_.D3.this.length(i);
                }

                @Override
                public MyUtils.Signal[] get(int... x) {
                    // Same sharing as the x adapter: the unit's own outErr array comes back, and
                    // set stores the given array itself.
                    return Layer_Output_.D3.this.get(x).outErr;
                }

                @Override
                public void set(int[] x, MyUtils.Signal[] value) {
                    Layer_Output_.D3.this.get(x).outErr = value;
                }

                @Override
                public void set(int x1, MyUtils.Signal[] value) {
                    Layer_Output_.D3.this.get(new int[]{x1}).outErr = value;
                }

                @Override
                public void set(int x1, int x2, MyUtils.Signal[] value) {
                    Layer_Output_.D3.this.get(new int[]{x1, x2}).outErr = value;
                }

                @Override
                public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                    Layer_Output_.D3.this.get(new int[]{x1, x2, x3}).outErr = value;
                }

                @Override
                public Output getUnit(int... x) {
                    return Layer_Output_.D3.this.getUnit(x);
                }

                @Override
                public void setUnit(int[] x, Output value) {
                    Layer_Output_.D3.this.setUnit(x, value);
                }

                @Override
                public void setUnit(int x1, Output value) {
                    Layer_Output_.D3.this.setUnit(x1, value);
                }

                @Override
                public void setUnit(int x1, int x2, Output value) {
                    Layer_Output_.D3.this.setUnit(x1, x2, value);
                }

                @Override
                public void setUnit(int x1, int x2, int x3, Output value) {
                    Layer_Output_.D3.this.setUnit(x1, x2, x3, value);
                }

                @Override
                protected MyUtils.Signal newObject() {
                    return new MyUtils.Signal();
                }

                @Override
                protected MyUtils.Signal[] newArray(int len) {
                    return new MyUtils.Signal[len];
                }
            };
        }

        /**
         * All units draw from one Random in xIterator order, so reordering the units changes the
         * values each one gets.
         */
        @Override
        public void initSignals(Random rnd) {
            // A unit that throws in initSignals ends the pass; units already visited keep what
            // they received and the rest are not reached.
            XIterator.D3<Output> iterator = xIterator();
            while (iterator.hasNext()) {
                Output unit = iterator.next();
                unit.initSignals(rnd);
            }
        }

        /**
         * Gives each unit the target value at its own three coordinates.
         */
        @Override
        public void setTarget(Layer.D3<?, Double> target) {
            // Example: the unit at (1, 0, 2) receives target.get(1, 0, 2), so target's shape must
            // cover every triple the iterator yields.
            XIterator.D3<Output> iterator = xIterator();
            while (iterator.hasNext()) {
                // All three coordinates must be read before next(), as in getError. The order
                // among the three reads does not matter.
                int x3 = iterator.getX3();
                int x2 = iterator.getX2();
                int x1 = iterator.getX1();
                Output unit = iterator.next();
                // target is indexed with this layer's coordinates, so every row and column of
                // target must be at least as long as the matching one here.
                unit.setTarget(target.get(x1, x2, x3));
            }
        }

        /**
         * Builds a new three-level array of boxed errors with the layer's shape.
         */
        @Override
        public BasedLayer.D3<Double> getError() {
            // Each level is sized from the layer itself, so ragged shapes carry over. For example,
            // length()=2, length(0)=1, length(0,0)=4, length(1)=2, length(1,0)=0 and length(1,1)=3
            // give result[0][0] with 4 cells, result[1][0] empty and result[1][1] with 3 cells.
            Double[][][] result = new Double[this.length()][][];
            // Example: length() = 1, length(0) = 2, length(0, 0) = 3 and length(0, 1) = 1 build
            // result[0][0] with 3 cells and result[0][1] with 1, before any unit is read.
            for (int x1 = 0; x1 < length(); x1++) {
                result[x1] = new Double[this.length(x1)][];
                for (int x2 = 0; x2 < length(x1); x2++) {
                    // These sizes are fixed into result before the iterator runs, so each later
                    // write must fall inside them or Java throws ArrayIndexOutOfBoundsException.
                    result[x1][x2] = new Double[this.length(x1, x2)];
                }
            }
            XIterator.D3<Output> iterator = xIterator();
            while (iterator.hasNext()) {
                // Example: the unit at (0, 1, 0) reporting 0.75 sets result[0][1][0] to 0.75.
                int x3 = iterator.getX3();
                int x2 = iterator.getX2();
                int x1 = iterator.getX1();
                Output unit = iterator.next();
                // Each cell is written at the coordinates read just above. A unit the iterator
                // does not visit leaves its cell null.
                result[x1][x2][x3] = unit.getError();
            }
            // Wraps the array built above, which no unit refers to.
            return new LayerBase.D3<Double>(result);
        }

        /**
         * Calls Forward once per unit in xIterator order.
         */
        @Override
        public void Forward() {
            // One Forward per unit in xIterator order, on the calling thread; nothing a unit
            // computes is read back by this loop.
            XIterator.D3<Output> iterator = xIterator();
            while (iterator.hasNext()) {
                Output unit = iterator.next();
                unit.Forward();
            }
        }

        /**
         * eta is handed to every unit unchanged.
         */
        @Override
        public void Backward(double eta) {
            // An exception from any unit's Backward leaves the pass part done: units before it
            // have used eta, units after it have not.
            XIterator.D3<Output> iterator = xIterator();
            while (iterator.hasNext()) {
                Output unit = iterator.next();
                unit.Backward(eta);
            }
        }
    }

    /**
     * One-dimensional layer over the given array. The adapters are created after super(array)
     * returns, so they are not set while the superclass constructor runs.
     */
    public Layer_Output_(Output[] array) {
        // Superclass first, then y, x and outErr bound to Layer_Output_.this. The adapters hold no
        // rank of their own and ask the layer's dims() on every call.
        super(array);

        // Scalar adapter over y. Layer_Output_.this keeps the calls off the adapter's own methods.
        y = new LayerAdapter<Output, MyUtils.Signal>() {
            @Override
            public int dims() {
                return Layer_Output_.this.dims();
            }

            public int length() {
                return Layer_Output_.this.length();
            }

            public int length(int... i) {
                return Layer_Output_.this.length(i);
            }

            @Override
            public MyUtils.Signal get(int... x) {
                // Example: on a one-dimensional layer, get(2) passes {2} to the layer's get and
                // returns y of unit 2.
                return Layer_Output_.this.get(x).y;
            }

            @Override
            public void set(int[] x, MyUtils.Signal value) {
                Layer_Output_.this.get(x).y = value;
            }

            @Override
            public void set(int x1, MyUtils.Signal value) {
                // The one-index form wraps x1 as {x1}, so set(2, s) writes the unit that get(2)
                // reads.
                Layer_Output_.this.get(new int[]{x1}).y = value;
            }

            @Override
            public void set(int x1, int x2, MyUtils.Signal value) {
                Layer_Output_.this.get(new int[]{x1, x2}).y = value;
            }

            @Override
            public void set(int x1, int x2, int x3, MyUtils.Signal value) {
                Layer_Output_.this.get(new int[]{x1, x2, x3}).y = value;
            }

            @Override
            public Output getUnit(int... x) {
                // getUnit and get take the same coordinate array but call different layer methods:
                // get serves field access, getUnit hands back the unit itself.
                return Layer_Output_.this.getUnit(x);
            }

            @Override
            public void setUnit(int[] x, Output value) {
                Layer_Output_.this.setUnit(x, value);
            }

            @Override
            public void setUnit(int x1, Output value) {
                // setUnit(2, u) calls the layer's setUnit(int, Output) directly, without building
                // an index array.
                Layer_Output_.this.setUnit(x1, value);
            }

            @Override
            public void setUnit(int x1, int x2, Output value) {
                Layer_Output_.this.setUnit(x1, x2, value);
            }

            @Override
            public void setUnit(int x1, int x2, int x3, Output value) {
                Layer_Output_.this.setUnit(x1, x2, x3, value);
            }
        };

        // Array adapter over x. Arrays are returned and stored without copying.
        x = new VectorLayerAdapter<Output, MyUtils.Signal>() {
            public int dims() {
                return Layer_Output_.this.dims();
            }

            public int length() {
                return Layer_Output_.this.length();
            }

            public int length(int... i) {
                return Layer_Output_.this.length(i);
            }

            @Override
            public MyUtils.Signal[] get(int... x) {
                // Example: get(0) returns unit 0's own Signal[]; writing get(0)[1] = s changes
                // that unit's x at element 1.
                return Layer_Output_.this.get(x).x;
            }

            @Override
            public void set(int[] x, MyUtils.Signal[] value) {
                Layer_Output_.this.get(x).x = value;
            }

            @Override
            public void set(int x1, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1}).x = value;
            }

            @Override
            public void set(int x1, int x2, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2}).x = value;
            }

            @Override
            public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2, x3}).x = value;
            }

            @Override
            public Output getUnit(int... x) {
                return Layer_Output_.this.getUnit(x);
            }

            @Override
            public void setUnit(int[] x, Output value) {
                Layer_Output_.this.setUnit(x, value);
            }

            @Override
            public void setUnit(int x1, Output value) {
                Layer_Output_.this.setUnit(x1, value);
            }

            @Override
            public void setUnit(int x1, int x2, Output value) {
                Layer_Output_.this.setUnit(x1, x2, value);
            }

            @Override
            public void setUnit(int x1, int x2, int x3, Output value) {
                Layer_Output_.this.setUnit(x1, x2, x3, value);
            }

            @Override
            protected MyUtils.Signal newObject() {
                // Each call gives a separate Signal; this class keeps no reference to it after
                // returning it.
                return new MyUtils.Signal();
            }

            @Override
            protected MyUtils.Signal[] newArray(int len) {
                return new MyUtils.Signal[len];
            }
        };

        // Array adapter over outErr, built like x. Only the field name differs.
        outErr = new VectorLayerAdapter<Output, MyUtils.Signal>() {
            public int dims() {
                return Layer_Output_.this.dims();
            }

            public int length() {
                return Layer_Output_.this.length();
            }

            public int length(int... i) {
                return Layer_Output_.this.length(i);
            }

            @Override
            public MyUtils.Signal[] get(int... x) {
                // The unit's outErr is returned as held, so the caller sees later writes made into
                // that same array.
                return Layer_Output_.this.get(x).outErr;
            }

            @Override
            public void set(int[] x, MyUtils.Signal[] value) {
                Layer_Output_.this.get(x).outErr = value;
            }

            @Override
            public void set(int x1, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1}).outErr = value;
            }

            @Override
            public void set(int x1, int x2, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2}).outErr = value;
            }

            @Override
            public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2, x3}).outErr = value;
            }

            @Override
            public Output getUnit(int... x) {
                return Layer_Output_.this.getUnit(x);
            }

            @Override
            public void setUnit(int[] x, Output value) {
                Layer_Output_.this.setUnit(x, value);
            }

            @Override
            public void setUnit(int x1, Output value) {
                Layer_Output_.this.setUnit(x1, value);
            }

            @Override
            public void setUnit(int x1, int x2, Output value) {
                Layer_Output_.this.setUnit(x1, x2, value);
            }

            @Override
            public void setUnit(int x1, int x2, int x3, Output value) {
                Layer_Output_.this.setUnit(x1, x2, x3, value);
            }

            @Override
            protected MyUtils.Signal newObject() {
                return new MyUtils.Signal();
            }

            @Override
            protected MyUtils.Signal[] newArray(int len) {
                return new MyUtils.Signal[len];
            }
        };
    }

    /**
     * Two-dimensional layer over the given array. The adapters are created after super(array)
     * returns.
     */
    public Layer_Output_(Output[][] array) {
        // Two-dimensional storage reaches the superclass first. The adapter code below matches the
        // one-dimensional constructor, so rank differences show up only in what the layer's get
        // and length return.
        super(array);

        // Scalar adapter over y, bound to this layer.
        y = new LayerAdapter<Output, MyUtils.Signal>() {
            @Override
            public int dims() {
                return Layer_Output_.this.dims();
            }

            public int length() {
                return Layer_Output_.this.length();
            }

            public int length(int... i) {
                return Layer_Output_.this.length(i);
            }

            @Override
            public MyUtils.Signal get(int... x) {
                // Example: on a two-dimensional layer, get(1, 2) passes {1, 2} to the layer's get
                // and returns that unit's y.
                return Layer_Output_.this.get(x).y;
            }

            @Override
            public void set(int[] x, MyUtils.Signal value) {
                Layer_Output_.this.get(x).y = value;
            }

            @Override
            public void set(int x1, MyUtils.Signal value) {
                Layer_Output_.this.get(new int[]{x1}).y = value;
            }

            @Override
            public void set(int x1, int x2, MyUtils.Signal value) {
                // set(1, 2, s) packs {1, 2}, the same index get(1, 2) uses, so a write and a later
                // read meet on one unit.
                Layer_Output_.this.get(new int[]{x1, x2}).y = value;
            }

            @Override
            public void set(int x1, int x2, int x3, MyUtils.Signal value) {
                Layer_Output_.this.get(new int[]{x1, x2, x3}).y = value;
            }

            @Override
            public Output getUnit(int... x) {
                return Layer_Output_.this.getUnit(x);
            }

            @Override
            public void setUnit(int[] x, Output value) {
                Layer_Output_.this.setUnit(x, value);
            }

            @Override
            public void setUnit(int x1, Output value) {
                Layer_Output_.this.setUnit(x1, value);
            }

            @Override
            public void setUnit(int x1, int x2, Output value) {
                Layer_Output_.this.setUnit(x1, x2, value);
            }

            @Override
            public void setUnit(int x1, int x2, int x3, Output value) {
                Layer_Output_.this.setUnit(x1, x2, x3, value);
            }
        };

        // Array adapter over x. Arrays are shared, not copied.
        x = new VectorLayerAdapter<Output, MyUtils.Signal>() {
            public int dims() {
                return Layer_Output_.this.dims();
            }

            public int length() {
                return Layer_Output_.this.length();
            }

            public int length(int... i) {
                return Layer_Output_.this.length(i);
            }

            @Override
            public MyUtils.Signal[] get(int... x) {
                return Layer_Output_.this.get(x).x;
            }

            @Override
            public void set(int[] x, MyUtils.Signal[] value) {
                // Example: set(new int[]{1, 0}, arr) makes unit (1, 0) hold arr itself, so arr[0]
                // = s afterwards shows through get(1, 0)[0].
                Layer_Output_.this.get(x).x = value;
            }

            @Override
            public void set(int x1, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1}).x = value;
            }

            @Override
            public void set(int x1, int x2, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2}).x = value;
            }

            @Override
            public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2, x3}).x = value;
            }

            @Override
            public Output getUnit(int... x) {
                return Layer_Output_.this.getUnit(x);
            }

            @Override
            public void setUnit(int[] x, Output value) {
                Layer_Output_.this.setUnit(x, value);
            }

            @Override
            public void setUnit(int x1, Output value) {
                Layer_Output_.this.setUnit(x1, value);
            }

            @Override
            public void setUnit(int x1, int x2, Output value) {
                Layer_Output_.this.setUnit(x1, x2, value);
            }

            @Override
            public void setUnit(int x1, int x2, int x3, Output value) {
                Layer_Output_.this.setUnit(x1, x2, x3, value);
            }

            @Override
            protected MyUtils.Signal newObject() {
                return new MyUtils.Signal();
            }

            @Override
            protected MyUtils.Signal[] newArray(int len) {
                return new MyUtils.Signal[len];
            }
        };

        // Array adapter over outErr. Arrays are shared, not copied.
        outErr = new VectorLayerAdapter<Output, MyUtils.Signal>() {
            public int dims() {
                return Layer_Output_.this.dims();
            }

            public int length() {
                return Layer_Output_.this.length();
            }

            public int length(int... i) {
                return Layer_Output_.this.length(i);
            }

            @Override
            public MyUtils.Signal[] get(int... x) {
                // The returned outErr array belongs to the unit; two calls with the same index
                // return the same array object while the unit keeps it.
                return Layer_Output_.this.get(x).outErr;
            }

            @Override
            public void set(int[] x, MyUtils.Signal[] value) {
                Layer_Output_.this.get(x).outErr = value;
            }

            @Override
            public void set(int x1, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1}).outErr = value;
            }

            @Override
            public void set(int x1, int x2, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2}).outErr = value;
            }

            @Override
            public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2, x3}).outErr = value;
            }

            @Override
            public Output getUnit(int... x) {
                return Layer_Output_.this.getUnit(x);
            }

            @Override
            public void setUnit(int[] x, Output value) {
                Layer_Output_.this.setUnit(x, value);
            }

            @Override
            public void setUnit(int x1, Output value) {
                Layer_Output_.this.setUnit(x1, value);
            }

            @Override
            public void setUnit(int x1, int x2, Output value) {
                Layer_Output_.this.setUnit(x1, x2, value);
            }

            @Override
            public void setUnit(int x1, int x2, int x3, Output value) {
                Layer_Output_.this.setUnit(x1, x2, x3, value);
            }

            @Override
            protected MyUtils.Signal newObject() {
                return new MyUtils.Signal();
            }

            @Override
            protected MyUtils.Signal[] newArray(int len) {
                return new MyUtils.Signal[len];
            }
        };
    }

    /**
     * Three-dimensional layer over the given array. The adapters are created after super(array)
     * returns.
     */
    public Layer_Output_(Output[][][] array) {
        // Three-dimensional storage reaches the superclass first; the three adapters below carry
        // the same code as in the other constructors.
        super(array);

        // Scalar adapter over y, bound to this layer.
        y = new LayerAdapter<Output, MyUtils.Signal>() {
            @Override
            public int dims() {
                return Layer_Output_.this.dims();
            }

            public int length() {
                return Layer_Output_.this.length();
            }

            public int length(int... i) {
                return Layer_Output_.this.length(i);
            }

            @Override
            public MyUtils.Signal get(int... x) {
                // Example: get(0, 1, 2) passes {0, 1, 2} to the layer's get and returns y of the
                // unit there.
                return Layer_Output_.this.get(x).y;
            }

            @Override
            public void set(int[] x, MyUtils.Signal value) {
                Layer_Output_.this.get(x).y = value;
            }

            @Override
            public void set(int x1, MyUtils.Signal value) {
                Layer_Output_.this.get(new int[]{x1}).y = value;
            }

            @Override
            public void set(int x1, int x2, MyUtils.Signal value) {
                Layer_Output_.this.get(new int[]{x1, x2}).y = value;
            }

            @Override
            public void set(int x1, int x2, int x3, MyUtils.Signal value) {
                // Three indices are packed as {x1, x2, x3}; set(0, 1, 2, s) writes the unit that
                // get(0, 1, 2) reads.
                Layer_Output_.this.get(new int[]{x1, x2, x3}).y = value;
            }

            @Override
            public Output getUnit(int... x) {
                return Layer_Output_.this.getUnit(x);
            }

            @Override
            public void setUnit(int[] x, Output value) {
                Layer_Output_.this.setUnit(x, value);
            }

            @Override
            public void setUnit(int x1, Output value) {
                Layer_Output_.this.setUnit(x1, value);
            }

            @Override
            public void setUnit(int x1, int x2, Output value) {
                Layer_Output_.this.setUnit(x1, x2, value);
            }

            @Override
            public void setUnit(int x1, int x2, int x3, Output value) {
                Layer_Output_.this.setUnit(x1, x2, x3, value);
            }
        };

        // Array adapter over x. Arrays are shared, not copied.
        x = new VectorLayerAdapter<Output, MyUtils.Signal>() {
            public int dims() {
                return Layer_Output_.this.dims();
            }

            public int length() {
                return Layer_Output_.this.length();
            }

            public int length(int... i) {
                return Layer_Output_.this.length(i);
            }

            @Override
            public MyUtils.Signal[] get(int... x) {
                // The Signal[] comes back uncopied, so two calls with the same index return the
                // same array object while the unit keeps it.
                return Layer_Output_.this.get(x).x;
            }

            @Override
            public void set(int[] x, MyUtils.Signal[] value) {
                Layer_Output_.this.get(x).x = value;
            }

            @Override
            public void set(int x1, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1}).x = value;
            }

            @Override
            public void set(int x1, int x2, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2}).x = value;
            }

            @Override
            public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2, x3}).x = value;
            }

            @Override
            public Output getUnit(int... x) {
                return Layer_Output_.this.getUnit(x);
            }

            @Override
            public void setUnit(int[] x, Output value) {
                Layer_Output_.this.setUnit(x, value);
            }

            @Override
            public void setUnit(int x1, Output value) {
                Layer_Output_.this.setUnit(x1, value);
            }

            @Override
            public void setUnit(int x1, int x2, Output value) {
                Layer_Output_.this.setUnit(x1, x2, value);
            }

            @Override
            public void setUnit(int x1, int x2, int x3, Output value) {
                Layer_Output_.this.setUnit(x1, x2, x3, value);
            }

            @Override
            protected MyUtils.Signal newObject() {
                return new MyUtils.Signal();
            }

            @Override
            protected MyUtils.Signal[] newArray(int len) {
                return new MyUtils.Signal[len];
            }
        };

        // Array adapter over outErr. Arrays are shared, not copied.
        outErr = new VectorLayerAdapter<Output, MyUtils.Signal>() {
            public int dims() {
                return Layer_Output_.this.dims();
            }

            public int length() {
                return Layer_Output_.this.length();
            }

            public int length(int... i) {
                return Layer_Output_.this.length(i);
            }

            @Override
            public MyUtils.Signal[] get(int... x) {
                return Layer_Output_.this.get(x).outErr;
            }

            @Override
            public void set(int[] x, MyUtils.Signal[] value) {
                Layer_Output_.this.get(x).outErr = value;
            }

            @Override
            public void set(int x1, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1}).outErr = value;
            }

            @Override
            public void set(int x1, int x2, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2}).outErr = value;
            }

            @Override
            public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2, x3}).outErr = value;
            }

            @Override
            public Output getUnit(int... x) {
                return Layer_Output_.this.getUnit(x);
            }

            @Override
            public void setUnit(int[] x, Output value) {
                Layer_Output_.this.setUnit(x, value);
            }

            @Override
            public void setUnit(int x1, Output value) {
                Layer_Output_.this.setUnit(x1, value);
            }

            @Override
            public void setUnit(int x1, int x2, Output value) {
                Layer_Output_.this.setUnit(x1, x2, value);
            }

            @Override
            public void setUnit(int x1, int x2, int x3, Output value) {
                Layer_Output_.this.setUnit(x1, x2, x3, value);
            }

            @Override
            protected MyUtils.Signal newObject() {
                return new MyUtils.Signal();
            }

            @Override
            protected MyUtils.Signal[] newArray(int len) {
                return new MyUtils.Signal[len];
            }
        };
    }

    /**
     * Layer built from another layer of any dimensionality. The adapters reach units through this
     * object's get and setUnit, not through base directly.
     */
    public Layer_Output_(ILayer_Output_ base) {
        // Built from an existing layer of any rank. The adapters below carry no rank of their own
        // and ask Layer_Output_.this.dims() on every call.
        super(base);

        // Scalar adapter over y, bound to this layer.
        y = new LayerAdapter<Output, MyUtils.Signal>() {
            @Override
            public int dims() {
                return Layer_Output_.this.dims();
            }

            public int length() {
                return Layer_Output_.this.length();
            }

            public int length(int... i) {
                return Layer_Output_.this.length(i);
            }

            @Override
            public MyUtils.Signal get(int... x) {
                // Example: if setUnit(x, u) has just replaced the unit at x, get(x) here returns
                // u's y, because the lookup is repeated on every call.
                return Layer_Output_.this.get(x).y;
            }

            @Override
            public void set(int[] x, MyUtils.Signal value) {
                Layer_Output_.this.get(x).y = value;
            }

            @Override
            public void set(int x1, MyUtils.Signal value) {
                Layer_Output_.this.get(new int[]{x1}).y = value;
            }

            @Override
            public void set(int x1, int x2, MyUtils.Signal value) {
                Layer_Output_.this.get(new int[]{x1, x2}).y = value;
            }

            @Override
            public void set(int x1, int x2, int x3, MyUtils.Signal value) {
                Layer_Output_.this.get(new int[]{x1, x2, x3}).y = value;
            }

            @Override
            public Output getUnit(int... x) {
                return Layer_Output_.this.getUnit(x);
            }

            @Override
            public void setUnit(int[] x, Output value) {
                Layer_Output_.this.setUnit(x, value);
            }

            @Override
            public void setUnit(int x1, Output value) {
                Layer_Output_.this.setUnit(x1, value);
            }

            @Override
            public void setUnit(int x1, int x2, Output value) {
                Layer_Output_.this.setUnit(x1, x2, value);
            }

            @Override
            public void setUnit(int x1, int x2, int x3, Output value) {
                Layer_Output_.this.setUnit(x1, x2, x3, value);
            }
        };

        // Array adapter over x. Arrays are shared, not copied.
        x = new VectorLayerAdapter<Output, MyUtils.Signal>() {
            public int dims() {
                return Layer_Output_.this.dims();
            }

            public int length() {
                return Layer_Output_.this.length();
            }

            public int length(int... i) {
                return Layer_Output_.this.length(i);
            }

            @Override
            public MyUtils.Signal[] get(int... x) {
                // Example: get(x)[0] = s writes into the unit's own x array, so a later get(x)[0]
                // on this adapter returns s.
                return Layer_Output_.this.get(x).x;
            }

            @Override
            public void set(int[] x, MyUtils.Signal[] value) {
                Layer_Output_.this.get(x).x = value;
            }

            @Override
            public void set(int x1, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1}).x = value;
            }

            @Override
            public void set(int x1, int x2, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2}).x = value;
            }

            @Override
            public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2, x3}).x = value;
            }

            @Override
            public Output getUnit(int... x) {
                return Layer_Output_.this.getUnit(x);
            }

            @Override
            public void setUnit(int[] x, Output value) {
                Layer_Output_.this.setUnit(x, value);
            }

            @Override
            public void setUnit(int x1, Output value) {
                Layer_Output_.this.setUnit(x1, value);
            }

            @Override
            public void setUnit(int x1, int x2, Output value) {
                Layer_Output_.this.setUnit(x1, x2, value);
            }

            @Override
            public void setUnit(int x1, int x2, int x3, Output value) {
                Layer_Output_.this.setUnit(x1, x2, x3, value);
            }

            @Override
            protected MyUtils.Signal newObject() {
                return new MyUtils.Signal();
            }

            @Override
            protected MyUtils.Signal[] newArray(int len) {
                return new MyUtils.Signal[len];
            }
        };

        // Array adapter over outErr. Arrays are shared, not copied.
        outErr = new VectorLayerAdapter<Output, MyUtils.Signal>() {
            public int dims() {
                return Layer_Output_.this.dims();
            }

            public int length() {
                return Layer_Output_.this.length();
            }

            public int length(int... i) {
                return Layer_Output_.this.length(i);
            }

            @Override
            public MyUtils.Signal[] get(int... x) {
                // Returns the unit's outErr at call time; a set through this adapter afterwards
                // changes what later calls return, not what an earlier caller holds.
                return Layer_Output_.this.get(x).outErr;
            }

            @Override
            public void set(int[] x, MyUtils.Signal[] value) {
                Layer_Output_.this.get(x).outErr = value;
            }

            @Override
            public void set(int x1, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1}).outErr = value;
            }

            @Override
            public void set(int x1, int x2, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2}).outErr = value;
            }

            @Override
            public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2, x3}).outErr = value;
            }

            @Override
            public Output getUnit(int... x) {
                return Layer_Output_.this.getUnit(x);
            }

            @Override
            public void setUnit(int[] x, Output value) {
                Layer_Output_.this.setUnit(x, value);
            }

            @Override
            public void setUnit(int x1, Output value) {
                Layer_Output_.this.setUnit(x1, value);
            }

            @Override
            public void setUnit(int x1, int x2, Output value) {
                Layer_Output_.this.setUnit(x1, x2, value);
            }

            @Override
            public void setUnit(int x1, int x2, int x3, Output value) {
                Layer_Output_.this.setUnit(x1, x2, x3, value);
            }

            @Override
            protected MyUtils.Signal newObject() {
                return new MyUtils.Signal();
            }

            @Override
            protected MyUtils.Signal[] newArray(int len) {
                return new MyUtils.Signal[len];
            }
        };
    }

    /**
     * General layer built from a D1 view. The adapters follow the same rules as in the other
     * constructors.
     */
    public Layer_Output_(ILayer_Output_.D1 base) {
        // The superclass receives the D1 view. dims(), which every layer-wide step below switches
        // on, is not defined in this class and comes from the superclass.
        super(base);

        // Scalar adapter over y, bound to this layer.
        y = new LayerAdapter<Output, MyUtils.Signal>() {
            @Override
            public int dims() {
                return Layer_Output_.this.dims();
            }

            public int length() {
                return Layer_Output_.this.length();
            }

            public int length(int... i) {
                return Layer_Output_.this.length(i);
            }

            @Override
            public MyUtils.Signal get(int... x) {
                // Example: get(0) passes {0} to this layer's get and returns y of the unit found
                // there.
                return Layer_Output_.this.get(x).y;
            }

            @Override
            public void set(int[] x, MyUtils.Signal value) {
                Layer_Output_.this.get(x).y = value;
            }

            @Override
            public void set(int x1, MyUtils.Signal value) {
                Layer_Output_.this.get(new int[]{x1}).y = value;
            }

            @Override
            public void set(int x1, int x2, MyUtils.Signal value) {
                Layer_Output_.this.get(new int[]{x1, x2}).y = value;
            }

            @Override
            public void set(int x1, int x2, int x3, MyUtils.Signal value) {
                Layer_Output_.this.get(new int[]{x1, x2, x3}).y = value;
            }

            @Override
            public Output getUnit(int... x) {
                return Layer_Output_.this.getUnit(x);
            }

            @Override
            public void setUnit(int[] x, Output value) {
                Layer_Output_.this.setUnit(x, value);
            }

            @Override
            public void setUnit(int x1, Output value) {
                Layer_Output_.this.setUnit(x1, value);
            }

            @Override
            public void setUnit(int x1, int x2, Output value) {
                Layer_Output_.this.setUnit(x1, x2, value);
            }

            @Override
            public void setUnit(int x1, int x2, int x3, Output value) {
                Layer_Output_.this.setUnit(x1, x2, x3, value);
            }
        };

        // Array adapter over x. Arrays are shared, not copied.
        x = new VectorLayerAdapter<Output, MyUtils.Signal>() {
            public int dims() {
                return Layer_Output_.this.dims();
            }

            public int length() {
                return Layer_Output_.this.length();
            }

            public int length(int... i) {
                return Layer_Output_.this.length(i);
            }

            @Override
            public MyUtils.Signal[] get(int... x) {
                // The x array comes back as the unit holds it; a caller that keeps it and writes
                // into it changes that unit's x.
                return Layer_Output_.this.get(x).x;
            }

            @Override
            public void set(int[] x, MyUtils.Signal[] value) {
                Layer_Output_.this.get(x).x = value;
            }

            @Override
            public void set(int x1, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1}).x = value;
            }

            @Override
            public void set(int x1, int x2, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2}).x = value;
            }

            @Override
            public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2, x3}).x = value;
            }

            @Override
            public Output getUnit(int... x) {
                return Layer_Output_.this.getUnit(x);
            }

            @Override
            public void setUnit(int[] x, Output value) {
                Layer_Output_.this.setUnit(x, value);
            }

            @Override
            public void setUnit(int x1, Output value) {
                Layer_Output_.this.setUnit(x1, value);
            }

            @Override
            public void setUnit(int x1, int x2, Output value) {
                Layer_Output_.this.setUnit(x1, x2, value);
            }

            @Override
            public void setUnit(int x1, int x2, int x3, Output value) {
                Layer_Output_.this.setUnit(x1, x2, x3, value);
            }

            @Override
            protected MyUtils.Signal newObject() {
                return new MyUtils.Signal();
            }

            @Override
            protected MyUtils.Signal[] newArray(int len) {
                return new MyUtils.Signal[len];
            }
        };

        // Array adapter over outErr. Arrays are shared, not copied.
        outErr = new VectorLayerAdapter<Output, MyUtils.Signal>() {
            public int dims() {
                return Layer_Output_.this.dims();
            }

            public int length() {
                return Layer_Output_.this.length();
            }

            public int length(int... i) {
                return Layer_Output_.this.length(i);
            }

            @Override
            public MyUtils.Signal[] get(int... x) {
                return Layer_Output_.this.get(x).outErr;
            }

            @Override
            public void set(int[] x, MyUtils.Signal[] value) {
                Layer_Output_.this.get(x).outErr = value;
            }

            @Override
            public void set(int x1, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1}).outErr = value;
            }

            @Override
            public void set(int x1, int x2, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2}).outErr = value;
            }

            @Override
            public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2, x3}).outErr = value;
            }

            @Override
            public Output getUnit(int... x) {
                return Layer_Output_.this.getUnit(x);
            }

            @Override
            public void setUnit(int[] x, Output value) {
                Layer_Output_.this.setUnit(x, value);
            }

            @Override
            public void setUnit(int x1, Output value) {
                Layer_Output_.this.setUnit(x1, value);
            }

            @Override
            public void setUnit(int x1, int x2, Output value) {
                Layer_Output_.this.setUnit(x1, x2, value);
            }

            @Override
            public void setUnit(int x1, int x2, int x3, Output value) {
                Layer_Output_.this.setUnit(x1, x2, x3, value);
            }

            @Override
            protected MyUtils.Signal newObject() {
                return new MyUtils.Signal();
            }

            @Override
            protected MyUtils.Signal[] newArray(int len) {
                return new MyUtils.Signal[len];
            }
        };
    }

    /**
     * General layer built from a D2 view. The adapters follow the same rules as in the other
     * constructors.
     */
    public Layer_Output_(ILayer_Output_.D2 base) {
        // The superclass receives the D2 view; when dims() is 2, the layer-wide steps below read
        // layerD2.
        super(base);

        // Scalar adapter over y, bound to this layer.
        y = new LayerAdapter<Output, MyUtils.Signal>() {
            @Override
            public int dims() {
                return Layer_Output_.this.dims();
            }

            public int length() {
                return Layer_Output_.this.length();
            }

            public int length(int... i) {
                return Layer_Output_.this.length(i);
            }

            @Override
            public MyUtils.Signal get(int... x) {
                return Layer_Output_.this.get(x).y;
            }

            @Override
            public void set(int[] x, MyUtils.Signal value) {
                Layer_Output_.this.get(x).y = value;
            }

            @Override
            public void set(int x1, MyUtils.Signal value) {
                Layer_Output_.this.get(new int[]{x1}).y = value;
            }

            @Override
            public void set(int x1, int x2, MyUtils.Signal value) {
                Layer_Output_.this.get(new int[]{x1, x2}).y = value;
            }

            @Override
            public void set(int x1, int x2, int x3, MyUtils.Signal value) {
                Layer_Output_.this.get(new int[]{x1, x2, x3}).y = value;
            }

            @Override
            public Output getUnit(int... x) {
                return Layer_Output_.this.getUnit(x);
            }

            @Override
            public void setUnit(int[] x, Output value) {
                Layer_Output_.this.setUnit(x, value);
            }

            @Override
            public void setUnit(int x1, Output value) {
                Layer_Output_.this.setUnit(x1, value);
            }

            @Override
            public void setUnit(int x1, int x2, Output value) {
                Layer_Output_.this.setUnit(x1, x2, value);
            }

            @Override
            public void setUnit(int x1, int x2, int x3, Output value) {
                Layer_Output_.this.setUnit(x1, x2, x3, value);
            }
        };

        // Array adapter over x. Arrays are shared, not copied.
        x = new VectorLayerAdapter<Output, MyUtils.Signal>() {
            public int dims() {
                return Layer_Output_.this.dims();
            }

            public int length() {
                return Layer_Output_.this.length();
            }

            public int length(int... i) {
                return Layer_Output_.this.length(i);
            }

            @Override
            public MyUtils.Signal[] get(int... x) {
                // Example: get(1, 1) passes {1, 1} to this layer's get and returns that unit's own
                // x array.
                return Layer_Output_.this.get(x).x;
            }

            @Override
            public void set(int[] x, MyUtils.Signal[] value) {
                Layer_Output_.this.get(x).x = value;
            }

            @Override
            public void set(int x1, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1}).x = value;
            }

            @Override
            public void set(int x1, int x2, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2}).x = value;
            }

            @Override
            public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2, x3}).x = value;
            }

            @Override
            public Output getUnit(int... x) {
                return Layer_Output_.this.getUnit(x);
            }

            @Override
            public void setUnit(int[] x, Output value) {
                Layer_Output_.this.setUnit(x, value);
            }

            @Override
            public void setUnit(int x1, Output value) {
                Layer_Output_.this.setUnit(x1, value);
            }

            @Override
            public void setUnit(int x1, int x2, Output value) {
                Layer_Output_.this.setUnit(x1, x2, value);
            }

            @Override
            public void setUnit(int x1, int x2, int x3, Output value) {
                Layer_Output_.this.setUnit(x1, x2, x3, value);
            }

            @Override
            protected MyUtils.Signal newObject() {
                return new MyUtils.Signal();
            }

            @Override
            protected MyUtils.Signal[] newArray(int len) {
                return new MyUtils.Signal[len];
            }
        };

        // Array adapter over outErr. Arrays are shared, not copied.
        outErr = new VectorLayerAdapter<Output, MyUtils.Signal>() {
            public int dims() {
                return Layer_Output_.this.dims();
            }

            public int length() {
                return Layer_Output_.this.length();
            }

            public int length(int... i) {
                return Layer_Output_.this.length(i);
            }

            @Override
            public MyUtils.Signal[] get(int... x) {
                // outErr is returned as the unit holds it, so the caller and the unit share one
                // array object.
                return Layer_Output_.this.get(x).outErr;
            }

            @Override
            public void set(int[] x, MyUtils.Signal[] value) {
                Layer_Output_.this.get(x).outErr = value;
            }

            @Override
            public void set(int x1, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1}).outErr = value;
            }

            @Override
            public void set(int x1, int x2, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2}).outErr = value;
            }

            @Override
            public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2, x3}).outErr = value;
            }

            @Override
            public Output getUnit(int... x) {
                return Layer_Output_.this.getUnit(x);
            }

            @Override
            public void setUnit(int[] x, Output value) {
                Layer_Output_.this.setUnit(x, value);
            }

            @Override
            public void setUnit(int x1, Output value) {
                Layer_Output_.this.setUnit(x1, value);
            }

            @Override
            public void setUnit(int x1, int x2, Output value) {
                Layer_Output_.this.setUnit(x1, x2, value);
            }

            @Override
            public void setUnit(int x1, int x2, int x3, Output value) {
                Layer_Output_.this.setUnit(x1, x2, x3, value);
            }

            @Override
            protected MyUtils.Signal newObject() {
                return new MyUtils.Signal();
            }

            @Override
            protected MyUtils.Signal[] newArray(int len) {
                return new MyUtils.Signal[len];
            }
        };
    }

    /**
     * General layer built from a D3 view. The adapters follow the same rules as in the other
     * constructors.
     */
    public Layer_Output_(ILayer_Output_.D3 base) {
        // The superclass receives the D3 view; when dims() is 3, the layer-wide steps below read
        // layerD3.
        super(base);

        // Scalar adapter over y, bound to this layer.
        y = new LayerAdapter<Output, MyUtils.Signal>() {
            @Override
            public int dims() {
                return Layer_Output_.this.dims();
            }

            public int length() {
                return Layer_Output_.this.length();
            }

            public int length(int... i) {
                return Layer_Output_.this.length(i);
            }

            @Override
            public MyUtils.Signal get(int... x) {
                // Example: get(0, 0, 1) passes {0, 0, 1} to this layer's get and returns that
                // unit's y.
                return Layer_Output_.this.get(x).y;
            }

            @Override
            public void set(int[] x, MyUtils.Signal value) {
                Layer_Output_.this.get(x).y = value;
            }

            @Override
            public void set(int x1, MyUtils.Signal value) {
                Layer_Output_.this.get(new int[]{x1}).y = value;
            }

            @Override
            public void set(int x1, int x2, MyUtils.Signal value) {
                Layer_Output_.this.get(new int[]{x1, x2}).y = value;
            }

            @Override
            public void set(int x1, int x2, int x3, MyUtils.Signal value) {
                Layer_Output_.this.get(new int[]{x1, x2, x3}).y = value;
            }

            @Override
            public Output getUnit(int... x) {
                return Layer_Output_.this.getUnit(x);
            }

            @Override
            public void setUnit(int[] x, Output value) {
                Layer_Output_.this.setUnit(x, value);
            }

            @Override
            public void setUnit(int x1, Output value) {
                Layer_Output_.this.setUnit(x1, value);
            }

            @Override
            public void setUnit(int x1, int x2, Output value) {
                Layer_Output_.this.setUnit(x1, x2, value);
            }

            @Override
            public void setUnit(int x1, int x2, int x3, Output value) {
                Layer_Output_.this.setUnit(x1, x2, x3, value);
            }
        };

        // Array adapter over x. Arrays are shared, not copied.
        x = new VectorLayerAdapter<Output, MyUtils.Signal>() {
            public int dims() {
                return Layer_Output_.this.dims();
            }

            public int length() {
                return Layer_Output_.this.length();
            }

            public int length(int... i) {
                return Layer_Output_.this.length(i);
            }

            @Override
            public MyUtils.Signal[] get(int... x) {
                // The x array comes back uncopied; writing get(x)[i] changes element i of that
                // unit's x.
                return Layer_Output_.this.get(x).x;
            }

            @Override
            public void set(int[] x, MyUtils.Signal[] value) {
                Layer_Output_.this.get(x).x = value;
            }

            @Override
            public void set(int x1, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1}).x = value;
            }

            @Override
            public void set(int x1, int x2, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2}).x = value;
            }

            @Override
            public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2, x3}).x = value;
            }

            @Override
            public Output getUnit(int... x) {
                return Layer_Output_.this.getUnit(x);
            }

            @Override
            public void setUnit(int[] x, Output value) {
                Layer_Output_.this.setUnit(x, value);
            }

            @Override
            public void setUnit(int x1, Output value) {
                Layer_Output_.this.setUnit(x1, value);
            }

            @Override
            public void setUnit(int x1, int x2, Output value) {
                Layer_Output_.this.setUnit(x1, x2, value);
            }

            @Override
            public void setUnit(int x1, int x2, int x3, Output value) {
                Layer_Output_.this.setUnit(x1, x2, x3, value);
            }

            @Override
            protected MyUtils.Signal newObject() {
                return new MyUtils.Signal();
            }

            @Override
            protected MyUtils.Signal[] newArray(int len) {
                return new MyUtils.Signal[len];
            }
        };

        // Array adapter over outErr. Arrays are shared, not copied.
        outErr = new VectorLayerAdapter<Output, MyUtils.Signal>() {
            public int dims() {
                return Layer_Output_.this.dims();
            }

            public int length() {
                return Layer_Output_.this.length();
            }

            public int length(int... i) {
                return Layer_Output_.this.length(i);
            }

            @Override
            public MyUtils.Signal[] get(int... x) {
                // outErr is handed out as held, so later writes by the unit or the caller are seen
                // by both.
                return Layer_Output_.this.get(x).outErr;
            }

            @Override
            public void set(int[] x, MyUtils.Signal[] value) {
                Layer_Output_.this.get(x).outErr = value;
            }

            @Override
            public void set(int x1, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1}).outErr = value;
            }

            @Override
            public void set(int x1, int x2, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2}).outErr = value;
            }

            @Override
            public void set(int x1, int x2, int x3, MyUtils.Signal[] value) {
                Layer_Output_.this.get(new int[]{x1, x2, x3}).outErr = value;
            }

            @Override
            public Output getUnit(int... x) {
                return Layer_Output_.this.getUnit(x);
            }

            @Override
            public void setUnit(int[] x, Output value) {
                Layer_Output_.this.setUnit(x, value);
            }

            @Override
            public void setUnit(int x1, Output value) {
                Layer_Output_.this.setUnit(x1, value);
            }

            @Override
            public void setUnit(int x1, int x2, Output value) {
                Layer_Output_.this.setUnit(x1, x2, value);
            }

            @Override
            public void setUnit(int x1, int x2, int x3, Output value) {
                Layer_Output_.this.setUnit(x1, x2, x3, value);
            }

            @Override
            protected MyUtils.Signal newObject() {
                return new MyUtils.Signal();
            }

            @Override
            protected MyUtils.Signal[] newArray(int len) {
                return new MyUtils.Signal[len];
            }
        };
    }

    /**
     * Example: on a two-dimensional layer getD1() and getD3() return null while getD2() returns a
     * D2 view, and two calls to getD2() yield two distinct view objects. These three methods test
     * the dimensionality field directly, while the layer-wide steps below switch on dims().
     */
    @Override
    public Layer_Output_.D1 getD1() {
        // Returns null rather than throwing when the layer has a different number of dimensions,
        // so callers must check the result. Each successful call builds a new D1 view with its own
        // three adapters.
        if (dimensionality != 1) return null;
        // layerD1 is read only when dimensionality is 1.
        return new Layer_Output_.D1(layerD1.getBase());
    }

    /**
     * A D2 view returned here is separate from the one each layer-wide step builds for itself;
     * both are built over layerD2.getBase().
     */
    @Override
    public Layer_Output_.D2 getD2() {
        // Returns null for any dimensionality other than 2. Each call builds a new D2 view.
        if (dimensionality != 2) return null;
        // layerD2 is read only when dimensionality is 2.
        return new Layer_Output_.D2(layerD2.getBase());
    }

    /**
     * Callers must test for null before use, as a layer of rank 1 or 2 gets null here.
     */
    @Override
    public Layer_Output_.D3 getD3() {
        // Returns null for any dimensionality other than 3. Each call builds a new D3 view.
        if (dimensionality != 3) return null;
        // layerD3 is read only when dimensionality is 3.
        return new Layer_Output_.D3(layerD3.getBase());
    }

    /**
     * Hands rnd to the view that matches dims(). The view draws from it once per unit, in
     * iteration order.
     */
    @Override
    public void initSignals(Random rnd) {
        // rnd is checked before any unit is visited. A null therefore fails with a
        // JLayerException, and no unit is left partly initialised.
        if (rnd == null) throw new JLayerException("Invocation of method layer initSignals(): parameter r==null");
        // Only 1, 2 and 3 dimensions are handled. Any other value of dims() reaches the default
        // branch and throws.
        switch (dims()) {
            case 1:
                // A new view is built on every call. It is used only within this call, and the
                // per-unit work happens on the units it reaches.
                Layer_Output_.D1 layer1 = new Layer_Output_.D1(layerD1.getBase());
                // The view's loop does the per-unit work; the check above means the view receives
                // only a non-null Random.
                layer1.initSignals(rnd);
                break;
            case 2:
                Layer_Output_.D2 layer2 = new Layer_Output_.D2(layerD2.getBase());
                layer2.initSignals(rnd);
                break;
            // Example: a three-dimensional layer skips cases 1 and 2 and builds a D3 view over
            // layerD3.getBase() here.
            case 3:
                Layer_Output_.D3 layer3 = new Layer_Output_.D3(layerD3.getBase());
                layer3.initSignals(rnd);
                break;
            // This exception carries no message, unlike the null check above. With a null rnd and
            // an out-of-range dims(), the message-bearing exception is thrown first, because the
            // null check runs before the switch.
            default:
                throw new JLayerException();
        }
    }

    /**
     * Hands target to the view that matches dims(). Each unit then gets the value at its own
     * coordinates.
     */
    @Override
    public void setTarget(Layer<?, Double> target) {
        // target is dereferenced first, so it must be non-null. Only the number of dimensions is
        // compared here. The length of each dimension must fit as well, because the view loops
        // read target at this layer's coordinates.
        if (dims() != target.dims())
            throw new JLayerException("Invocation of method layer setTarget(): target.dims() does not fit");
        // Example: a two-dimensional layer with a one-dimensional target fails at the check above,
        // before any view is built or any unit changed; only equal ranks reach this switch.
        switch (dims()) {
            case 1:
                Layer_Output_.D1 layer1 = new Layer_Output_.D1(layerD1.getBase());
                // With dims() equal to 1 on both sides, target.getD1() is expected to return the
                // one-dimensional view of target.
                layer1.setTarget(target.getD1());
                break;
            case 2:
                Layer_Output_.D2 layer2 = new Layer_Output_.D2(layerD2.getBase());
                // Same rule for two dimensions: target.getD2() is passed on as it comes back.
                layer2.setTarget(target.getD2());
                break;
            case 3:
                Layer_Output_.D3 layer3 = new Layer_Output_.D3(layerD3.getBase());
                // Same rule for three dimensions: target.getD3() is passed on as it comes back.
                layer3.setTarget(target.getD3());
                break;
            // Any dims() outside 1 to 3 still fails here, even though it passed the rank
            // comparison because target reported the same value.
            default:
                throw new JLayerException();
        }
    }

    /**
     * Builds a new error layer with the same shape as this one. Each call computes the values
     * afresh from the units.
     */
    @Override
    public BasedLayer<Double> getError() {
        // The per-view result is wrapped in a LayerBase<Double>, so callers get one type whatever
        // the number of dimensions. Any dims() outside 1 to 3 throws.
        switch (dims()) {
            // Example: a one-dimensional layer whose two units report 0.1 and 0.3 returns a
            // LayerBase<Double> wrapping a LayerBase.D1 over {0.1, 0.3}.
            case 1:
                Layer_Output_.D1 layer1 = new Layer_Output_.D1(layerD1.getBase());
                return new LayerBase<Double>(layer1.getError());
            case 2:
                Layer_Output_.D2 layer2 = new Layer_Output_.D2(layerD2.getBase());
                return new LayerBase<Double>(layer2.getError());
            case 3:
                Layer_Output_.D3 layer3 = new Layer_Output_.D3(layerD3.getBase());
                return new LayerBase<Double>(layer3.getError());
            // Reached only for a dims() outside 1 to 3; no error array is built before the throw.
            default:
                throw new JLayerException();
        }
    }

    /**
     * Delegates to the view that matches dims(). The view calls each unit once, in xIterator
     * order.
     */
    @Override
    public void Forward() {
        // A new view is built on each call, so no view object carries over from one Forward to the
        // next; what persists is the units' own state.
        switch (dims()) {
            case 1:
                Layer_Output_.D1 layer1 = new Layer_Output_.D1(layerD1.getBase());
                layer1.Forward();
                break;
            case 2:
                Layer_Output_.D2 layer2 = new Layer_Output_.D2(layerD2.getBase());
                layer2.Forward();
                break;
            case 3:
                Layer_Output_.D3 layer3 = new Layer_Output_.D3(layerD3.getBase());
                layer3.Forward();
                break;
            default:
                throw new JLayerException();
        }
    }

    /**
     * eta reaches every unit unchanged. It is neither checked nor scaled on the way, so zero or
     * negative values pass through as they are.
     */
    @Override
    public void Backward(double eta) {
        // Example: Backward(0.05) on a three-dimensional layer builds a D3 view and passes 0.05 to
        // every unit it visits.
        switch (dims()) {
            case 1:
                Layer_Output_.D1 layer1 = new Layer_Output_.D1(layerD1.getBase());
                layer1.Backward(eta);
                break;
            case 2:
                Layer_Output_.D2 layer2 = new Layer_Output_.D2(layerD2.getBase());
                layer2.Backward(eta);
                break;
            case 3:
                Layer_Output_.D3 layer3 = new Layer_Output_.D3(layerD3.getBase());
                layer3.Backward(eta);
                break;
            // Any dims() outside 1 to 3 ends here without any unit's Backward being called.
            default:
                throw new JLayerException();
        }
    }
}
