/*
 * Builds a minimal NDC AirShoppingRQ and a Farelogix account that carries both an agent password
 * and a system-identity password. It then runs the HTTP request builder and puts the built body
 * into a Document used as a trace. Masking runs on that document through the same message context.
 * The test asserts the raw body holds the system password and that the masked text holds neither
 * password.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.MaskSensitiveTraceDataHelper;
import com.evtavan.farelogix.ndc.AgencyID;
import com.evtavan.farelogix.ndc.AirShopReqAttributeQueryType;
import com.evtavan.farelogix.ndc.AirShoppingRQ;
import com.evtavan.farelogix.ndc.MsgPartiesType;
import com.evtavan.farelogix.ndc.TravelAgencySender;
import com.evtavan.xtrip.common.gds.farelogix.model.FarelogixGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.HttpRequest;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The trace of a Farelogix HTTP request shows neither the agent's nor the system identity's
 * password, both of which the SOAP header carries.
 */
public class FareLogixHttpRequestBuilderTest {

    @Test
    public void masksBothPasswordsOfTheHeaderInTheTrace() throws Exception {
        FarelogixGdsAccount account = new FarelogixGdsAccount();
        account.setAddress("http://127.0.0.1:1/");
        account.setSystemIdentity("XTRIP");
        account.setSystemIdentityPassword("system-secret");
        account.setAccount("AGENT1");
        account.setPassword("agent-secret");
        EntityContainer<FarelogixGdsAccount> accountCtr = new EntityContainer<>(FarelogixGdsAccount.class);
        accountCtr.setEntity(account);
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, accountCtr);
        // The request carries only a sender agency ID, an empty origin-destination query and an
        // empty passenger list.
        AirShoppingRQ rq = new AirShoppingRQ();
        rq.setParty(new MsgPartiesType());
        rq.getParty().setSenderTravelAgencySender(new TravelAgencySender());
        rq.getParty().getSenderTravelAgencySender().setAgencyID(new AgencyID());
        rq.getParty().getSenderTravelAgencySender().getAgencyID().setString("92000000");
        rq.setCoreQueryOriginDestinations(new AirShopReqAttributeQueryType());
        rq.setDataLists(new AirShoppingRQ.DataLists());
        rq.getDataLists().setPassengerList(new AirShoppingRQ.DataLists.PassengerList());
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST, rq);

        new FareLogixHttpRequestBuilder().process(ctx);

        Document trace = new Document();
        // The body bytes go into the trace document, so masking works on exactly the body the
        // builder produced.
        trace.setContent(((HttpRequest) ctx.getMandatoryObject(IBusHttpContextKeys.HTTP_REQUEST)).getBody());
        // Proves the system password really is in the unmasked body, so the later check cannot
        // pass merely because the builder left it out.
        assertTrue(new String(trace.getContent(), StandardCharsets.UTF_8).contains("system-secret"));
        // maskData replaces the document's content, which is read again on the next line.
        MaskSensitiveTraceDataHelper.maskData(ctx, trace);
        String masked = new String(trace.getContent(), StandardCharsets.UTF_8);
        // The masked text is the assertion message, so a failure shows what survived masking.
        assertFalse(masked, masked.contains("system-secret"));
        assertFalse(masked, masked.contains("agent-secret"));
    }
}
