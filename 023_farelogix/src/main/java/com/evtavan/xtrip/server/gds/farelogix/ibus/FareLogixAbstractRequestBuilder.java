/*
 * Base for the HTTP and web-service request builders. It supplies a hyphen-free random transaction
 * id and builds the Transaction header object that both builders put in front of the request
 * payload, filling every field from the GDS account.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus;

import com.evtavan.xtrip.common.gds.farelogix.model.FarelogixGdsAccount;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.server.gds.farelogix.model.Transaction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;

public abstract class FareLogixAbstractRequestBuilder extends BaseProcessor {


    /**
     * Strips all hyphens from the generated id, so a standard 36-character UUID text becomes 32
     * characters; each call produces a new value.
     */
    protected String getRequestTransactionId() {
        String uuid = UUIDGenerator.generate().toString();
        return uuid.replaceAll("-", "");
    }

    /**
     * Fills Iden with the system identity and password, PCC, agent login, password, role and
     * agency code. The agent login also becomes the Agent user, and the trace id and script engine
     * and name go into TransactionControl. The result is returned as Object so callers can pass it
     * straight to marshalling or a header list.
     */
    protected Object buildTransaction(FarelogixGdsAccount gdsAccount) {
        Transaction result = new Transaction();
        Transaction.TransactionControl tc = new Transaction.TransactionControl();

        Transaction.Iden iden = new Transaction.Iden();
        iden.setSystemIdentity(gdsAccount.getSystemIdentity());
        iden.setSystemPassword(gdsAccount.getSystemIdentityPassword());
        iden.setPcc(gdsAccount.getPcc());
        iden.setAgent(gdsAccount.getAccount());
        iden.setAgentPassword(gdsAccount.getPassword());
        iden.setAgentRole(gdsAccount.getAgtRole());
        iden.setAgencyCode(gdsAccount.getAgencyCode());
        tc.setIden(iden);

        Transaction.Agent agent = new Transaction.Agent();
        agent.setUser(gdsAccount.getAccount());
        tc.setAgent(agent);

        tc.setTraceId(gdsAccount.getTraceId());

        Transaction.Script script = new Transaction.Script();
        script.setEngine(gdsAccount.getScriptEngine());
        script.setName(gdsAccount.getScriptName());
        tc.setScript(script);

        result.setTc(tc);
        return result;
    }
}
