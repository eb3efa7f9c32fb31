/*
 * Checks that ticket items, taken from the sell provider and then the exchange provider, never put
 * a ticket ahead of the ticket it was issued in exchange for. A stored exchange document and a
 * ReadBooking response are loaded from test resources. They are placed in a MessageContext the way
 * the providers read them, and the combined list is walked in order while every order violation is
 * collected.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.integration;

import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanExchangeDocument;
import com.evtavan.xtrip.common.parsers.model.flyArystan.IBusFlyArystanParserContextKeys;
import com.evtavan.xtrip.common.test.TestBase;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers.flyArystan.ibus.process.FlyArystanParserExchangeProductsTargetsProvider;
import com.evtavan.xtrip.server.parsers.flyArystan.ibus.process.FlyArystanParserSellProductsTargetsProvider;
import com.hititcs.crane.ws.main.ReadBookingResponse;
import com.hititcs.crane.ws.main.TicketItemType;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;

import org.junit.Assert;
import org.junit.Test;

public class TicketItemOrderTest extends TestBase {

	private final FlyArystanParserSellProductsTargetsProvider sellProvider = new FlyArystanParserSellProductsTargetsProvider();
	private final FlyArystanParserExchangeProductsTargetsProvider exchangeProvider = new FlyArystanParserExchangeProductsTargetsProvider();

	@Test
	public void testIbecorp7057() throws Exception {
		FlyArystanExchangeDocument doc =
				loadXSerializable("testdata/TicketItemOrderTest_testIbecorp7057_EXCHANGE_DOCUMENT.xml", FlyArystanExchangeDocument.class);
		ReadBookingResponse response = 
				readResponseFromFile("testdata/TicketItemOrderTest_testIbecorp7057_ReadBookingResponse.xml", ReadBookingResponse.class);
		MessageContext ctx = new MessageContext();
		ctx.putObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT, doc);
		// Only the first booking in the response is given to the providers.
		ctx.putObject(IBusFlyArystanParserContextKeys.WS_BOOKING_NODE, response.getAirBookingResponse().getAirBookingList().get(0));

		List<TicketItemType> ticketItems = new ArrayList<>();
		// Sell targets are appended before exchange targets; this concatenation order is what the
		// loop below checks.
		ticketItems.addAll(sellProvider.getTargets(ctx));
		ticketItems.addAll(exchangeProvider.getTargets(ctx));

		Set<String> processed = new HashSet<>();
		List<String> errors = new ArrayList<>();
		
		// A ticket whose issuedInExchangeFor names a number not yet seen adds an error. For
		// example, B exchanged for A appearing before A gives "B depends on A but it was not
		// processed earlier". Only the first conjunctive ticket number of each item is recorded as
		// processed.
		for (TicketItemType ticketItem : ticketItems) {
			String ticketNumber = ticketItem.getConjunctiveTicketList().get(0).getTicketNumber();
			String issuedInExchangeFor = ticketItem.getIssuedInExchangeFor();
			if (issuedInExchangeFor != null && !processed.contains(issuedInExchangeFor)) {
				errors.add(String.format("%s depends on %s but it was not processed earlier", ticketNumber, issuedInExchangeFor));
			}
			processed.add(ticketNumber);
		}
		
		// All violations are joined into one failure message, so a single run reports every
		// misordered item.
		Assert.assertTrue(String.join(System.lineSeparator(), errors), errors.isEmpty());
	}

    /**
     * Builds the JAXB context from the package of the given class, and expects the unmarshalled
     * root to be a JAXBElement whose value is returned with an unchecked cast. The resource name
     * is resolved relative to this test class's package.
     */
    private <T>  T readResponseFromFile(String fileName, Class<T> responseClass) throws Exception {

		JAXBContext jaxbContext = JAXBContext.newInstance(responseClass.getPackage().getName());
		Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
		Reader rdr = new InputStreamReader(getClass().getResourceAsStream(fileName));
		JAXBElement<?> element = (JAXBElement) unmarshaller.unmarshal(rdr);
        return (T) element.getValue();
	}
}
