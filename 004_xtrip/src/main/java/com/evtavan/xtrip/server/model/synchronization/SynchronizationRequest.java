/*
 * Request payload for a synchronization exchange, carrying user, client id, operation id, typed
 * data, auth token and remote address. toXML and fromXML use the same six child element names, so
 * a serialized request reads back with every field restored. The data field is written as an
 * object and cast back to the type parameter without a check. A mismatched type therefore shows up
 * only where the data is used.
 */
package com.evtavan.xtrip.server.model.synchronization;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Запрос синхронизации.
 * <p>
 * 
 * 
 * @param <I>
 *            тип данных запроса синхронизации
 * 
 */
public class SynchronizationRequest<I extends XSerializable> implements XSerializable{

	private String user;
	private String clientId;
	private String operationId;
	private I data;
	private String authToken;
	private String remoteAddress;

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeString(elm,"user",user);
		XHelper.writeString(elm,"clientId",clientId);
		XHelper.writeString(elm,"operationId",operationId);
		XHelper.writeObject(elm,"data",data);
		XHelper.writeString(elm,"authToken",authToken);
		// The remote address is serialized too, so it travels with the request and is restored by
		// fromXML.
		XHelper.writeString(elm,"remoteAddress",remoteAddress);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void fromXML(Element elm) throws Exception {
		this.user = XHelper.readString(elm,"user");
		this.clientId = XHelper.readString(elm,"clientId");
		this.operationId = XHelper.readString(elm,"operationId");
		// Unchecked cast: a payload of another type fails only later, with ClassCastException at
		// the point of use.
		this.data = (I) XHelper.readObject(elm,"data");
		this.authToken = XHelper.readString(elm,"authToken");
		this.remoteAddress = XHelper.readString(elm,"remoteAddress");
	}

	public String getUser() {
		return user;
	}

	public String getClientId() {
		return clientId;
	}

	public String getOperationId() {
		return operationId;
	}
	
	public I getData(){
		return data;
	}

	public String getAuthToken() {
		return authToken;
	}

	public void setOperationId(String value) {
		this.operationId = value;
	}
	
	public void setData(I value) {
		this.data = value;
	}

	public void setAuthToken(String value) {
		this.authToken = value;
	}

	public void setClientId(String value) {
		this.clientId = value;
	}

	public void setUser(String value) {
		this.user = value;
	}

	public String getRemoteAddress() {
		return remoteAddress;
	}
	
	/**
	 * Package-private, so only code in this package can set the remote address.
	 */
	void setRemoteAddress(String value) {
		this.remoteAddress = value;
	}

}
