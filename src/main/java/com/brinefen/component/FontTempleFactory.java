package com.brinefen.component;

import java.io.DataInputStream;
import java.io.IOException;

class FontTempleFactory {

    /**
     * The stream holds the simple class name ("SystemFont" or "PixelFont"), resolved inside this
     * package, followed by the font's own data.
     */
    static FontTemple create(DataInputStream dis, PixelFontBuffer buffer) throws IOException {
        // The name read is prefixed with this package, so only its classes load. They need an
        // accessible no-argument constructor.
        String className = new StringBuffer("com.brinefen.component.").append(dis.readUTF()).toString();
        try {
            FontTemple font = (FontTemple) Class.forName(className).newInstance();
            font.init(dis, buffer);
            return font;
        } catch (ClassNotFoundException ex) {
            System.out.println(new StringBuffer("class not found ").append(className).append(" at creating font").toString());
            ex.printStackTrace();
        } catch (InstantiationException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }
        // Any reflection failure is printed and yields null. IOExceptions from init propagate.
        return null;
    }
}
