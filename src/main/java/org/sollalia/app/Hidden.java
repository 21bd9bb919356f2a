/*
 * A single sigmoid neuron. initSignals draws a random bias and one random weight per input,
 * Forward sets y from the weighted input sum plus bias, and Backward sums the incoming error
 * signals and adds a scaled step to the bias and weights.
 */
package org.sollalia.app;

import java.util.Random;

import org.sollalia.annotations.LayerUnit;
import org.sollalia.app.MyUtils.Signal;

@LayerUnit
public class Hidden {
	Signal y = new Signal();
	Signal[] x;
	Signal[] inErr;
	Signal b;
	Signal[] w;

	public void initSignals(Random r) {
		this.b = new Signal();
		this.b.val = r.nextDouble();		
		// x must be assigned first, since w gets one weight per entry of x.
		this.w = new Signal[x.length];		
		for (int i=0; i<x.length; i++) {
			this.w[i] = new Signal();			
			this.w[i].val = r.nextDouble();
		}		
	}
	
	public void Forward() {
		this.y.val = MyUtils.sigmoid(MyUtils.dotProd(w, x) + this.b.val);
	}
	
	public void Backward(double learningRate) {
		double dy = 0;
		for (Signal signal : inErr) {
			dy += signal.val;
		}
		// y(1-y) is the sigmoid slope; with y=0.5 and dy=1, db is 0.25.
		double db = y.val * (1 - y.val) * dy;
		this.b.val += learningRate * db;
		for (int i=0; i<this.w.length; i++) {
			this.w[i].val += learningRate * db * this.x[i].val;
		}
	}
}
