/*
 * Touch states; HighlightView hides its drag handles while in Move.
 */
package com.fenretor.yygo.bussiness.cameracrop;

/**
 * 触摸模式
 */
enum TouchMode {
    None,
    Move,
    Grow
}
