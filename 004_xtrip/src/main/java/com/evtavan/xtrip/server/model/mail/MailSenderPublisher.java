/*
 * Creates a MailSender, calls configure on it, and publishes the configured instance to the
 * Environment.
 */
package com.evtavan.xtrip.server.model.mail;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;

public class MailSenderPublisher implements Publisher {
	public void publish() throws Exception {
		MailSender sender = new MailSender();
		sender.configure();
		Environment.publish(sender);
	}

}
