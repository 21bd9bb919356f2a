package org.sollalia.app;

import java.util.Arrays;
import java.util.Random;

/**
 * Start of part 003: runs Conway's Life on a grid of rows x columns cells that wraps at its edges,
 * and prints each generation.
 */
public class LifeApp {
	static final String USAGE = "usage: LifeApp <rows> <columns> <generations> <seed>";

	final Layer_LifeCell_ grid;

	/**
	 * Builds the grid and sets every cell's vector to its eight neighbours, across the edges where
	 * the cell lies on one.
	 */
	LifeApp(int rows, int columns) {
		LifeCell[][] cells = new LifeCell[rows][columns];
		for (LifeCell[] row : cells) {
			Arrays.setAll(row, j -> new LifeCell());
		}
		grid = new Layer_LifeCell_(cells);
		for (int i=0; i<rows; i++) {
			for (int j=0; j<columns; j++) {
				LifeCell[] neighbours = new LifeCell[8];
				int n = 0;
				for (int di=-1; di<=1; di++) {
					for (int dj=-1; dj<=1; dj++) {
						if (di != 0 || dj != 0) {
							neighbours[n++] = grid.get((i + di + rows) % rows, (j + dj + columns) % columns);
						}
					}
				}
				grid.vector.getD2().set(i, j, neighbours);
			}
		}
	}

	void nextGeneration() {
		grid.nextState();
		grid.updateState();
	}

	/**
	 * One line per row, '#' for alive and '.' for dead.
	 */
	String show() {
		StringBuilder text = new StringBuilder();
		for (int i=0; i<grid.length(); i++) {
			for (int j=0; j<grid.length(i); j++) {
				text.append(grid.state.getD2().get(i, j) == 1 ? '#' : '.');
			}
			text.append('\n');
		}
		return text.toString();
	}

	public static void main(String[] args) {
		LifeApp app;
		int generations;
		try {
			generations = Integer.parseInt(args[2]);
			app = new LifeApp(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
			app.grid.initState(new Random(Long.parseLong(args[3])));
		} catch (RuntimeException e) {
			System.err.println(USAGE);
			System.exit(1);
			return;
		}
		System.out.print("generation 0\n" + app.show());
		for (int g=1; g<=generations; g++) {
			app.nextGeneration();
			System.out.print("generation " + g + "\n" + app.show());
		}
	}
}
