/*
 * Receives modification records from the entity-cache topic, the same topic
 * AECDbOperationsInterceptor publishes to after a commit. Each record invalidates the matching
 * entry of the published AECManager. Messages are ignored when the published cache manager is not
 * an AECManager.
 */
package com.evtavan.xtrip.server.cache.entity.advanced;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.cache.common.ModificationData;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECManager;
import com.evtavan.xtrip.common.model.entity.cache.EntityCacheManager;
import com.evtavan.xtrip.server.jms.JMSTopicListener;

/**
 * 
 * JMS listener for Advanced Entity Cache publication
 *
 */
public class AECJMSListener implements JMSTopicListener<ModificationData<EntityReference<?>>>{

	/** Topic identifier */
	public static final String TOPIC_ID="entity-cache";
	
	@Override
	public void onMessage(ModificationData<EntityReference<?>> message){
		AECManager manager=getAECManager();
		if (manager!=null){
			manager.invalidate(message);
		}
	}
	
    private AECManager getAECManager(){
		// Null when no EntityCacheManager is published or when the published one is not an
		// AECManager.
		return Environment.isPublished(EntityCacheManager.class)&&AECManager.class.isAssignableFrom(Environment.getPublished(EntityCacheManager.class).getClass())?(AECManager)Environment.getPublished(EntityCacheManager.class):null;
    }
}
