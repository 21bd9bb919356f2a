/*
 * Contract for a layer of Output units, flat and in nested one-, two- and three-dimensional forms.
 * Each form declares initSignals, Forward and Backward, plus setTarget to supply a Double layer of
 * target values and getError to read back a Double layer of errors. The dimension of the target
 * and error types matches the form.
 */
package org.sollalia.app;

import java.util.Random;

import org.sollalia.model.BasedLayer;
import org.sollalia.model.Layer;

// "_" suffix for instatiated class
public interface ILayer_Output_  extends BasedLayer <Output> {

	public interface D1 extends BasedLayer.D1<Output>{
		public void initSignals(Random r);
		public void setTarget(Layer.D1<?,Double> target);
		public BasedLayer.D1<Double> getError();

		public void Forward();
		public void Backward(double learningRate);
	}
	
	public interface D2 extends BasedLayer.D2<Output>{
		public void initSignals(Random r);
		public void setTarget(Layer.D2<?,Double> target);
		public BasedLayer.D2<Double> getError();
		public void Forward();
		public void Backward(double learningRate);
	}
	
	public interface D3 extends BasedLayer.D3<Output>{
		public void initSignals(Random r);
		public void setTarget(Layer.D3<?,Double> target);
		public BasedLayer.D3<Double> getError();

		public void Forward();
		public void Backward(double learningRate);
	}
	
	public void initSignals(Random r);	      // prepare the signals
	public void setTarget(Layer<?,Double> target);
	/**
	 * The error comes back as a BasedLayer of Double, independent of the Output unit type.
	 */
	public BasedLayer<Double> getError();

	public void Forward();
	public void Backward(double learningRate);

}
