/*
 * Wraps an InputStream with a 1024-byte buffer. pos and count mark the unread slice of buf. read()
 * refills the slice when it is used up. read(byte[],int,int) drains the slice first and then reads
 * the rest from the wrapped stream. readAll bypasses the buffer, and close drops it and closes the
 * wrapped stream.
 */
package com.fenretor.yygo.buffer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The Class BufferedInput.
 *
 */
public final class BufferedInput extends InputStream {

	/** The buf. */
	private byte[] buf;

	/** The in. */
	private InputStream in;

	/** The count. */
	private int pos, count;

	/**
	 * Instantiates a new buffered input.
	 * 
	 * @param in
	 *            the in
	 */
	public BufferedInput(InputStream in) {
		this(in, 1024);
	}

	/**
	 * Instantiates a new buffered input.
	 * 
	 * @param in
	 *            the in
	 * @param size
	 *            the size
	 */
	private BufferedInput(InputStream in, int size) {
		super();
		this.in = in;
		this.buf = new byte[1024];
	}

	/**
	 * Reads the wrapped stream to its end in 1024-byte chunks. Bytes already held in buf are not
	 * included in the result.
	 */
	public final byte[] readAll() throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] b = new byte[1024];
		int n;
		while ((n = in.read(b)) != -1) {
			bos.write(b, 0, n);
		}
		byte[] bs = bos.toByteArray();
		bos.close();
		return bs;
	}

	@Override
	public final void close() throws IOException {
		this.buf = null;
		this.in.close();
	}

	@Override
	public final int read() throws IOException {
		// Refills when the slice is used up. At the start pos and count are both 0, so the first
		// call reads up to 1024 bytes.
		if (pos >= count || pos >= buf.length) {
			pos = 0;
			count = this.in.read(this.buf, 0, 1024);
		}
		// At end of stream count is -1, so this returns -1. Otherwise the mask keeps a 0xFF byte
		// at 255, so it is not mistaken for -1.
		return pos >= count ? -1 : (buf[pos++] & 0X000000FF);
	}

	@Override
	public final int read(byte[] b) throws IOException {
		return read(b, 0, b.length);
	}

	@Override
	public final int read(byte[] b, int off, int len) throws IOException {
		int buffered = this.count - this.pos;
		if (buffered >= len) {
			System.arraycopy(this.buf, this.pos, b, off, len);
			this.pos += len;
		} else if (buffered > 0) {
			System.arraycopy(this.buf, this.pos, b, off, buffered);
			this.pos += buffered;
			byte[] buf = new byte[len - buffered];
			// Math.max turns an end-of-stream -1 into 0, so the buffered bytes are still returned.
			// For example, 300 buffered bytes with len 1024 at end of stream returns 300.
			int n = Math.max(0, this.in.read(buf, 0, buf.length));
			System.arraycopy(buf, 0, b, off + buffered, n);
			len = buffered + n;
		} else {
			// With nothing buffered, including when count is -1, the call goes straight to the
			// wrapped stream, so its -1 passes through.
			len = this.in.read(b, off, len);
		}
		return len;
	}

}
