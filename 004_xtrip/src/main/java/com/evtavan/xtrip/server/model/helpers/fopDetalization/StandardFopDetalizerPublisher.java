/*
 * Publishes a new StandardFopDetalizer into the environment as the implementation registered for
 * the FopDetalizer type.
 */
package com.evtavan.xtrip.server.model.helpers.fopDetalization;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;

public class StandardFopDetalizerPublisher implements Publisher {

    @Override
    public void publish() throws Exception {
        Environment.publish(FopDetalizer.class, new StandardFopDetalizer());
    }

}
