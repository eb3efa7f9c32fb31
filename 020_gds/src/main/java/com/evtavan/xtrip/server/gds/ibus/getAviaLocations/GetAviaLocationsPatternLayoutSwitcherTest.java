/*
 * Runs the pattern switcher on one request and checks the pattern it writes back.
 */
package com.evtavan.xtrip.server.gds.ibus.getAviaLocations;

import com.evtavan.xtrip.common.gds.model.GetAviaLocationsRequest;
import com.evtavan.xtrip.common.test.TestBase;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.junit.Assert;
import org.junit.Test;

public class GetAviaLocationsPatternLayoutSwitcherTest extends TestBase {

	private GetAviaLocationsPatternLayoutSwitcher processor;

	@Override
	public void setUp() throws Exception {
		super.setUp();
		processor = new GetAviaLocationsPatternLayoutSwitcher();
	}

	@Test
	public void test() throws Exception {
		GetAviaLocationsRequest request = new GetAviaLocationsRequest();
		// The input has an escaped part, a " & " separator and an ASCII part. The expected value
		// keeps the separator and converts the parts around it.
		request.setPattern("\u0441\u0449\u0430\u0430\u0443\u0443 & ,ekjxrf");
		MessageContext ctx = new MessageContext();
		ctx.putObject(IBusGdsContextKeys.GET_AVIA_LOCATIONS_REQUEST, request);
		processor.process(ctx);
		// The assertion reads the pattern from the original request object, because the processor
		// mutates that object instead of storing a new one.
		Assert.assertEquals("coffee & \u0431\u0443\u043b\u043e\u0447\u043a\u0430", request.getPattern());
	}
}
