package com.evtavan.xtrip.common;

/**
 * Connected to the extension point com.evtavan.xtrip.common@Publisher; puts its objects into the
 * {@link Environment} at startup.
 */
public interface Publisher {

    /**
     * May throw. Anything it publishes replaces an earlier object under the same class.
     */
    void publish() throws Exception;
}
