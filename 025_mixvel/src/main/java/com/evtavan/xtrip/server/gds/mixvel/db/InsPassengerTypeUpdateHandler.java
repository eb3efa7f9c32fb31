/*
 * Registers "INS" as the MIXVEL code for the dictionary's infant-with-seat passenger type through
 * the inherited setCode. getCodeSystem reports MIXVEL, and the command element is ignored.
 */
package com.evtavan.xtrip.server.gds.mixvel.db;

import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.db.update.BasePassengerTypesUpdateHandler;

import org.w3c.dom.Element;

public class InsPassengerTypeUpdateHandler extends BasePassengerTypesUpdateHandler {

    @Override
    protected CodeSystem getCodeSystem() {
        return CodeSystem.MIXVEL;
    }

    @Override
    public void execute(Element command) throws Exception {
        setCode(DictHelper.getInfantWithSeatPassengerType(), "INS");
    }
}
