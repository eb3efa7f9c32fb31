/*
 * Assigns a fresh incremented sequence number to GDS bookability items when they are saved, using
 * the class name as the numbering designator.
 */
package com.evtavan.xtrip.server.gds.interceptors;

import com.evtavan.xtrip.common.gds.model.GdsBookabilityItem;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberHelper;
import com.evtavan.xtrip.server.model.interceptors.SequenceNumberInterceptor;

public class GdsBookabilitySequenceNumberInterceptor extends SequenceNumberInterceptor {
    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // The inherited delete handling runs first for every saved entity, including ones that are
        // not bookability items; only bookability items then get a new number generated and stored
        // through saveNumber.
        onDelete(ss, data);
        if (data.getEntity() instanceof GdsBookabilityItem) {
            GdsBookabilityItem issue = (GdsBookabilityItem) data.getEntity();
            String designator = GdsBookabilityItem.class.getName();
            SequenceNumberHelper.get().generateInc(issue, designator, null);
            saveNumber(data, issue, designator);
        }
    }
}
