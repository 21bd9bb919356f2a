package org.sollalia.app;

import org.sollalia.model.BasedLayer;

/**
 * Only fixes the unit type of BasedLayer to MandelbrotUnit for each dimension. Its two operations
 * are package-private, so they stand in ALayer_MandelbrotUnit_ alone.
 */
public interface ILayer_MandelbrotUnit_ extends BasedLayer<MandelbrotUnit> {

	public interface D1 extends BasedLayer.D1<MandelbrotUnit> {
    }

	public interface D2 extends BasedLayer.D2<MandelbrotUnit> {
    }

	public interface D3 extends BasedLayer.D3<MandelbrotUnit> {
    }
}
