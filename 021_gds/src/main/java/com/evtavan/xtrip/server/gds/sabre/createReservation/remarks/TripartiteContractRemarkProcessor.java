/*
 * Turns the client's air tripartite contract data into general remarks on the Sabre request. The
 * helper is given an empty map of remark lines and an empty message list for the client and the
 * contract type AVIA. The messages are passed to the context, and every line of every map entry is
 * then added as a GENERAL remark.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation.remarks;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.profile.TripartiteContractType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds AIR tripartite client contracts remark for applicable client. 
 */

final public class TripartiteContractRemarkProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        PassengerDetailsRQ request = (PassengerDetailsRQ) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        List<Message> messages = new ArrayList<>();
        Map<String,List<String>> linesMap=new HashMap<>();
        TripartiteContractsHelper.addTripartiteContractRemarks(salesContext.getClient(), TripartiteContractType.AVIA, linesMap, messages);
        // Messages are forwarded even when no remark lines were produced.
        ctx.addMessages(messages);
        // HashMap iteration order is unspecified, so remarks from different keys may come in any
        // order, while lines within one list keep their list order.
        for (List<String> linesEntry:linesMap.values()){
            for (String line:linesEntry){
                PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
                remark.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.GENERAL);
                remark.setText(line);
                request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add(remark);
            }
        }
    }
}
