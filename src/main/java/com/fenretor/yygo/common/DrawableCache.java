/*
 * Static helper around one shared avatar Drawable and the files behind it. downloadAvatar writes
 * the server image to the fixed avatar path and clears the kept Drawable. getDrawable decodes a
 * file on demand and keeps the result, and setCachedDrawable puts an already built image in its
 * place. saveBitmap and createPhotoUri handle the JPEG files the avatar flow writes.
 */
package com.fenretor.yygo.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.fenretor.yygo.todo.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The user's avatar: downloaded from the server into the avatar file, and kept in memory once
 * decoded.
 */
public final class DrawableCache {

	private static Drawable cached;

	private DrawableCache() {
	}

	/**
	 * Downloads the avatar at the URL into the avatar file; true once it is stored there.
	 */
	public static boolean downloadAvatar(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(8000);
		connection.setReadTimeout(8000);
		// Any status other than 200, redirects included, returns false without touching the file
		// or the kept Drawable.
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			return false;
		}
		File file = new File(AppConfig.userPhotoPath);
		file.getParentFile().mkdirs();
		InputStream in = connection.getInputStream();
		OutputStream out = new FileOutputStream(file);
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		out.close();
		in.close();
		// Dropping the kept Drawable makes the next getDrawable decode the new file.
		cached = null;
		// Success requires the stored bytes to decode as an image. A non-image body sent with
		// status 200 gives false, but it has already overwritten the file.
		return BitmapFactory.decodeFile(file.getPath()) != null;
	}

	/**
	 * The avatar stored at the path, or null when there is none (the kept one is dropped once its
	 * file is gone).
	 */
	public static Drawable getDrawable(String path) {
		// The kept Drawable is returned for any path that exists as a file, not only the one it
		// was decoded from.
		if (!new File(path).isFile()) {
			cached = null;
		} else if (cached == null) {
			Bitmap bitmap = BitmapFactory.decodeFile(path);
			// A file that does not decode leaves cached null, so this call returns null and the
			// next call tries again.
			if (bitmap != null) {
				cached = new BitmapDrawable(bitmap);
			}
		}
		return cached;
	}

	public static void setCachedDrawable(Drawable drawable) {
		cached = drawable;
	}

	/**
	 * Writes the bitmap as a JPEG to the path; with replace, the file is written anew even when it
	 * exists.
	 */
	public static void saveBitmap(Bitmap bitmap, String path, boolean replace) throws IOException {
		File file = new File(path);
		if (file.exists() && !replace) {
			return;
		}
		file.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(file);
		// JPEG at quality 90 of 100, written into the stream, which is then closed.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
	}

	/**
	 * Where the camera writes the picture it takes.
	 */
	public static Uri createPhotoUri() {
		// The file name never changes, so each new photo overwrites the last one.
		File file = new File(AppConfig.headIconDir, "camera.jpg");
		file.getParentFile().mkdirs();
		return Uri.fromFile(file);
	}
}
