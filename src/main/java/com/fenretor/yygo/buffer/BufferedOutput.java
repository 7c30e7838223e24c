package com.fenretor.yygo.buffer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The Class BufferedOutput.
 *
 */
public final class BufferedOutput extends OutputStream {

	/** The buf. */
	private byte[] buf;

	/** The out. */
	private OutputStream out;

	/** The count. */
	private int count;

	/**
	 * Instantiates a new buffered output.
	 * 
	 * @param out
	 *            the out
	 */
	public BufferedOutput(OutputStream out) {
		this(out, 1024);
	}

	/**
	 * Instantiates a new buffered output.
	 * 
	 * @param out
	 *            the out
	 * @param size
	 *            the size
	 */
	private BufferedOutput(OutputStream out, int size) {
		super();
		this.out = out;
		this.buf = new byte[1024];
	}

	/**
	 * Flush buffer.
	 * 
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private void flushBuffer() throws IOException {
		// Writes only pending bytes, then marks the buffer empty for reuse.
		if (this.count > 0) {
			this.out.write(this.buf, 0, this.count);
			this.count = 0;
		}
	}

	@Override
	public final void close() throws IOException {
		// Flush before closing so buffered bytes reach the wrapped stream.
		flush();
		this.buf = null;
		this.out.close();
	}

	@Override
	public final void flush() throws IOException {
		flushBuffer();
		this.out.flush();
	}

	@Override
	public final void write(int b) throws IOException {
		// A full buffer is emptied before the byte is stored.
		if (this.count >= this.buf.length) {
			flushBuffer();
		}
		this.buf[this.count++] = (byte) b;
	}

	@Override
	public final void write(byte[] b) throws IOException {
		write(b, 0, b.length);
	}

	@Override
	public final void write(byte[] b, int off, int len) throws IOException {
		// Writes of 1024 bytes or more skip the buffer; flushing first keeps output in order.
		if (len >= this.buf.length) {
			flushBuffer();
			this.out.write(b, off, len);
		} else {
			// If len does not fit in the remaining space, flush first; e.g. count 1000, len 100
			// flushes, then copies at 0.
			if (len > this.buf.length - this.count) {
				flushBuffer();
			}
			System.arraycopy(b, off, this.buf, this.count, len);
			this.count += len;
		}
	}

}
