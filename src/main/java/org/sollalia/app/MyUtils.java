package org.sollalia.app;

public class MyUtils {

	/**
	 * A value passed between units. Units that share one Signal object see each other's writes.
	 */
	public static class Signal {
		double val;
	}

	public static double sigmoid(double x) {
		return 1 / (1 + Math.exp(-x));
	}

	public static double dotProd(Signal[] w, Signal[] x) {
		double sum = 0;
		for (int i=0; i<w.length; i++) {
			sum += w[i].val * x[i].val;
		}
		return sum;
	}
}
