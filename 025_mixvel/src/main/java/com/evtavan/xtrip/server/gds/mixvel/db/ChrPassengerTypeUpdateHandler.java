/*
 * Registers "CHR" as the MIXVEL code for the dictionary's child passenger type by passing both to
 * the inherited setCode. The command element passed to execute is not read.
 */
package com.evtavan.xtrip.server.gds.mixvel.db;

import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.db.update.BasePassengerTypesUpdateHandler;

import org.w3c.dom.Element;

public class ChrPassengerTypeUpdateHandler extends BasePassengerTypesUpdateHandler {

    @Override
    protected CodeSystem getCodeSystem() {
        return CodeSystem.MIXVEL;
    }

    @Override
    public void execute(Element command) throws Exception {
        setCode(DictHelper.getChildPassengerType(), "CHR");
    }
}
