/*
 * Contract for a layer of Hidden units, flat and in nested one-, two- and three-dimensional forms.
 * Each form declares initSignals, Forward and Backward, matching the per-unit methods of Hidden.
 */
package org.sollalia.app;

import java.util.Random;

import org.sollalia.model.BasedLayer;

// "_" suffix for instatiated class
public interface ILayer_Hidden_ extends BasedLayer<Hidden>{

	public interface D1 extends BasedLayer.D1<Hidden>{
		public void initSignals(Random r);
		public void Forward();
		public void Backward(double learningRate);
	}
	
	public interface D2 extends BasedLayer.D2<Hidden>{
		public void initSignals(Random r);
		public void Forward();
		public void Backward(double learningRate);
	}
	
	public interface D3 extends BasedLayer.D3<Hidden>{
		public void initSignals(Random r);
		public void Forward();
		public void Backward(double learningRate);
	}
	
	public void initSignals(Random r);	      // prepare the signals
	public void Forward();                    // interface method must be public 

	public void Backward(double learningRate);
}
