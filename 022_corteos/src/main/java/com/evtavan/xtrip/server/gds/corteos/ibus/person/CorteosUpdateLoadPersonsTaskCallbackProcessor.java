/*
 * Reports progress of a long-running person load that walks a list of client agreements and,
 * inside each agreement, a list of Corteos persons. Both positions are read from the context as
 * 1-based indexes paired with their list sizes. It first honours a stop request by throwing
 * InterruptedException. Otherwise it converts the positions into a whole percentage and passes it
 * to the task callback.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.corteos.tasks.CorteosLoadPersonsTask;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

public class CorteosUpdateLoadPersonsTaskCallbackProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        int clientAgreementNumberIndex = ctx.getMandatoryObject(IbusCorteosContextKeys.CLIENT_AGREEMENT_NUMBER_INDEX);
        int clientAgreementNumberListSize = ctx.getMandatoryObject(IbusCorteosContextKeys.CLIENT_AGREEMENT_NUMBER_LIST_SIZE);

        int personCorteosListItemIndex = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS_LIST_ITEM_INDEX);
        int personCorteosListSize = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS_LIST_SIZE);

        CorteosLoadPersonsTask task = ctx.getMandatoryObject(IbusCorteosContextKeys.TASK);
        LongRunningTask.EventsCallback callback = ctx.getMandatoryObject(IbusCorteosContextKeys.TASK_CALLBACK);

        // The stop check runs before the progress update, so a stopped task reports how far it got
        // in the exception message instead of a new percentage.
        if (task.isToBeStopped()) {
            throw new InterruptedException(String.format("Task interrupted. Processed %s agreements of %s, %s persons of %s in current agreement",
                    clientAgreementNumberIndex - 1, clientAgreementNumberListSize, personCorteosListItemIndex - 1, personCorteosListSize));
        }

        // Each agreement gets an equal share of 100 percent, and each person gets an equal share
        // of their agreement's slice. For example, with 4 agreements at index 2 and 10 persons at
        // index 6: the per-agreement share is 25, processed agreements give 25, the per-person
        // share is 2.5, and processed persons give 12.5.
        double percentsForAllAgreements = 100.0;
        double percentsForEveryAgreement = percentsForAllAgreements / clientAgreementNumberListSize;
        double percentsForProcessedAgreements = percentsForEveryAgreement * (clientAgreementNumberIndex - 1);

        double percentsForEveryPersonInThisAgreement = percentsForEveryAgreement / personCorteosListSize;
        double percentsForProcessedPersonsInThisAgreement = percentsForEveryPersonInThisAgreement * (personCorteosListItemIndex - 1);

        // The cast drops the fraction, so 37.5 becomes 37. With 1-based indexes the sum stays
        // below 100 and fits in a byte.
        byte progress = (byte) (percentsForProcessedAgreements + percentsForProcessedPersonsInThisAgreement);

        callback.updateProgress(progress);
    }

}
