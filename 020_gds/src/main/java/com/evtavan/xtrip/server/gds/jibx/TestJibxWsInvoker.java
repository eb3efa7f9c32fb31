/*
 * Stands in for the web service call on the bus. Each process call takes the next recorded
 * transaction and asserts that the outgoing request payload equals the recorded one. It then puts
 * the recorded response into the context as the call's result.
 */
package com.evtavan.xtrip.server.gds.jibx;

import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibxws.IBusJibxWsContextKeys;
import com.evtavan.xtrip.server.jibxws.WsRequest;
import com.evtavan.xtrip.server.jibxws.WsResponse;

import java.util.Iterator;
import java.util.List;

import org.junit.Assert;

public class TestJibxWsInvoker extends BaseProcessor {
    /**
     * Both keys carry the class name as prefix so they do not clash with other entries in the
     * shared context.
     */
    static final String GDS_TRANSACTIONS_KEY = TestJibxWsInvoker.class.getName() + ".gdsTransactions";
    static final String ITERATOR_KEY = TestJibxWsInvoker.class.getName() +".iterator";

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        Iterator<MiscUtil.Pair<WsRequest, WsResponse>> iter = (Iterator<MiscUtil.Pair<WsRequest, WsResponse>>) ctx.getObject(ITERATOR_KEY);
        // On the first call the recorded list becomes an iterator cached in the context, so later
        // calls in that context continue where the previous one stopped.
        if (iter == null) {
            List<MiscUtil.Pair<WsRequest, WsResponse>> transactions = (List<MiscUtil.Pair<WsRequest, WsResponse>>) ctx.getMandatoryObject(GDS_TRANSACTIONS_KEY);
            iter = transactions.iterator();
            ctx.putObject(ITERATOR_KEY, iter);
        }
        Assert.assertTrue("no more transactions expected", iter.hasNext());
        MiscUtil.Pair<WsRequest, WsResponse> transaction = iter.next();
        WsRequest expectedRequest = transaction.getFirst();
        WsRequest actualReqeust = (WsRequest) ctx.getMandatoryObject(IBusJibxWsContextKeys.WS_REQUEST);
        // Only payloads are compared; request headers are not checked.
        JiBXAssert.assertEquals(expectedRequest.getPayload(), actualReqeust.getPayload());
        ctx.putObject(IBusJibxWsContextKeys.WS_RESPONSE, transaction.getSecond());
    }
}
