/*
 * Copies the Sabre profile attributes stored on the passenger's organization into the
 * PassengerDetails request. The shared helper first adds profile lines, free-text remarks, OSI and
 * SSR entries. The organization's notes and optional notes are then added as itinerary remarks.
 * When the context flag asks for it, meal SSRs are removed at the end.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.SabreProfileLineDataProxy;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

/**
 * Добавление в бронирование атрибутов профиля Sabre, заведенных на организации
 */
public class PassengerDetailsAddOrganizationProfileRemarksProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {

        EntityReference<Organization> orgRef = ctx.getMandatoryObject(IBusMidofficeContextKeys.ORGANIZATION);
        // The context holds only a reference, so the organization is loaded through EntityStorage
        // to read its Sabre fields.
        Organization org = EntityStorage.get().resolve(orgRef).getEntity();
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);

        // This flag is optional, unlike the mandatory keys above. An absent value is later treated
        // as false.
        Boolean removeMealSsr = ctx.getObject(IBusGdsSabreContextKeys.REMOVE_MEAL_SSR);

        PassengerDetailsProfileRemarksHelper.addProfileRemarks(request,
                org.getSabreAdditionalProfileLines(),
                org.getSabreFreeTextRemarks(),
                org.getSabreAdditionalCommand2Lines(),
                org.getSabreAdditionalCommand4Lines(),
                flight);

        // Each piece returned by splitStringBySpace for width 57 becomes its own remark.
        // addItineraryRemark then drops the first two characters of the prepared line.
        if (!TextUtil.isBlank(org.getSabreNotes())) {
            for (String line : ProfileSynchronizationUtil.splitStringBySpace(org.getSabreNotes(), 57)) {
                String remark = ProfileSynchronizationUtil.prepareRemarkForSabre(line, "", "5", true);
                PassengerDetailsProfileRemarksHelper.addItineraryRemark(request,
                        new SabreProfileLineDataProxy("A", remark));
            }
        }

        if (!TextUtil.isBlank(org.getSabreNotesOptional())) {
            for (String line : ProfileSynchronizationUtil.splitStringBySpace(org.getSabreNotesOptional(), 57)) {
                String remark = ProfileSynchronizationUtil.prepareRemarkForSabre(line, "", "5", true);
                PassengerDetailsProfileRemarksHelper.addItineraryRemark(request,
                        new SabreProfileLineDataProxy("O", remark));
            }
        }

        // Meal removal runs after all additions, so it also strips meal SSRs that the profile
        // lines above just added, not only those already in the list.
        if (BooleanUtil.nullAsFalse(removeMealSsr)) {
            PassengerDetailsProfileRemarksHelper.removeMealSsr(request);
        }
    }
}
