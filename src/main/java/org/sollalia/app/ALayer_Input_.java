/*
 * Abstract base for layers over Input units, in a rank-free form and in nested forms of rank one,
 * two and three. Every constructor hands its unit array or source layer straight to LayerBase.
 * Each form adds a y field typed to its rank and leaves setInput abstract for a subclass to
 * supply.
 */
package org.sollalia.app;

import org.sollalia.app.MyUtils.Signal;
import org.sollalia.model.Layer;
import org.sollalia.util.LayerBase;

// "A" prefix for "Abstract Class"
// "_" suffix for Instantiated Class
public abstract class ALayer_Input_ extends LayerBase<Input> implements ILayer_Input_ {
	/**
	 * A view that reads one Signal per unit position. The Signal objects are shared, so what
	 * setInput writes reaches every unit that holds them.
	 */
	Layer<Input,Signal> y;
	
	public static abstract class D1 extends LayerBase.D1<Input> implements ILayer_Input_.D1 {
		Layer.D1<Input,Signal> y;

		public D1(ILayer_Input_.D1 proto) {super(proto);	}	
		public D1(Input[] proto) {super(proto);	}	
		abstract public void setInput(Layer.D1<?,Double> input);
	}	
	
	public static abstract class D2 extends LayerBase.D2<Input> implements ILayer_Input_.D2 {
		Layer.D2<Input,Signal> y;

		public D2(ILayer_Input_.D2 proto) {super(proto);	}	
		public D2(Input[][] proto) {super(proto);	}	
		abstract public void setInput(Layer.D2<?,Double> input);
	}	
	
	public static abstract class D3 extends LayerBase.D3<Input> implements ILayer_Input_.D3 {
		Layer.D3<Input,Signal> y;

		public D3(ILayer_Input_.D3 proto) {super(proto);	}	
		public D3(Input[][][] proto) {super(proto);	}	
		abstract public void setInput(Layer.D3<?,Double> input);
	}	

	public ALayer_Input_(Input[] proto) {super(proto);	}	
	public ALayer_Input_(Input[][] proto) {super(proto);	}	
	public ALayer_Input_(Input[][][] proto) {super(proto);	}	
	
	public ALayer_Input_(ILayer_Input_ proto) {super(proto);	}	
	public ALayer_Input_(ILayer_Input_.D1 proto) {super(proto);	}	
	public ALayer_Input_(ILayer_Input_.D2 proto) {super(proto);	}	
	public ALayer_Input_(ILayer_Input_.D3 proto) {super(proto);	}	
	
	@Override
	abstract public void setInput(Layer<?, Double> input);
}
