package org.sollalia.app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.stream.Collectors;

import org.sollalia.app.MyUtils.Signal;
import org.sollalia.util.LayerBase;

/**
 * Start of part 001: trains a network of one-dimensional Input, Hidden and Output layers on the
 * patterns given as arguments, then prints what it gives for each pattern.
 */
public class NetApp {
	static final String USAGE = "usage: NetApp <hidden units> <epochs> <learning rate> <pattern>... (pattern: i1,i2,..:t1,t2,..)";

	final Layer_Input_ input;
	final Layer_Hidden_ hidden;
	final Layer_Output_ output;

	/**
	 * Builds the layers over new units and joins them: every hidden unit's x holds every input
	 * unit's y, every output unit's x every hidden unit's y, and for each output unit o and hidden
	 * unit h one Signal is outErr[h] of o and inErr[o] of h.
	 */
	NetApp(int inputs, int hiddens, int outputs, long seed) {
		Input[] in = new Input[inputs];
		Hidden[] hid = new Hidden[hiddens];
		Output[] out = new Output[outputs];
		Arrays.setAll(in, i -> new Input());
		Arrays.setAll(hid, i -> new Hidden());
		Arrays.setAll(out, i -> new Output());
		input = new Layer_Input_(in);
		hidden = new Layer_Hidden_(hid);
		output = new Layer_Output_(out);

		for (int h=0; h<hiddens; h++) {
			Signal[] x = new Signal[inputs];
			for (int i=0; i<inputs; i++) {
				x[i] = input.y.getD1().get(i);
			}
			hidden.x.getD1().set(h, x);
			hidden.inErr.getD1().set(h, new Signal[outputs]);
		}
		for (int o=0; o<outputs; o++) {
			Signal[] x = new Signal[hiddens];
			Signal[] outErr = new Signal[hiddens];
			for (int h=0; h<hiddens; h++) {
				x[h] = hidden.y.getD1().get(h);
				outErr[h] = new Signal();
				hidden.inErr.getD1().get(h)[o] = outErr[h];
			}
			output.x.getD1().set(o, x);
			output.outErr.getD1().set(o, outErr);
		}
		Random r = new Random(seed);
		hidden.initSignals(r);
		output.initSignals(r);
	}

	/**
	 * Feeds a pattern's inputs forward and sets its targets.
	 */
	void forward(Double[][] pattern) {
		input.setInput(new LayerBase<Double>(pattern[0]));
		hidden.Forward();
		output.Forward();
		output.setTarget(new LayerBase<Double>(pattern[1]));
	}

	/**
	 * Each epoch runs every pattern once: forward, then the output and the hidden layer learn.
	 */
	void train(List<Double[][]> patterns, int epochs, double eta) {
		for (int e=0; e<epochs; e++) {
			for (Double[][] pattern : patterns) {
				forward(pattern);
				output.Backward(eta);
				hidden.Backward(eta);
			}
		}
	}

	/**
	 * The output units' y for a pattern, after its forward pass.
	 */
	Double[] outputs(Double[][] pattern) {
		forward(pattern);
		Double[] y = new Double[output.length()];
		for (int o=0; o<y.length; o++) {
			y[o] = output.y.getD1().get(o).val;
		}
		return y;
	}

	/**
	 * Reads "i1,i2,..:t1,t2,.." into {inputs, targets}; every pattern must have the first one's sizes.
	 */
	static List<Double[][]> parsePatterns(String[] args, int from) {
		List<Double[][]> patterns = new ArrayList<>();
		for (int a=from; a<args.length; a++) {
			String[] parts = args[a].split(":");
			if (parts.length != 2)
				throw new IllegalArgumentException(args[a]);
			Double[][] pattern = { parseValues(parts[0]), parseValues(parts[1]) };
			if (!patterns.isEmpty() && (pattern[0].length != patterns.get(0)[0].length
					|| pattern[1].length != patterns.get(0)[1].length))
				throw new IllegalArgumentException(args[a]);
			patterns.add(pattern);
		}
		return patterns;
	}

	private static Double[] parseValues(String text) {
		return Arrays.stream(text.split(",")).map(Double::valueOf).toArray(Double[]::new);
	}

	public static void main(String[] args) {
		NetApp net;
		List<Double[][]> patterns;
		int epochs;
		double eta;
		try {
			int hiddens = Integer.parseInt(args[0]);
			epochs = Integer.parseInt(args[1]);
			eta = Double.parseDouble(args[2]);
			patterns = parsePatterns(args, 3);
			net = new NetApp(patterns.get(0)[0].length, hiddens, patterns.get(0)[1].length, 1);
		} catch (RuntimeException e) {
			System.err.println(USAGE);
			System.exit(1);
			return;
		}
		net.train(patterns, epochs, eta);
		for (Double[][] pattern : patterns) {
			Double[] y = net.outputs(pattern);
			System.out.println("inputs " + format(pattern[0]) + "  targets " + format(pattern[1]) + "  y " + format(y)
					+ "  error " + format(net.output.getError().getD1().getBase()));
		}
	}

	private static String format(Double[] values) {
		return Arrays.stream(values).map(v -> String.format(Locale.ROOT, "%.4f", v)).collect(Collectors.joining(","));
	}
}
