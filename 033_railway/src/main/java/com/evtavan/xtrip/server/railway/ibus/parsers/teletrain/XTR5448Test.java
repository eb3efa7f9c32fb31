/*
 * Runs a bundled Teletrain exchange XML through the exchange processor registered for
 * TeletrainExchangeDocument, then loads the resulting sale product by ticket number. The test
 * checks the product's carrier, record locator, status, ticket type, blank type, issue date, its
 * single passenger and passport, its single segment, and the fare and VAT totals.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.teletrain;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BlankTypeReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.CompartmentType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationReference;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.parsers.model.TeletrainExchangeDocument;
import com.evtavan.xtrip.server.parsers.ExchangeProcessor;
import com.evtavan.xtrip.server.parsers.ExchangeProcessorRegistry;
import com.evtavan.xtrip.server.parsers2.test.common.ParsersTestUtils;
import com.evtavan.xtrip.server.railway.model.helpers.BookingDao;
import com.evtavan.xtrip.server.railway.test.RailwayTestBase;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Assert;
import org.junit.Test;

public class XTR5448Test extends RailwayTestBase {

    @Test
    public void testProduct() throws Exception {

        // Only the first parsed entity is used; the test expects the resource to hold one
        // document.
        TeletrainExchangeDocument exchangeDocument = ParsersTestUtils.parse(TeletrainExchangeDocument.class, getClass().getResource("testdata/XTR-5448.xml")).get(0).getEntity();
        ExchangeProcessorRegistry exchangeProcessorRegistry = Environment.getPublished(ExchangeProcessorRegistry.class);
        // The registry is keyed by the document class name, so this picks the Teletrain processor.
        ExchangeProcessor exchangeProcessor = exchangeProcessorRegistry.get(TeletrainExchangeDocument.class.getName());
        // The checks below read the outcome back through BookingDao, so they depend on this call
        // having stored the product.
        exchangeProcessor.processExchangeFile(exchangeDocument);

        // проверяем
        Date issueDate = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse("23.05.2017 11:11:25");
        DictionaryReference<BlankType> blankType = new BlankTypeReference("РЖД ЭБ");
        RailwayStationReference departureStation = new RailwayStationReference("2024900");
        RailwayStationReference arriveStation = new RailwayStationReference("2060150");
        Date departureDate = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse("26.05.2017 13:48:00");
        Date arriveDate = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse("27.05.2017 04:08:00");

        // A missing product fails with a clear message instead of a NullPointerException in the
        // first assertion.
        RailwayProduct product = BookingDao.getProduct("73670409783231");
        if (product == null) {
            throw new Exception("product not found!");
        }
        Assert.assertEquals("URAL", (product.getCarrier()).getCode());
        // The helper checks the reservation holds this locator for the TELETRAIN GDS.
        Assert.assertTrue(CommonReservationGdsNameInfoHelper.containsRecordLocator(product.getReservation(), "248267934", GdsName.TELETRAIN));
        Assert.assertEquals(ProductStatus.SELL, product.getStatus());
        Assert.assertEquals(TicketType.OWN, product.getTicketType());
        Assert.assertEquals(blankType, product.getBlankType());
        Assert.assertEquals(issueDate, product.getIssueDate());
        // Exactly one passenger is expected, so get(0) below is the whole passenger list.
        Assert.assertEquals(1, product.getPassengers().size());
        Traveller traveller = product.getPassengers().get(0);
        // The full name is expected in lower case, and the passport must split it into first,
        // middle and last parts.
        Assert.assertEquals("иванов петр андреевич", traveller.getName());
        Assert.assertEquals("петр", traveller.getPassport().getFirstName());
        Assert.assertEquals("андреевич", traveller.getPassport().getMiddleName());
        Assert.assertEquals("иванов", traveller.getPassport().getLastName());
        Assert.assertEquals(PassportType.INTERNAL, traveller.getPassport().getType());
        Assert.assertEquals("4500123456", traveller.getPassport().getNumber());
        // Exactly one segment is expected, so all route, train and seat checks apply to it.
        Assert.assertEquals(1, product.getSegments().size());
        RailwaySegment segment = product.getSegments().get(0);
        Assert.assertEquals(departureStation, segment.getDepartureStation());
        Assert.assertEquals(arriveStation, segment.getArriveStation());
        Assert.assertEquals(departureDate, segment.getDepartureDate());
        Assert.assertEquals(arriveDate, segment.getArriveDate());
        Assert.assertEquals("354", segment.getTrainNumber());
        Assert.assertEquals("\u0421", segment.getSlot());
        Assert.assertEquals("13", segment.getCarriageNumber());
        Assert.assertEquals(CarriageType.K, segment.getCarriageType());
        Assert.assertEquals(CompartmentType.COMMON, segment.getCompartmentType());
        Assert.assertEquals(ServiceClass.K2, segment.getServiceClass());
        // The segment must list a single place, given as a string.
        Assert.assertEquals(1, segment.getPlaces().size());
        Assert.assertEquals("27", segment.getPlaces().get(0));
        // The totals are compared as doubles with a 0.001 tolerance because BigDecimal.equals
        // would also compare scale, which could fail even when the amount is right.
        Assert.assertEquals(2211.00, product.getTotalEquivalentFare().doubleValue(), 1e-3);
        Assert.assertEquals(22.58, product.getTotalEquivalentVAT().doubleValue(), 1e-3);

    }

}
