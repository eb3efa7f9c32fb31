/*
 * Wires the file-system node messaging into the application at startup. It registers the five
 * topics, then the presence listener, then the provider, whose constructor adds the response
 * listeners, then the request workers. It publishes the provider last, so FsProvider.get only ever
 * returns a fully wired instance.
 */
package com.evtavan.xtrip.server.model.fsprovider;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.server.jms.JMSFacade;

public class FsProviderPublisher implements Publisher {

    @Override
    public void publish() throws Exception {
        JMSFacade jmsFacade = Environment.getPublished(JMSFacade.class);
        jmsFacade.registerTopic("FS_NODE_PRESENCE_RESPONSE_TOPIC_ID");
        jmsFacade.registerTopic("FS_NODE_GET_FILE_REQUEST_TOPIC_ID");
        jmsFacade.registerTopic("FS_NODE_GET_FILE_RESPONSE_TOPIC_ID");
        jmsFacade.registerTopic("FS_NODE_GET_CONTENT_REQUEST_TOPIC_ID");
        jmsFacade.registerTopic("FS_NODE_GET_CONTENT_RESPONSE_TOPIC_ID");
        // The same worker instance serves as the presence listener and backs getActiveNodes in the
        // provider.
        FsNodePresenceResponseWorker presenceWorker = new FsNodePresenceResponseWorker();
        jmsFacade.registerTopicListener("FS_NODE_PRESENCE_RESPONSE_TOPIC_ID",
                presenceWorker);
        FsProvider provider = createProvider(presenceWorker);
        jmsFacade.registerTopicListener("FS_NODE_GET_FILE_REQUEST_TOPIC_ID",
                new FsNodeGetFileRequestWorker());
        jmsFacade.registerTopicListener("FS_NODE_GET_CONTENT_REQUEST_TOPIC_ID",
                new FsNodeGetContentRequestWorker());
        Environment.publish(FsProvider.class, provider);
    }

    /**
     * Override point that lets a subclass supply its own FsProvider subtype.
     */
    protected FsProvider createProvider(FsNodePresenceResponseWorker worker){
        return new FsProvider(worker);
    }
}
