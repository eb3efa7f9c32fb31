/*
 * Resolves the GDS account referenced by the current MTD fare settings through EntityStorage and
 * puts it into the context as GDS_ACCOUNT. Without a settings container, the context is left
 * unchanged.
 */
package com.evtavan.xtrip.server.gds.sirena2000.mtd;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.mtd.model.SirenaMtdFareSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PrepareGdsAccountInContextProcessor extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        EntityContainer<SirenaMtdFareSettings> settingsCtr = SirenaMtdHelper.getSirenaMtdFareSettingsContainer(ctx);
        if(settingsCtr!=null){
            ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, EntityStorage.get().resolve(settingsCtr.getEntity().getGdsAccount()));
        }
    }
}
