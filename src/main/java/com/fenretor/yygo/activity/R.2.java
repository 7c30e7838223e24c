package com.fenretor.yygo.activity;

public final class R {
}
