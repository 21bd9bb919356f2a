/*
 * Tests the generation step on known Life patterns, the wrapping of the grid edges and the
 * rejection of a null Random.
 */
package org.sollalia.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.sollalia.util.JLayerException;

class LifeAppTest {

	/**
	 * initState is not called, so only the listed cells start alive.
	 */
	private static LifeApp withAlive(int rows, int columns, int[]... alive) {
		LifeApp app = new LifeApp(rows, columns);
		for (int[] cell : alive) {
			app.grid.state.getD2().set(cell[0], cell[1], 1);
		}
		return app;
	}

	@Test
	void blinkerTurnsAndBlockStays() {
		LifeApp app = withAlive(6, 10, new int[] { 2, 1 }, new int[] { 2, 2 }, new int[] { 2, 3 },
				new int[] { 2, 6 }, new int[] { 2, 7 }, new int[] { 3, 6 }, new int[] { 3, 7 });
		String start = app.show();
		app.nextGeneration();
		// The row-2 blinker at columns 1 to 3 turns upright at column 2, and the 2x2 block at
		// columns 6 and 7 stays.
		assertEquals("..........\n..#.......\n..#...##..\n..#...##..\n..........\n..........\n", app.show());
		app.nextGeneration();
		assertEquals(start, app.show());
	}

	@Test
	void edgesWrapAndNullRandomIsRejected() {
		LifeApp app = withAlive(5, 5, new int[] { 0, 4 }, new int[] { 4, 0 }, new int[] { 4, 4 });
		app.nextGeneration();
		// (0,4), (4,0) and (4,4) neighbour (0,0) only across the edges, so it has three live
		// neighbours and is born.
		assertEquals(1, app.grid.state.getD2().get(0, 0));

		assertEquals("Invocation of method layer initState(): parameter r==null",
				assertThrows(JLayerException.class, () -> app.grid.initState(null)).getMessage());
	}
}
