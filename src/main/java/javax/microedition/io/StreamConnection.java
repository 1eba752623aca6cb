/*
 * Joins the input and output sides in one connection, adding nothing.
 */
package javax.microedition.io;

public interface StreamConnection extends InputConnection, OutputConnection {
}
