/*
 * Replaces the midoffice GDS account with the Sabre emulator account named in the request's GDS
 * parameters, resolved through the entity storage, but only when those parameters name one.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetRuleSabreEmulatorGdsAccountProcessor extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        // Read with getObject yet dereferenced at once, so GDS_PARAMETERS must be present in the
        // context.
        GDSParameters gdsParameters = ctx.getObject(IBusGdsContextKeys.GDS_PARAMETERS);
        // When no account is named, any GDS_ACCOUNT already in the context is kept.
        if (gdsParameters.getSabreEmulatorGdsAccount() != null) {
            ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, EntityStorage.get().resolve(gdsParameters.getSabreEmulatorGdsAccount()));
        }
    }


}
