package com.util.math;

/**
 * Fixed-point maths on int values with 12 fraction bits (1.0 = 4096); angles in radians.
 */
public class MathFP {
	private static final int FRACTION = 12;

	private static final int ONE = 1 << FRACTION;

	/**
	 * PI in fixed point: 3.14159 × 4096 ≈ 12868.
	 */
	public static final int PI = 12868;

	private static final int HALF_PI = PI / 2;

	public static int toFP(int i) {
		return i << FRACTION;
	}

	public static int add(int a, int b) {
		return a + b;
	}

	public static int sub(int a, int b) {
		return a - b;
	}

	public static int mul(int a, int b) {
		// The product is widened to long before the fraction bits are dropped: 1.5 × 2.0 is 6144 ×
		// 8192 >> 12 = 12288 = 3.0.
		return (int) (((long) a * b) >> FRACTION);
	}

	public static int div(int a, int b) {
		// The dividend is shifted in long so the fraction survives. A b of 0 throws
		// ArithmeticException.
		return (int) (((long) a << FRACTION) / b);
	}

	public static int max(int a, int b) {
		return a > b ? a : b;
	}

	/**
	 * Integer square root of a << FRACTION by Newton's method; negative values give 0.
	 */
	public static int sqrt(int a) {
		if (a <= 0) {
			return 0;
		}
		// Shifting first keeps the root in fixed point: 4.0 (16384) becomes 67108864, whose root
		// 8192 is 2.0.
		long n = (long) a << FRACTION;
		long x = n;
		long y = (x + 1) / 2;
		while (y < x) {
			x = y;
			y = (x + n / x) / 2;
		}
		return (int) x;
	}

	/**
	 * Reduces the angle to [-PI/2, PI/2] and sums the Taylor series up to x^11.
	 */
	public static int sin(int a) {
		// Java's % keeps the sign, so a lands in (-2PI, 2PI) before it is folded into [-PI, PI].
		a %= 2 * PI;
		if (a > PI) {
			a -= 2 * PI;
		} else if (a < -PI) {
			a += 2 * PI;
		}
		if (a > HALF_PI) {
			a = PI - a;
		} else if (a < -HALF_PI) {
			a = -PI - a;
		}
		int x2 = mul(a, a);
		int term = a;
		int sum = a;
		for (int i = 2; i <= 10; i += 2) {
			// Each term is the previous one times -x²/(i(i+1)), giving -x³/6, then x⁵/120, and so
			// on.
			term = -mul(term, x2) / (i * (i + 1));
			sum += term;
		}
		return sum;
	}

	public static int cos(int a) {
		return sin(HALF_PI - a);
	}

	/**
	 * asin(x) = PI/2 - sqrt(1 - x) * (a0 + a1 x + a2 x^2 + a3 x^3) for x in [0, 1], mirrored for
	 * negative x (Abramowitz and Stegun 4.4.45).
	 */
	public static int asin(int a) {
		boolean negative = a < 0;
		if (negative) {
			a = -a;
		}
		// At a = 0, p is 6434, which equals HALF_PI, so asin(0) is 6434 - 6434 = 0.
		int p = mul(mul(mul(-77, a) + 304, a) - 869, a) + 6434;
		// Inputs above 1.0 make ONE - a negative. sqrt then returns 0, so the result is PI/2.
		int result = HALF_PI - mul(sqrt(ONE - a), p);
		return negative ? -result : result;
	}
}
