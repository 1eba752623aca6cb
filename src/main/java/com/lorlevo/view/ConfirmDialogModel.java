/*
 * Supplies a confirm dialog's text and its confirm and cancel actions; cancel does nothing unless
 * overridden.
 */
package com.lorlevo.view;

public abstract class ConfirmDialogModel 
{
    public void cancel(ConfirmDialogView dialog)
    {
    }
    
    public abstract void confirmAction(ConfirmDialogView dialog);
    
    public abstract String getTip();
    
}
