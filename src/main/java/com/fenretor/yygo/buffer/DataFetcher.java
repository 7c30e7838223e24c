/*
 * Resolves every relative path against the external storage root in file(), and builds reading,
 * sizing, deleting and writing on that with java.io, keeping no state between calls. Missing files
 * and folders count as empty: fetch yields an empty stream, getFolderSize returns 0 and the
 * deletes do nothing.
 */
package com.fenretor.yygo.buffer;

import android.content.Context;
import android.os.Environment;

import com.fenretor.yygo.common.NetworkUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Files under external storage, addressed by paths relative to its root (such as
 * "/oneTravel/weatherCache/weatherCache.txt"), and the network check.
 */
public final class DataFetcher {

	private final Context context;

	public DataFetcher(Context context) {
		this.context = context;
	}

	private static File file(String relativePath) {
		return new File(Environment.getExternalStorageDirectory(), relativePath);
	}

	public boolean isNetworkAvailable() {
		return NetworkUtil.isAnyNetworkConnected(context);
	}

	/**
	 * A stream over the file; a missing file reads as empty.
	 */
	public BufferedInput fetch(String relativePath) {
		try {
			return new BufferedInput(new FileInputStream(file(relativePath)));
		} catch (FileNotFoundException e) {
			return new BufferedInput(new ByteArrayInputStream(new byte[0]));
		}
	}

	/**
	 * Total size in bytes of the files below the folder; 0 when it is absent.
	 */
	public long getFolderSize(String relativeDir) {
		return size(file(relativeDir));
	}

	private static long size(File f) {
		// listFiles is null for a plain file, a missing path or a read error, and then only a file
		// adds its length. For example, a folder holding files of 100 and 250 bytes gives 350.
		File[] children = f.listFiles();
		if (children == null) {
			return f.isFile() ? f.length() : 0;
		}
		long total = 0;
		for (File child : children) {
			total += size(child);
		}
		return total;
	}

	public void deleteFile(String relativePath) {
		deleteFile(file(relativePath));
	}

	/**
	 * Deletes the file, or the folder with everything in it.
	 */
	public void deleteFile(File f) {
		// Children are deleted first because File.delete fails on a folder that is not empty; its
		// result is not checked.
		File[] children = f.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		f.delete();
	}

	/**
	 * Empties the folder and keeps it.
	 */
	public void clearCache(String relativeDir) {
		File[] children = file(relativeDir).listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
	}

	public void createFile(String relativePath) throws IOException {
		File f = file(relativePath);
		f.getParentFile().mkdirs();
		f.createNewFile();
	}

	/**
	 * An unbuffered stream, so that each write reaches the file even when the stream is never
	 * closed.
	 */
	public OutputStream getOutputStream(String relativePath) throws IOException {
		File f = file(relativePath);
		f.getParentFile().mkdirs();
		// FileOutputStream truncates an existing file, and the caller must close the stream.
		return new FileOutputStream(f);
	}
}
