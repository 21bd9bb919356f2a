/*
 * Tests that training orders and spreads the Kohonen map, and that one step picks the nearest unit
 * and moves it most.
 */
package org.sollalia.app;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class KohonenAppTest {

	private static double dist(KohonenUnit a, KohonenUnit b) {
		return Math.hypot(a.w[0] - b.w[0], a.w[1] - b.w[1]);
	}

	@Test
	void trainedMapIsOrderedAndSpread() {
		KohonenApp app = new KohonenApp(5, 5, 7);
		app.train(5000);
		double near = 0, min0 = 1, max0 = 0, min1 = 1, max1 = 0;
		for (int i=0; i<5; i++) {
			for (int j=0; j<5; j++) {
				KohonenUnit u = app.map.get(i, j);
				// near ends as the largest weight distance between grid neighbours, to the right
				// or below.
				if (j < 4) near = Math.max(near, dist(u, app.map.get(i, j + 1)));
				if (i < 4) near = Math.max(near, dist(u, app.map.get(i + 1, j)));
				min0 = Math.min(min0, u.w[0]); max0 = Math.max(max0, u.w[0]);
				min1 = Math.min(min1, u.w[1]); max1 = Math.max(max1, u.w[1]);
			}
		}
		// The shorter of the two corner-to-corner diagonals of the grid.
		double shortestFar = Math.min(dist(app.map.get(0, 0), app.map.get(4, 4)), dist(app.map.get(0, 4), app.map.get(4, 0)));
		assertTrue(near < shortestFar / 2, "neighbours " + near + ", far units " + shortestFar);
		assertTrue(max0 - min0 > 0.6 && max1 - min1 > 0.6, "weights span " + (max0 - min0) + " x " + (max1 - min1));
	}

	@Test
	void nearestUnitWinsAndMovesMost() {
		KohonenApp app = new KohonenApp(3, 3, 1);
		for (int i=0; i<3; i++) {
			for (int j=0; j<3; j++) {
				app.map.get(i, j).w = new double[] { 0, 0 };
			}
		}
		KohonenUnit winner = app.map.get(2, 2), farUnit = app.map.get(0, 0);
		winner.w = new double[] { 0.1, 0.1 };
		// rate and radius are static and train changes them, so they are set here for a known
		// step.
		KohonenUnit.rate = 0.5;
		KohonenUnit.radius = 1;
		app.step(0.2, 0.2);
		for (int i=0; i<3; i++) {
			for (int j=0; j<3; j++) {
				assertArrayEquals(new int[] { 2, 2 }, app.map.get(i, j).winnerIx);
			}
		}
		// The winner (2,2) has distance 0.02 against 0.08 for the rest. With h=0.5 it moves from
		// 0.1 to 0.15, while (0,0), at grid distance squared 8, gets h=0.5*exp(-4), about 0.009,
		// and only reaches about 0.0018.
		assertTrue(winner.w[0] - 0.1 > farUnit.w[0], "winner moved " + (winner.w[0] - 0.1) + ", far unit " + farUnit.w[0]);
	}
}
