package org.sollalia.app;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * Start of part 004: draws the Mandelbrot set from real -2.0 to 1.0 and imaginary -1.2 to 1.2 as a
 * PNG image, unit by unit in a loop or in parallel.
 */
public class MandelbrotApp {
	static final String USAGE = "usage: MandelbrotApp <width> <height> <max iterations> <file.png> [parallel]";

	/**
	 * Builds a layer of height x width units and has every unit work out its colour.
	 */
	static Layer_MandelbrotUnit_ compute(int width, int height, int maxIterations, boolean parallel) {
		MandelbrotUnit.width = width;
		MandelbrotUnit.height = height;
		MandelbrotUnit.maxIterations = maxIterations;
		MandelbrotUnit.reMin = -2.0;
		MandelbrotUnit.reMax = 1.0;
		MandelbrotUnit.imMin = -1.2;
		MandelbrotUnit.imMax = 1.2;
		MandelbrotUnit[][] units = new MandelbrotUnit[height][width];
		for (MandelbrotUnit[] row : units) {
			Arrays.setAll(row, j -> new MandelbrotUnit());
		}
		Layer_MandelbrotUnit_ layer = new Layer_MandelbrotUnit_(units);
		if (parallel) {
			layer.setRgbValue_PARALLEL();
		} else {
			layer.setRgbValue_LOOP();
		}
		return layer;
	}

	static BufferedImage image(Layer_MandelbrotUnit_ layer) {
		BufferedImage image = new BufferedImage(layer.length(0), layer.length(), BufferedImage.TYPE_INT_RGB);
		for (int i=0; i<image.getHeight(); i++) {
			for (int j=0; j<image.getWidth(); j++) {
				image.setRGB(j, i, layer.rgbValue.getD2().get(i, j));
			}
		}
		return image;
	}

	public static void main(String[] args) throws IOException {
		Layer_MandelbrotUnit_ layer;
		try {
			if (args.length < 4 || args.length > 5 || args.length == 5 && !args[4].equals("parallel"))
				throw new IllegalArgumentException();
			layer = compute(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]), args.length == 5);
		} catch (RuntimeException e) {
			System.err.println(USAGE);
			System.exit(1);
			return;
		}
		BufferedImage image = image(layer);
		ImageIO.write(image, "png", new File(args[3]));
		System.out.println("wrote " + args[3] + " (" + image.getWidth() + "x" + image.getHeight() + ")");
	}
}
