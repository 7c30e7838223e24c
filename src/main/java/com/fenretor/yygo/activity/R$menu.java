/*
 * Holds the single menu resource identifier as a compile-time int constant.
 */
package com.fenretor.yygo.activity;

public final class R$menu {
    public static final int main = 2131427328;
}
