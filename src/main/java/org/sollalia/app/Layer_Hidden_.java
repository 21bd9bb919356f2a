/*
 * Wraps a grid of Hidden units of rank one, two or three and exposes each unit's y, x and inErr
 * fields as layer-shaped views, so callers can read or replace one field across the grid without
 * handling units one by one. Every constructor first gives the superclass either the unit array or
 * another layer, then installs three anonymous adapters. Each adapter sends every length, get,
 * set, getUnit and setUnit call back to the enclosing object, so the views share its units and
 * keep no state. The nested D1, D2 and D3 forms do the same with fixed index counts and also run
 * initSignals, Forward and Backward over the units in iterator order. The outer initSignals,
 * Forward and Backward switch on dims(), build a new typed wrapper over the matching base and let
 * it loop over the units, throwing JLayerException for any other rank.
 */
package org.sollalia.app;

import java.util.Random;

import org.sollalia.app.MyUtils.Signal;
import org.sollalia.model.XIterator;
import org.sollalia.util.JLayerException;
import org.sollalia.util.LayerAdapter;
import org.sollalia.util.VectorLayerAdapter;

/**
 * A layer of Hidden units of rank 1, 2 or 3. Its y, x and inErr views reach each unit's fields
 * through the layer's own get and setUnit. initSignals, Forward and Backward hand the work to the
 * D1, D2 or D3 form that matches dims().
 */
public class Layer_Hidden_ extends ALayer_Hidden_ implements ILayer_Hidden_ {

    /**
     * Typed one-index form of the layer. Its y, x and inErr views read and write those fields
     * directly on each unit and hold no state of their own.
     */
    public static class D1 extends ALayer_Hidden_.D1 implements ILayer_Hidden_.D1 {

        /**
         * Both D1 constructors must install the same three views. If one were left out here, a D1
         * built from an existing layer would act differently from one built from an array.
         */
        public D1(ILayer_Hidden_.D1 layerD1) {
            // The existing layer reaches the superclass before any view exists. The views read
            // nothing while they are built and touch units only when their methods are later
            // called.
            super(layerD1);
            // Every method of this view goes through D1.this. It therefore always sees the layer's
            // current units, including units replaced later through setUnit.
            y = new LayerAdapter.D1<Hidden, Signal>() {

                // The view's length is asked of the layer on every call rather than stored, so it
                // always equals the layer's current unit count.
                public int length() {
                    return D1.this.length();
                }

                // A read takes two steps: the layer's get finds the unit at x1, and then that
                // unit's y field is returned as it stands.
                public Signal get(int x1) {
                    // A null element makes the field read throw NullPointerException.
                    return D1.this.get(x1).y;
                }

                // The Signal object passed in is stored by reference, so later changes to that
                // object show through this unit.
                public void set(int x1, Signal val) {
                    // Only the field on the unit now at x1 is replaced. If setUnit later puts a
                    // different unit at x1, the new unit keeps its own y and this value stays with
                    // the old unit.
                    D1.this.get(x1).y = val;
                }

                // getUnit hands back the Hidden object itself, so all of its fields are reachable,
                // whereas get exposes only y.
                public Hidden getUnit(int x1) {
                    return D1.this.getUnit(x1);
                }

                // Replacing a unit through this view replaces it in the layer, so the x and inErr
                // views also see the new unit on their next call.
                public void setUnit(int x1, Hidden unit) {
                    D1.this.setUnit(x1, unit);
                }


            };
            // x holds a whole Signal array per unit, so it uses the vector adapter instead of the
            // scalar one used for y.
            x = new VectorLayerAdapter.D1<Hidden, Signal>() {

                // This is the number of units, not the length of any unit's Signal array. Those
                // lengths can differ from unit to unit.
                public int length() {
                    return D1.this.length();
                }

                public Signal[] get(int x1) {
                    // This returns the unit's own array, not a copy made here, so writing into an
                    // element changes that unit's x.
                    return D1.this.get(x1).x;
                }

                // This replaces the unit's whole array. Its length is not checked against anything
                // here.
                public void set(int x1, Signal[] val) {
                    // After this call the unit and the caller hold the same array, so later writes
                    // by the caller into val show up in the unit's x.
                    D1.this.get(x1).x = val;
                }

                public Hidden getUnit(int x1) {
                    return D1.this.getUnit(x1);
                }

                // Replacing the unit swaps its whole x, y and inErr together, because they are
                // fields of the unit object.
                public void setUnit(int x1, Hidden unit) {
                    D1.this.setUnit(x1, unit);
                }

                // The generic vector adapter cannot write new Signal() itself, so it asks here.
                // Each call yields a distinct object, so two slots filled this way never share one
                // Signal.
                @Override
                protected Signal newObject() {
                    return new Signal();
                }

                // For example, newArray(3) returns an array of three null slots. A negative len
                // throws NegativeArraySizeException, as any Java array creation does.
                @Override
                protected Signal[] newArray(int len) {
                    return new Signal[len];
                }

            };
            // inErr is laid out like x, one Signal array per unit, and has the same two factories.
            inErr = new VectorLayerAdapter.D1<Hidden, Signal>() {

                // As with the other two views, this is the unit count and not the length of a
                // unit's error array.
                public int length() {
                    return D1.this.length();
                }

                public Signal[] get(int x1) {
                    // This returns the unit's own inErr array, so element writes go straight into
                    // that unit.
                    return D1.this.get(x1).inErr;
                }

                // The unit's whole inErr array is swapped for val by reference. Its length is not
                // compared with x or with other units here.
                public void set(int x1, Signal[] val) {
                    D1.this.get(x1).inErr = val;
                }

                public Hidden getUnit(int x1) {
                    return D1.this.getUnit(x1);
                }

                // setUnit goes to the same layer method as in the y and x views, so all three
                // views stay consistent.
                public void setUnit(int x1, Hidden unit) {
                    D1.this.setUnit(x1, unit);
                }

                // These factories match the ones in x, so arrays the adapter builds for inErr hold
                // the same element type.
                @Override
                protected Signal newObject() {
                    return new Signal();
                }

                @Override
                protected Signal[] newArray(int len) {
                    return new Signal[len];
                }

            };

        }

        /**
         * This builds the view over a plain unit array and must install the same three views as
         * the constructor above. A change to one view has to be made in both.
         */
        public D1(Hidden[] array) {
            // The unit array goes to the superclass. The three views below are the same as in the
            // layer constructor, so a D1 behaves the same once built, whichever way it was made.
            super(array);
            // As in the other constructor, every call goes through D1.this and sees the units
            // currently in the layer.
            y = new LayerAdapter.D1<Hidden, Signal>() {

                // The length again comes from D1.this on each call and is not cached when the view
                // is created.
                public int length() {
                    return D1.this.length();
                }

                public Signal get(int x1) {
                    // If the unit at x1 is null, the NullPointerException is raised here, before
                    // any field is read.
                    return D1.this.get(x1).y;
                }

                public void set(int x1, Signal val) {
                    // The caller's Signal is stored by reference, as in the layer constructor.
                    D1.this.get(x1).y = val;
                }

                public Hidden getUnit(int x1) {
                    // getUnit goes to the layer so that the view and the layer agree on which unit
                    // sits at x1.
                    return D1.this.getUnit(x1);
                }

                public void setUnit(int x1, Hidden unit) {
                    D1.this.setUnit(x1, unit);
                }


            };
            // x is made the same way as in the other constructor. Only the source of the units
            // handed to the superclass differs.
            x = new VectorLayerAdapter.D1<Hidden, Signal>() {

                public int length() {
                    return D1.this.length();
                }

                public Signal[] get(int x1) {
                    // The unit's live x array is returned, not a snapshot.
                    return D1.this.get(x1).x;
                }

                public void set(int x1, Signal[] val) {
                    // The caller's array becomes the unit's x and is not copied here.
                    D1.this.get(x1).x = val;
                }

                public Hidden getUnit(int x1) {
                    return D1.this.getUnit(x1);
                }

                public void setUnit(int x1, Hidden unit) {
                    D1.this.setUnit(x1, unit);
                }

                @Override
                protected Signal newObject() {
                    // Each call makes a new Signal, so the slots the adapter fills are independent
                    // objects.
                    return new Signal();
                }

                @Override
                protected Signal[] newArray(int len) {
                    // The array starts with every slot null until the adapter fills it.
                    return new Signal[len];
                }

            };
            // inErr mirrors x: same vector adapter, same layout and same factories.
            inErr = new VectorLayerAdapter.D1<Hidden, Signal>() {

                public int length() {
                    return D1.this.length();
                }

                public Signal[] get(int x1) {
                    // Writes into elements of the returned array land directly in that unit's
                    // inErr.
                    return D1.this.get(x1).inErr;
                }

                public void set(int x1, Signal[] val) {
                    // Replaces the whole inErr array of the unit at x1.
                    D1.this.get(x1).inErr = val;
                }

                public Hidden getUnit(int x1) {
                    return D1.this.getUnit(x1);
                }

                public void setUnit(int x1, Hidden unit) {
                    D1.this.setUnit(x1, unit);
                }

                @Override
                protected Signal newObject() {
                    // The Signal factory matches the one in x, so both vector views build the same
                    // kind of element.
                    return new Signal();
                }

                @Override
                protected Signal[] newArray(int len) {
                    return new Signal[len];
                }

            };

        }

