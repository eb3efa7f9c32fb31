/*
 * Builds an XStream-based WsRequest for the Farelogix model request found in the message context,
 * and hands it on under the WS request key. The request gets a transaction identifier and a
 * Transaction header built from the GDS account. It also gets HTTP headers, timeouts and the
 * endpoint taken from the account. It is then wrapped in an XXTransaction payload whose
 * FarelogixRequest has the one slot set that matches its type. The Transaction and XXTransaction
 * classes are registered as request roots, and Transaction and XXTransactionResponse as response
 * roots. Afterwards the Farelogix request key is cleared in the context.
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
        @SuppressWarnings("unchecked")
        final EntityContainer<FarelogixGdsAccount> accountCtr = (EntityContainer<FarelogixGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        final Object rq = ctx.getObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST);
        // The identifier is set before the request is wrapped, so the payload carries it; only
        // BaseFlxRequest types are changed.
        setTransactionId(rq);
        final WsRequest request = new WsRequest();
        request.getHeaders().add(buildTransaction(accountCtr.getEntity()));
        // Both passwords are written into the header; traces mask them.
        MaskSensitiveTraceDataHelper.addMaskedValue(ctx, accountCtr.getEntity().getPassword());
        MaskSensitiveTraceDataHelper.addMaskedValue(ctx, accountCtr.getEntity().getSystemIdentityPassword());
        // The subscription key header is sent only when the key is non-null; the other headers are
        // always put.
        if (accountCtr.getEntity().getSubscriptionKey() != null) {
            request.getHttpHeaders().put("Ocp-Apim-Subscription-Key", accountCtr.getEntity().getSubscriptionKey());
        }
        request.getHttpHeaders().put("Agency", accountCtr.getEntity().getSystemIdentity());
        request.getHttpHeaders().put("IATA", accountCtr.getEntity().getAgencyCode());
        request.getHttpHeaders().put("PCC", accountCtr.getEntity().getPcc());
        request.getHttpHeaders().put("SOAPAction", rq.getClass().getSimpleName());
        request.setConnectTimeout(accountCtr.getEntity().getConnectTimeout());
        // Only connect and read timeouts are copied here; the socket timeout is used as the read
        // timeout.
        request.setReadTimeout(accountCtr.getEntity().getSocketTimeout());
        final XXTransaction payload = new XXTransaction();
        final FarelogixRequest flRequest = new FarelogixRequest();
        // Each supported request class goes into its own FarelogixRequest setter; the first
        // instanceof that matches wins.
        if (rq instanceof AirAvailabilityRQ) {
            flRequest.setAirAvailabilityRQ((AirAvailabilityRQ) rq);
        } else if (rq instanceof AirShoppingRQ) {
            flRequest.setAirShoppingRQ((AirShoppingRQ) rq);
        } else if (rq instanceof FareRulesRQ) {
            flRequest.setFareRulesRQ((FareRulesRQ) rq);
        } else if (rq instanceof FlightPriceRQ) {
            flRequest.setFlightPriceRQ((FlightPriceRQ) rq);
        } else if (rq instanceof PNRCreateRQ) {
            flRequest.setPnrCreateRQ((PNRCreateRQ) rq);
        } else if (rq instanceof PNRRetrieveRQ) {
            flRequest.setPnrRetrieveRQ((PNRRetrieveRQ) rq);
        } else if (rq instanceof PNRCancelRQ) {
            flRequest.setPnrCancelRQ((PNRCancelRQ) rq);
        } else if (rq instanceof TicketIssueRQ) {
            flRequest.setTicketIssueRQ((TicketIssueRQ) rq);
        } else if (rq instanceof TicketImageRQ) {
            flRequest.setTicketImageRQ((TicketImageRQ) rq);
        } else if (rq instanceof TicketVoidRQ) {
            flRequest.setTicketVoidRQ((TicketVoidRQ) rq);
        } else if (rq instanceof PNRSplitRQ) {
            flRequest.setPnrSplitRQ((PNRSplitRQ) rq);
        } else if (rq instanceof PNRDeleteRQ) {
            flRequest.setPnrDeleteRQ((PNRDeleteRQ) rq);
        } else {
            // Any other request class stops processing with a developer error that names the
            // class.
            throw Xeption.forDeveloper("undefined request class {0}", rq.getClass().getName());
        }
        payload.setRequest(flRequest);
        request.setPayload(payload);
        // These root classes are listed on the WsRequest for both directions, alongside the header
        // and payload objects they describe.
        request.getRequestRootClasses().add(Transaction.class);
        request.getRequestRootClasses().add(XXTransaction.class);
        request.getResponseRootClasses().add(Transaction.class);
        request.getResponseRootClasses().add(XXTransactionResponse.class);
        request.setEndpointAddress(accountCtr.getEntity().getAddress());
        request.setUseTrustfulHostnameVerifier(false);
        ctx.putObject(IBusWsContextKeys.WS_XSTREAM_REQUEST, request);
        // The raw request is removed from the context once it has been wrapped, so later steps
        // read only the WS request.
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST, null);
    }

    private void setTransactionId(Object rq) {
        if (rq instanceof BaseFlxRequest) {
            ((BaseFlxRequest) rq).setTransactionIdentifier(getRequestTransactionId());
        }
    }

}
