package com.brilavia.tools.orgss;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Encode and decode bytes to and from string/text forms.
 */
public interface Encoder {

	/**
	 * Reads length bytes of data, starting at index off, and writes the encoded form to out.
	 */
	public int encode(byte[] data, int off, int length, OutputStream out) throws IOException;

	/**
	 * Byte-array counterpart of decode(String, OutputStream).
	 */
	public int decode(byte[] data, int off, int length, OutputStream out) throws IOException;

	/**
	 * decode the string into its corresponding
	 * byte array.
	 * 
	 * @param data the string to be decoded
	 * @param out the stream the decoded bytes are written to
	 * @return the number of bytes produced.
	 */
	public int decode(String data, OutputStream out) throws IOException;
}
