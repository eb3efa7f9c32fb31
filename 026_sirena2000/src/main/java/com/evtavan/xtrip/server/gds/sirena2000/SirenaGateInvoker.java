/*
 * Sends one already-serialized Sirena request through a gate picked by address and stores the raw
 * reply bytes in the message context. process reads the account, the typed request, its bytes and
 * the address list from the context, then calls doXmlQuery on a cached SirenaGate for the first
 * address. Gates are created lazily and shared across calls through a concurrent map. Timing
 * metrics and the call's GateTransaction are recorded whether the query returns or throws.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.metrics.Metrics;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SirenaGateInvoker extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<SirenaGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        SirenaRequest<? extends AbstractSirenaQuery> request = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        byte[] queryData = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_BINARY_REQUEST);
        List<String> accountAddresses = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ACCOUNT_ADDRESSES);
        // remove(0) takes the first address out of the list held in the context; an empty list
        // throws IndexOutOfBoundsException before any query is sent.
        SirenaGate gate = getGate(accountAddresses.remove(0));
        SirenaGate.GateTransaction transaction = new SirenaGate.GateTransaction();
        long startTimeInMillis = System.currentTimeMillis();
        byte[] answerData;
        try {
            answerData = gate.doXmlQuery(accountCtr.getEntity(), queryData,
                    request.isSecure(), request.isPrivileged(), transaction);
        } finally {
            // Metric failures are logged and swallowed, so they never replace the query's own
            // result or exception.
            try {
                // The key combines the GDS name, the account name and the query's simple class
                // name, so timings are split per account and query type.
                Metrics.get().timingAndEvent(Metrics.key("profiling", "gds", "requests", GdsName.SIRENA.name(),
                        accountCtr.getEntity().getName(), MiscUtil.getSimpleClassName(request.getQuery().getClass())), startTimeInMillis);
            } catch (Throwable e) {
                log.error("failed sending metrics", e);
            }
            // The transaction list is optional; if no earlier step put one in the context, the
            // transaction is dropped.
            List<SirenaGate.GateTransaction> transactions = ctx.getObject(IBusGdsSirenaContextKeys.SIRENA_TRANSACTIONS);
            if (transactions != null) {
                transactions.add(transaction);
            }
        }
        // Reached only when doXmlQuery returned normally; SirenaMarshaller.after consumes this
        // key.
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_BINARY_RESPONSE, answerData);
    }

    private final ConcurrentMap<String, SirenaGate> gates = new ConcurrentHashMap<>();

    private SirenaGate getGate(String address) {
        final String url = address.replace("http://", "");
        SirenaGate gate = null;
        gate = gates.get(url);
        if (gate == null) {
            gate = new SirenaGate(url);
            // putIfAbsent settles a race between threads that both missed get: the loser drops its
            // new gate and uses the stored one.
            final SirenaGate earlier = gates.putIfAbsent(url, gate);
            if (earlier != null) {
                gate = earlier;
            }
        }
        return gate;
    }

}
