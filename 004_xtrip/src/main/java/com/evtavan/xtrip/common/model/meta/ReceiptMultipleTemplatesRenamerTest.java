/*
 * Loads a stored air itinerary receipt from an XML fixture and checks that it comes back with one
 * template whose uid is itinerary_receipt_ru.
 */
package com.evtavan.xtrip.common.model.meta;

import com.evtavan.xtrip.common.model.booking.AirItineraryReceiptData;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import org.junit.Assert;
import org.junit.Test;

public class ReceiptMultipleTemplatesRenamerTest extends ModelTestBase {

    @Test
    public void test() throws Exception {
        AirItineraryReceiptData data = loadXSerializable("ReceiptMultipleTemplatesRenamerTest_AirItineraryReceiptData.xml", AirItineraryReceiptData.class);
        // CollectionUtil.single takes the lone entry of getTemplates, and its uid must match the
        // literal exactly.
        Assert.assertEquals("itinerary_receipt_ru", CollectionUtil.single(data.getTemplates()).getUid());
    }
}
