package com.evtavan.xtrip.common.model.standard.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.assets.SysLogItem;
import com.evtavan.xtrip.common.model.system.Message;

import java.util.Date;

/**
 * Builds audit log items.
 */
public final class SysLogHelper {

    private SysLogHelper() {
    }

    /**
     * An audit item with the message about the referenced entity; date and user are set when it
     * is saved.
     */
    public static SysLogItem newAuditItem(EntityReference<?> ref, String tag, Message message) {
        SysLogItem item = new SysLogItem();
        item.setType(SysLogItem.EventType.AUDIT);
        item.setDate(new Date());
        // A null ref leaves the reference unset.
        if (ref != null) {
            item.setReference(ref);
        }
        // tag and message are set even when null.
        item.setTag(tag);
        item.setMessage(message);
        return item;
    }
}
