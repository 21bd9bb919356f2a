/*
 * Fixes the unit type of BasedLayer to LifeCell and declares, for the rank-free form and each
 * fixed rank, the three steps of a generation: seeding from a Random, computing the next state,
 * then taking it over.
 */
package org.sollalia.app;

import java.util.Random;

import org.sollalia.model.BasedLayer;

// "_" suffix for instatiated class
public interface ILayer_LifeCell_ extends BasedLayer<LifeCell>{

	public interface D1 extends BasedLayer.D1<LifeCell>{
		public void initState(Random r);
		public void nextState();
		public void updateState();
	}
	
	public interface D2 extends BasedLayer.D2<LifeCell>{
		public void initState(Random r);
		public void nextState();
		public void updateState();
	}
	
	public interface D3 extends BasedLayer.D3<LifeCell>{
		public void initState(Random r);
		public void nextState();
		public void updateState();
	}
	
	public void initState(Random r);
	public void nextState();
	public void updateState();
}
