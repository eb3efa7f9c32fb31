/*
 * Runs the ActiveMQ facade against an in-VM broker and checks which object messages its topic
 * listener passes on. A mocked brokers manager gives the facade one default broker. That broker's
 * URL starts an embedded broker without persistence or JMX. The test registers the topic, then the
 * listener, then publishes a java.awt.Point followed by a file content response, and expects only
 * the response to arrive.
 */
package com.evtavan.xtrip.server.jms.impl.activemq;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.evtavan.xtrip.server.jms.JMSBroker;
import com.evtavan.xtrip.server.jms.JMSBrokersManager;
import com.evtavan.xtrip.server.model.fsprovider.FsNodeGetContentRequestWorker.FsNodeGetContentResponse;

import java.awt.Point;
import java.io.FileNotFoundException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class JMSActiveMQFacadeImplTest {

    /**
     * A topic listener reads the project's object messages (here a file content reply carrying the
     * read's exception) but not an object of a class outside their packages.
     */
    @Test
    public void listenerReadsOnlyObjectsOfTrustedPackages() throws Exception {
        JMSBroker broker = mock(JMSBroker.class);
        when(broker.getConnectionUrl()).thenReturn("vm://jms-facade-test?broker.persistent=false&broker.useJmx=false");
        JMSBrokersManager brokers = mock(JMSBrokersManager.class);
        when(brokers.getDefaultBrokerId()).thenReturn("test");
        when(brokers.getBroker("test")).thenReturn(broker);
        JMSActiveMQFacadeImpl facade = new JMSActiveMQFacadeImpl(brokers);
        try {
            BlockingQueue<Object> received = new LinkedBlockingQueue<>();
            facade.registerTopic("test-topic");
            // Registered before publishing, because a plain topic subscriber gets only messages
            // sent after it subscribes.
            facade.registerTopicListener("test-topic", received::add);
            facade.publishMessageAsync("test-topic", new Point(1, 2));
            FsNodeGetContentResponse response = new FsNodeGetContentResponse();
            response.setException(new FileNotFoundException("a.txt"));
            facade.publishMessageAsync("test-topic", response);
            // Delivery is asynchronous, so the wait is bounded at 30 seconds.
            Object first = received.poll(30, TimeUnit.SECONDS);
            // The Point was sent first, so a response arriving first shows that the Point never
            // reached the listener.
            assertTrue(String.valueOf(first), first instanceof FsNodeGetContentResponse);
            assertTrue(((FsNodeGetContentResponse) first).getException() instanceof FileNotFoundException);
            // One more second of waiting confirms that nothing else, the Point included, arrives
            // later.
            assertNull(received.poll(1, TimeUnit.SECONDS));
        } finally {
            // Disposed in finally, so the embedded broker is shut down even when an assertion
            // fails.
            facade.dispose();
        }
    }
}
