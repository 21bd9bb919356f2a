package org.sollalia.app;

import java.util.Random;

import org.sollalia.annotations.LayerUnit;

@LayerUnit
public class LifeCell {
	int state;              // 1 alive, 0 dead
	LifeCell[] vector;      // the neighbours
	int nextState;

	public void initState(Random r) {
		this.state = r.nextInt(2);
	}

	/**
	 * Works out the next state by Conway's rules, born with 3 live neighbours and staying alive with
	 * 2 or 3, and leaves state as it is until updateState.
	 */
	public void nextState() {
		int alive = 0;
		for (LifeCell cell : vector) {
			alive += cell.state;
		}
		this.nextState = (alive == 3 || (alive == 2 && state == 1)) ? 1 : 0;
	}

	public void updateState() {
		this.state = this.nextState;
	}
}
