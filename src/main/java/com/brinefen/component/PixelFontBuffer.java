/*
 * Looks up pixel fonts by index for PixelFont loading.
 */
package com.brinefen.component;

public interface PixelFontBuffer{
    public com.util.text.PixelFont getFont(int index);
}
