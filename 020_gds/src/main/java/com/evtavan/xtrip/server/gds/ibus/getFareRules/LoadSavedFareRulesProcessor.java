/*
 * Loads fare rules stored earlier for the reservation and fare remarks search context. It rebuilds
 * the Document uid, resolves the container from EntityStorage, parses the XML content into a
 * FareRules object and puts the paragraphs under FARE_RULES. The uid must match the one
 * HasSavedFareRulesProvider checked.
 */
package com.evtavan.xtrip.server.gds.ibus.getFareRules;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.FareRules;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class LoadSavedFareRulesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
      Reservation reservation=(Reservation)ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
       String contextStr=(String)ctx.getMandatoryObject(IBusGdsContextKeys.FARE_REMARKS_SEARCH_CONTEXT);
        String uid= GDSHelper.buildSavedFareRulesContainerUid(reservation,contextStr);
        EntityContainer<Document> ctr= EntityStorage.get().resolve(new EntityReference(uid, Document.class,null));
        FareRules fareRules=new FareRules();
        // The bytes are decoded with the platform default charset, the same default
        // SaveFareRulesProcessor encodes with, so both must run under a matching default.
        XUtil.fromString(new String(ctr.getEntity().getContent()), fareRules);
        // Only the paragraph list is stored, the same List<FareRuleParagraph> type that
        // SaveFareRulesProcessor reads from this key.
        ctx.putObject(IBusGdsContextKeys.FARE_RULES,fareRules.getParagraphs());
    }
}
