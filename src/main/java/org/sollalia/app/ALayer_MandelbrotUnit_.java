/*
 * Abstract base for Mandelbrot layers that gives each form an index view, an rgbValue view and two
 * abstract passes that set the colours, one as a plain loop and one in parallel. A unit's colour
 * depends only on its own index and the static settings of MandelbrotUnit, so both passes must
 * give the same values, which MandelbrotAppTest checks unit by unit. Each unit's index must be in
 * place before either pass runs, since the unit's colour method reads index[0] as row and index[1]
 * as column.
 */
package org.sollalia.app;

import org.sollalia.model.Layer;
import org.sollalia.util.LayerBase;

/**
 * Abstract base for layers of MandelbrotUnit. The nested D1, D2 and D3 classes cover one-, two-
 * and three-dimensional unit arrays.
 */
public abstract class ALayer_MandelbrotUnit_ extends LayerBase<MandelbrotUnit> implements ILayer_MandelbrotUnit_ {
    /**
     * Per position, the unit's {row, column} array.
     */
    Layer<MandelbrotUnit, int[]> index;
    /**
     * Per position, the packed 0xRRGGBB colour, 0 for points that never escape.
     */
    Layer<MandelbrotUnit, Integer> rgbValue;

    public static abstract class D1 extends LayerBase.D1<MandelbrotUnit> implements ILayer_MandelbrotUnit_.D1 {
        Layer.D1<MandelbrotUnit, int[]> index;
        Layer.D1<MandelbrotUnit, Integer> rgbValue;

        public D1(final MandelbrotUnit[] elements) {
            super(elements);
        }

        public D1(final ILayer_MandelbrotUnit_.D1 source) {
            super(source);
        }

        /**
         * Package-private, so only classes in org.sollalia.app can implement or call these passes.
         */
        abstract void setRgbValue_LOOP();
        abstract void setRgbValue_PARALLEL();
    }

    public static abstract class D2 extends LayerBase.D2<MandelbrotUnit> implements ILayer_MandelbrotUnit_.D2 {
        Layer.D2<MandelbrotUnit, int[]> index;
        Layer.D2<MandelbrotUnit, Integer> rgbValue;

        public D2(final MandelbrotUnit[][] elements) {
            super(elements);
        }

        public D2(final ILayer_MandelbrotUnit_.D2 source) {
            super(source);
        }

        abstract void setRgbValue_LOOP();
        abstract void setRgbValue_PARALLEL();
    }

    public static abstract class D3 extends LayerBase.D3<MandelbrotUnit> implements ILayer_MandelbrotUnit_.D3 {
        Layer.D3<MandelbrotUnit, int[]> index;
        Layer.D3<MandelbrotUnit, Integer> rgbValue;

        public D3(final MandelbrotUnit[][][] elements) {
            super(elements);
        }

        public D3(final ILayer_MandelbrotUnit_.D3 source) {
            super(source);
        }

        abstract void setRgbValue_LOOP();
        abstract void setRgbValue_PARALLEL();
    }

    public ALayer_MandelbrotUnit_(MandelbrotUnit[] elements) {
        super(elements);
    }

    public ALayer_MandelbrotUnit_(MandelbrotUnit[][] elements) {
        super(elements);
    }

    public ALayer_MandelbrotUnit_(MandelbrotUnit[][][] elements) {
        super(elements);
    }

    public ALayer_MandelbrotUnit_(ILayer_MandelbrotUnit_ source) {
        super(source);
    }

    public ALayer_MandelbrotUnit_(ILayer_MandelbrotUnit_.D1 source) {
        super(source);
    }

    public ALayer_MandelbrotUnit_(ILayer_MandelbrotUnit_.D2 source) {
        super(source);
    }

    public ALayer_MandelbrotUnit_(ILayer_MandelbrotUnit_.D3 source) {
        super(source);
    }

    abstract void setRgbValue_LOOP();
    abstract void setRgbValue_PARALLEL();
}
