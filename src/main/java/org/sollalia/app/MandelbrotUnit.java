package org.sollalia.app;

import java.awt.Color;

import org.sollalia.annotations.LayerUnit;

@LayerUnit
public class MandelbrotUnit {
	/** Image size, region of the complex plane and iteration limit; the start sets them. */
	static int width, height, maxIterations;
	static double reMin, reMax, imMin, imMax;

	int[] index;            // {row, column}, stamped by the layer
	int rgbValue;

	/**
	 * Maps index to the point c of the plane, row 0 at the top, and iterates z = z*z + c until |z|
	 * passes 2 or the limit is reached. A point that never escapes is black.
	 */
	public void setRgbValue_LOOP() {
		double cRe = reMin + (reMax - reMin) * index[1] / width;
		double cIm = imMax - (imMax - imMin) * index[0] / height;
		double zRe = 0, zIm = 0;
		int n = 0;
		while (n < maxIterations && zRe * zRe + zIm * zIm <= 4) {
			double re = zRe * zRe - zIm * zIm + cRe;
			zIm = 2 * zRe * zIm + cIm;
			zRe = re;
			n++;
		}
		this.rgbValue = n == maxIterations ? 0 : Color.HSBtoRGB(0.6f + (float) n / maxIterations, 0.8f, 1f) & 0xFFFFFF;
	}
}
