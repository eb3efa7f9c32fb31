/*
 * Holds the topic id for a listener; setTopicId returns this for chaining.
 */
package com.evtavan.xtrip.server.jms;

public class JMSTopicListenerConfiguration {

	private String topicId;	

	public String getTopicId(){
		return topicId;
	}
	
	public JMSTopicListenerConfiguration setTopicId(String value){
		this.topicId=value;
		return this;
	}
	
}
