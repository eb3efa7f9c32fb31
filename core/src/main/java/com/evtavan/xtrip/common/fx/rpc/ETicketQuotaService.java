/*
 * Declares two quota calls; each takes the invocation context and throws ServiceException on
 * failure.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.stockcontrol.ETicketQuota;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;

import java.util.Collection;
import java.util.List;

/**
 * The electronic ticket quotas of the desktop client.
 */
public interface ETicketQuotaService {

    /**
     * One int value goes with the whole collection of quota indices, and the result is a list of
     * messages.
     */
    List<Message> allocateETicketQuota(ServiceInvocationContext ctx, Collection<EntityIndex<ETicketQuota>> indices, int value) throws ServiceException;

    /**
     * Takes nothing but the context.
     */
    void updateIndexes(ServiceInvocationContext ctx) throws ServiceException;
}
