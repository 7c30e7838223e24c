/*
 * Holds the ids of two array resources; date takes 0x7f090000, ahead of city at 0x7f090001.
 */
package com.fenretor.yygo.activity;

public final class R$array {
	public static final int city = 0x7f090001;
	public static final int date = 0x7f090000;
}
