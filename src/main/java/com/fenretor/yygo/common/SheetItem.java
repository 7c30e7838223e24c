/*
 * Holds one sheet entry's text, DialogUtil.SheetItemColor and DialogCallback in package-visible
 * fields for readers in this package.
 */
package com.fenretor.yygo.common;

public final class SheetItem { 
	DialogCallback callback;
    DialogUtil.SheetItemColor color; 
    String text; 
    
    /** 
     * 用于初始化sheet的资源
     *  
     * @param text 
     * @param color 
     * @param listener 
     */ 
    public SheetItem(DialogUtil dialog,String text, DialogUtil.SheetItemColor color, 
    		DialogCallback listener) { 
        this.text = text; 
        this.color = color; 
        this.callback = listener; 
    }
}
