/*
 * Creates one ServerDictionaryResolver and publishes it in Environment under the
 * RemoteDictionaryResolver type, so lookups by that type return this server-side instance.
 */
package com.evtavan.xtrip.server.model.dict;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.model.dict.RemoteDictionaryResolver;

public class ServerDictionaryResolverPublisher implements Publisher {

    @Override
    public void publish() throws Exception {
        RemoteDictionaryResolver resolver = new ServerDictionaryResolver();
        Environment.publish(RemoteDictionaryResolver.class, resolver);
    }

}
