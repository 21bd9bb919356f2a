package org.sollalia.app;

import org.sollalia.annotations.LayerUnit;

/**
 * Finds the winner among the Kohonen units: each entry of decisionIO is one unit's own DecisionIO.
 */
@LayerUnit
public class DecisionUnit {
	DecisionIO[] decisionIO;

	/**
	 * What a Kohonen unit and the decision unit exchange: the unit reports its distance to the
	 * sample and its position, the decision unit answers with the winner's position.
	 */
	public static class DecisionIO {
		double distance;
		int[] unitIx;
		int[] winnerIx;
	}

	/**
	 * The entry with the smallest distance wins; on a tie the first such entry.
	 */
	public void detWinnerIndex() {
		DecisionIO winner = decisionIO[0];
		for (DecisionIO io : decisionIO) {
			if (io.distance < winner.distance) {
				winner = io;
			}
		}
		for (DecisionIO io : decisionIO) {
			io.winnerIx = winner.unitIx;
		}
	}
}
