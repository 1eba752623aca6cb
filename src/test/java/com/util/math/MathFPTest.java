/*
 * Compares the fixed-point MathFP and AngleFP routines with java.lang.Math. ONE is the fixed-point
 * form of 1, so fp scales and rounds a double into it and near divides back. Results must agree
 * within 0.002, and angles within 0.1 degree.
 */
package com.util.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MathFPTest {
	private static final double ONE = MathFP.toFP(1);

	private static int fp(double d) {
		return (int) Math.round(d * ONE);
	}

	private static void near(double expected, int actualFP) {
		assertEquals(expected, actualFP / ONE, 0.002);
	}

	private static void nearDegrees(double expected, int actualFP) {
		assertEquals(expected, actualFP / ONE, 0.1);
	}

	@Test
	public void agreesWithMath() {
		near(Math.PI, MathFP.PI);
		near(2.5 * -1.75, MathFP.mul(fp(2.5), fp(-1.75)));
		near(7 / 3.0, MathFP.div(MathFP.toFP(7), MathFP.toFP(3)));
		near(Math.sqrt(500), MathFP.sqrt(MathFP.toFP(500)));
		near(Math.sqrt(0.5), MathFP.sqrt(fp(0.5)));
		// The angles include negatives and -7.0, which lies beyond -2π, so the range reduction in
		// sin and cos is exercised.
		double[] angles = {0, 0.5, 1.2, 2.0, 3.0, -2.5, 5.0, -7.0};
		for (int i = 0; i < angles.length; i++) {
			near(Math.sin(angles[i]), MathFP.sin(fp(angles[i])));
			near(Math.cos(angles[i]), MathFP.cos(fp(angles[i])));
		}
		// The ratios include the endpoints ±1, where asin reaches ±π/2.
		double[] ratios = {0, 0.3, -0.6, 0.9, 1, -1};
		for (int i = 0; i < ratios.length; i++) {
			near(Math.asin(ratios[i]), MathFP.asin(fp(ratios[i])));
		}
		assertEquals(MathFP.toFP(3), MathFP.max(MathFP.toFP(3), MathFP.toFP(-4)));
	}

	@Test
	public void angleFPGivesDegreesBetweenPoints() {
		// getAngle_FP gives degrees: (100,100) from the origin gives 45, (-50√3, 50) gives 150,
		// and (0,-40) gives -90.
		nearDegrees(45, AngleFP.getAngle_FP(0, 0, MathFP.toFP(100), MathFP.toFP(100)));
		nearDegrees(180 - 30, AngleFP.getAngle_FP(0, 0, fp(-Math.sqrt(3) * 50), MathFP.toFP(50)));
		nearDegrees(-90, AngleFP.getAngle_FP(0, 0, 0, MathFP.toFP(-40)));
	}
}
