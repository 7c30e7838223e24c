/*
 * Callback contract that hands one value of any type to a receiver.
 */
package com.fenretor.yygo.callback;

public interface GenericCallback {

    public <T> void deliver(T t);
}
