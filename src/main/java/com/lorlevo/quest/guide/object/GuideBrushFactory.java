/*
 * Creates a guide brush by reflection from a simple class name in this package. It prints the
 * trace and returns null when the class is missing, cannot be instantiated without arguments, or
 * is not a GuideBrushBase.
 */
package com.lorlevo.quest.guide.object;

/**  
* <p>Title: GuideBrushFactory.java</p>  
 */
public class GuideBrushFactory {

	public static GuideBrushBase createGuideBrush(String className){
		GuideBrushBase guideBrushBase = null;
		try {
			Class temp = Class.forName("com.lorlevo.quest.guide.object."+className);
			guideBrushBase = (GuideBrushBase)temp.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return guideBrushBase;
		
	}
}
