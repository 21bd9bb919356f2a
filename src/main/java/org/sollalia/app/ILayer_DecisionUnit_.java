/*
 * Marks layers of DecisionUnit elements, in general form and in one, two or three dimensions,
 * without adding methods to BasedLayer.
 */
package org.sollalia.app;

import org.sollalia.model.BasedLayer;

public interface ILayer_DecisionUnit_ extends BasedLayer<DecisionUnit> {

	public interface D1 extends BasedLayer.D1<DecisionUnit> {
    }

	public interface D2 extends BasedLayer.D2<DecisionUnit> {
    }

	public interface D3 extends BasedLayer.D3<DecisionUnit> {
    }
}
