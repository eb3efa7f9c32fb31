/*
 * Checks both routing outcomes of GetAviaLocationsHasResultsKeyProvider. Each test builds a fresh
 * MessageContext holding only the response key and compares the returned key as a string.
 */
package com.evtavan.xtrip.server.gds.ibus.getAviaLocations;

import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.test.TestBase;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Assert;
import org.junit.Test;

public class GetAviaLocationsHasResultsKeyProviderTest extends TestBase {

	private GetAviaLocationsHasResultsKeyProvider provider;

	@Override
	public void setUp() throws Exception {
		super.setUp();
		provider = new GetAviaLocationsHasResultsKeyProvider();
	}

	@Test
	public void testHasResults() throws Exception {
		MessageContext ctx = new MessageContext();
		// A one-element list is enough for "true"; the key is the exact lower-case text of
		// Boolean.toString.
		ctx.putObject(IBusGdsContextKeys.GET_AVIA_LOCATIONS_RESPONSE, Arrays.asList(new GeoLocation()));
		Assert.assertEquals("true", provider.getRoutingKey(ctx));
	}

	@Test
	public void testNoResults() throws Exception {
		MessageContext ctx = new MessageContext();
		// An empty list gives "false" rather than an empty or null key.
		ctx.putObject(IBusGdsContextKeys.GET_AVIA_LOCATIONS_RESPONSE, Collections.emptyList());
		Assert.assertEquals("false", provider.getRoutingKey(ctx));
	}
}
