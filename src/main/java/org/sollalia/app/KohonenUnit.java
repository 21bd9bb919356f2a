package org.sollalia.app;

import java.util.Random;

import org.sollalia.annotations.LayerUnit;

@LayerUnit
public class KohonenUnit {
	/** Learning rate and neighbourhood radius of adaptWeights; the start shrinks them over the steps. */
	static double rate = 0.5;
	static double radius = 1;

	DecisionUnit.DecisionIO decisionIO = new DecisionUnit.DecisionIO();
	int[] thisIx;
	double[] w = new double[2];
	int[] winnerIx;

	public void initWeights(Random r, double lwb, double upb) {
		for (int i=0; i<w.length; i++) {
			w[i] = lwb + (upb - lwb) * r.nextDouble();
		}
	}

	public void nextInputSample(double sample0, double sample1) {
		decisionIO.distance = (sample0 - w[0]) * (sample0 - w[0]) + (sample1 - w[1]) * (sample1 - w[1]);
		decisionIO.unitIx = thisIx;
	}

	public void setWinnerIndex() {
		winnerIx = decisionIO.winnerIx;
	}

	/**
	 * Moves the weights toward the sample, by less the farther this unit lies from the winner on
	 * the grid.
	 */
	public void adaptWeights(double sample0, double sample1) {
		double gridDist2 = 0;
		for (int i=0; i<thisIx.length; i++) {
			gridDist2 += (thisIx[i] - winnerIx[i]) * (thisIx[i] - winnerIx[i]);
		}
		double h = rate * Math.exp(-gridDist2 / (2 * radius * radius));
		w[0] += h * (sample0 - w[0]);
		w[1] += h * (sample1 - w[1]);
	}
}
