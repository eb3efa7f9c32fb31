/*
 * Builds an XStream web-service request for Farelogix from the request object in the message
 * context and stores it under the WS request key. process stamps a transaction id, adds the
 * base-class Transaction header and copies account fields into HTTP headers. It then wraps the
 * request in FarelogixRequest inside XXTransaction and registers the root classes XStream must
 * write and read. Finally it clears the Farelogix request key, so FareLogixWsResponseParser works
 * from the WS response alone.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.MaskSensitiveTraceDataHelper;
import com.evtavan.xtrip.common.gds.farelogix.model.FarelogixGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.farelogix.model.AirAvailabilityRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.AirShoppingRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.BaseFlxRequest;
import com.evtavan.xtrip.server.gds.farelogix.model.FareRulesRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.FarelogixRequest;
import com.evtavan.xtrip.server.gds.farelogix.model.FlightPriceRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRCancelRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRCreateRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRDeleteRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRRetrieveRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRSplitRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.TicketImageRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.TicketIssueRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.TicketVoidRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.Transaction;
import com.evtavan.xtrip.server.gds.farelogix.model.XXTransaction;
import com.evtavan.xtrip.server.gds.farelogix.model.XXTransactionResponse;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.xstreamws.IBusWsContextKeys;
import com.evtavan.xtrip.server.xstreamws.WsRequest;

public class FareLogixWsRequestBuilder extends FareLogixAbstractRequestBuilder {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<FarelogixGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        Object rq = ctx.getObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST);
        // Stamped before wrapping so the id is marshalled with the payload; requests not extending
        // BaseFlxRequest get no id.
        setTransactionId(rq);
        WsRequest request = new WsRequest();
        // The Transaction header goes into the SOAP header list, kept separate from the payload.
        request.getHeaders().add(buildTransaction(accountCtr.getEntity()));
        // Both passwords are written into the header; traces mask them.
        MaskSensitiveTraceDataHelper.addMaskedValue(ctx, accountCtr.getEntity().getPassword());
        MaskSensitiveTraceDataHelper.addMaskedValue(ctx, accountCtr.getEntity().getSystemIdentityPassword());
        // The subscription key is optional; Agency, IATA, PCC and SOAPAction are always added,
        // with SOAPAction carrying the simple class name such as PNRCreateRQ.
        if (accountCtr.getEntity().getSubscriptionKey() != null) {
            request.getHttpHeaders().put("Ocp-Apim-Subscription-Key", accountCtr.getEntity().getSubscriptionKey());
        }
        request.getHttpHeaders().put("Agency", accountCtr.getEntity().getSystemIdentity());
        request.getHttpHeaders().put("IATA", accountCtr.getEntity().getAgencyCode());
        request.getHttpHeaders().put("PCC", accountCtr.getEntity().getPcc());
        request.getHttpHeaders().put("SOAPAction", rq.getClass().getSimpleName());

        XXTransaction payload = new XXTransaction();
        FarelogixRequest flRequest = new FarelogixRequest();
        // Each request type fills its own FarelogixRequest slot, so only one slot is set. The
        // classes are checked in this order, and any unlisted class ends in the developer error. A
        // new request type needs both a branch here and a matching setter.
        if (rq instanceof AirAvailabilityRQ) {
            flRequest.setAirAvailabilityRQ((AirAvailabilityRQ) rq);
        } else
        if (rq instanceof AirShoppingRQ) {
            flRequest.setAirShoppingRQ((AirShoppingRQ) rq);
        } else
        if (rq instanceof FareRulesRQ) {
            flRequest.setFareRulesRQ((FareRulesRQ) rq);
        } else
        if (rq instanceof FlightPriceRQ) {
            flRequest.setFlightPriceRQ((FlightPriceRQ) rq);
        } else
        if (rq instanceof PNRCreateRQ) {
            flRequest.setPnrCreateRQ((PNRCreateRQ) rq);
        } else
        if (rq instanceof PNRRetrieveRQ) {
            flRequest.setPnrRetrieveRQ((PNRRetrieveRQ) rq);
        } else
        if (rq instanceof PNRCancelRQ) {
            flRequest.setPnrCancelRQ((PNRCancelRQ) rq);
        } else
        if (rq instanceof TicketIssueRQ) {
            flRequest.setTicketIssueRQ((TicketIssueRQ) rq);
        } else
        if (rq instanceof TicketImageRQ) {
            flRequest.setTicketImageRQ((TicketImageRQ) rq);
        } else
        if (rq instanceof TicketVoidRQ) {
            flRequest.setTicketVoidRQ((TicketVoidRQ) rq);
        } else
        if (rq instanceof PNRSplitRQ) {
            flRequest.setPnrSplitRQ((PNRSplitRQ) rq);
        } else
        if (rq instanceof PNRDeleteRQ) {
            flRequest.setPnrDeleteRQ((PNRDeleteRQ) rq);
        } else throw Xeption.forDeveloper("undefined request class {0}",rq.getClass().getName());

        payload.setRequest(flRequest);
        request.setPayload(payload);


        // Root classes tell XStream which types may appear at the top of the outgoing message
        // (header and payload) and of the reply. XXTransactionResponse is the payload type
        // FareLogixWsResponseParser casts to.
        request.getRequestRootClasses().add(Transaction.class);
        request.getRequestRootClasses().add(XXTransaction.class);
        request.getResponseRootClasses().add(Transaction.class);
        request.getResponseRootClasses().add(XXTransactionResponse.class);
        request.setEndpointAddress(accountCtr.getEntity().getAddress());
        request.setUseTrustfulHostnameVerifier(false);
        ctx.putObject(IBusWsContextKeys.WS_XSTREAM_REQUEST, request);
        // Clearing the key leaves null for any later step that reads the Farelogix request.
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST, null);
    }

    private void setTransactionId(Object rq) {
        if (rq instanceof BaseFlxRequest) {
            ((BaseFlxRequest) rq).setTransactionIdentifier(getRequestTransactionId());
        }
    }
}
