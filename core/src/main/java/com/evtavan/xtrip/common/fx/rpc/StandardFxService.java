/*
 * Declares the remote calls for the desktop client's shared data: its configuration, data
 * prefetched for one agency, sales point, cash and cash register, an airline lookup, a stock
 * order's report and document, and a user message.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.fx.model.AppConfigData;
import com.evtavan.xtrip.common.fx.model.PrefetchedData;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.rest.jenkins.UserMessage;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrder;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;

/**
 * The common data of the desktop client: application configuration, prefetched data, dictionaries
 * and reports.
 */
public interface StandardFxService {

    AppConfigData getAppConfigData(ServiceInvocationContext ctx) throws ServiceException;

    /**
     * Five uids for agency, sales point, cash, cash register and workplace are passed together.
     */
    PrefetchedData getPrefetchedData(ServiceInvocationContext context, String agencyUid, String salesPointUid, String cashUid, String cashRegisterUid, String cashRegisterWorkplaceUid) throws ServiceException;

    /**
     * One String carries either an airline code or a number.
     */
    Airline findAirline(ServiceInvocationContext ctx, String codeOrNumber) throws ServiceException;

    /**
     * Unlike the other calls, this one and getDocumentContent take the context last and may throw
     * any Exception, not only ServiceException.
     */
    EntityContainer<? extends BaseEntity> getReportContainer(EntityContainer<StockOrder> orderCtr, ServiceInvocationContext ctx) throws Exception;

    /**
     * The report container argument has the same type that getReportContainer returns, so a caller
     * can pass that result here with the same stock order.
     */
    EntityReference<Document> getDocumentContent(EntityContainer<StockOrder> orderCtr, EntityContainer<? extends BaseEntity> reportCtr, ServiceInvocationContext ctx) throws Exception;

    UserMessage findJenkinsUpdateMassage(ServiceInvocationContext ctx) throws ServiceException;
}
