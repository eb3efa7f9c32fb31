/*
 * Supplies the tickinfo records of a Sirena answer as targets, one group per ticket number. The
 * answer comes from the message context and must be a payment-authorisation or order answer; any
 * other answer type fails with a developer error.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.google.common.base.Function;
import com.google.common.collect.Multimaps;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sirena2000.model.AbstractSirenaAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.PaymentExtAuthAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Tickinfo;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;

public class TickinfoProvider extends BaseTargetsProvider<Collection<Tickinfo>> {


    @Override
    public Collection<Collection<Tickinfo>> getTargets(MessageContext ctx) throws Exception {
        final AbstractSirenaAnswer answer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        final List<Tickinfo> tickinfos;
        if(answer instanceof PaymentExtAuthAnswer){
            tickinfos = ((PaymentExtAuthAnswer) answer).getTickinfos();
        } else if(answer instanceof OrderAnswer){
            tickinfos = ((OrderAnswer) answer).getTickinfos();
        } else {
            throw Xeption.forDeveloper("unexpected answer class {0}", answer.getClass().getName());
        }
        // Multimaps.index keys each record by its ticket number, so asMap().values() yields one
        // collection per distinct number in first-seen order; for example, records for numbers A,
        // B, A give [A, A] and [B]. An empty list gives no targets.
        return Multimaps.index(tickinfos, new Function<Tickinfo, String>() {
            @Override
            public String apply(Tickinfo tickinfo) {
                return tickinfo.getTicknum();
            }
        }).asMap().values();
    }
}
