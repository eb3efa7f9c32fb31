/*
 * Builds a Sabre passive segments request with one product holding one segment, plus one
 * traveller. It serializes the request to bytes with XUtil and deserializes those bytes into a new
 * request. The assertions check that the list sizes, the departure code and the last name survived
 * the round trip.
 */
package com.evtavan.xtrip.server.model.synchronization.sabrepassive;

import java.io.ByteArrayOutputStream;

import org.junit.Assert;
import org.junit.Test;

import com.evtavan.xtrip.common.model.booking.passive.SabrePassivePassengerData;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveProductData;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentData;
import com.evtavan.xtrip.common.xml.XUtil;

public class SabrePassiveSegmentsRequestTest {

    /**
     * A request with one product and one traveller is read back from its XML with that product and
     * that traveller.
     */
    @Test
    public void productsAndTravellersAreReadBack() throws Exception {
        SabrePassiveSegmentsRequest request = new SabrePassiveSegmentsRequest();
        SabrePassiveProductData product = new SabrePassiveProductData();
        SabrePassiveSegmentData segment = new SabrePassiveSegmentData();
        segment.setDepartureCode("LED");
        // The lists are filled through their getters, so the request and the product must hand out
        // their own live lists for this data to be serialized.
        product.getSegments().add(segment);
        request.getPassiveDataList().add(product);
        SabrePassivePassengerData traveller = new SabrePassivePassengerData();
        traveller.setLastName("Ivanov");
        request.getTravellers().add(traveller);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XUtil.serialize(request, out);

        // Only the bytes cross the round trip; the written object is not reused.
        SabrePassiveSegmentsRequest read = XUtil.deserialize(out.toByteArray());
        Assert.assertEquals(1, read.getPassiveDataList().size());
        Assert.assertEquals("LED", read.getPassiveDataList().get(0).getSegments().get(0).getDepartureCode());
        Assert.assertEquals(1, read.getTravellers().size());
        Assert.assertEquals("Ivanov", read.getTravellers().get(0).getLastName());
    }
}