        /**
         * This does not test r for null; only Layer_Hidden_.initSignals does. Each unit gets the
         * same generator, in the order xIterator yields them, so that order decides which random
         * values each unit draws.
         */
        @Override
        public void initSignals(Random r) {
            // A new iterator is taken on each call, so units swapped in through setUnit before the
            // call are the ones initialized.
            XIterator.D1<Hidden> iterator = xIterator();
            while (iterator.hasNext()) {
                // If a unit's initSignals throws, the loop stops there. Units already visited keep
                // their new signals, and later ones stay as they were.
                Hidden _unit = iterator.next();
                // All units draw from the one generator r in turn. With a seeded Random and the
                // same visit order, the starting signals come out the same on every run.
                _unit.initSignals(r);
            }
        }

        /**
         * Each unit's Forward runs once per call, in xIterator order.
         */
        @Override
        public void Forward() {
            // Units are processed one after another on the calling thread. An empty layer gives an
            // iterator with no elements, so the call then does nothing.
            XIterator.D1<Hidden> iterator = xIterator();
            while (iterator.hasNext()) {
                Hidden _unit = iterator.next();
                // An exception from one unit's Forward ends this pass, with earlier units already
                // updated and later ones not run.
                _unit.Forward();
            }
        }

        /**
         * Each unit's Backward runs once per call with the same eta, in xIterator order.
         */
        @Override
        public void Backward(double eta) {
            // eta is never changed inside the loop, so the first and the last unit visited receive
            // the identical value.
            XIterator.D1<Hidden> iterator = xIterator();
            while (iterator.hasNext()) {
                Hidden _unit = iterator.next();
                // If one unit's Backward throws, units earlier in the order have already applied
                // eta and the rest have not.
                _unit.Backward(eta);
            }
        }

    }

    /**
     * Typed two-index form of the layer. Its views reach the y, x and inErr fields of the unit at
     * (x1, x2) and hold no state of their own.
     */
    public static class D2 extends ALayer_Hidden_.D2 implements ILayer_Hidden_.D2 {

        /**
         * Both D2 constructors must install the same three views, so a D2 behaves alike however it
         * was built.
         */
        public D2(ILayer_Hidden_.D2 layerD2) {
            // The two-index layer reaches the superclass first. The views below read through
            // D2.this only when their methods run.
            super(layerD2);
            y = new LayerAdapter.D2<Hidden, Signal>() {

                // The no-argument length passes straight through. Together with length(x1) it lets
                // a caller walk rows whose sizes may differ.
                public int length() {
                    return D2.this.length();
                }

                // The length of row x1 is asked of the layer for each row and is never assumed
                // equal to row 0.
                public int length(int x1) {
                    return D2.this.length(x1);
                }

                public Signal get(int x1, int x2) {
                    // A null element makes the field read throw NullPointerException.
                    return D2.this.get(x1, x2).y;
                }

                // Both indices are needed to find the unit. The layer's get(x1, x2) does the
                // lookup and this line only replaces the y field.
                public void set(int x1, int x2, Signal val) {
                    D2.this.get(x1, x2).y = val;
                }

                public Hidden getUnit(int x1, int x2) {
                    return D2.this.getUnit(x1, x2);
                }

                // Changing the unit at (x1, x2) changes the layer, so the y, x and inErr views all
                // see the new unit at once.
                public void setUnit(int x1, int x2, Hidden unit) {
                    D2.this.setUnit(x1, x2, unit);
                }


            };
            // x holds one Signal array per unit, so it uses the vector adapter with the factories
            // below.
            x = new VectorLayerAdapter.D2<Hidden, Signal>() {

                // x reports the same shape as the layer: the row count from length() and each
                // row's extent from length(x1).
                public int length() {
                    return D2.this.length();
                }

                public int length(int x1) {
                    return D2.this.length(x1);
                }

                // The unit's own array is returned, so writes into its elements change that unit's
                // x.
                public Signal[] get(int x1, int x2) {
                    return D2.this.get(x1, x2).x;
                }

                // The whole array is swapped by reference. Its length is not compared with any
                // other unit's here.
                public void set(int x1, int x2, Signal[] val) {
                    D2.this.get(x1, x2).x = val;
                }

                public Hidden getUnit(int x1, int x2) {
                    return D2.this.getUnit(x1, x2);
                }

                public void setUnit(int x1, int x2, Hidden unit) {
                    D2.this.setUnit(x1, x2, unit);
                }

                @Override
                protected Signal newObject() {
                    // Every call gives a new Signal, so filled slots never alias one another.
                    return new Signal();
                }

                // Java cannot create a generic array, so the typed array is made here. Its slots
                // start out null until newObject fills them.
                @Override
                protected Signal[] newArray(int len) {
                    return new Signal[len];
                }

            };
            // inErr has the same layout as x and the same factories.
            inErr = new VectorLayerAdapter.D2<Hidden, Signal>() {

                // inErr reports exactly the shape x does, since both ask the same layer.
                public int length() {
                    return D2.this.length();
                }

                public int length(int x1) {
                    return D2.this.length(x1);
                }

                public Signal[] get(int x1, int x2) {
                    // The live inErr array of the unit at (x1, x2) comes back, not a copy made
                    // here.
                    return D2.this.get(x1, x2).inErr;
                }

                public void set(int x1, int x2, Signal[] val) {
                    // The unit's inErr is replaced as a whole by val.
                    D2.this.get(x1, x2).inErr = val;
                }

                public Hidden getUnit(int x1, int x2) {
                    return D2.this.getUnit(x1, x2);
                }

                public void setUnit(int x1, int x2, Hidden unit) {
                    // Goes to the layer's setUnit like the other two views, so they stay in step.
                    D2.this.setUnit(x1, x2, unit);
                }

                @Override
                protected Signal newObject() {
                    // This is the same Signal factory as in x, for the same reason.
                    return new Signal();
                }

                @Override
                protected Signal[] newArray(int len) {
                    return new Signal[len];
                }

            };

        }

		/**
		 * This builds the view over a plain two-index unit array and must install the same three
		 * views as the constructor above.
		 */
		public D2(Hidden[][] array) {
			// The two-index unit array goes to the superclass. The views below match those of the
			// layer constructor.
			super(array);
			y = new LayerAdapter.D2<Hidden, Signal>() {

                public int length() {
                    // The row count passes through unchanged on each call.
                    return D2.this.length();
                }

                // Row lengths come from the layer one row at a time.
                public int length(int x1) {
                    return D2.this.length(x1);
                }

                public Signal get(int x1, int x2) {
                    // The unit is looked up by (x1, x2), and then its y field is read.
                    return D2.this.get(x1, x2).y;
                }

                public void set(int x1, int x2, Signal val) {
                    // The caller's Signal becomes the unit's y by reference.
                    D2.this.get(x1, x2).y = val;
                }

                public Hidden getUnit(int x1, int x2) {
                    return D2.this.getUnit(x1, x2);
                }

                public void setUnit(int x1, int x2, Hidden unit) {
                    // Replacing a unit here is visible to all three views, since they share
                    // D2.this.
                    D2.this.setUnit(x1, x2, unit);
                }

            };
            // Over the array form, x behaves as it does over the layer form.
            x = new VectorLayerAdapter.D2<Hidden, Signal>() {

                public int length() {
                    return D2.this.length();
                }

                public int length(int x1) {
                    return D2.this.length(x1);
                }

                public Signal[] get(int x1, int x2) {
                    // The unit's live x array is returned.
                    return D2.this.get(x1, x2).x;
                }

                public void set(int x1, int x2, Signal[] val) {
                    // This swaps the unit's whole x array.
                    D2.this.get(x1, x2).x = val;
                }

                public Hidden getUnit(int x1, int x2) {
                    return D2.this.getUnit(x1, x2);
                }

                public void setUnit(int x1, int x2, Hidden unit) {
                    D2.this.setUnit(x1, x2, unit);
                }

                @Override
                protected Signal newObject() {
                    // Each newObject call yields its own Signal instance.
                    return new Signal();
                }

                @Override
                protected Signal[] newArray(int len) {
                    // The typed array starts out with all of its slots null.
                    return new Signal[len];
                }

            };
            // inErr follows the x layout, as in the other D2 constructor.
            inErr = new VectorLayerAdapter.D2<Hidden, Signal>() {

                public int length() {
                    return D2.this.length();
                }

                public int length(int x1) {
                    return D2.this.length(x1);
                }

                public Signal[] get(int x1, int x2) {
                    // Element writes on the returned array go into this unit's inErr.
                    return D2.this.get(x1, x2).inErr;
                }

                public void set(int x1, int x2, Signal[] val) {
                    // The unit's whole inErr array is replaced by val.
                    D2.this.get(x1, x2).inErr = val;
                }

                public Hidden getUnit(int x1, int x2) {
                    return D2.this.getUnit(x1, x2);
                }

                public void setUnit(int x1, int x2, Hidden unit) {
                    D2.this.setUnit(x1, x2, unit);
                }

                @Override
                protected Signal newObject() {
                    // This is the same Signal factory as the x view uses.
                    return new Signal();
                }

                @Override
                protected Signal[] newArray(int len) {
                    return new Signal[len];
                }

            };

        }

