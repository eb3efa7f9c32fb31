package com.evtavan.xtrip.server.ibus.model;

/**
 * Base for JMS queue endpoints, naming the queue they read from or write to.
 */
public abstract class BaseJmsEndpointDescription extends BaseEndpointDescription {

    /**
     * Null until set; no default queue is given here.
     */
    private String queue;

    public String getQueue() {
        return queue;
    }

    public void setQueue(String value) {
        this.queue = value;
    }

}
