/*
 * Body of an incoming Sirena message. The constructor sizes a buffer from the header length, and
 * setRawData fills it from successive chunks until isRawDataSet. getData then decrypts and
 * inflates the body on its first call and caches the result.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.Xeption;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.InflaterInputStream;

public final class MessageIn {

	private final static int MAX_LENGTH = 50 * 1024 * 1024;
	private final Header header;
	private final byte[] rawData;
	private byte[] data;
	private int lastPos;

	MessageIn(Header h) {
		this.header = h;
		// Lengths above 50 MiB are rejected before allocation, so a header cannot force a huge
		// array.
		if (header.getLength() > MAX_LENGTH) {
			throw Xeption.forDeveloper("length too big: " + header.getLength());
		}
		this.rawData = new byte[header.getLength()];
	}

	public Header getHeader() {
		return header;
	}

	public byte[] getData(SirenaGdsAccount account) throws Exception {
		if ((data == null) && (rawData != null)) {
			data = rawData;
			// Decryption comes before inflating; the key is looked up for the account by the
			// header's symmetric key id.
			if (header.isSymmetricKeyEncryption()) {
				data = header.getSessionManager()
						.getForDecryption(account, header.getSymmetricKeyId())
						.decrypt(rawData);
			}
			if (header.isDataCompressed()) {
				InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(data));
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[256];
				int len;
				while ((len = in.read(buf)) != -1) {
					out.write(buf, 0, len);
				}
				data = out.toByteArray();
			}
			return data;
		} else {
			return data;
		}
	}

	int setRawData(byte[] buf, int pos, int size) {
		// Copies at most the bytes still missing and returns that count. For example, with 100 of
		// 120 bytes filled and a 50-byte chunk, it takes 20 and returns 20, leaving the rest of
		// the chunk to the caller.
		int result = (lastPos + size > rawData.length) ? (rawData.length - lastPos) : size;
		System.arraycopy(buf, pos, rawData, lastPos, result);
		lastPos += result;
		return result;
	}

	boolean isRawDataSet() {
		return lastPos == rawData.length;
	}
}