        /**
         * This does not test r for null; only Layer_Hidden_.initSignals does. The generator is
         * shared across units in xIterator order.
         */
        @Override
        public void initSignals(Random r) {
            // A new iterator is taken on each call, so units replaced beforehand through setUnit
            // are the ones initialized.
            XIterator.D2<Hidden> iterator = xIterator();
            while (iterator.hasNext()) {
                Hidden _unit = iterator.next();
                // The one shared r means the order in which xIterator visits (x1, x2) positions
                // decides which draws each unit receives. The same seed with a different order
                // gives different starts.
                _unit.initSignals(r);
            }
        }

        /**
         * Each unit's Forward runs once per call, in xIterator order.
         */
        @Override
        public void Forward() {
            // Units are handled one at a time, in the order the two-index iterator yields them.
            XIterator.D2<Hidden> iterator = xIterator();
            while (iterator.hasNext()) {
                Hidden _unit = iterator.next();
                // A throw from one unit's Forward stops the pass, and units later in the order are
                // not run.
                _unit.Forward();
            }
        }

        /**
         * Each unit's Backward runs once per call with the same eta.
         */
        @Override
        public void Backward(double eta) {
            // The same eta goes to each unit, and this loop never alters it.
            XIterator.D2<Hidden> iterator = xIterator();
            while (iterator.hasNext()) {
                Hidden _unit = iterator.next();
                // If one unit's Backward throws, the units before it have already applied eta and
                // those after it have not.
                _unit.Backward(eta);
            }
        }

    }

    /**
     * Typed three-index form of the layer. Its views reach the y, x and inErr fields of the unit
     * at (x1, x2, x3) and hold no state of their own.
     */
    public static class D3 extends ALayer_Hidden_.D3 implements ILayer_Hidden_.D3 {

        /**
         * Both D3 constructors must install the same three views.
         */
        public D3(ILayer_Hidden_.D3 layerD3) {
            // The three-index layer reaches the superclass first, and the views below touch units
            // only when they are called.
            super(layerD3);
            y = new LayerAdapter.D3<Hidden, Signal>() {

                // The extent of the first index passes through unchanged.
                public int length() {
                    return D3.this.length();
                }

                // The second-index extent is asked of the layer for each x1, not taken from x1
                // equal to 0.
                public int length(int x1) {
                    return D3.this.length(x1);
                }

                // The extent along the third index is asked of the layer for each (x1, x2) pair,
                // not taken from the first pair.
                public int length(int x1, int x2) {
                    return D3.this.length(x1, x2);
                }

                public Signal get(int x1, int x2, int x3) {
                    // A null element makes the field read throw NullPointerException.
                    return D3.this.get(x1, x2, x3).y;
                }

                // The unit is found by all three indices, and then only its y field is replaced.
                public void set(int x1, int x2, int x3, Signal val) {
                    D3.this.get(x1, x2, x3).y = val;
                }

                // The Hidden object at (x1, x2, x3) is returned itself, so its other fields are
                // reachable too.
                public Hidden getUnit(int x1, int x2, int x3) {
                    return D3.this.getUnit(x1, x2, x3);
                }

                // Replacing a unit here replaces it in the layer, so the x and inErr views see it
                // on their next call.
                public void setUnit(int x1, int x2, int x3, Hidden unit) {
                    D3.this.setUnit(x1, x2, x3, unit);
                }


            };
            // x holds one Signal array per unit, so it uses the vector adapter with the factories
            // below.
            x = new VectorLayerAdapter.D3<Hidden, Signal>() {

                // All three length forms of x pass straight through, so the view's shape is the
                // layer's shape at the moment of the call.
                public int length() {
                    return D3.this.length();
                }

                public int length(int x1) {
                    return D3.this.length(x1);
                }

                public int length(int x1, int x2) {
                    return D3.this.length(x1, x2);
                }

                public Signal[] get(int x1, int x2, int x3) {
                    // The unit's own x array is returned, and element writes change that unit.
                    return D3.this.get(x1, x2, x3).x;
                }

                public void set(int x1, int x2, int x3, Signal[] val) {
                    // The unit's whole x array is swapped by reference, with no length check here.
                    D3.this.get(x1, x2, x3).x = val;
                }

                public Hidden getUnit(int x1, int x2, int x3) {
                    return D3.this.getUnit(x1, x2, x3);
                }

                public void setUnit(int x1, int x2, int x3, Hidden unit) {
                    D3.this.setUnit(x1, x2, x3, unit);
                }

                @Override
                protected Signal newObject() {
                    // Each call makes a new Signal, so the adapter's filled slots are distinct
                    // objects.
                    return new Signal();
                }

                // Java cannot create a generic array, so the typed array is made here with all
                // slots null.
                @Override
                protected Signal[] newArray(int len) {
                    return new Signal[len];
                }

            };
            // inErr has the same layout as x and the same factories.
            inErr = new VectorLayerAdapter.D3<Hidden, Signal>() {

                // inErr reports exactly the same shape as x.
                public int length() {
                    return D3.this.length();
                }

                public int length(int x1) {
                    return D3.this.length(x1);
                }

                public int length(int x1, int x2) {
                    return D3.this.length(x1, x2);
                }

                public Signal[] get(int x1, int x2, int x3) {
                    // The live inErr array comes back, so writes into it reach the unit.
                    return D3.this.get(x1, x2, x3).inErr;
                }

                public void set(int x1, int x2, int x3, Signal[] val) {
                    // This replaces the unit's inErr array as a whole.
                    D3.this.get(x1, x2, x3).inErr = val;
                }

                public Hidden getUnit(int x1, int x2, int x3) {
                    return D3.this.getUnit(x1, x2, x3);
                }

                public void setUnit(int x1, int x2, int x3, Hidden unit) {
                    D3.this.setUnit(x1, x2, x3, unit);
                }

                @Override
                protected Signal newObject() {
                    // This is the same factory as in x.
                    return new Signal();
                }

                @Override
                protected Signal[] newArray(int len) {
                    // The array starts with every slot null.
                    return new Signal[len];
                }

            };

        }

		/**
		 * This builds the view over a plain three-index unit array and must install the same three
		 * views as the constructor above.
		 */
		public D3(Hidden[][][] array) {
			// The three-index unit array goes to the superclass, and the views below match those
			// of the layer constructor.
			super(array);
			y = new LayerAdapter.D3<Hidden, Signal>() {

                public int length() {
                    return D3.this.length();
                }

                public int length(int x1) {
                    // Each second-index extent is asked of the layer per x1.
                    return D3.this.length(x1);
                }

                // The third-index extent comes from the layer for each (x1, x2) pair.
                public int length(int x1, int x2) {
                    return D3.this.length(x1, x2);
                }

                public Signal get(int x1, int x2, int x3) {
                    // The unit is looked up by three indices, and its y field is returned.
                    return D3.this.get(x1, x2, x3).y;
                }

                public void set(int x1, int x2, int x3, Signal val) {
                    // The caller's Signal is stored in the unit by reference.
                    D3.this.get(x1, x2, x3).y = val;
                }

                public Hidden getUnit(int x1, int x2, int x3) {
                    return D3.this.getUnit(x1, x2, x3);
                }

                public void setUnit(int x1, int x2, int x3, Hidden unit) {
                    // All three views see a unit replaced here, because they share D3.this.
                    D3.this.setUnit(x1, x2, x3, unit);
                }

            };
            // Over the array form, x is built exactly as over the layer form.
            x = new VectorLayerAdapter.D3<Hidden, Signal>() {

                public int length() {
                    return D3.this.length();
                }

                public int length(int x1) {
                    return D3.this.length(x1);
                }

                public int length(int x1, int x2) {
                    return D3.this.length(x1, x2);
                }

                public Signal[] get(int x1, int x2, int x3) {
                    // The unit's live x array is returned.
                    return D3.this.get(x1, x2, x3).x;
                }

                public void set(int x1, int x2, int x3, Signal[] val) {
                    // This swaps the unit's whole x array for val.
                    D3.this.get(x1, x2, x3).x = val;
                }

                public Hidden getUnit(int x1, int x2, int x3) {
                    return D3.this.getUnit(x1, x2, x3);
                }

                public void setUnit(int x1, int x2, int x3, Hidden unit) {
                    D3.this.setUnit(x1, x2, x3, unit);
                }

                @Override
                protected Signal newObject() {
                    // Each call returns a distinct Signal.
                    return new Signal();
                }

                @Override
                protected Signal[] newArray(int len) {
                    return new Signal[len];
                }

            };
            // inErr copies the x layout and factories here as well.
            inErr = new VectorLayerAdapter.D3<Hidden, Signal>() {

                public int length() {
                    return D3.this.length();
                }

                public int length(int x1) {
                    return D3.this.length(x1);
                }

                public int length(int x1, int x2) {
                    return D3.this.length(x1, x2);
                }

                public Signal[] get(int x1, int x2, int x3) {
                    // Writes into the returned array land in this unit's inErr.
                    return D3.this.get(x1, x2, x3).inErr;
                }

                public void set(int x1, int x2, int x3, Signal[] val) {
                    // The unit's entire inErr array is replaced.
                    D3.this.get(x1, x2, x3).inErr = val;
                }

                public Hidden getUnit(int x1, int x2, int x3) {
                    return D3.this.getUnit(x1, x2, x3);
                }

                public void setUnit(int x1, int x2, int x3, Hidden unit) {
                    D3.this.setUnit(x1, x2, x3, unit);
                }

                @Override
                protected Signal newObject() {
                    // This is the same Signal factory as in the x view.
                    return new Signal();
                }

                @Override
                protected Signal[] newArray(int len) {
                    return new Signal[len];
                }

            };

        }

