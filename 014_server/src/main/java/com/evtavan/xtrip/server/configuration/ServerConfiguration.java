/*
 * Wraps the server's ExtendedProperties and gives access to the published instance. Outside tests,
 * it is read once through a lazily loaded holder; in tests, each get() repeats the lookup.
 */
package com.evtavan.xtrip.server.configuration;

import com.evtavan.xtrip.common.Environment;

import org.java.plugin.util.ExtendedProperties;

public class ServerConfiguration {
	
	private final ExtendedProperties configuration;
	
	/**
	 * The holder class loads on the first non-test get(), so the lookup runs then and its result,
	 * even null, stays fixed.
	 */
	private static class Holder{
		public static final ServerConfiguration INSTANCE = Environment.getPublished(ServerConfiguration.class);
	}
	
	public static ServerConfiguration get(){
		if (!Environment.isTest())
			return Holder.INSTANCE;
		return Environment.getPublished(ServerConfiguration.class);
	}
	
	public ServerConfiguration(ExtendedProperties configuration){
		this.configuration = configuration;
	}
	
	public ExtendedProperties getConfiguration(){
		return configuration;
	}

}
