/*
 * Deletes debit bank transfer orders by putting their references into a context map and running
 * the integration bus route "debit-orders:delete" synchronously. The route reports back through
 * that same map, with messages under "messages" and changed data under the CHANGED_DATA key. Both
 * are copied into a new DeleteDebitOrdersResult.
 */
package com.evtavan.xtrip.server.model.handlers.delete;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.DebitBankTransferOrder;
import com.evtavan.xtrip.common.model.finance.DeleteDebitOrdersResult;
import com.evtavan.xtrip.common.model.system.BaseDeleteEntitiesResult;
import com.evtavan.xtrip.common.model.system.ChangeData;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.handlers.DeleteEntityHandler;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class DebitOrderDeleteHandler implements DeleteEntityHandler<DebitBankTransferOrder> {
    @Override
    public Class<DebitBankTransferOrder> getEntityClass() {
        return DebitBankTransferOrder.class;
    }

    @Override
    public BaseDeleteEntitiesResult delete(Collection<EntityReference<DebitBankTransferOrder>> references) {
        // Starts empty and stays empty if the route leaves no CHANGED_DATA in the context.
        ChangeData changeData=new ChangeData();
        Map<String,Object> context=new HashMap<>();
        context.put(IBusFinanceContextKeys.DEBIT_ORDER_REFERENCES.name(),references);
        // The call is synchronous, so the route's outputs are in the context by the time it
        // returns.
        IntegrationBusFacade.get().processRouteSync("debit-orders:delete",context);
        // The route must store a Map of messages under "messages"; if it does not, the cast yields
        // null and values() throws a NullPointerException.
        Collection<Message> messages=((Map<String,Message>)context.get("messages")).values();
        ChangeData data=(ChangeData)context.get(IBusStandardContextKeys.CHANGED_DATA.name());
        if(data!=null){
            changeData.getChanged().addAll(data.getChanged());
            changeData.getDeleted().addAll(data.getDeleted());
        }
        DeleteDebitOrdersResult result=new DeleteDebitOrdersResult();
        result.setChangeData(changeData);
        // Clearing first makes the result hold exactly the route's messages.
        result.getMessages().clear();
        result.getMessages().addAll(messages);
        return result;
    }
}