        /**
         * This does not test r for null; only Layer_Hidden_.initSignals does. The generator is
         * shared across units in xIterator order.
         */
        @Override
        public void initSignals(Random r) {
            // A new iterator is taken per call, so the units now in the layer are the ones
            // initialized.
            XIterator.D3<Hidden> iterator = xIterator();
            while (iterator.hasNext()) {
                Hidden _unit = iterator.next();
                // Units draw from r in iterator order, and a throw here leaves later units as they
                // were.
                _unit.initSignals(r);
            }
        }

        /**
         * Each unit's Forward runs once per call, in xIterator order.
         */
        @Override
        public void Forward() {
            // Units run in sequence over all three indices, in the order xIterator yields them.
            XIterator.D3<Hidden> iterator = xIterator();
            while (iterator.hasNext()) {
                Hidden _unit = iterator.next();
                // An exception from one unit's Forward ends the pass before later units run.
                _unit.Forward();
            }
        }

        /**
         * Each unit's Backward runs once per call with the same eta.
         */
        @Override
        public void Backward(double eta) {
            XIterator.D3<Hidden> iterator = xIterator();
            while (iterator.hasNext()) {
                Hidden _unit = iterator.next();
                // If one unit's Backward throws, earlier units keep their update and later ones
                // are skipped for this call.
                _unit.Backward(eta);
            }
        }

    }

