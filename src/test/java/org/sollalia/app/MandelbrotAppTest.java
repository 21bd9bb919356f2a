/*
 * Tests the colour of two known points and that the parallel pass matches the loop.
 */
package org.sollalia.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class MandelbrotAppTest {

	@Test
	void originIsBlackAndFarPointIsNot() {
		// 30 columns over real -2..1 and 24 rows over imaginary 1.2..-1.2 put 0 at row 12, column 20.
		Layer_MandelbrotUnit_ layer = MandelbrotApp.compute(30, 24, 50, false);
		assertEquals(0, layer.rgbValue.getD2().get(12, 20));
		// Unit (0,0) maps to c = -2 + 1.2i, whose |c|^2 of 5.44 passes 4 after one iteration, so n
		// is 1 of 50 and it gets a colour.
		assertNotEquals(0, layer.rgbValue.getD2().get(0, 0));
	}

	@Test
	void parallelPassGivesTheLoopsColours() {
		// An odd row count above twice the processor count.
		int rows = 2 * Runtime.getRuntime().availableProcessors() + 1;
		Layer_MandelbrotUnit_ loop = MandelbrotApp.compute(13, rows, 50, false);
		Layer_MandelbrotUnit_ parallel = MandelbrotApp.compute(13, rows, 50, true);
		for (int i=0; i<rows; i++) {
			for (int j=0; j<13; j++) {
				assertEquals(loop.rgbValue.getD2().get(i, j), parallel.rgbValue.getD2().get(i, j), "unit " + i + "," + j);
			}
		}
	}
}
