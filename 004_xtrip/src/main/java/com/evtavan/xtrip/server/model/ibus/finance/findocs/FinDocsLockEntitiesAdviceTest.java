/*
 * Checks that before() returns normally when the context holds a storage context but no
 * FINDOCS_SHIPMENT_DATA_LIST.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.easymock.EasyMock;
import org.junit.Test;

public class FinDocsLockEntitiesAdviceTest {

    @Test
    public void beforeDoesntThrowNpeIfNoShipmentDataListPresent() throws Exception {
        FinDocsLockEntitiesAdvice testObject = new FinDocsLockEntitiesAdvice();
        MessageContext ctx = new MessageContext();
        // A nice mock answers any call with a default value, so the test depends only on the early
        // return.
        ctx.putObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT, EasyMock.createNiceMock(EntityStorageContext.class));
        testObject.before(ctx);
    }
}
