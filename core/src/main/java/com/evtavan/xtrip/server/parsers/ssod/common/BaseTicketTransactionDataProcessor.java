package com.evtavan.xtrip.server.parsers.ssod.common;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;

import java.util.List;

/**
 * Base of the processors of the ticket transactions of settlement (TCH) documents.
 */
public abstract class BaseTicketTransactionDataProcessor extends BaseProcessor {

    /**
     * The agency of the TCH agency code; none found adds a warning to the messages, where given.
     */
    public static EntityReference<Organization> findAgencyByTchCode(String tchCode, List<Message> messages) throws Exception {
        // Looked up by the tchAgencyCode property of the organization index; the result is null
        // when no organization holds the code.
        EntityReference<Organization> result = EntityStorage.get().findReference(OrganizationIndex.class, OrganizationIndex.Property.tchAgencyCode.name(), tchCode);
        // A null list lets a caller look up without a warning. The result is null either way, so
        // callers check it themselves.
        if (result == null && messages != null) {
            messages.add(MessageHelper.createWarningMessage("BaseTicketTransactionDataProcessor_agencyNotFound", String.format("agency with TCH code %s not found", tchCode)));
        }
        return result;
    }
}
