/*
 * Builds the wire form of an outgoing message. setData keeps the plain payload and deflates it
 * when it is over 100 bytes and the header allows compression. It then encrypts with a session key
 * when the header asks for symmetric encryption, and writes the final length into the shared
 * header. Call setData before getRawData or the header length is used.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.DeflaterOutputStream;

public final class MessageOut {
	private static final int THRESHOLD=100;
	private final Header header;
	private byte[] rawData;
	private byte[] data;
	private final boolean privileged;
	public MessageOut(Header header, boolean privileged) {
		this.header=header;
		this.privileged=privileged;
	}
	Header getHeader() {
		return header;
	}
	byte[] getData() {
		return data;
	}
	public void setData(SirenaGdsAccount account,byte[] value) throws Exception {
		this.data=value;
		if(data.length>THRESHOLD && header.isDataCompressionAllowed()){
            ByteArrayInputStream	in	=	new	ByteArrayInputStream(data);
            ByteArrayOutputStream	out	=	new	ByteArrayOutputStream();

            // Deflate the payload into the output buffer
            DeflaterOutputStream	zipOut	=	new	DeflaterOutputStream(out);

            byte[]	buf	=	new	byte[256];
            int	len;
            while	((len	=	in.read(buf))	!=	-1){
            	zipOut.write(buf,0,len);
            }
            zipOut.flush();
            // finish writes the remaining deflated bytes and the stream trailer; without it the
            // buffer would hold an incomplete stream.
            zipOut.finish();
            rawData	=	out.toByteArray();
            // Compression is kept only if it shrinks the data: a 150-byte payload that deflates to
            // 160 bytes is sent as is, with the flag cleared.
            if(rawData.length>=data.length){
            	rawData=data;
            	header.setDataCompressed(false);
            }
            else
            	header.setDataCompressed(true);
		}
		else{
			header.setDataCompressed(false);
			rawData=data;
		}
		if(header.isSymmetricKeyEncryption()){
			SSLSessionEntry entry=header.getSessionManager().getForEncryption(account);
			header.setSymmetricKeyId(entry.getId());
			rawData=entry.encrypt(rawData);
		}
		// The length counts the bytes actually sent, after compression and encryption.
		header.setLength(rawData.length);
	}
	byte[] getRawData() {
		return rawData;
	}
	boolean isPrivileged() {
		return privileged || header.isPublicKeyEncryption() || header.isSymmetricKeyEncryption();
	}
	protected MessageOut _clone(){
		MessageOut clone=new MessageOut(header._clone(),privileged);
		clone.data=data;
		clone.rawData=rawData;
		return clone;
	}

}
