/*
 * Registers InvoiceLineComposer with the environment when publish runs, and skips this when one is
 * already published, so later calls keep the first.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;

public class InvoiceLinePublisher implements InvoiceLineComposer, Publisher {
	public void publish() throws Exception {
		if(!Environment.isPublished(InvoiceLineComposer.class)) {
			Environment.publish(InvoiceLineComposer.class);
		}
	}
}
