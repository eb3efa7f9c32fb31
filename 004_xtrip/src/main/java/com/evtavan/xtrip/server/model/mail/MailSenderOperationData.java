/*
 * A serializable queue payload that pairs a MailDocument with optional MailServerParameters. A
 * null parameters field sends the worker down the callback-session path. topicId names the JMS
 * topic that the worker uses to requeue timed-out messages and to queue hotel-failure notices.
 */
package com.evtavan.xtrip.server.model.mail;

import com.evtavan.xtrip.common.model.mail.MailDocument;
import com.evtavan.xtrip.common.model.mail.MailServerParameters;

import java.io.Serializable;

public class MailSenderOperationData implements Serializable{

	/**
	 * This field is public and not final. Changing it at runtime redirects where the worker
	 * republishes messages.
	 */
	public static String topicId = "SEND_EMAIL";
	
	private static final long serialVersionUID = 3752873567925211477L;
	private MailDocument mailDocument;
	private MailServerParameters serverParameters;
	
	public MailSenderOperationData() {
	}
	public MailSenderOperationData(MailDocument doc, MailServerParameters params){
		this.mailDocument=doc;
		this.serverParameters=params;
	}
	
	public MailDocument getMailDocument() {
		return mailDocument;
	}
	public void setMailDocument(MailDocument value) {
		mailDocument = value;
	}
	public MailServerParameters getServerParameters() {
		return serverParameters;
	}
	public void setServerParameters(MailServerParameters value) {
		this.serverParameters = value;
	}
}
