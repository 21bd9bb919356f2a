/*
 * Contract for a layer of Input units, flat and in one-, two- and three-dimensional forms. The
 * only added method, setInput, takes a layer of Double values with any unit type.
 */
package org.sollalia.app;

import org.sollalia.model.BasedLayer;
import org.sollalia.model.Layer;

// "_" suffix for instatiated class
public interface ILayer_Input_  extends BasedLayer <Input> {
	
	public interface D1 extends BasedLayer.D1<Input>{
		public void setInput(Layer.D1<?,Double> input);
	}
	
	public interface D2 extends BasedLayer.D2<Input>{
		public void setInput(Layer.D2<?,Double> input);
	}
	
	public interface D3 extends BasedLayer.D3<Input>{
		public void setInput(Layer.D3<?,Double> input);
	}
	
	public void setInput(Layer<?,Double> input);

}
