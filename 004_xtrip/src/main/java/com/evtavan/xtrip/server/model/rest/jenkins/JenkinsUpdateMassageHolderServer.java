/*
 * Holds the single latest UserMessage, looked up from the Environment where the publisher
 * registers it.
 */
package com.evtavan.xtrip.server.model.rest.jenkins;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.rest.jenkins.UserMessage;

public class JenkinsUpdateMassageHolderServer {
	/**
	 * Lazy holder: the lookup runs on the first non-test get() and is then cached; in test mode
	 * each call looks it up again.
	 */
	private static class Holder{
		public static final JenkinsUpdateMassageHolderServer INSTANCE = Environment.getPublished(JenkinsUpdateMassageHolderServer.class);
	}
	public static JenkinsUpdateMassageHolderServer get(){
		if(!Environment.isTest()){
			return Holder.INSTANCE;
		}
		return Environment.getPublished(JenkinsUpdateMassageHolderServer.class);
	}
	
	private UserMessage message;

	public UserMessage getMessage() {
		return message;
	}

	public void setMessage(UserMessage message) {
		this.message = message;
	}
	
}
