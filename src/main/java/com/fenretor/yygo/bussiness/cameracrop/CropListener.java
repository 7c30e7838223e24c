/*
 * Empty start, move and end callbacks for a crop gesture; a subclass overrides only the ones it
 * needs.
 */
package com.fenretor.yygo.bussiness.cameracrop;

public class CropListener {
    public void onCropStart() {}
    public void onCropMove() {}
    public void onCropEnd() {}
}
