/*
 * Copies a person record returned by Corteos onto the matching Corteos profile data of the local
 * person. The profile entry is found by the Corteos person id. If no entry matches, one is
 * obtained or created for the ORGANIZATION taken from the context. The account fields (client id,
 * role, blocked flag) are then overwritten from the Corteos account. When Corteos sends no
 * account, all three are cleared.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonProfileData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.OrchestratedPersonAccount;
import ru.corteos.OrchestratedPersonContainer;

public class CorteosUpdateAccountData extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        OrchestratedPersonContainer corteosPerson = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS);
        EntityContainer<Person> personContainer = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        EntityContainer<Organization> employment = ctx.getMandatoryObject(IbusCorteosContextKeys.ORGANIZATION);

        // idPerson arrives as text; a non-numeric value throws NumberFormatException before
        // anything is changed.
        int personId = Integer.parseInt(corteosPerson.getIdPerson());

        Person person = personContainer.getEntity();
        CorteosPersonProfileData corteosProfileData = CorteosPersonHelper.getCorteosProfileData(person, personId);
        // When an entry already exists, only its Corteos organization id is refreshed. Its Corteos
        // id already equals personId because that is how the entry was found.
        if (corteosProfileData != null) {
            corteosProfileData.setCorteosOrganizationId(corteosPerson.getIdOrganization());
        } else {
            // The fresh or reused entry for this organization is tied to the Corteos person by
            // setting its Corteos id.
            corteosProfileData = CorteosPersonHelper.getOrCreateCorteosProfileData(person, employment.getEntity());
            corteosProfileData.setCorteosId(personId);
        }

        OrchestratedPersonAccount corteosAccount = corteosPerson.getAccount();
        if (corteosAccount != null) {
            // A client id of "42" gives accountId 42. A null, empty or blank id gives null. A
            // non-numeric id throws NumberFormatException.
            if (TextUtil.nonBlank(corteosAccount.getIdClient())) {
                corteosProfileData.setAccountId(Integer.valueOf(corteosAccount.getIdClient()));
            } else {
                corteosProfileData.setAccountId(null);
            }
            corteosProfileData.setRoleId(corteosAccount.getIdRole());
            corteosProfileData.setBlocked(corteosAccount.isIsBlocked());
        } else {
            corteosProfileData.setAccountId(null);
            corteosProfileData.setRoleId(null);
            corteosProfileData.setBlocked(null);
        }
    }
}
