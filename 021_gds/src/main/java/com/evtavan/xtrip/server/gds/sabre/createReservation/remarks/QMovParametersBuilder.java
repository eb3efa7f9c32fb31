/*
 * Resolves the source and destination queues for a queue move from the PCC of the Sabre GDS
 * account. configure turns the "fromQueue" and "toQueue" parameters into PCC parameter names.
 * process then takes the account from the context, picks its PCC, builds one Queue per name and
 * stores the two under QMOV_QUEUE_FROM and QMOV_QUEUE_TO. configure has to run before process,
 * because the names are set only there.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation.remarks;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.Queue;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.PccParameterName;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class QMovParametersBuilder extends BaseProcessor {

    private PccParameterName fromQueueName;
    private PccParameterName toQueueName;

    @Override
    public void configure(Map<String, String> parameters) {
        super.configure(parameters);
        // Enum valueOf throws IllegalArgumentException for a name that is not a constant, and
        // NullPointerException when the parameter is absent, so a misconfigured step fails at
        // configuration time.
        fromQueueName = PccParameterName.valueOf(parameters.get("fromQueue"));
        toQueueName = PccParameterName.valueOf(parameters.get("toQueue"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<SabreGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        Pcc pcc = SabreHelper.getPcc(accountCtr.getEntity(), null);
        Queue queueFrom=getQueue(pcc,fromQueueName);
        Queue queueTo=getQueue(pcc,toQueueName);
        ctx.putObject(IBusGdsSabreContextKeys.QMOV_QUEUE_FROM,queueFrom);
        ctx.putObject(IBusGdsSabreContextKeys.QMOV_QUEUE_TO,queueTo);
    }

    private static Queue getQueue(Pcc pcc, PccParameterName queueName) throws Exception {
        Queue queue=new Queue();
        queue.setPcc(pcc.getCode());
        queue.setNumber(PccHelper.getPccParameter(pcc, queueName));
        return queue;    
    }
    
}
