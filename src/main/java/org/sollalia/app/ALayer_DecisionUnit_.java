/*
 * Declares the abstract base for layers of DecisionUnit elements. It has a general form and nested
 * one-, two- and three-dimensional forms named D1, D2 and D3. Each form only forwards an elements
 * array or a source layer to the matching LayerBase constructor. Each also holds a decisionIO
 * field typed as a VectorLayer of the same dimension, which no constructor here assigns. Each form
 * leaves detWinnerIndex abstract, for a subclass in this package to supply.
 */
package org.sollalia.app;

import org.sollalia.model.VectorLayer;
import org.sollalia.util.LayerBase;

public abstract class ALayer_DecisionUnit_ extends LayerBase<DecisionUnit> implements ILayer_DecisionUnit_ {
    /**
     * Package-private, so only code in org.sollalia.app can read or assign it.
     */
    VectorLayer<DecisionUnit, DecisionUnit.DecisionIO> decisionIO;

    public static abstract class D1 extends LayerBase.D1<DecisionUnit> implements ILayer_DecisionUnit_.D1 {
        /**
         * Same role as the outer decisionIO, but typed as a one-dimensional VectorLayer; it is
         * null until code in this package sets it.
         */
        VectorLayer.D1<DecisionUnit, DecisionUnit.DecisionIO> decisionIO;

        /**
         * Hands the array straight to LayerBase.D1 and sets nothing else, so decisionIO is still
         * unset after construction.
         */
        public D1(final DecisionUnit[] elements) {
            super(elements);
        }

        public D1(final ILayer_DecisionUnit_.D1 source) {
            super(source);
        }

        /**
         * Package-private and abstract, so a concrete subclass must be in org.sollalia.app. It is
         * not in ILayer_DecisionUnit_.D1, so it cannot be called through that interface.
         */
        abstract void detWinnerIndex();
    }

    public static abstract class D2 extends LayerBase.D2<DecisionUnit> implements ILayer_DecisionUnit_.D2 {
        VectorLayer.D2<DecisionUnit, DecisionUnit.DecisionIO> decisionIO;

        public D2(final DecisionUnit[][] elements) {
            super(elements);
        }

        public D2(final ILayer_DecisionUnit_.D2 source) {
            super(source);
        }

        /**
         * Like the D1 version, this is package-private and outside ILayer_DecisionUnit_.D2, so
         * callers need a reference typed as this class.
         */
        abstract void detWinnerIndex();
    }

    public static abstract class D3 extends LayerBase.D3<DecisionUnit> implements ILayer_DecisionUnit_.D3 {
        VectorLayer.D3<DecisionUnit, DecisionUnit.DecisionIO> decisionIO;

        public D3(final DecisionUnit[][][] elements) {
            super(elements);
        }

        public D3(final ILayer_DecisionUnit_.D3 source) {
            super(source);
        }

        abstract void detWinnerIndex();
    }

    /**
     * The array type of each argument chooses, by overload resolution, which LayerBase constructor
     * runs.
     */
    public ALayer_DecisionUnit_(DecisionUnit[] elements) {
        super(elements);
    }

    public ALayer_DecisionUnit_(DecisionUnit[][] elements) {
        super(elements);
    }

    public ALayer_DecisionUnit_(DecisionUnit[][][] elements) {
        super(elements);
    }

    /**
     * These four differ only in the static type of source, which decides at compile time which
     * LayerBase constructor is called.
     */
    public ALayer_DecisionUnit_(ILayer_DecisionUnit_ source) {
        super(source);
    }

    public ALayer_DecisionUnit_(ILayer_DecisionUnit_.D1 source) {
        super(source);
    }

    public ALayer_DecisionUnit_(ILayer_DecisionUnit_.D2 source) {
        super(source);
    }

    public ALayer_DecisionUnit_(ILayer_DecisionUnit_.D3 source) {
        super(source);
    }

    /**
     * Package-private, so it cannot be reached through ILayer_DecisionUnit_; callers need this
     * class type.
     */
    abstract void detWinnerIndex();
}
