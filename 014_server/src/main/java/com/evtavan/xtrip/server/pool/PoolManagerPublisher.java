/*
 * Chooses the PoolManager and publishes it in the Environment. A factory whose class is named by
 * the system property PoolManagerFactory's class name plus .className is tried first; if that
 * property is blank or the factory returns null, the class named by the matching PoolManager
 * property is instantiated, or else a LocalPoolManager. DistributedPoolManagerFactory, for
 * example, returns null outside cluster mode, which leads to that fallback.
 */
package com.evtavan.xtrip.server.pool;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.util.TextUtil;

public class PoolManagerPublisher implements Publisher {

	@Override
	public void publish() throws Exception {
		PoolManagerFactory factory = getPoolManagerFactory();
		if(factory == null || !publish(factory)){
			String className = System.getProperty(PoolManager.class.getName()+".className");
			PoolManager object = !TextUtil.isBlank(className)? (PoolManager)Class.forName(className).newInstance(): getDefault();
			publish(object);
		}
	}

	private void publish(PoolManager object) {
		Environment.publish(PoolManager.class, object);
	}

	/**
	 * Returns false without publishing when the factory yields null, so publish() falls back.
	 */
	public boolean publish(PoolManagerFactory factory) throws Exception {
		PoolManager object = factory.getPoolManager();
		if (null == object) {
			return false;
		}
		publish(object);
		return true;
	}
	
	private static PoolManagerFactory getPoolManagerFactory()throws Exception{
		String className = System.getProperty(PoolManagerFactory.class.getName()+".className");
		// The named class is instantiated through its no-argument constructor; a blank property
		// means no factory.
		return !TextUtil.isBlank(className)? (PoolManagerFactory)Class.forName(className).newInstance(): null;
	}

	private static PoolManager getDefault() {
		return new LocalPoolManager();
	}
	
}
