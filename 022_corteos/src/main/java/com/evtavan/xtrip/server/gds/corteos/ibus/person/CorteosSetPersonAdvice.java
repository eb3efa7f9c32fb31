/*
 * Turns any exception raised while updating a traveller's data into a developer-facing Xeption, so
 * handleException never returns normally. The Corteos person and the organization are read with
 * getObject and may be absent, and the message text includes whichever of them is present.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.OrchestratedPersonContainer;

/**
 * Обработчик ошибок обновления данных пассажира
 */
public class CorteosSetPersonAdvice extends BaseAdvice {
    @Override
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        // A missing Corteos person still yields a message, with its IdCorteos placeholder filled
        // with null.
        OrchestratedPersonContainer person =
                (OrchestratedPersonContainer) ctx.getObject(IbusCorteosContextKeys.PERSON_CORTEOS);
        EntityContainer<Organization> organization = (EntityContainer<Organization>) ctx.getObject(IbusCorteosContextKeys.ORGANIZATION);
        // Without an organization the shorter message is used, because there is no short name to
        // put in it.
        if (organization == null) {
            throw Xeption.forDeveloper("Ошибка при загрузке данных путешественника с IdCorteos {0}", e,
                    person == null ? null : person.getIdPerson());
        } else {
            throw Xeption.forDeveloper("Ошибка при загрузке данных путешественника с IdCorteos {0} для организации {1}", e,
                    person == null ? null : person.getIdPerson(), organization.getEntity().getShortName());
        }
    }
}
