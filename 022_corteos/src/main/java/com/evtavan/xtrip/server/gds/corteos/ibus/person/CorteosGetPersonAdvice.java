/*
 * Turns any exception raised while loading a person into a developer-facing Xeption that names the
 * person id and, when known, the organization. Context values are read without being required, so
 * personId may be null.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosGetPersonAdvice extends BaseAdvice {

    @Override
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        Integer personId = (Integer) ctx.getObject(IbusCorteosContextKeys.PERSON_CORTEOS_ID);
        EntityContainer<Organization> organization = (EntityContainer<Organization>) ctx.getObject(IbusCorteosContextKeys.ORGANIZATION);
        // ORGANIZATION is absent when the failure came before an organization was resolved; the
        // message then leaves out the short name.
        if (organization == null) {
            throw Xeption.forDeveloper("Ошибка при выгрузке данных путешественника с IdCorteos {0}", e, personId);
        }
        throw Xeption.forDeveloper("Ошибка при выгрузке данных путешественника с IdCorteos {0} для организации {1}", e,
                personId, organization.getEntity().getShortName());
    }
}
