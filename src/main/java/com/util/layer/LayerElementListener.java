/*
 * Callback through which LayerElement setters ask a Layer to re-sort.
 */
package com.util.layer;

public interface LayerElementListener {
	public void elementChanged(LayerElement l);
}
