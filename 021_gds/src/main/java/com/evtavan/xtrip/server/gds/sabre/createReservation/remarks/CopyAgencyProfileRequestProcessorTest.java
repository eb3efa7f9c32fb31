/*
 * Checks that CopyAgencyProfileRequestProcessor writes its exact fixed command string into an
 * empty message context.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation.remarks;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.components.Processor;
import com.evtavan.xtrip.server.model.test.ProcessorTestBase;

import org.junit.Assert;
import org.junit.Test;

public class CopyAgencyProfileRequestProcessorTest extends ProcessorTestBase {

	private Processor processor;

	@Override
	public void setUp() throws Exception {
		super.setUp();
		processor = new CopyAgencyProfileRequestProcessor();
	}

	@Test
	public void test() throws Throwable {
		// A fresh, empty context shows that the processor needs no input; the read-back uses
		// getMandatoryObject on the key the processor writes.
		MessageContext ctx = new MessageContext();
		processor.process(ctx);
		String cmd = (String) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST);
		Assert.assertEquals("N*¤§NM", cmd);
	}
}
