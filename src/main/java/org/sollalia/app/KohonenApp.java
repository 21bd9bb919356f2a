package org.sollalia.app;

import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

/**
 * Start of part 002: trains a two-dimensional Kohonen map on samples drawn from the unit square,
 * with one decision unit that picks the winner of each step, then prints the map.
 */
public class KohonenApp {
	static final String USAGE = "usage: KohonenApp <rows> <columns> <steps> <seed>";

	final Layer_KohonenUnit_ map;
	final Layer_DecisionUnit_ decision;
	final Random random;

	/**
	 * Builds the map of rows x columns units and the decision layer, whose one unit's decisionIO
	 * array holds every Kohonen unit's own decisionIO, and draws the weights from [0, 1).
	 */
	KohonenApp(int rows, int columns, long seed) {
		KohonenUnit[][] units = new KohonenUnit[rows][columns];
		for (KohonenUnit[] row : units) {
			Arrays.setAll(row, j -> new KohonenUnit());
		}
		map = new Layer_KohonenUnit_(units);
		decision = new Layer_DecisionUnit_(new DecisionUnit[] { new DecisionUnit() });
		DecisionUnit.DecisionIO[] decisionIO = new DecisionUnit.DecisionIO[rows * columns];
		for (int i=0; i<rows; i++) {
			for (int j=0; j<columns; j++) {
				decisionIO[i * columns + j] = map.decisionIO.getD2().get(i, j);
			}
		}
		decision.decisionIO.getD1().set(0, decisionIO);
		random = new Random(seed);
		map.initWeights(random, 0, 1);
	}

	/**
	 * One learning step for the sample (s0, s1).
	 */
	void step(double s0, double s1) {
		map.nextInputSample(s0, s1);
		decision.detWinnerIndex();
		map.setWinnerIndex();
		map.adaptWeights(s0, s1);
	}

	/**
	 * The learning rate falls from 0.5 to 0.01 and the radius from half the map's larger side to
	 * 0.5 over the steps.
	 */
	void train(int steps) {
		double startRadius = Math.max(map.length(), map.length(0)) / 2.0;
		for (int s=0; s<steps; s++) {
			double t = (double) s / steps;
			KohonenUnit.rate = 0.5 + (0.01 - 0.5) * t;
			KohonenUnit.radius = startRadius + (0.5 - startRadius) * t;
			step(random.nextDouble(), random.nextDouble());
		}
	}

	public static void main(String[] args) {
		KohonenApp app;
		int steps;
		try {
			steps = Integer.parseInt(args[2]);
			app = new KohonenApp(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Long.parseLong(args[3]));
		} catch (RuntimeException e) {
			System.err.println(USAGE);
			System.exit(1);
			return;
		}
		app.train(steps);
		for (int i=0; i<app.map.length(); i++) {
			StringBuilder line = new StringBuilder();
			for (int j=0; j<app.map.length(i); j++) {
				double[] w = app.map.get(i, j).w;
				line.append(String.format(Locale.ROOT, "(%.2f,%.2f) ", w[0], w[1]));
			}
			System.out.println(line.toString().trim());
		}
	}
}
