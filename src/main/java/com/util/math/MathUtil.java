/*
 * Double-precision trig helpers: atan uses a rational approximation, and atan2, asin, acos and
 * getAngle are built on it, while getX, getY and getC use java.lang.Math directly.
 */
package com.util.math;

public class MathUtil 
{
	public static double atan (double radian)
	{
		double retval;
		double a = .28;
		// Within -1 to 1 the result is x/(1+0.28x²). Beyond that it is ±π/2 minus x/(x²+0.28),
		// with the sign following x. Example: atan(1) gives 1/1.28 = 0.78125, against an exact
		// 0.7854.
		if (Math.abs(radian) <= 1.0) {
			retval = radian / (1.0 + a * sqr(radian));
		}
		else {
			retval = -radian / (sqr(radian) + a);

			if (radian < -1){
				retval = retval - Math.PI/2.0;
			}
			else {
				retval = retval + Math.PI/2.0;
			}
		}

		return retval;
	}
	/**
	 * When both arguments are zero the result is 0, and a zero x gives ±π/2 by the sign of y. A
	 * negative x shifts the result by π, so (-1,-1) gives about -2.36.
	 */
	public static double atan2 (double y, double x){
		if ((y == 0.0) && (x == 0.0)){
			return 0.0;
		}
		else if (x > 0.0) {  
			return atan(y/x);
		}
		else if (x < 0.0) { 
			if (y < 0.0) {
				return -(Math.PI - atan(y/x));  	
			}
			else{
				return Math.PI - atan(-y/x);
			}
		}
		else {
			if (y >= 0.0){
				return Math.PI / 2.0;
			}
			else {
				return -Math.PI / 2.0;
			}
		}
	}
	public static double asin (double radian){
		double retval = atan(radian/Math.sqrt(1.0 - sqr(radian)));		
		return retval;
	}
	public static double acos (double radian){
		double retval = atan2(Math.sqrt(1.0 - sqr(radian)), radian);
		return retval;
	}
	public static double sqr(double x){
		return x*x;
	}
	public static double getC( double a , double b ){
		return Math.sqrt( sqr(a) + sqr(b) );
	}
	public static double getX( double distance , double angle ){
		return Math.cos( Math.toRadians( angle ) ) * distance;
	}
	public static double getY( double distance , double angle ){
		return Math.sin( Math.toRadians( angle ) ) * distance;
	}
	public static double getDistance( double x1 , double y1 , double x2 , double y2 ){
		return getC( x2 - x1 , y2 - y1 );
	}
	public static double getAngle( double x1 , double y1, double x2 , double y2 ){
		double angle = Math.toDegrees( atan2( (y2-y1) , (x2-x1) ) ) ;
		// Negative results get 360 added, keeping the angle from 0 up to 360 degrees; (0,0) to
		// (0,-1) gives 270.
		if(angle<0){
			angle+=360;
		}

		return angle;
	}	
}
