/*
 * Abstract base for a layer of Hidden units, in a flat form and in nested one-, two- and
 * three-dimensional forms D1, D2 and D3. Each constructor passes its prototype array or interface
 * instance straight to the matching LayerBase constructor. initSignals, Forward and Backward are
 * left to concrete subclasses.
 */
package org.sollalia.app;

import java.util.Random;

import org.sollalia.app.MyUtils.Signal;
import org.sollalia.model.Layer;
import org.sollalia.model.VectorLayer;
import org.sollalia.util.LayerBase;

// "A" prefix for "Abstract Class"
// "_" suffix for Instantiated Class
public abstract class ALayer_Hidden_ extends LayerBase<Hidden> implements ILayer_Hidden_ {
	/**
	 * The y, x and inErr layers carry the names of the per-unit Hidden fields. They are never
	 * assigned here and are package-private, so a subclass in this package must set them.
	 */
	Layer<Hidden,Signal> y;
	VectorLayer<Hidden, Signal> x;
	VectorLayer<Hidden, Signal> inErr;
	
	public static abstract class D1 extends LayerBase.D1<Hidden> implements ILayer_Hidden_.D1 {
		Layer.D1<Hidden,Signal> y;
		VectorLayer.D1<Hidden, Signal> x;
		VectorLayer.D1<Hidden, Signal> inErr;

		public D1(ILayer_Hidden_.D1 proto) {super(proto);	}	
		public D1(Hidden[] proto) {super(proto);	}	
		/**
		 * For a Hidden unit, initSignals reads x.length, so each unit's x must be set before this
		 * call. Forward and Backward then use the bias and weights it creates.
		 */
		abstract public void initSignals(Random r);
		abstract public void Forward();
		abstract public void Backward(double learningRate);
	}	
	
	/**
	 * Same shape as D1, but with two-dimensional layer types and a Hidden[][] prototype.
	 */
	public static abstract class D2 extends LayerBase.D2<Hidden> implements ILayer_Hidden_.D2 {
		Layer.D2<Hidden,Signal> y;
		VectorLayer.D2<Hidden, Signal> x;
		VectorLayer.D2<Hidden, Signal> inErr;

		public D2(ILayer_Hidden_.D2 proto) {super(proto);	}	
		public D2(Hidden[][] proto) {super(proto);	}	
		abstract public void initSignals(Random r);
		abstract public void Forward();
		abstract public void Backward(double learningRate);
	}	
	
	/**
	 * Same shape as D1, but with three-dimensional layer types and a Hidden[][][] prototype.
	 */
	public static abstract class D3 extends LayerBase.D3<Hidden> implements ILayer_Hidden_.D3 {
		Layer.D3<Hidden,Signal> y;
		VectorLayer.D3<Hidden, Signal> x;
		VectorLayer.D3<Hidden, Signal> inErr;

		public D3(ILayer_Hidden_.D3 proto) {super(proto);	}	
		public D3(Hidden[][][] proto) {super(proto);	}	
		abstract public void initSignals(Random r);
		abstract public void Forward();
		abstract public void Backward(double learningRate);
	}	

	public ALayer_Hidden_(Hidden[] proto) {super(proto);	}	
	public ALayer_Hidden_(Hidden[][] proto) {super(proto);	}	
	public ALayer_Hidden_(Hidden[][][] proto) {super(proto);	}	
	
	/**
	 * The prototype may be the flat interface or any of its dimensioned forms; each goes to the
	 * LayerBase constructor of the same type.
	 */
	public ALayer_Hidden_(ILayer_Hidden_ proto) {super(proto);	}	
	public ALayer_Hidden_(ILayer_Hidden_.D1 proto) {super(proto);	}	
	public ALayer_Hidden_(ILayer_Hidden_.D2 proto) {super(proto);	}	
	public ALayer_Hidden_(ILayer_Hidden_.D3 proto) {super(proto);	}	
	

	
	@Override
	abstract public void initSignals(Random r);
	@Override
	abstract public void Forward();
	@Override
	abstract public void Backward(double learningRate);
	
		
}
