/*
 * Copies the Sabre profile attributes stored on the passenger's person record into the
 * PassengerDetails request through the shared helper. It then optionally strips meal SSRs, using
 * the same flag and order as the organization step but without adding notes.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

/**
 * Добавление в бронирование атрибутов профиля Sabre, заведенных на пассажира
 */
public class PassengerDetailsAddPersonProfileRemarksProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {

        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        EntityReference<Person> personRef = ctx.getMandatoryObject(IBusMidofficeContextKeys.PERSON);
        // The person reference from the context is resolved through EntityStorage before its Sabre
        // lists are read.
        Person person = EntityStorage.get().resolve(personRef).getEntity();
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);

        // The meal-removal flag is optional; null means meal SSRs are kept.
        Boolean removeMealSsr = ctx.getObject(IBusGdsSabreContextKeys.REMOVE_MEAL_SSR);

        PassengerDetailsProfileRemarksHelper.addProfileRemarks(request,
                person.getSabreAdditionalProfileLines(),
                person.getSabreFreeTextRemarks(),
                person.getSabreAdditionalCommand2Lines(),
                person.getSabreAdditionalCommand4Lines(),
                flight);

        // Removal comes last so that any meal SSRs added from the person's command 4 lines are
        // removed too.
        if (BooleanUtil.nullAsFalse(removeMealSsr)) {
            PassengerDetailsProfileRemarksHelper.removeMealSsr(request);
        }
    }
}
