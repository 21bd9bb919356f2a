/*
 * Abstract base for a layer of Output units, in a flat form and in nested one-, two- and
 * three-dimensional forms D1, D2 and D3, each built from a prototype array or interface instance
 * through LayerBase. Beyond initSignals, Forward and Backward, each form declares setTarget, which
 * takes a layer of Double targets, and getError, which returns a layer of Double errors. Every
 * form holds y, x and outErr layers typed to its dimension; none is assigned in this class.
 * Concrete subclasses supply all of the behaviour.
 */
package org.sollalia.app;

import java.util.Random;

import org.sollalia.app.MyUtils.Signal;
import org.sollalia.model.BasedLayer;
import org.sollalia.model.Layer;
import org.sollalia.model.VectorLayer;
import org.sollalia.util.LayerBase;

// "A" prefix for "Abstract Class"
// "_" suffix for Instantiated Class
public abstract class ALayer_Output_ extends LayerBase<Output> implements ILayer_Output_ {
	/**
	 * outErr takes the place of the Hidden layer's inErr. These package-private fields are left
	 * for subclasses in this package to set.
	 */
	Layer<Output,Signal> y;
	VectorLayer<Output, Signal> x;
	VectorLayer<Output, Signal> outErr;	
	
	public static abstract class D1 extends LayerBase.D1<Output> implements ILayer_Output_.D1 {
		Layer.D1<Output,Signal> y;
		VectorLayer.D1<Output, Signal> x;
		VectorLayer.D1<Output, Signal> outErr;	
		
		public D1(ILayer_Output_.D1 proto) {super(proto);	}	
		public D1(Output[] proto) {super(proto);	}	
		abstract public void initSignals(Random r);
		/**
		 * The target layer may have any unit type; only its Double values fit the signature, so
		 * one Double per output is expected at matching positions.
		 */
		abstract public void setTarget(Layer.D1<?,Double> target);
		/**
		 * The result is typed as a read-only BasedLayer of Double rather than a Layer of Output,
		 * so callers see error values, not units.
		 */
		abstract public BasedLayer.D1<Double> getError();
		abstract public void Forward();
		abstract public void Backward(double learningRate);
	}	
	
	public static abstract class D2 extends LayerBase.D2<Output> implements ILayer_Output_.D2 {
		Layer.D2<Output,Signal> y;
		VectorLayer.D2<Output, Signal> x;
		VectorLayer.D2<Output, Signal> outErr;	
		
		public D2(ILayer_Output_.D2 proto) {super(proto);	}	
		public D2(Output[][] proto) {super(proto);	}	
		abstract public void initSignals(Random r);
		abstract public void setTarget(Layer.D2<?,Double> target);
		abstract public BasedLayer.D2<Double> getError();
		abstract public void Forward();
		abstract public void Backward(double learningRate);
	}
	
	/**
	 * Same shape as D1, but with three-dimensional layer types and an Output[][][] prototype.
	 */
	public static abstract class D3 extends LayerBase.D3<Output> implements ILayer_Output_.D3 {
		Layer.D3<Output,Signal> y;
		VectorLayer.D3<Output, Signal> x;
		VectorLayer.D3<Output, Signal> outErr;	
		
		public D3(ILayer_Output_.D3 proto) {super(proto);	}	
		public D3(Output[][][] proto) {super(proto);	}	
		abstract public void initSignals(Random r);
		abstract public void setTarget(Layer.D3<?,Double> target);
		abstract public BasedLayer.D3<Double> getError();
		abstract public void Forward();
		abstract public void Backward(double learningRate);
	}

	public ALayer_Output_(Output[] proto) {super(proto);	}	
	public ALayer_Output_(Output[][] proto) {super(proto);	}	
	public ALayer_Output_(Output[][][] proto) {super(proto);	}	
	
	public ALayer_Output_(ILayer_Output_ proto) {super(proto);	}	
	public ALayer_Output_(ILayer_Output_.D1 proto) {super(proto);	}	
	public ALayer_Output_(ILayer_Output_.D2 proto) {super(proto);	}	
	public ALayer_Output_(ILayer_Output_.D3 proto) {super(proto);	}	
	
	@Override
	abstract public void initSignals(Random r);
	/**
	 * The flat setTarget and getError use the undimensioned Layer and BasedLayer types.
	 */
	@Override
	abstract public void setTarget(Layer<?, Double> target);
	@Override
	abstract public  BasedLayer<Double> getError();
	@Override
	abstract public void Forward();
	@Override
	abstract public void Backward(double learningRate);
	

}
