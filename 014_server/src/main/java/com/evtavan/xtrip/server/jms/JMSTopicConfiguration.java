/*
 * Topic settings: the shared queue and topic item settings plus a durableSubscribers flag.
 */
package com.evtavan.xtrip.server.jms;

public class JMSTopicConfiguration extends BaseJMSItemConfiguration<JMSTopicConfiguration> {
	
	private boolean durableSubscribers;

	public boolean isDurableSubscribers() {
		return durableSubscribers;
	}

	public void setDurableSubscribers(boolean value) {
		this.durableSubscribers = value;
	}
}
