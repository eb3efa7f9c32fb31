/*
 * Turns audit texts or messages about an entity into system log items and saves them as one batch
 * in asset storage. The text and collection overloads turn their input into a Message array and
 * hand it to the array overload. That overload builds one item per message through the
 * common-model helper of the same simple name. Saving errors are logged, not thrown, so callers
 * never see them.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.SysLogItem;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SysLogHelper {

    private final static Logger log = LoggerFactory.getLogger(SysLogHelper.class);


    public static void audit(EntityReference<?> ref, String tag,
                             MessageType type, String... texts) {
        // Each text becomes one message of the same type, so three texts give three log items that
        // share the reference and tag.
        Message[] messages = new Message[texts.length];
        for (int i = 0; i < texts.length; i++) {
            messages[i] = SystemHelper.createMessage(type, texts[i]);
        }
        audit(ref, tag, messages);
    }


    public static void audit(EntityReference<?> ref, String tag, Collection<Message> messages) {
        audit(ref, tag, messages.toArray(new Message[messages.size()]));
    }

    public static void audit(EntityReference<?> ref, String tag, Message... messages) {
        // An empty texts array or an empty collection ends here, so nothing is saved and storage
        // is never reached.
        if (messages.length == 0) {
            return;
        }

        List<SysLogItem> lst = new ArrayList<>();
        for (Message message : messages) {
            lst.add(com.evtavan.xtrip.common.model.standard.helpers.SysLogHelper.newAuditItem(
                    ref, tag, message));
        }

        // All items go to storage in a single save call. Any exception is caught and logged with
        // the reference, so the calling operation carries on even when storing fails.
        try {
            AssetsStorage.get().save(lst);

        } catch (Exception e) {
            log.error("unable to create log item for object " + ref, e);
        }

    }


    private SysLogHelper() {

    }
}
