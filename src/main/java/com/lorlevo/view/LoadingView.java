/*
 * A screen that only shows the loading.bin layout, with no setup and no response to touches.
 */
package com.lorlevo.view;

import com.brinefen.component.UI;

import java.util.Hashtable;

public class LoadingView extends DefaultView  
{
    public LoadingView()
    {
        super("loading.bin");
    }

    protected void touchAction(Object obj)
    {
        
    }

    protected void init(UI ui, Hashtable images, int width, int height)
    {
     
    }
}
