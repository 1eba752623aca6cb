/*
 * Builds a Layout from a stream by reading a simple class name as UTF, prefixing this package, and
 * instantiating it reflectively through its no-argument constructor.
 */
package com.brinefen.layout;

import java.io.DataInputStream;
import java.io.IOException;

public class LayoutFactory {
    public static Layout createLayout(DataInputStream dis) throws IOException {
        String className = dis.readUTF();
        className = "com.brinefen.layout." + className;
        try {
            Class<?> temp = Class.forName(className);
            return (Layout) temp.newInstance();
        } catch (ClassNotFoundException ex) {
            System.out.println("class not found " + className + " at creating layout");
            ex.printStackTrace();
        } catch (InstantiationException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }
        // Reached only after one of the three caught reflection errors is printed, so callers must
        // handle a null layout.
        return null;
    }
}
