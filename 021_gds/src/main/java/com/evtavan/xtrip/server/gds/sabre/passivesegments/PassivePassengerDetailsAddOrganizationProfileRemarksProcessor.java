/*
 * Copies an organization's Sabre profile data into the PassengerDetailsRQ payload already held in
 * the message context. The organization is resolved from its reference in the context. Its
 * additional profile lines, free-text remarks, OSI command lines, SSR command lines and two notes
 * fields are then handed in turn to PassivePassengerDetailsProfileRemarksHelper, which appends
 * them to the payload in place. Meal SSRs are dropped at the end when the context flag asks for
 * it.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.SabreProfileLineDataProxy;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

public class PassivePassengerDetailsAddOrganizationProfileRemarksProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityReference<Organization> orgRef = ctx.getMandatoryObject(IBusMidofficeContextKeys.ORGANIZATION);
        Organization org = EntityStorage.get().resolve(orgRef).getEntity();
        com.zendanix.services.sp.pd.v35.PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        // Read with getObject, so the flag may be absent; nullAsFalse below treats absence as
        // false.
        Boolean removeMealSsr = ctx.getObject(IBusGdsSabreContextKeys.REMOVE_MEAL_SSR);
        PassivePassengerDetailsProfileRemarksHelper.addAdditionalProfileLines(request, org.getSabreAdditionalProfileLines());
        PassivePassengerDetailsProfileRemarksHelper.addSabreFreeTextRemarks(request, org.getSabreFreeTextRemarks());
        PassivePassengerDetailsProfileRemarksHelper.addSabreAdditionalCommand2Lines(request, org.getSabreAdditionalCommand2Lines());
        PassivePassengerDetailsProfileRemarksHelper.addSabreAdditionalCommand4Lines(request, org.getSabreAdditionalCommand4Lines());
        // Blank notes add nothing. Otherwise the text is split with a limit of 57 passed to
        // splitStringBySpace, and each piece becomes its own itinerary remark with line type "A".
        // addItineraryRemark drops the first two characters of each prepared line.
        if (!TextUtil.isBlank(org.getSabreNotes())) {
            for (String line : ProfileSynchronizationUtil.splitStringBySpace(org.getSabreNotes(), 57)) {
                String remark = ProfileSynchronizationUtil.prepareRemarkForSabre(line, "", "5", true);
                PassivePassengerDetailsProfileRemarksHelper.addItineraryRemark(request, new SabreProfileLineDataProxy("A", remark));
            }
        }
        // Optional notes take the same path as the notes above but carry line type "O". Both types
        // pass the "P" check in addItineraryRemark, so both are sent.
        if (!TextUtil.isBlank(org.getSabreNotesOptional())) {
            for (String line : ProfileSynchronizationUtil.splitStringBySpace(org.getSabreNotesOptional(), 57)) {
                String remark = ProfileSynchronizationUtil.prepareRemarkForSabre(line, "", "5", true);
                PassivePassengerDetailsProfileRemarksHelper.addItineraryRemark(request, new SabreProfileLineDataProxy("O", remark));
            }
        }
        // Runs after every add above, so meal SSRs coming from the organization's command 4 lines
        // are removed along with any already in the payload.
        if (BooleanUtil.nullAsFalse(removeMealSsr)) {
            PassivePassengerDetailsProfileRemarksHelper.removeMealSsr(request);
        }
    }
}
