/*
 * Checks that a Mixvel order-view response, unmarshalled with JAXB from the OrderViewRS.xml
 * resource, yields the expected Sirena Latin record locator. The test builds a Reservation the
 * same way MixvelOrderViewRSPreParser does, with a fresh Mixvel account reference and a Mixvel
 * order-ID locator. It then copies the booking ID of a booking reference whose carrier designator
 * is "1H" into a Sirena locator and reads it back through the reservation's GDS name info.
 */
package com.evtavan.xtrip.server.gds.mixvel.createReservation;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationGdsNameInfo;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.gds.mixvel.MixvelGdsAccount;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderType;
import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.MixvelOrderViewRS;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Objects;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.junit.Assert;
import org.junit.Test;

public class MixvelOrderViewRSParserTest extends ModelTestBase {

    @Test
    public void test() throws Exception {
        MixvelOrderViewRS mixvelOrderViewRS = readResponseFromFile(MixvelOrderViewRS.class, "OrderViewRS.xml");
        // CollectionUtil.single is used here, so the fixture is read as carrying one order, and
        // only that order's booking references are scanned below.
        OrderType order = CollectionUtil.single(mixvelOrderViewRS.getResponse().getMixOrder().getOrder());
        EntityReference<MixvelGdsAccount> gdsAccountRef = EntityContainer.create(new MixvelGdsAccount()).toReference();
        Reservation reservation = new Reservation();
        reservation.getGdsNameInfo().setOnlineGdsAccount(gdsAccountRef);
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.MIXVEL, RecordLocatorType.MIXVEL_MIX_ORDER_ID, "01138-220804-MET1644");

        // Booking references without a booking entity are dropped first, because the next filter
        // calls getCarrier() on the entity. If no reference matches, no Sirena locator is set and
        // the lookups in the assertion find nothing.
        order.getBookingRef().stream().filter(bookingRefType -> Objects.nonNull(bookingRefType.getBookingEntity()))
                .filter(bookingRefType -> "1H".equals(bookingRefType.getBookingEntity().getCarrier().getAirlineDesigCode()))
                .findAny().ifPresent(pnr -> CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.SIRENA,
                        RecordLocatorType.SIRENA_LATIN, pnr.getBookingID()));

        ReservationGdsNameInfo gdsNameInfo = reservation.getGdsNameInfo();
        // Two nested Streams.single calls are used: the first picks the one Sirena system info,
        // and the second picks the one Sirena Latin locator within it.
        Assert.assertEquals("1Z9ZZ8", Streams.single(Streams.single(gdsNameInfo.getSystemInfos().stream()
                .filter(si -> si.getGdsName() == GdsName.SIRENA))
                .getRecordLocators().stream()
                .filter(rli -> rli.getType() == RecordLocatorType.SIRENA_LATIN))
                .getRecordLocator());
    }


    private <T> MixvelOrderViewRS readResponseFromFile(Class<T> responseClass, String fileName) throws Exception {
        JAXBContext jaxbContext;
        // JAXB builds the context from the package name, so the generated classes' package must
        // carry JAXB metadata. The resource is resolved relative to this test class's package.
        jaxbContext = JAXBContext.newInstance(responseClass.getPackage().getName());
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        Reader rdr = new InputStreamReader(getClass().getResourceAsStream(fileName));
        return (MixvelOrderViewRS) unmarshaller.unmarshal(rdr);
    }

}
