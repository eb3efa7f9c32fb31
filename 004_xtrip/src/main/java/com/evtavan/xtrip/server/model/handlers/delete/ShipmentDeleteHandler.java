/*
 * Deletes shipments through the synchronous route "shipments:delete", then re-renders every
 * finance document that route reports. Each reported document reference gets its own run of
 * "finance-documents:render-and-save". The returned DeleteShipmentsResult carries the delete
 * route's change data and messages, plus those document references.
 */
package com.evtavan.xtrip.server.model.handlers.delete;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.DeleteShipmentsResult;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.ChangeData;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.handlers.DeleteEntityHandler;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ShipmentDeleteHandler implements DeleteEntityHandler<Shipment> {
    @Override
    public Class<Shipment> getEntityClass() {
        return Shipment.class;
    }

    @Override
    public DeleteShipmentsResult delete(Collection<EntityReference<Shipment>> references) {
        ChangeData changeData=new ChangeData();
        Map<String,Object> context=new HashMap<>();
        context.put(IBusFinanceContextKeys.SHIPMENT_REFERENCES.name(),references);
        IntegrationBusFacade.get().processRouteSync("shipments:delete",context);
        // As with the other delete handlers, the route must provide "messages" or this line
        // throws.
        Collection<Message> messages=((Map<String,Message>)context.get("messages")).values();
        // Finance documents affected by the delete, as listed by the route. A missing key gives an
        // empty list, so no re-render runs.
        Collection<EntityReference<FinanceDocument>> documents=(Collection<EntityReference<FinanceDocument>>)
                context.getOrDefault(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES.name(), Collections.emptyList());
        ChangeData data=(ChangeData)context.get(IBusStandardContextKeys.CHANGED_DATA.name());
        if(data!=null){
            changeData.getChanged().addAll(data.getChanged());
            changeData.getDeleted().addAll(data.getDeleted());
        }
        for(EntityReference<FinanceDocument> document:documents){
            // The map is reused, and clearing it gives each render run only one reference.
            // Messages, documents and change data were already pulled out, and they are separate
            // objects from the context, so clearing does not empty them.
            context.clear();
            context.put(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE.name(),document);
            // Whatever this route writes into the context is dropped and does not reach the
            // result.
            IntegrationBusFacade.get().processRouteSync("finance-documents:render-and-save",context);
        }
        DeleteShipmentsResult result=new DeleteShipmentsResult();
        result.setChangeData(changeData);
        result.getMessages().clear();
        result.getMessages().addAll(messages);
        result.getDocuments().clear();
        result.getDocuments().addAll(documents);
        return result;
    }
}