    /**
     * All seven constructors of this class install the same three views. A change to one view must
     * be made in each of them and in D1, D2 and D3.
     */
    public Layer_Hidden_(Hidden[] array) {
        // The one-index array goes to the superclass. The rank-generic views below then send every
        // call back through this object's dims, length, get and setUnit.
        super(array);

        // init ILayer_Hidden_
        y = new LayerAdapter<Hidden, Signal>() {

            // The view reports whatever rank the layer reports and keeps no copy of it.
            public int dims() {
                return Layer_Hidden_.this.dims();
            }

            // The no-argument length passes through unchanged on each call.
            public int length() {
                return Layer_Hidden_.this.length();
            }

            // The variable-length form serves layers of any rank and passes the index array
            // through whole.
            public int length(int... ix) {
                return Layer_Hidden_.this.length(ix);
            }

            // A null element makes the field read throw NullPointerException.
            public Signal get(int... ix) {
                // The variable-length get serves every rank, because the index array is handed to
                // the layer whole.
                return Layer_Hidden_.this.get(ix).y;
            }

            public void set(int[] ix, Signal val) {
                // The int[] form finds the unit with the layer's varargs get and writes y on it.
                Layer_Hidden_.this.get(ix).y = val;
            }

            // The one-, two- and three-index overloads call the layer's get of the same arity and
            // never build an index array.
            public void set(int x1, Signal val) {
                Layer_Hidden_.this.get(x1).y = val;
            }

            public void set(int x1, int x2, Signal val) {
                // The two-index overload goes to get(x1, x2) and replaces y on the unit found
                // there.
                Layer_Hidden_.this.get(x1, x2).y = val;
            }

            public void set(int x1, int x2, int x3, Signal val) {
                // The three-index overload works the same way through get(x1, x2, x3).
                Layer_Hidden_.this.get(x1, x2, x3).y = val;
            }

            public Hidden getUnit(int... ix) {
                // getUnit takes any index count and passes the array to the layer unchanged.
                return Layer_Hidden_.this.getUnit(ix);
            }

            // The int[] form passes the whole index array to the layer's setUnit.
            public void setUnit(int[] ix, Hidden unit) {
                Layer_Hidden_.this.setUnit(ix, unit);
            }

            public void setUnit(int x1, Hidden unit) {
                // The fixed-arity setUnit overloads mirror the set overloads and reach the layer's
                // setUnit of the same arity.
                Layer_Hidden_.this.setUnit(x1, unit);
            }

            public void setUnit(int x1, int x2, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, unit);
            }

            public void setUnit(int x1, int x2, int x3, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, x3, unit);
            }


        };
        // x holds one Signal array per unit, so it needs the vector adapter and the two factories
        // below.
        x = new VectorLayerAdapter<Hidden, Signal>() {

            // Like y, the x view asks the layer for its rank on every call.
            public int dims() {
                return Layer_Hidden_.this.dims();
            }

            public int length() {
                return Layer_Hidden_.this.length();
            }

            public int length(int... ix) {
                // The index array, of whatever length, goes to the layer's length as it is.
                return Layer_Hidden_.this.length(ix);
            }

            public Signal[] get(int... ix) {
                // This returns the unit's own array, so element writes change that unit's x.
                return Layer_Hidden_.this.get(ix).x;
            }

            public void set(int[] ix, Signal[] val) {
                // The index array finds the unit, and then its whole x array is replaced by val.
                Layer_Hidden_.this.get(ix).x = val;
            }

            public void set(int x1, Signal[] val) {
                // Fixed-arity set overloads call the layer's get of the same arity, as in the y
                // view.
                Layer_Hidden_.this.get(x1).x = val;
            }

            public void set(int x1, int x2, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2).x = val;
            }

            public void set(int x1, int x2, int x3, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2, x3).x = val;
            }

            public Hidden getUnit(int... ix) {
                // The unit itself is returned, not only its x field.
                return Layer_Hidden_.this.getUnit(ix);
            }

            public void setUnit(int[] ix, Hidden unit) {
                // Replacing a unit here changes what the y and inErr views see as well.
                Layer_Hidden_.this.setUnit(ix, unit);
            }

            public void setUnit(int x1, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, unit);
            }

            public void setUnit(int x1, int x2, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, unit);
            }

            public void setUnit(int x1, int x2, int x3, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, x3, unit);
            }

            // This supplies a fresh Signal when the generic adapter needs one. The adapter knows
            // Signal only as a type parameter.
            @Override
            protected Signal newObject() {
                return new Signal();
            }

            // Java cannot create a generic array, so the typed array is made here. For example,
            // newArray(2) gives two null slots.
            @Override
            protected Signal[] newArray(int len) {
                return new Signal[len];
            }

        };

        // inErr has the same layout as x and the same factories.
        inErr = new VectorLayerAdapter<Hidden, Signal>() {

            // inErr reports the same rank and lengths as y and x, since all three ask the same
            // layer.
            public int dims() {
                return Layer_Hidden_.this.dims();
            }

            public int length() {
                return Layer_Hidden_.this.length();
            }

            public int length(int... ix) {
                return Layer_Hidden_.this.length(ix);
            }

            public Signal[] get(int... ix) {
                // The unit's own inErr array comes back, so element writes land in that unit.
                return Layer_Hidden_.this.get(ix).inErr;
            }

            public void set(int[] ix, Signal[] val) {
                // With an index array, the unit's whole inErr array is swapped for val.
                Layer_Hidden_.this.get(ix).inErr = val;
            }

            public void set(int x1, Signal[] val) {
                Layer_Hidden_.this.get(x1).inErr = val;
            }

            public void set(int x1, int x2, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2).inErr = val;
            }

            public void set(int x1, int x2, int x3, Signal[] val) {
                // The three-index overload replaces inErr through get(x1, x2, x3).
                Layer_Hidden_.this.get(x1, x2, x3).inErr = val;
            }

            public Hidden getUnit(int... ix) {
                return Layer_Hidden_.this.getUnit(ix);
            }

            public void setUnit(int[] ix, Hidden unit) {
                // This goes to the layer's setUnit, like the matching method in the y and x views.
                Layer_Hidden_.this.setUnit(ix, unit);
            }

            public void setUnit(int x1, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, unit);
            }

            public void setUnit(int x1, int x2, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, unit);
            }

            public void setUnit(int x1, int x2, int x3, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, x3, unit);
            }

            @Override
            protected Signal newObject() {
                // Each call gives a new Signal for the generic adapter to place.
                return new Signal();
            }

            @Override
            protected Signal[] newArray(int len) {
                // The typed array starts with every slot null.
                return new Signal[len];
            }

        };

    }

    /**
     * This is the two-index array form. It must install the same three views as the other
     * constructors.
     */
    public Layer_Hidden_(Hidden[][] array) {
        // This is the two-index array form. Once built, the views behave as in the one-index
        // constructor, because they depend only on this object's methods.
        super(array);

        // init ILayer_Hidden_
        y = new LayerAdapter<Hidden, Signal>() {

            public int dims() {
                // The rank is read from the layer on each call and is never stored in the view.
                return Layer_Hidden_.this.dims();
            }

            public int length() {
                return Layer_Hidden_.this.length();
            }

            public int length(int... ix) {
                return Layer_Hidden_.this.length(ix);
            }

            public Signal get(int... ix) {
                // The index array is passed whole to the layer's get, and then y is read.
                return Layer_Hidden_.this.get(ix).y;
            }

            public void set(int[] ix, Signal val) {
                // y is replaced on the unit the index array selects.
                Layer_Hidden_.this.get(ix).y = val;
            }

            public void set(int x1, Signal val) {
                Layer_Hidden_.this.get(x1).y = val;
            }

            public void set(int x1, int x2, Signal val) {
                Layer_Hidden_.this.get(x1, x2).y = val;
            }

            public void set(int x1, int x2, int x3, Signal val) {
                Layer_Hidden_.this.get(x1, x2, x3).y = val;
            }

            public Hidden getUnit(int... ix) {
                // The layer returns the unit for any index count.
                return Layer_Hidden_.this.getUnit(ix);
            }

            public void setUnit(int[] ix, Hidden unit) {
                // The unit is replaced in the layer, so x and inErr see it too.
                Layer_Hidden_.this.setUnit(ix, unit);
            }

            public void setUnit(int x1, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, unit);
            }

            public void setUnit(int x1, int x2, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, unit);
            }

            public void setUnit(int x1, int x2, int x3, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, x3, unit);
            }


        };
        // x over a two-index array is built exactly as over a one-index array.
        x = new VectorLayerAdapter<Hidden, Signal>() {

            public int dims() {
                return Layer_Hidden_.this.dims();
            }

            public int length() {
                return Layer_Hidden_.this.length();
            }

            public int length(int... ix) {
                return Layer_Hidden_.this.length(ix);
            }

            public Signal[] get(int... ix) {
                // The unit's live x array is returned.
                return Layer_Hidden_.this.get(ix).x;
            }

            public void set(int[] ix, Signal[] val) {
                // This swaps the unit's whole x array.
                Layer_Hidden_.this.get(ix).x = val;
            }

            public void set(int x1, Signal[] val) {
                Layer_Hidden_.this.get(x1).x = val;
            }

            public void set(int x1, int x2, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2).x = val;
            }

            public void set(int x1, int x2, int x3, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2, x3).x = val;
            }

            public Hidden getUnit(int... ix) {
                return Layer_Hidden_.this.getUnit(ix);
            }

            public void setUnit(int[] ix, Hidden unit) {
                Layer_Hidden_.this.setUnit(ix, unit);
            }

            public void setUnit(int x1, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, unit);
            }

            public void setUnit(int x1, int x2, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, unit);
            }

            public void setUnit(int x1, int x2, int x3, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, x3, unit);
            }

            @Override
            protected Signal newObject() {
                // Each call returns a distinct Signal.
                return new Signal();
            }

            @Override
            protected Signal[] newArray(int len) {
                return new Signal[len];
            }

        };

        // inErr uses the same vector adapter and factories as x.
        inErr = new VectorLayerAdapter<Hidden, Signal>() {

            public int dims() {
                return Layer_Hidden_.this.dims();
            }

            public int length() {
                return Layer_Hidden_.this.length();
            }

            public int length(int... ix) {
                return Layer_Hidden_.this.length(ix);
            }

            public Signal[] get(int... ix) {
                // Writes into the returned array reach the unit's inErr.
                return Layer_Hidden_.this.get(ix).inErr;
            }

            public void set(int[] ix, Signal[] val) {
                // This replaces the unit's whole inErr array.
                Layer_Hidden_.this.get(ix).inErr = val;
            }

            public void set(int x1, Signal[] val) {
                Layer_Hidden_.this.get(x1).inErr = val;
            }

            public void set(int x1, int x2, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2).inErr = val;
            }

            public void set(int x1, int x2, int x3, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2, x3).inErr = val;
            }

            public Hidden getUnit(int... ix) {
                return Layer_Hidden_.this.getUnit(ix);
            }

            public void setUnit(int[] ix, Hidden unit) {
                Layer_Hidden_.this.setUnit(ix, unit);
            }

            public void setUnit(int x1, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, unit);
            }

            public void setUnit(int x1, int x2, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, unit);
            }

            public void setUnit(int x1, int x2, int x3, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, x3, unit);
            }

            @Override
            protected Signal newObject() {
                // This is the same factory as in the x view.
                return new Signal();
            }

            @Override
            protected Signal[] newArray(int len) {
                return new Signal[len];
            }

        };

    }

    /**
     * This is the three-index array form. It must install the same three views as the other
     * constructors.
     */
    public Layer_Hidden_(Hidden[][][] array) {
        // This is the three-index array form. The views rely only on this object's methods and so
        // behave as in the other constructors.
        super(array);

        // init ILayer_Hidden_
        y = new LayerAdapter<Hidden, Signal>() {

            public int dims() {
                // The rank comes from the layer each time.
                return Layer_Hidden_.this.dims();
            }

            public int length() {
                return Layer_Hidden_.this.length();
            }

            public int length(int... ix) {
                return Layer_Hidden_.this.length(ix);
            }

            public Signal get(int... ix) {
                // The unit is found through the whole index array, and then y is read.
                return Layer_Hidden_.this.get(ix).y;
            }

            public void set(int[] ix, Signal val) {
                // The caller's Signal becomes the selected unit's y.
                Layer_Hidden_.this.get(ix).y = val;
            }

            public void set(int x1, Signal val) {
                Layer_Hidden_.this.get(x1).y = val;
            }

            public void set(int x1, int x2, Signal val) {
                Layer_Hidden_.this.get(x1, x2).y = val;
            }

            public void set(int x1, int x2, int x3, Signal val) {
                Layer_Hidden_.this.get(x1, x2, x3).y = val;
            }

            public Hidden getUnit(int... ix) {
                // getUnit hands back the Hidden object at the given indices.
                return Layer_Hidden_.this.getUnit(ix);
            }

            public void setUnit(int[] ix, Hidden unit) {
                // A unit replaced here is seen by all three views.
                Layer_Hidden_.this.setUnit(ix, unit);
            }

            public void setUnit(int x1, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, unit);
            }

            public void setUnit(int x1, int x2, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, unit);
            }

            public void setUnit(int x1, int x2, int x3, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, x3, unit);
            }


        };
        // x is built as in the other array constructors.
        x = new VectorLayerAdapter<Hidden, Signal>() {

            public int dims() {
                return Layer_Hidden_.this.dims();
            }

            public int length() {
                return Layer_Hidden_.this.length();
            }

            public int length(int... ix) {
                return Layer_Hidden_.this.length(ix);
            }

            public Signal[] get(int... ix) {
                // The unit's own x array is returned.
                return Layer_Hidden_.this.get(ix).x;
            }

            public void set(int[] ix, Signal[] val) {
                // The unit's x is replaced by reference.
                Layer_Hidden_.this.get(ix).x = val;
            }

            public void set(int x1, Signal[] val) {
                Layer_Hidden_.this.get(x1).x = val;
            }

            public void set(int x1, int x2, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2).x = val;
            }

            public void set(int x1, int x2, int x3, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2, x3).x = val;
            }

            public Hidden getUnit(int... ix) {
                return Layer_Hidden_.this.getUnit(ix);
            }

            public void setUnit(int[] ix, Hidden unit) {
                Layer_Hidden_.this.setUnit(ix, unit);
            }

            public void setUnit(int x1, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, unit);
            }

            public void setUnit(int x1, int x2, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, unit);
            }

            public void setUnit(int x1, int x2, int x3, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, x3, unit);
            }

            @Override
            protected Signal newObject() {
                // Each call gives a new Signal.
                return new Signal();
            }

            @Override
            protected Signal[] newArray(int len) {
                return new Signal[len];
            }

        };

        // inErr mirrors x here.
        inErr = new VectorLayerAdapter<Hidden, Signal>() {

            public int dims() {
                return Layer_Hidden_.this.dims();
            }

            public int length() {
                return Layer_Hidden_.this.length();
            }

            public int length(int... ix) {
                return Layer_Hidden_.this.length(ix);
            }

            public Signal[] get(int... ix) {
                // The live inErr array of the selected unit is returned.
                return Layer_Hidden_.this.get(ix).inErr;
            }

            public void set(int[] ix, Signal[] val) {
                // The unit's whole inErr array is swapped.
                Layer_Hidden_.this.get(ix).inErr = val;
            }

            public void set(int x1, Signal[] val) {
                Layer_Hidden_.this.get(x1).inErr = val;
            }

            public void set(int x1, int x2, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2).inErr = val;
            }

            public void set(int x1, int x2, int x3, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2, x3).inErr = val;
            }

            public Hidden getUnit(int... ix) {
                return Layer_Hidden_.this.getUnit(ix);
            }

            public void setUnit(int[] ix, Hidden unit) {
                Layer_Hidden_.this.setUnit(ix, unit);
            }

            public void setUnit(int x1, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, unit);
            }

            public void setUnit(int x1, int x2, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, unit);
            }

            public void setUnit(int x1, int x2, int x3, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, x3, unit);
            }

            @Override
            protected Signal newObject() {
                // This is the same Signal factory as in x.
                return new Signal();
            }

            @Override
            protected Signal[] newArray(int len) {
                return new Signal[len];
            }

        };

    }

    /**
     * This wraps an existing layer of any rank. The views still go through this object's own get
     * and setUnit.
     */
    public Layer_Hidden_(ILayer_Hidden_ layer) {
        // A layer of any rank goes to the superclass. The views never reach that layer directly
        // but call this object's methods, which the superclass supplies.
        super(layer);

        // init ILayer_Hidden_
        y = new LayerAdapter<Hidden, Signal>() {

            public int dims() {
                // Whatever rank the wrapped layer has reaches callers through this object's
                // dims().
                return Layer_Hidden_.this.dims();
            }

            public int length() {
                return Layer_Hidden_.this.length();
            }

            public int length(int... ix) {
                return Layer_Hidden_.this.length(ix);
            }

            public Signal get(int... ix) {
                // The index array goes to this object's get, and then the unit's y is returned.
                return Layer_Hidden_.this.get(ix).y;
            }

            public void set(int[] ix, Signal val) {
                // y is replaced on the unit the index array selects.
                Layer_Hidden_.this.get(ix).y = val;
            }

            public void set(int x1, Signal val) {
                Layer_Hidden_.this.get(x1).y = val;
            }

            public void set(int x1, int x2, Signal val) {
                Layer_Hidden_.this.get(x1, x2).y = val;
            }

            public void set(int x1, int x2, int x3, Signal val) {
                Layer_Hidden_.this.get(x1, x2, x3).y = val;
            }

            public Hidden getUnit(int... ix) {
                // The unit itself is returned for the given indices.
                return Layer_Hidden_.this.getUnit(ix);
            }

            public void setUnit(int[] ix, Hidden unit) {
                // Replacing a unit here is seen by the x and inErr views as well.
                Layer_Hidden_.this.setUnit(ix, unit);
            }

            public void setUnit(int x1, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, unit);
            }

            public void setUnit(int x1, int x2, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, unit);
            }

            public void setUnit(int x1, int x2, int x3, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, x3, unit);
            }


        };
        // x over a wrapped layer is built the same way as over an array.
        x = new VectorLayerAdapter<Hidden, Signal>() {

            public int dims() {
                return Layer_Hidden_.this.dims();
            }

            public int length() {
                return Layer_Hidden_.this.length();
            }

            public int length(int... ix) {
                return Layer_Hidden_.this.length(ix);
            }

            public Signal[] get(int... ix) {
                // The unit's live x array is returned.
                return Layer_Hidden_.this.get(ix).x;
            }

            public void set(int[] ix, Signal[] val) {
                // The unit's whole x array is replaced by val.
                Layer_Hidden_.this.get(ix).x = val;
            }

            public void set(int x1, Signal[] val) {
                Layer_Hidden_.this.get(x1).x = val;
            }

            public void set(int x1, int x2, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2).x = val;
            }

            public void set(int x1, int x2, int x3, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2, x3).x = val;
            }

            public Hidden getUnit(int... ix) {
                return Layer_Hidden_.this.getUnit(ix);
            }

            public void setUnit(int[] ix, Hidden unit) {
                Layer_Hidden_.this.setUnit(ix, unit);
            }

            public void setUnit(int x1, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, unit);
            }

            public void setUnit(int x1, int x2, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, unit);
            }

            public void setUnit(int x1, int x2, int x3, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, x3, unit);
            }

            @Override
            protected Signal newObject() {
                // Each call returns a new Signal.
                return new Signal();
            }

            @Override
            protected Signal[] newArray(int len) {
                return new Signal[len];
            }

        };

        // inErr has the same layout and factories as x.
        inErr = new VectorLayerAdapter<Hidden, Signal>() {

            public int dims() {
                return Layer_Hidden_.this.dims();
            }

            public int length() {
                return Layer_Hidden_.this.length();
            }

            public int length(int... ix) {
                return Layer_Hidden_.this.length(ix);
            }

            public Signal[] get(int... ix) {
                // Writes into this array go into the unit's inErr.
                return Layer_Hidden_.this.get(ix).inErr;
            }

            public void set(int[] ix, Signal[] val) {
                // This replaces the unit's inErr array as a whole.
                Layer_Hidden_.this.get(ix).inErr = val;
            }

            public void set(int x1, Signal[] val) {
                Layer_Hidden_.this.get(x1).inErr = val;
            }

            public void set(int x1, int x2, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2).inErr = val;
            }

            public void set(int x1, int x2, int x3, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2, x3).inErr = val;
            }

            public Hidden getUnit(int... ix) {
                return Layer_Hidden_.this.getUnit(ix);
            }

            public void setUnit(int[] ix, Hidden unit) {
                Layer_Hidden_.this.setUnit(ix, unit);
            }

            public void setUnit(int x1, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, unit);
            }

            public void setUnit(int x1, int x2, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, unit);
            }

            public void setUnit(int x1, int x2, int x3, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, x3, unit);
            }

            @Override
            protected Signal newObject() {
                // This is the same factory as in x.
                return new Signal();
            }

            @Override
            protected Signal[] newArray(int len) {
                return new Signal[len];
            }

        };

    }

    /**
     * This wraps an existing one-index layer. The views accept any index count and pass it to this
     * layer.
     */
    public Layer_Hidden_(ILayer_Hidden_.D1 layer) {
        // The wrapped layer has one index, yet these views still offer the two- and three-index
        // overloads. What a mismatched index count does is left to this object's get and setUnit.
        super(layer);

        // init ILayer_Hidden_
        y = new LayerAdapter<Hidden, Signal>() {

            public int dims() {
                // The rank comes from this object and not from the wrapped layer directly.
                return Layer_Hidden_.this.dims();
            }

            public int length() {
                return Layer_Hidden_.this.length();
            }

            public int length(int... ix) {
                return Layer_Hidden_.this.length(ix);
            }

            public Signal get(int... ix) {
                // The lookup goes through this object's varargs get.
                return Layer_Hidden_.this.get(ix).y;
            }

            public void set(int[] ix, Signal val) {
                Layer_Hidden_.this.get(ix).y = val;
            }

            public void set(int x1, Signal val) {
                // The one-index overload fits the wrapped layer's rank.
                Layer_Hidden_.this.get(x1).y = val;
            }

            public void set(int x1, int x2, Signal val) {
                Layer_Hidden_.this.get(x1, x2).y = val;
            }

            public void set(int x1, int x2, int x3, Signal val) {
                Layer_Hidden_.this.get(x1, x2, x3).y = val;
            }

            public Hidden getUnit(int... ix) {
                // getUnit returns the unit at the given indices.
                return Layer_Hidden_.this.getUnit(ix);
            }

            public void setUnit(int[] ix, Hidden unit) {
                Layer_Hidden_.this.setUnit(ix, unit);
            }

            public void setUnit(int x1, Hidden unit) {
                // The unit at x1 is replaced, which all three views then see.
                Layer_Hidden_.this.setUnit(x1, unit);
            }

            public void setUnit(int x1, int x2, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, unit);
            }

            public void setUnit(int x1, int x2, int x3, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, x3, unit);
            }


        };
        // x is set up as in the other constructors.
        x = new VectorLayerAdapter<Hidden, Signal>() {

            public int dims() {
                return Layer_Hidden_.this.dims();
            }

            public int length() {
                return Layer_Hidden_.this.length();
            }

            public int length(int... ix) {
                return Layer_Hidden_.this.length(ix);
            }

            public Signal[] get(int... ix) {
                // The unit's own x array is returned.
                return Layer_Hidden_.this.get(ix).x;
            }

            public void set(int[] ix, Signal[] val) {
                // The unit's x is swapped by reference.
                Layer_Hidden_.this.get(ix).x = val;
            }

            public void set(int x1, Signal[] val) {
                Layer_Hidden_.this.get(x1).x = val;
            }

            public void set(int x1, int x2, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2).x = val;
            }

            public void set(int x1, int x2, int x3, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2, x3).x = val;
            }

            public Hidden getUnit(int... ix) {
                return Layer_Hidden_.this.getUnit(ix);
            }

            public void setUnit(int[] ix, Hidden unit) {
                Layer_Hidden_.this.setUnit(ix, unit);
            }

            public void setUnit(int x1, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, unit);
            }

            public void setUnit(int x1, int x2, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, unit);
            }

            public void setUnit(int x1, int x2, int x3, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, x3, unit);
            }

            @Override
            protected Signal newObject() {
                // Each call gives a distinct Signal.
                return new Signal();
            }

            @Override
            protected Signal[] newArray(int len) {
                return new Signal[len];
            }

        };

        // inErr mirrors x.
        inErr = new VectorLayerAdapter<Hidden, Signal>() {

            public int dims() {
                return Layer_Hidden_.this.dims();
            }

            public int length() {
                return Layer_Hidden_.this.length();
            }

            public int length(int... ix) {
                return Layer_Hidden_.this.length(ix);
            }

            public Signal[] get(int... ix) {
                // The unit's live inErr array is returned.
                return Layer_Hidden_.this.get(ix).inErr;
            }

            public void set(int[] ix, Signal[] val) {
                // The unit's whole inErr array is replaced.
                Layer_Hidden_.this.get(ix).inErr = val;
            }

            public void set(int x1, Signal[] val) {
                Layer_Hidden_.this.get(x1).inErr = val;
            }

            public void set(int x1, int x2, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2).inErr = val;
            }

            public void set(int x1, int x2, int x3, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2, x3).inErr = val;
            }

            public Hidden getUnit(int... ix) {
                return Layer_Hidden_.this.getUnit(ix);
            }

            public void setUnit(int[] ix, Hidden unit) {
                Layer_Hidden_.this.setUnit(ix, unit);
            }

            public void setUnit(int x1, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, unit);
            }

            public void setUnit(int x1, int x2, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, unit);
            }

            public void setUnit(int x1, int x2, int x3, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, x3, unit);
            }

            @Override
            protected Signal newObject() {
                // This is the same factory as in the x view.
                return new Signal();
            }

            @Override
            protected Signal[] newArray(int len) {
                return new Signal[len];
            }

        };

    }


	/**
	 * This wraps an existing two-index layer. The same three views are installed as in every other
	 * constructor.
	 */
	public Layer_Hidden_(ILayer_Hidden_.D2 layer) {
		// The two-index layer goes to the superclass, and the views below call only this object's
		// methods.
		super(layer);

        // init ILayer_Hidden_
        y = new LayerAdapter<Hidden, Signal>() {

            public int dims() {
                // The rank is asked of this object on every call.
                return Layer_Hidden_.this.dims();
            }

            public int length() {
                return Layer_Hidden_.this.length();
            }

            public int length(int... ix) {
                return Layer_Hidden_.this.length(ix);
            }

            public Signal get(int... ix) {
                // The unit is looked up with the whole index array, and then y is read.
                return Layer_Hidden_.this.get(ix).y;
            }

            public void set(int[] ix, Signal val) {
                Layer_Hidden_.this.get(ix).y = val;
            }

            public void set(int x1, Signal val) {
                Layer_Hidden_.this.get(x1).y = val;
            }

            public void set(int x1, int x2, Signal val) {
                // The two-index overload fits this layer's rank.
                Layer_Hidden_.this.get(x1, x2).y = val;
            }

            public void set(int x1, int x2, int x3, Signal val) {
                Layer_Hidden_.this.get(x1, x2, x3).y = val;
            }

            public Hidden getUnit(int... ix) {
                // The Hidden unit at the given indices is returned.
                return Layer_Hidden_.this.getUnit(ix);
            }

            public void setUnit(int[] ix, Hidden unit) {
                Layer_Hidden_.this.setUnit(ix, unit);
            }

            public void setUnit(int x1, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, unit);
            }

            public void setUnit(int x1, int x2, Hidden unit) {
                // The unit at (x1, x2) is replaced and is visible to all three views.
                Layer_Hidden_.this.setUnit(x1, x2, unit);
            }

            public void setUnit(int x1, int x2, int x3, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, x3, unit);
            }


        };
        // x is built as in the other constructors.
        x = new VectorLayerAdapter<Hidden, Signal>() {

            public int dims() {
                return Layer_Hidden_.this.dims();
            }

            public int length() {
                return Layer_Hidden_.this.length();
            }

            public int length(int... ix) {
                return Layer_Hidden_.this.length(ix);
            }

            public Signal[] get(int... ix) {
                // The unit's live x array is returned.
                return Layer_Hidden_.this.get(ix).x;
            }

            public void set(int[] ix, Signal[] val) {
                Layer_Hidden_.this.get(ix).x = val;
            }

            public void set(int x1, Signal[] val) {
                Layer_Hidden_.this.get(x1).x = val;
            }

            public void set(int x1, int x2, Signal[] val) {
                // The unit's x at (x1, x2) is replaced by reference.
                Layer_Hidden_.this.get(x1, x2).x = val;
            }

            public void set(int x1, int x2, int x3, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2, x3).x = val;
            }

            public Hidden getUnit(int... ix) {
                return Layer_Hidden_.this.getUnit(ix);
            }

            public void setUnit(int[] ix, Hidden unit) {
                Layer_Hidden_.this.setUnit(ix, unit);
            }

            public void setUnit(int x1, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, unit);
            }

            public void setUnit(int x1, int x2, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, unit);
            }

            public void setUnit(int x1, int x2, int x3, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, x3, unit);
            }

            @Override
            protected Signal newObject() {
                // Each call makes a new Signal.
                return new Signal();
            }

            @Override
            protected Signal[] newArray(int len) {
                return new Signal[len];
            }

        };

        // inErr copies x's layout.
        inErr = new VectorLayerAdapter<Hidden, Signal>() {

            public int dims() {
                return Layer_Hidden_.this.dims();
            }

            public int length() {
                return Layer_Hidden_.this.length();
            }

            public int length(int... ix) {
                return Layer_Hidden_.this.length(ix);
            }

            public Signal[] get(int... ix) {
                // Writes into the returned array reach the unit's inErr.
                return Layer_Hidden_.this.get(ix).inErr;
            }

            public void set(int[] ix, Signal[] val) {
                Layer_Hidden_.this.get(ix).inErr = val;
            }

            public void set(int x1, Signal[] val) {
                Layer_Hidden_.this.get(x1).inErr = val;
            }

            public void set(int x1, int x2, Signal[] val) {
                // The unit's inErr at (x1, x2) is replaced as a whole.
                Layer_Hidden_.this.get(x1, x2).inErr = val;
            }

            public void set(int x1, int x2, int x3, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2, x3).inErr = val;
            }

            public Hidden getUnit(int... ix) {
                return Layer_Hidden_.this.getUnit(ix);
            }

            public void setUnit(int[] ix, Hidden unit) {
                Layer_Hidden_.this.setUnit(ix, unit);
            }

            public void setUnit(int x1, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, unit);
            }

            public void setUnit(int x1, int x2, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, unit);
            }

            public void setUnit(int x1, int x2, int x3, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, x3, unit);
            }

            @Override
            protected Signal newObject() {
                // This is the same factory as in x.
                return new Signal();
            }

            @Override
            protected Signal[] newArray(int len) {
                return new Signal[len];
            }

        };

	}

	/**
	 * This wraps an existing three-index layer. The same three views are installed as in every
	 * other constructor.
	 */
	public Layer_Hidden_(ILayer_Hidden_.D3 layer) {
		// The three-index layer goes to the superclass, and the views below reach units only
		// through this object.
		super(layer);

        // init ILayer_Hidden_
        y = new LayerAdapter<Hidden, Signal>() {

            public int dims() {
                // The rank is asked of this object on every call.
                return Layer_Hidden_.this.dims();
            }

            public int length() {
                return Layer_Hidden_.this.length();
            }

            public int length(int... ix) {
                return Layer_Hidden_.this.length(ix);
            }

            public Signal get(int... ix) {
                // The unit is found through the index array, and its y is returned.
                return Layer_Hidden_.this.get(ix).y;
            }

            public void set(int[] ix, Signal val) {
                Layer_Hidden_.this.get(ix).y = val;
            }

            public void set(int x1, Signal val) {
                Layer_Hidden_.this.get(x1).y = val;
            }

            public void set(int x1, int x2, Signal val) {
                Layer_Hidden_.this.get(x1, x2).y = val;
            }

            public void set(int x1, int x2, int x3, Signal val) {
                // The three-index overload fits this layer's rank.
                Layer_Hidden_.this.get(x1, x2, x3).y = val;
            }

            public Hidden getUnit(int... ix) {
                // The unit itself is returned.
                return Layer_Hidden_.this.getUnit(ix);
            }

            public void setUnit(int[] ix, Hidden unit) {
                Layer_Hidden_.this.setUnit(ix, unit);
            }

            public void setUnit(int x1, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, unit);
            }

            public void setUnit(int x1, int x2, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, unit);
            }

            public void setUnit(int x1, int x2, int x3, Hidden unit) {
                // The unit at (x1, x2, x3) is replaced and seen by all three views.
                Layer_Hidden_.this.setUnit(x1, x2, x3, unit);
            }


        };
        // x is set up as in the other constructors.
        x = new VectorLayerAdapter<Hidden, Signal>() {

            public int dims() {
                return Layer_Hidden_.this.dims();
            }

            public int length() {
                return Layer_Hidden_.this.length();
            }

            public int length(int... ix) {
                return Layer_Hidden_.this.length(ix);
            }

            public Signal[] get(int... ix) {
                // The unit's live x array is returned.
                return Layer_Hidden_.this.get(ix).x;
            }

            public void set(int[] ix, Signal[] val) {
                Layer_Hidden_.this.get(ix).x = val;
            }

            public void set(int x1, Signal[] val) {
                Layer_Hidden_.this.get(x1).x = val;
            }

            public void set(int x1, int x2, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2).x = val;
            }

            public void set(int x1, int x2, int x3, Signal[] val) {
                // The unit's whole x array is replaced.
                Layer_Hidden_.this.get(x1, x2, x3).x = val;
            }

            public Hidden getUnit(int... ix) {
                return Layer_Hidden_.this.getUnit(ix);
            }

            public void setUnit(int[] ix, Hidden unit) {
                Layer_Hidden_.this.setUnit(ix, unit);
            }

            public void setUnit(int x1, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, unit);
            }

            public void setUnit(int x1, int x2, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, unit);
            }

            public void setUnit(int x1, int x2, int x3, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, x3, unit);
            }

            @Override
            protected Signal newObject() {
                // Each call gives a new Signal.
                return new Signal();
            }

            @Override
            protected Signal[] newArray(int len) {
                return new Signal[len];
            }

        };

        // inErr mirrors x.
        inErr = new VectorLayerAdapter<Hidden, Signal>() {

            public int dims() {
                return Layer_Hidden_.this.dims();
            }

            public int length() {
                return Layer_Hidden_.this.length();
            }

            public int length(int... ix) {
                return Layer_Hidden_.this.length(ix);
            }

            public Signal[] get(int... ix) {
                // Writes into this array land in the unit's inErr.
                return Layer_Hidden_.this.get(ix).inErr;
            }

            public void set(int[] ix, Signal[] val) {
                Layer_Hidden_.this.get(ix).inErr = val;
            }

            public void set(int x1, Signal[] val) {
                Layer_Hidden_.this.get(x1).inErr = val;
            }

            public void set(int x1, int x2, Signal[] val) {
                Layer_Hidden_.this.get(x1, x2).inErr = val;
            }

            public void set(int x1, int x2, int x3, Signal[] val) {
                // The unit's whole inErr array at (x1, x2, x3) is swapped.
                Layer_Hidden_.this.get(x1, x2, x3).inErr = val;
            }

            public Hidden getUnit(int... ix) {
                return Layer_Hidden_.this.getUnit(ix);
            }

            public void setUnit(int[] ix, Hidden unit) {
                Layer_Hidden_.this.setUnit(ix, unit);
            }

            public void setUnit(int x1, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, unit);
            }

            public void setUnit(int x1, int x2, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, unit);
            }

            public void setUnit(int x1, int x2, int x3, Hidden unit) {
                Layer_Hidden_.this.setUnit(x1, x2, x3, unit);
            }

            @Override
            protected Signal newObject() {
                // This is the same Signal factory as in x.
                return new Signal();
            }

            @Override
            protected Signal[] newArray(int len) {
                return new Signal[len];
            }

        };

	}


    /**
     * getD1 tests the dimensionality field directly, whereas initSignals, Forward and Backward ask
     * dims().
     */
    @Override
    public Layer_Hidden_.D1 getD1() {
        // This returns null, not an exception, when the rank is not 1, so callers must test the
        // result. initSignals, Forward and Backward throw on a bad rank instead.
        if (dimensionality != 1) {
            // For example, on a layer of rank 2 this returns null while getD2 returns a wrapper.
            return null;
        }
        // Each call returns a new D1 over layerD1's base, so two calls give two distinct wrapper
        // objects.
        return new Layer_Hidden_.D1(layerD1.getBase());
    }

    /**
     * Same pattern as getD1, using the dimensionality field and layerD2.
     */
    @Override
    public Layer_Hidden_.D2 getD2() {
        // This returns null for any rank other than 2, so callers must test the result before use.
        if (dimensionality != 2) {
            // On a layer of rank 1 or 3 this is the result.
            return null;
        }
        // A new D2 is built on every call.
        return new Layer_Hidden_.D2(layerD2.getBase());
    }

    /**
     * Same pattern again, using layerD3.
     */
    @Override
    public Layer_Hidden_.D3 getD3() {
        // This returns null for any rank other than 3, so callers must test the result before use.
        if (dimensionality != 3) {
            // On a layer of rank 1 or 2 this is the result.
            return null;
        }
        // A new D3 is built on every call.
        return new Layer_Hidden_.D3(layerD3.getBase());
    }


    // interface methods //

    @Override
    public void initSignals(Random r) {
        // r is checked before the rank switch, so a null generator is rejected even on a layer
        // whose rank would also fail. No unit's signals are changed in that case.
        if (r == null) {
            // The message names the method and the parameter that failed the check.
            throw new JLayerException("Invocation of method layer initSignals(): parameter r==null");
		}
        // dims() chooses which typed wrapper does the work. Any rank other than 1, 2 or 3 ends in
        // a JLayerException without a message, and no unit is touched.
        switch (dims()) {
        // Each case takes the base of the typed layer field for its rank, layerD1, layerD2 or
        // layerD3.
        case 1:
            // Each call builds a new D1 wrapper, with its three views, from layerD1's base and
            // drops it when the method returns.
            Layer_Hidden_.D1 _layerD1_ = new Layer_Hidden_.D1(layerD1.getBase());
            // The D1 loop passes this same r to every unit in turn.
            _layerD1_.initSignals(r);
            break;
        // This case is reached when dims() reports 2.
        case 2:
            // Same pattern for rank 2.
            Layer_Hidden_.D2 _layerD2_ = new Layer_Hidden_.D2(layerD2.getBase());
            // The D2 loop shares r across the units in iterator order.
            _layerD2_.initSignals(r);
			break;
		// This case is reached when dims() reports 3.
		case 3:
            // Same pattern for rank 3.
            Layer_Hidden_.D3 _layerD3_ = new Layer_Hidden_.D3(layerD3.getBase());
            // The D3 loop shares r in the same way.
            _layerD3_.initSignals(r);
            break;
        default:
            // Only reached when dims() is outside 1 to 3.
            throw new JLayerException();
        }
    }

    @Override
    public void Forward() {
        // Forward takes no argument to check, so it goes straight to the rank switch. As in
        // initSignals, a fresh typed wrapper is built over the base on every call.
        switch (dims()) {
        // The three cases differ only in which base and which wrapper class they use. Each wrapper
        // builds its three views before the loop runs.
        case 1:
            Layer_Hidden_.D1 _layerD1_ = new Layer_Hidden_.D1(layerD1.getBase());
            // Each unit's Forward runs once, in the D1 iterator's order.
            _layerD1_.Forward();
            break;
        case 2:
            Layer_Hidden_.D2 _layerD2_ = new Layer_Hidden_.D2(layerD2.getBase());
            // Each unit's Forward runs once over both indices.
            _layerD2_.Forward();
            break;
        case 3:
            Layer_Hidden_.D3 _layerD3_ = new Layer_Hidden_.D3(layerD3.getBase());
            // Each unit's Forward runs once over all three indices.
            _layerD3_.Forward();
            break;
        default:
            // Only reached when dims() is outside 1 to 3. The exception carries no message, unlike
            // the null check in initSignals.
            throw new JLayerException();
        }
    }

    @Override
    public void Backward(double eta) {
        // eta is passed unchanged to every unit. This method checks no range, so zero, negative or
        // NaN values reach the units exactly as given.
        switch (dims()) {
        // As in Forward, each call builds a new typed wrapper over the base for the current rank.
        case 1:
            Layer_Hidden_.D1 _layerD1_ = new Layer_Hidden_.D1(layerD1.getBase());
            // The D1 loop passes eta to each unit in turn.
            _layerD1_.Backward(eta);
            break;
        case 2:
            Layer_Hidden_.D2 _layerD2_ = new Layer_Hidden_.D2(layerD2.getBase());
            // The same eta goes to every unit over both indices.
            _layerD2_.Backward(eta);
            break;
        case 3:
            Layer_Hidden_.D3 _layerD3_ = new Layer_Hidden_.D3(layerD3.getBase());
            // The same eta goes to every unit over all three indices.
            _layerD3_.Backward(eta);
            break;
        default:
            // Only reached when dims() is outside 1 to 3.
            throw new JLayerException();
        }
    }


}
