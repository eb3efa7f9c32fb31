/*
 * Resolves the Sabre emulator account named in the mandatory common GDS settings through the
 * entity storage. It stores the result as the midoffice GDS account, replacing any account already
 * in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.CommonGdsSettings;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetDefaultSabreEmulatorGdsAccountProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        CommonGdsSettings settings = ctx.getMandatoryObject(IBusGdsContextKeys.COMMON_GDS_SETTINGS);
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, EntityStorage.get().resolve(settings.getSabreEmulatorGdsAccount()));
    }
}
