/*
 * Decides whether a booking operation should produce a tracing document, based on GDS tracing
 * settings tied to the current user's login. The settings are looked up by a compound key built
 * from the login. Tracing happens only if such settings exist and have both their active flag and
 * their save-rules-traces flag set.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.BookingOperationTracingAdvice;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.trace.GdsTracingHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GdsBookingOperationTracingAdvice extends BookingOperationTracingAdvice {

    @Override
    protected boolean isCreateTracingDocument(MessageContext ctx) {
        String login = ProfileHelper.getLogin();
        // With no logged-in user there is no key to look up, so tracing is off.
        if (TextUtil.isBlank(login)) {
            return false;
        }
        String compoundKey = GdsTracingHelper.getCompoundKey(login);
        EntityContainer<BaseSystemSettings> ctr = EntityStorage.get().find(BasicSystemSettingsIndex.class,
                BasicSystemSettingsIndex.Property.compoundKey.name(), compoundKey);
        // A login without stored tracing settings means no tracing document.
        if (ctr == null) {
            return false;
        }
        // The entity found under this key is read as GdsTracingSettings; both flags must be true
        // for the result to be true.
        GdsTracingSettings gdsTracingSettings = (GdsTracingSettings)ctr.getEntity();
        return gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();
    }
}
