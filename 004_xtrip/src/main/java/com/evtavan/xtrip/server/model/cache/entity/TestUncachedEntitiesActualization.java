/*
 * Saves a new booking file and then actualizes a hand-built reference to it that starts with a
 * null caption, passing the parameter for uncached entities. The test passes when the caption
 * becomes non-blank.
 */
package com.evtavan.xtrip.server.model.cache.entity;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageActualizeParameters;
import com.evtavan.xtrip.common.util.TextUtil;

import org.junit.Assert;
import org.junit.Test;

public class TestUncachedEntitiesActualization extends AECTestBase {

    @Test
    public void testActualization() throws Exception {
        BookingFile booking = new BookingFile();
        EntityContainer<BookingFile> ctr = EntityContainer.create(booking);
        // The caption starts as null, so a non-blank caption afterwards can only have been set by
        // actualize.
        EntityReference<BookingFile> ref = new EntityReference<BookingFile>(ctr.getUid(), BookingFile.class, null);
        Assert.assertNull(ref.getCaption());
        EntityStorage.get().save(ctr, true);
        EntityStorage.get().actualize(ref, new EntityStorageActualizeParameters().processedUncachedEntity(true));
        Assert.assertTrue(!TextUtil.isBlank(ref.getCaption()));
    }
}
