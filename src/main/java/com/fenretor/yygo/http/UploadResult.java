/*
 * Uploader in several steps: the constructors and setRequestParams store the URL, text fields and
 * file paths. execute then starts a worker thread that runs post, and a ResultHandler on the main
 * looper gets the outcome. The worker sends message what 0 with this object after storing the
 * reply body in message, or what 1 on any exception. isCancelled exposes the cancelled flag to the
 * package.
 */
package com.fenretor.yygo.http;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One multipart/form-data upload of form fields and files, run on its own thread. The outcome
 * reaches the listener on the main thread: onSuccess with this object, whose getMessage() holds
 * the server's reply, or onFailure when the upload failed.
 */
public final class UploadResult {

	private static final String TAG = "UploadResult";
	private static final int TIMEOUT_MILLIS = 8000;

	private String url;
	private Map<String, String> params;
	private Map<String, String> files;
	private String message;
	private boolean cancelled;
	TaskListener listener;

	/**
	 * Uploads the one file at filePath as the part "file".
	 */
	public UploadResult(String url, String filePath) {
		// The text field map is empty, so the body holds only the file part and the closing
		// boundary.
		Map<String, String> oneFile = new HashMap<String, String>();
		oneFile.put("file", filePath);
		setRequestParams(url, new HashMap<String, String>(), oneFile);
	}

	public UploadResult(String url, Map<String, String> params, Map<String, String> files) {
		setRequestParams(url, params, files);
	}

	/**
	 * The maps are stored as given, not copied, so changing them before the worker reads them
	 * changes the request.
	 */
	public void setRequestParams(String url, Map<String, String> params, Map<String, String> files) {
		this.url = url;
		this.params = params;
		this.files = files;
	}

	public String getMessage() {
		return message;
	}

	static boolean isCancelled(UploadResult result) {
		return result.cancelled;
	}

	public void execute(TaskListener listener) {
		this.listener = listener;
		final ResultHandler handler = new ResultHandler(this, Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Prepared as the failure message first, so any exception below, including one
				// while reading a file, leaves what 1 to be sent.
				Message msg = handler.obtainMessage(1);
				try {
					// message is set on the worker thread before sendMessage, so the handler on
					// the main thread sees it when it runs.
					message = post();
					msg = handler.obtainMessage(0, UploadResult.this);
				} catch (Exception e) {
					Log.e(TAG, "upload to " + url + " failed", e);
				}
				handler.sendMessage(msg);
			}
		}).start();
	}

	private String post() throws Exception {
		// A random UUID as boundary makes it very unlikely to appear inside a field value or file
		// bytes.
		String boundary = UUID.randomUUID().toString();
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT_MILLIS);
		connection.setReadTimeout(TIMEOUT_MILLIS);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		DataOutputStream out = new DataOutputStream(connection.getOutputStream());
		for (Map.Entry<String, String> param : params.entrySet()) {
			// Each text part is the boundary line, the disposition header, a blank line, then the
			// value and CRLF. For key "uid" and value "7" that is --boundary, the header naming
			// uid, an empty line, then 7.
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
					+ "\"\r\n\r\n" + param.getValue() + "\r\n").getBytes("UTF-8"));
		}
		for (Map.Entry<String, String> file : files.entrySet()) {
			File f = new File(file.getValue());
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
					+ "\"; filename=\"" + f.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
					.getBytes("UTF-8"));
			// The whole file is read into memory before it is written, so a file needs as much
			// heap as its size.
			out.write(readFile(f));
			out.write("\r\n".getBytes("UTF-8"));
		}
		// The closing boundary carries two extra dashes; it tells the server that the last part
		// has ended.
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		out.close();
		// Any status other than 200 becomes an exception, so the listener is reached through what
		// 1.
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IllegalStateException("HTTP " + connection.getResponseCode());
		}
		// The reply is decoded as UTF-8 whatever charset the response declares.
		return new String(readAll(connection.getInputStream()), "UTF-8");
	}

	private static byte[] readFile(File f) throws Exception {
		return readAll(new FileInputStream(f));
	}

	/**
	 * Copies the stream in 4 KB chunks until read returns -1, then closes it.
	 */
	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toByteArray();
	}
}
