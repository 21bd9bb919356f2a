/*
 * Declares the abstract base for layers of KohonenUnit elements, in a general form and in nested
 * one-, two- and three-dimensional forms D1, D2 and D3. Each form forwards its array or source
 * layer to LayerBase. Each keeps two package-private Layer fields of its own dimension,
 * parameterised by DecisionUnit.DecisionIO and by int[], that its constructors leave unassigned.
 * Each form also re-declares as public abstract the four operations of ILayer_KohonenUnit_, so
 * subclasses supply every body. The sample methods take exactly two doubles, so every input sample
 * has two components whatever the layer's dimension.
 */
package org.sollalia.app;

import java.util.Random;

import org.sollalia.model.Layer;
import org.sollalia.util.LayerBase;

public abstract class ALayer_KohonenUnit_ extends LayerBase<KohonenUnit> implements ILayer_KohonenUnit_ {
    /**
     * The nested forms declare their own decisionIO and thisIx with dimension-specific Layer types
     * instead of using these two, so the outer and nested fields are set separately.
     */
    Layer<KohonenUnit, DecisionUnit.DecisionIO> decisionIO;
    /**
     * Values are int arrays whose length this class does not fix.
     */
    Layer<KohonenUnit, int[]> thisIx;

    public static abstract class D1 extends LayerBase.D1<KohonenUnit> implements ILayer_KohonenUnit_.D1 {
        Layer.D1<KohonenUnit, DecisionUnit.DecisionIO> decisionIO;
        Layer.D1<KohonenUnit, int[]> thisIx;

        public D1(final KohonenUnit[] elements) {
            super(elements);
        }

        public D1(final ILayer_KohonenUnit_.D1 source) {
            super(source);
        }

        /**
         * Public because they implement the methods of ILayer_KohonenUnit_.D1, so, unlike the
         * decision layer's detWinnerIndex, they can be called through the interface.
         */
        public abstract void initWeights(Random rnd, double from, double to);
        /**
         * sample0 and sample1 form one two-component input sample; adaptWeights takes the same
         * pair.
         */
        public abstract void nextInputSample(double sample0, double sample1);
        public abstract void setWinnerIndex();
        public abstract void adaptWeights(double sample0, double sample1);
    }

    public static abstract class D2 extends LayerBase.D2<KohonenUnit> implements ILayer_KohonenUnit_.D2 {
        Layer.D2<KohonenUnit, DecisionUnit.DecisionIO> decisionIO;
        Layer.D2<KohonenUnit, int[]> thisIx;

        public D2(final KohonenUnit[][] elements) {
            super(elements);
        }

        public D2(final ILayer_KohonenUnit_.D2 source) {
            super(source);
        }

        /**
         * These are the same four abstract methods and two-double samples as in D1; only the shape
         * of the element array differs.
         */
        public abstract void initWeights(Random rnd, double from, double to);
        public abstract void nextInputSample(double sample0, double sample1);
        public abstract void setWinnerIndex();
        public abstract void adaptWeights(double sample0, double sample1);
    }

    public static abstract class D3 extends LayerBase.D3<KohonenUnit> implements ILayer_KohonenUnit_.D3 {
        Layer.D3<KohonenUnit, DecisionUnit.DecisionIO> decisionIO;
        Layer.D3<KohonenUnit, int[]> thisIx;

        public D3(final KohonenUnit[][][] elements) {
            super(elements);
        }

        public D3(final ILayer_KohonenUnit_.D3 source) {
            super(source);
        }

        public abstract void initWeights(Random rnd, double from, double to);
        public abstract void nextInputSample(double sample0, double sample1);
        public abstract void setWinnerIndex();
        public abstract void adaptWeights(double sample0, double sample1);
    }

    /**
     * The array type of the argument chooses, by overload resolution, which LayerBase constructor
     * runs.
     */
    public ALayer_KohonenUnit_(KohonenUnit[] elements) {
        super(elements);
    }

    public ALayer_KohonenUnit_(KohonenUnit[][] elements) {
        super(elements);
    }

    public ALayer_KohonenUnit_(KohonenUnit[][][] elements) {
        super(elements);
    }

    /**
     * The static type of source, not its runtime dimension, picks the LayerBase constructor.
     */
    public ALayer_KohonenUnit_(ILayer_KohonenUnit_ source) {
        super(source);
    }

    public ALayer_KohonenUnit_(ILayer_KohonenUnit_.D1 source) {
        super(source);
    }

    public ALayer_KohonenUnit_(ILayer_KohonenUnit_.D2 source) {
        super(source);
    }

    public ALayer_KohonenUnit_(ILayer_KohonenUnit_.D3 source) {
        super(source);
    }

    /**
     * These outer-level declarations let a caller drive a layer through ILayer_KohonenUnit_
     * without knowing its dimension.
     */
    public abstract void initWeights(Random rnd, double from, double to);
    public abstract void nextInputSample(double sample0, double sample1);
    public abstract void setWinnerIndex();
    public abstract void adaptWeights(double sample0, double sample1);
}
