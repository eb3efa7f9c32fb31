/*
 * Tracks which nodes are up by having each node announce itself on a shared presence topic. A
 * timer sends a present message for this node every minute, starting one second after
 * construction. dispose stops the timer and sends a final absent message. onMessage stores the
 * latest flag per node id, and getAllActiveNodes reads back the ids whose flag is true.
 */
package com.evtavan.xtrip.server.model.fsprovider;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.jms.JMSFacade;
import com.evtavan.xtrip.server.jms.JMSTopicListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class FsNodePresenceResponseWorker implements JMSTopicListener<FsNodePresenceResponseWorker.FsNodePresenceResponse>, Disposable {
    private volatile Timer timer;
    /**
     * Holds the latest flag per node id. Entries are only overwritten, never removed, so a node
     * that stops without calling dispose stays listed as present.
     */
    private ConcurrentHashMap<String, Boolean> nodesMap = new ConcurrentHashMap<>();
    public static final String FS_NODE_PRESENCE_RESPONSE_TOPIC_ID = "FS_NODE_PRESENCE_RESPONSE_TOPIC_ID";

    FsNodePresenceResponseWorker(){
        // The Timer runs its own non-daemon thread, so dispose must be called to stop it.
        this.timer = new Timer("fs-node-presence-timer");
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                FsNodePresenceResponse response =  new FsNodePresenceResponse();
                response.setNodeId(Environment.getApplicationId());
                response.setPresent(true);
                Environment.<JMSFacade>getPublished(JMSFacade.class).publishMessageAsync(FS_NODE_PRESENCE_RESPONSE_TOPIC_ID, response);
            }
        }, TimeUnit.SECONDS.toMillis(1), TimeUnit.MINUTES.toMillis(1));
    }

    @Override
    public void onMessage(FsNodePresenceResponse message) {
        // ConcurrentHashMap rejects null keys, so a message without a node id throws here.
        nodesMap.put(message.getNodeId(), message.isPresent());
    }

    /**
     * Returns a fresh list that callers may change. Iteration over the concurrent map is weakly
     * consistent and may miss updates made during the call.
     */
    List<String> getAllActiveNodes() {
        List<String> result = new ArrayList<>();
        // nodes that announced their shutdown stay in the map with a false flag
        nodesMap.forEach((nodeId, present) -> {
            if (Boolean.TRUE.equals(present))
                result.add(nodeId);
        });
        return result;
    }

    @Override
    public void dispose() {
        // Cancelling first stops further scheduled present messages before the absent one below is
        // sent.
        this.timer.cancel();
        FsNodePresenceResponse response =  new FsNodePresenceResponse();
        response.setNodeId(Environment.getApplicationId());
        response.setPresent(false);
        Environment.<JMSFacade>getPublished(JMSFacade.class).publishMessageAsync(FS_NODE_PRESENCE_RESPONSE_TOPIC_ID, response);
    }


    public static class FsNodePresenceResponse implements Serializable {
        private String nodeId;
        private boolean present;

        public String getNodeId() {
            return nodeId;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
        }

        public boolean isPresent() {
            return present;
        }

        public void setPresent(boolean present) {
            this.present = present;
        }

    }


}
