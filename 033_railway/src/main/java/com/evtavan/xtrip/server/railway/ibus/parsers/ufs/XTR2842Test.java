/*
 * Runs one UFS exchange file through the registered processor, then reads two railway products
 * back from storage and checks every field the parser should have filled. Processing must come
 * first, because the later lookups read what it stored. Both products share the record locator,
 * issue date, blank type, stations, train, carriage and times, so those expected values are built
 * once and reused. The products differ in traveller, place, fare and VAT, and only the second also
 * has its service class checked.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BlankTypeReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.CompartmentType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationReference;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.railway.parsers.UFSExchangeDocument;
import com.evtavan.xtrip.server.parsers.ExchangeProcessor;
import com.evtavan.xtrip.server.parsers.ExchangeProcessorRegistry;
import com.evtavan.xtrip.server.parsers2.test.common.ParsersTestUtils;
import com.evtavan.xtrip.server.railway.model.helpers.BookingDao;
import com.evtavan.xtrip.server.railway.test.RailwayTestBase;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class XTR2842Test extends RailwayTestBase {
    @Test
    public void testProduct() throws Exception {

        // parse returns a list of entries and only the first entry's entity is processed, so any
        // further entries in the file would not be processed here.
        UFSExchangeDocument doc = ParsersTestUtils.parse(UFSExchangeDocument.class,
                getClass().getResource("testdata/xtr2842.xml")).get(0).getEntity();
        // The registry key is the document class's fully qualified name written as a literal, so
        // renaming or moving UFSExchangeDocument means changing this string as well.
        ExchangeProcessor processor = Environment.getPublished(ExchangeProcessorRegistry.class)
                .get("com.evtavan.xtrip.common.railway.parsers.UFSExchangeDocument");
        processor.processExchangeFile(doc);

        // Dates are parsed in the JVM's default time zone and compared with Date.equals, which
        // needs identical milliseconds, so expected and stored values must be read in the same
        // zone.
        Date issueDate = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse("10.01.2014 19:05:29");
        // Blank type and station references are compared by equality with the product's values, so
        // they are built from the exact codes the parser should store.
        DictionaryReference<BlankType> blankType = new BlankTypeReference("УФС ETKT");
        RailwayStationReference departureStation = new RailwayStationReference("2000002");
        RailwayStationReference arriveStation = new RailwayStationReference("2034130");
        Date depDate = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse("31.01.2014 17:08:00");
        Date arriveDate = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse("01.02.2014 19:00:00");

        // Products are fetched by system number, and the explicit exception reports a missing
        // product instead of a NullPointerException in the assertions below.
        RailwayProduct retrieved = BookingDao.getProduct("37752527348901");
        if (retrieved == null)
            throw new Exception("product not found!");
        // Both products are checked against the same UFS record locator, so the two tickets in
        // this file are expected under one locator.
        Assert.assertTrue(CommonReservationGdsNameInfoHelper.containsRecordLocator(retrieved.getReservation(), "61873802", GdsName.UFS));
        Assert.assertEquals(ProductStatus.SELL, retrieved.getStatus());
        Assert.assertEquals(TicketType.OWN, retrieved.getTicketType());
        Assert.assertEquals(blankType, retrieved.getBlankType());
        Assert.assertEquals(issueDate, retrieved.getIssueDate());

        Assert.assertEquals(1, retrieved.getPassengers().size());
        Traveller traveller = retrieved.getPassengers().get(0);
        // The full name is checked alongside each passport part, so the parser must fill both the
        // combined name and the separate first, middle and last names.
        Assert.assertEquals("ИВАНОВ ИВАН ИВАНОВИЧ", traveller.getName());
        Assert.assertEquals("ИВАН", traveller.getPassport().getFirstName());
        Assert.assertEquals("ИВАНОВИЧ", traveller.getPassport().getMiddleName());
        Assert.assertEquals("ИВАНОВ", traveller.getPassport().getLastName());
        Assert.assertEquals(PassportType.INTERNAL, traveller.getPassport().getType());
        Assert.assertEquals("4125852456", traveller.getPassport().getNumber());

        // Exactly one segment with exactly one place is expected, so get(0) reads the only entry.
        Assert.assertEquals(1, retrieved.getSegments().size());
        RailwaySegment segment = retrieved.getSegments().get(0);

        Assert.assertEquals(departureStation, segment.getDepartureStation());
        Assert.assertEquals(arriveStation, segment.getArriveStation());
        Assert.assertEquals(depDate, segment.getDepartureDate());
        Assert.assertEquals(arriveDate, segment.getArriveDate());
        Assert.assertEquals("032", segment.getTrainNumber());
        Assert.assertEquals("Е", segment.getSlot());
        Assert.assertEquals("15", segment.getCarriageNumber());
        Assert.assertEquals(CarriageType.P, segment.getCarriageType());
        Assert.assertEquals(CompartmentType.COMMON, segment.getCompartmentType());

        Assert.assertEquals(1, segment.getPlaces().size());
        Assert.assertEquals("001", segment.getPlaces().get(0));

        // Fare and VAT are compared as doubles with a 0.001 tolerance, which absorbs binary
        // rounding of values such as 2941.80 but still catches a difference of 0.01.
        Assert.assertEquals(2941.80, retrieved.getTotalEquivalentFare().doubleValue(), 0.001);
        Assert.assertEquals(448.33, retrieved.getTotalEquivalentVAT().doubleValue(), 0.001);

        // The relations are read by property name through getValue rather than a typed getter,
        // hence the unchecked cast, and the cast needs the stored value to be an ArrayList.
        @SuppressWarnings("unchecked") List<RailwayProductContractRelationData> listFop = (ArrayList<RailwayProductContractRelationData>) retrieved.getValue("contractRelations");

        // Two relations are expected, supplier-to-agency first and agency-to-client second, each
        // holding one form of payment whose amount equals the product's total fare.
        Assert.assertEquals(2, listFop.size());
        // BigDecimal.equals also compares scale, so 2941.8 would not equal 2941.80; setScale
        // brings the amount to two decimals, and ROUND_UNNECESSARY throws ArithmeticException
        // rather than rounding if more nonzero decimals exist.
        Assert.assertEquals(new BigDecimal("2941.80"), listFop.get(0).getFops().get(0).getAmount().getValue().setScale(2, BigDecimal.ROUND_UNNECESSARY));
        Assert.assertEquals(1, listFop.get(0).getFops().size());
        Assert.assertEquals("relation-SUPPLIER_TO_AGENCY", listFop.get(0).getDescription().getUid());
        Assert.assertEquals(new BigDecimal("2941.80"), listFop.get(1).getFops().get(0).getAmount().getValue().setScale(2, BigDecimal.ROUND_UNNECESSARY));
        Assert.assertEquals(1, listFop.get(1).getFops().size());
        Assert.assertEquals("relation-AGENCY_TO_CLIENT", listFop.get(1).getDescription().getUid());

        // The second product repeats the checks with its own traveller, place and amounts: 2841.80
        // and 438.33 are exactly 100.00 and 10.00 below the first product's 2941.80 and 448.33.
        retrieved = BookingDao.getProduct("37752527348902");
        if (retrieved == null)
            throw new Exception("product not found!");
        Assert.assertTrue(CommonReservationGdsNameInfoHelper.containsRecordLocator(retrieved.getReservation(), "61873802", GdsName.UFS));
        Assert.assertEquals(ProductStatus.SELL, retrieved.getStatus());
        Assert.assertEquals(TicketType.OWN, retrieved.getTicketType());
        Assert.assertEquals(blankType, retrieved.getBlankType());
        Assert.assertEquals(issueDate, retrieved.getIssueDate());

        Assert.assertEquals(1, retrieved.getPassengers().size());
        traveller = retrieved.getPassengers().get(0);
        Assert.assertEquals("ИВАНОВА ИРИНА ПЕТРОВНА", traveller.getName());
        Assert.assertEquals("ИРИНА", traveller.getPassport().getFirstName());
        Assert.assertEquals("ПЕТРОВНА", traveller.getPassport().getMiddleName());
        Assert.assertEquals("ИВАНОВА", traveller.getPassport().getLastName());
        Assert.assertEquals(PassportType.INTERNAL, traveller.getPassport().getType());
        Assert.assertEquals("4501258569", traveller.getPassport().getNumber());

        Assert.assertEquals(1, retrieved.getSegments().size());
        segment = retrieved.getSegments().get(0);

        Assert.assertEquals(departureStation, segment.getDepartureStation());
        Assert.assertEquals(arriveStation, segment.getArriveStation());
        Assert.assertEquals(depDate, segment.getDepartureDate());
        Assert.assertEquals(arriveDate, segment.getArriveDate());
        Assert.assertEquals("032", segment.getTrainNumber());
        Assert.assertEquals("Е", segment.getSlot());
        Assert.assertEquals("15", segment.getCarriageNumber());
        Assert.assertEquals(CarriageType.P, segment.getCarriageType());
        Assert.assertEquals(CompartmentType.COMMON, segment.getCompartmentType());
        Assert.assertEquals(ServiceClass.EE3, segment.getServiceClass());

        Assert.assertEquals(1, segment.getPlaces().size());
        Assert.assertEquals("002", segment.getPlaces().get(0));

        Assert.assertEquals(2841.80, retrieved.getTotalEquivalentFare().doubleValue(), 0.001);
        Assert.assertEquals(438.33, retrieved.getTotalEquivalentVAT().doubleValue(), 0.001);

        // These relations must carry this product's own total, 2841.80, and not the first
        // product's amount.
        listFop = (ArrayList<RailwayProductContractRelationData>) retrieved.getValue("contractRelations");

        Assert.assertEquals(2, listFop.size());
        Assert.assertEquals(new BigDecimal("2841.80"), listFop.get(0).getFops().get(0).getAmount().getValue().setScale(2, BigDecimal.ROUND_UNNECESSARY));
        Assert.assertEquals(1, listFop.get(0).getFops().size());
        Assert.assertEquals("relation-SUPPLIER_TO_AGENCY", listFop.get(0).getDescription().getUid());
        Assert.assertEquals(new BigDecimal("2841.80"), listFop.get(1).getFops().get(0).getAmount().getValue().setScale(2, BigDecimal.ROUND_UNNECESSARY));
        Assert.assertEquals(1, listFop.get(1).getFops().size());
        Assert.assertEquals("relation-AGENCY_TO_CLIENT", listFop.get(1).getDescription().getUid());
    }
}
