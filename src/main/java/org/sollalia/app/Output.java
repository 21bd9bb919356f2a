package org.sollalia.app;

import org.sollalia.annotations.LayerUnit;
import org.sollalia.app.MyUtils.Signal;

/**
 * An output unit: a Hidden unit that learns from its target instead of from inErr, and hands its
 * error back to the hidden units through outErr.
 */
@LayerUnit
public class Output extends Hidden {
	Signal[] outErr;
	double target;

	public void setTarget(Double target) {
		this.target = target;
	}

	public double getError() {
		return target - y.val;
	}

	/**
	 * outErr[i] gets delta*w[i] from the weights before this step changes them; hidden unit i sums
	 * it among its inErr.
	 */
	@Override
	public void Backward(double learningRate) {
		double delta = y.val * (1 - y.val) * getError();
		for (int i=0; i<this.w.length; i++) {
			this.outErr[i].val = delta * this.w[i].val;
			this.w[i].val += learningRate * delta * this.x[i].val;
		}
		this.b.val += learningRate * delta;
	}
}
