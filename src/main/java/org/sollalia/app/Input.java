package org.sollalia.app;

import org.sollalia.annotations.LayerUnit;
import org.sollalia.app.MyUtils.Signal;

@LayerUnit
public class Input {
	Signal y = new Signal();

	/**
	 * Writes the value into y itself, so every unit that holds this y sees it.
	 */
	public void setInput(Double value) {
		this.y.val = value;
	}
}
