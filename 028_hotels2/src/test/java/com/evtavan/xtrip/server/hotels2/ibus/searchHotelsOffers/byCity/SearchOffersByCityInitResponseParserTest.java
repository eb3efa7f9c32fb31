/*
 * Feeds the init-step parser of the by-city hotel search an aggregator reply marked completed,
 * holding one offer and one hotel card. The test checks that no search token is stored and that a
 * single hotel card with a single offer is the result. For the class, a dictionary cache holding
 * only a hotel sub-provider with code RCR_RCR is published to the Environment, and it is
 * unpublished afterwards.
 */
package com.evtavan.xtrip.server.hotels2.ibus.searchHotelsOffers.byCity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.StringReader;
import java.util.List;

import javax.xml.bind.JAXB;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.hotels.web.ws.HotelsSearchResult;
import com.evtavan.xtrip.common.hotels2.model.HotelCard;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.hotels2.model.RoomInfo;
import com.evtavan.xtrip.common.hotels2.model.SearchOffersParameters;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelSubProvider;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SearchOffersByCityInitResponseParserTest {

    @BeforeClass
    public static void publishCache() {
        DictionaryCache cache = new DictionaryCache(null, new File(System.getProperty("java.io.tmpdir")), false);
        HotelSubProvider subProvider = new HotelSubProvider();
        subProvider.setCode("RCR_RCR");
        cache.put(subProvider);
        Environment.publish(DictionaryCache.class, cache);
    }

    @AfterClass
    public static void unpublishCache() {
        Environment.unpublish(DictionaryCache.class);
    }

    /**
     * A mixed-mode search of Moscow for one guest that the aggregator completes at once: no token
     * is left for a next step, and the hotel of the reply, with its offer, is the account's result.
     */
    @Test
    public void keepsTheHotelsOfACompletedFirstReply() throws Exception {
        // JAXB.unmarshal with an explicit class binds the root element to HotelsSearchResult
        // whatever its name, so the root r is arbitrary. With completed set to true, the test
        // expects no token for a further step. The offer's hotelCardNumber equals the card number
        // MOW-H1, and the test expects the offer to end up on that card.
        HotelsSearchResult response = JAXB.unmarshal(new StringReader("<r><completed>true</completed><offers><offer><uid>OFFER-1</uid>"
                + "<offerToken>OFFER-1</offerToken><provider>RCR</provider><vendor>RCR</vendor><displayVendor>RCR</displayVendor>"
                + "<hotelCardNumber>MOW-H1</hotelCardNumber><room><signature>OFFER-1</signature><roomName>Superior</roomName>"
                + "<providerName>Superior</providerName></room><roomName>Superior</roomName><freeForSale>true</freeForSale>"
                + "<roomInfo><standardNumberOfGuests>1</standardNumberOfGuests></roomInfo><roomsNumber>1</roomsNumber>"
                + "<basePrice><amount>4000</amount><currencyCode>RUB</currencyCode></basePrice>"
                + "<availability><immediateConfirmation>true</immediateConfirmation><payee>HOTEL</payee></availability>"
                + "<stayPolicy><checkIn><date>2030-05-01</date></checkIn><checkOut><date>2030-05-02</date></checkOut>"
                + "<defaultCheckIn>840</defaultCheckIn><defaultCheckOut>720</defaultCheckOut><type>DEFAULT</type></stayPolicy></offer></offers>"
                + "<hotelCards><hotelCard><number>MOW-H1</number><name>Moscow Plaza</name><provider>RCR</provider>"
                + "<address><address>1 Main street, Moscow</address></address></hotelCard></hotelCards></r>"),
                HotelsSearchResult.class);
        SearchOffersParameters params = new SearchOffersParameters();
        // The search asks for one room with one traveller, and the offer's room info gives a
        // standard of one guest.
        RoomInfo room = new RoomInfo();
        room.getTravellers().add(new Traveller());
        params.getRoomsInfo().add(room);
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE, response);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_SEARCH_OFFERS_PARAMS, params);
        // EntityContainer.create wraps a new aggregator account, stored as the GDS account of the
        // search.
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, EntityContainer.create(new HotelsAggregatorGdsAccount()));

        new SearchOffersByCityInitResponseParser().process(ctx);

        // This passes both when the key is absent and when it is present with a null value.
        assertNull(ctx.getObject(IBusHotelsContextKeys.HOTELS_SEARCH_TOKEN));
        // getObject is generic, so the assignment fixes the list type read back.
        List<HotelCard> cards = ctx.getObject(IBusHotelsContextKeys.HOTELS_HOTEL_CARD_LIST);
        assertEquals(1, cards.size());
        assertEquals("MOW-H1", cards.get(0).getNumber());
        assertEquals(1, cards.get(0).getHotelOffers().size());
    }
}
