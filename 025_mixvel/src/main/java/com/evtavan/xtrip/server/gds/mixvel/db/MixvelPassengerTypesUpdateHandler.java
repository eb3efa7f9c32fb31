/*
 * Registers MIXVEL codes for five dictionary passenger types in one pass: ADT for adult, CHD for
 * child, INF for infant, YTH for youth and SRC for senior, each through the inherited setCode.
 * getCodeSystem reports MIXVEL, and the command element is not read.
 */
package com.evtavan.xtrip.server.gds.mixvel.db;

import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.db.update.BasePassengerTypesUpdateHandler;

import org.w3c.dom.Element;

public class MixvelPassengerTypesUpdateHandler extends BasePassengerTypesUpdateHandler {

    @Override
    protected CodeSystem getCodeSystem() {
        return CodeSystem.MIXVEL;
    }

    @Override
    public void execute(Element command) throws Exception {
        setCode(DictHelper.getAdultPassengerType(), "ADT");
        setCode(DictHelper.getChildPassengerType(), "CHD");
        setCode(DictHelper.getInfantPassengerType(), "INF");
        setCode(DictHelper.getYouthPassengerType(), "YTH");
        setCode(DictHelper.getSeniorPassengerType(), "SRC");
    }
}
