/*
 * Gives access to the published BasicAppConfiguration. Outside tests, the lookup runs once through
 * a lazily loaded holder. In tests, each call looks it up again, so a later publication is seen.
 */
package com.evtavan.xtrip.server.configuration;

import com.evtavan.xtrip.common.Environment;

import org.java.plugin.registry.Extension;

public interface BasicAppConfiguration {
	
	public static class Holder{
		/**
		 * Set when Holder is first loaded, and then fixed for the life of the class, even if null.
		 */
		public static final BasicAppConfiguration INSTANCE = Environment.getPublished(BasicAppConfiguration.class);
	}
	
	public static BasicAppConfiguration get(){
		if (!Environment.isTest())
			return Holder.INSTANCE;
		return Environment.getPublished(BasicAppConfiguration.class);
	}
	
	public boolean isExtensionLegal(Extension ext);
	
}
