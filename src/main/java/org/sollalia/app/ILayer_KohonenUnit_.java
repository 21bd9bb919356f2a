/*
 * Declares the public operations of KohonenUnit layers on top of BasedLayer. The same four
 * operations appear at the general level and in each one-, two- and three-dimensional
 * subinterface. Weight initialisation takes a Random and a from-to pair, and each input sample
 * arrives as two doubles.
 */
package org.sollalia.app;

import java.util.Random;

import org.sollalia.model.BasedLayer;

public interface ILayer_KohonenUnit_ extends BasedLayer<KohonenUnit> {

	public interface D1 extends BasedLayer.D1<KohonenUnit> {
		public void initWeights(Random rnd, double from, double to);
		public void nextInputSample(double sample0, double sample1);
		public void setWinnerIndex();
		public void adaptWeights(double sample0, double sample1);
    }

	public interface D2 extends BasedLayer.D2<KohonenUnit> {
		public void initWeights(Random rnd, double from, double to);
		public void nextInputSample(double sample0, double sample1);
		public void setWinnerIndex();
		public void adaptWeights(double sample0, double sample1);
    }

	public interface D3 extends BasedLayer.D3<KohonenUnit> {
		public void initWeights(Random rnd, double from, double to);
		public void nextInputSample(double sample0, double sample1);
		public void setWinnerIndex();
		public void adaptWeights(double sample0, double sample1);
    }

	/**
	 * Because the general level declares these too, code holding only an ILayer_KohonenUnit_
	 * reference can call them.
	 */
	public void initWeights(Random rnd, double from, double to);
	public void nextInputSample(double sample0, double sample1);
	public void setWinnerIndex();
	public void adaptWeights(double sample0, double sample1);
}
