/*
 * Holds the avatar as a Drawable in a single field with a getter and setter, and no logic.
 */
package com.fenretor.yygo.bean;

import android.graphics.drawable.Drawable;

/**
 * The signed-in user's profile as the profile screen holds it: for now only the avatar, which is
 * stored here once its upload has succeeded.
 */
public class UserInfoEntity {
	private Drawable uPhoto;

	public Drawable getuPhoto() {
		return uPhoto;
	}

	public void setuPhoto(Drawable uPhoto) {
		this.uPhoto = uPhoto;
	}
}
