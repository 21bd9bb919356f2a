/*
 * Tests that the network learns XOR, and that wrong-rank layers and a null Random are rejected
 * with JLayerException.
 */
package org.sollalia.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.sollalia.app.MyUtils.Signal;
import org.sollalia.util.JLayerException;
import org.sollalia.util.LayerBase;

class NetAppTest {

	@Test
	void xorIsLearned() {
		List<Double[][]> xor = NetApp.parsePatterns(new String[] { "0,0:0", "0,1:1", "1,0:1", "1,1:0" }, 0);
		// Two inputs, four hidden units, one output, seed 1.
		NetApp net = new NetApp(2, 4, 1, 1);
		net.train(xor, 5000, 0.5);
		for (Double[][] pattern : xor) {
			double y = net.outputs(pattern)[0];
			// A target of 1 needs y above 0.5, and a target of 0 needs y below it.
			assertTrue(pattern[1][0] == 1 ? y > 0.5 : y < 0.5, "pattern " + pattern[0][0] + "," + pattern[0][1] + " gives " + y);
		}
	}

	@Test
	void wrongRankAndMissingRandomAreRejected() {
		NetApp net = new NetApp(2, 3, 1, 1);
		// A rank-two layer of one value, set against the rank-one input and output layers.
		LayerBase<Double> rank2 = new LayerBase<Double>(new Double[][] { { 1.0 } });
		assertEquals("Invocation of method layer setTarget(): target.dims() does not fit",
				assertThrows(JLayerException.class, () -> net.output.setTarget(rank2)).getMessage());
		assertEquals("Invocation of method layer setInput(): input.dims() does not fit",
				assertThrows(JLayerException.class, () -> net.input.setInput(rank2)).getMessage());

		Signal b = net.hidden.getD1().get(0).b;
		Signal w = net.output.getD1().get(0).w[0];
		assertEquals("Invocation of method layer initSignals(): parameter r==null",
				assertThrows(JLayerException.class, () -> net.hidden.initSignals(null)).getMessage());
		// The output layer's message is not checked, only the exception type.
		assertThrows(JLayerException.class, () -> net.output.initSignals(null));
		// assertSame checks that the rejected calls left the same b and w Signal objects in place.
		assertSame(b, net.hidden.getD1().get(0).b);
		assertSame(w, net.output.getD1().get(0).w[0]);
	}
}
