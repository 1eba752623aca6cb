/*
 * Holds one shared pixel font buffer whose fonts are looked up by numeric id, e.g. id 3 loads the
 * file named UI path plus "3.t".
 */
package com.lorlevo.util;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.brinefen.component.PixelFontBuffer;
import com.util.text.PixelFont;

public class PixelFontUtil {

	private static PixelFontBuffer buffer = new PixelFontBuffer() {
		
		public PixelFont getFont(int id) {
			return Load.getInstance().getPixelFont(GameMIDlet.getUiPath() + id + ".t");
		}
	};

	public static PixelFontBuffer getBuffer() {
		return buffer;
	}
}
