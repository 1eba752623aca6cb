/*
 * Fixed-point geometry built on MathFP, with angles in degrees that are converted to radians only
 * around the MathFP trig calls. getAngle_FP gives the direction from one point to another.
 * getDistance_FP and getC_FP give the Euclidean length, getX_FP and getY_FP split a length along
 * an angle, and the getRoate pair rotate a vector.
 */
package com.util.math;

public class AngleFP {
	public static int getAngle_FP(int x1_FP, int y1_FP, int x2_FP, int y2_FP){
		//c = sqrt(x^2 + y^2(asin对边/斜边))
		int c_FP = getDistance_FP(x1_FP, y1_FP, x2_FP, y2_FP);

		//angle = asin( (y2-y1)/c_FP ), in degrees
		int angle_FP = 
			MathFP.div(
				MathFP.mul(
					MathFP.asin(MathFP.div(MathFP.sub(y2_FP, y1_FP), c_FP)),
					MathFP.toFP(180)
				),
				MathFP.PI
			);
		
		
		// asin covers only -90 to 90, so a target left of the start is mirrored: an angle of 0 or
		// more becomes 180 minus it, otherwise -180 minus it. Example: from (0,0) to (-1,1) asin
		// gives 45, mirrored to 135; to (-5,0) it gives 0, mirrored to 180.
		if(MathFP.max(angle_FP, MathFP.toFP(0)) == angle_FP){
			//angle +
			if(MathFP.max( x2_FP, x1_FP) != x2_FP){
				//x1 > x2
				//180 - angle_FP
				angle_FP = MathFP.sub(MathFP.toFP(180), angle_FP);
			}
		} else {
			//angle -
			if(MathFP.max( x2_FP, x1_FP) != x2_FP){
				//x1 > x2
				//-180 - angle_FP
				angle_FP = MathFP.sub(MathFP.toFP(-180), angle_FP);
			}
		}
		
        return angle_FP;
	}
	
	public static int getDistance_FP(int x1_FP, int y1_FP, int x2_FP, int y2_FP){
		int a_FP = MathFP.sub( x2_FP, x1_FP );
		int b_FP = MathFP.sub( y2_FP, y1_FP );

		return getC_FP(a_FP, b_FP);
	}
	
	public static int getRadians_FP(int angle_FP){
		return 
			MathFP.div(
				MathFP.mul(angle_FP, MathFP.PI),
				MathFP.toFP(180)
				);
	}
	public static int getC_FP(int a_FP, int b_FP){
		return 
			MathFP.sqrt(				//square root
				MathFP.add(				//plus
					MathFP.mul(a_FP, a_FP), //times
					MathFP.mul(b_FP, b_FP)
				)
			);
	}
	public static int getX_FP(int rate_FP, int angle_FP){
		return MathFP.mul(rate_FP, MathFP.cos(getRadians_FP(angle_FP)));
	}
	public static int getY_FP(int rate_FP, int angle_FP){
		return MathFP.mul(rate_FP, MathFP.sin(getRadians_FP(angle_FP)));
	}
	/**
	 * With clockwise false the result is x·cos + y·sin, with true it is x·cos - y·sin.
	 */
	public static int getRoateX_FP(int x_FP, int y_FP, int angle_FP, boolean clockwise){
		return ((!clockwise)? (
					MathFP.add(MathFP.mul(x_FP, MathFP.cos(getRadians_FP(angle_FP))),
							   MathFP.mul(y_FP, MathFP.sin(getRadians_FP(angle_FP))))
				):
					MathFP.sub(MathFP.mul(x_FP, MathFP.cos(getRadians_FP(angle_FP))),
							   MathFP.mul(y_FP, MathFP.sin(getRadians_FP(angle_FP)))))
		;
	}
	/**
	 * With clockwise false the result is y·cos - x·sin, with true x·sin + y·cos. Example: (1,0) at
	 * 90 gives -1 or 1 here, while getRoateX_FP gives 0 in both cases.
	 */
	public static int getRoateY_FP(int x_FP, int y_FP, int angle_FP, boolean clockwise){
		return ((!clockwise)? (
					MathFP.add(MathFP.mul(MathFP.mul(x_FP, MathFP.toFP(-1)), 
										  MathFP.sin(getRadians_FP(angle_FP))),
							  MathFP.mul(y_FP, MathFP.cos(getRadians_FP(angle_FP))))
				):  (
					MathFP.add(MathFP.mul(x_FP, MathFP.sin(getRadians_FP(angle_FP))),
							   MathFP.mul(y_FP, MathFP.cos(getRadians_FP(angle_FP)))))
		);
	}
}
