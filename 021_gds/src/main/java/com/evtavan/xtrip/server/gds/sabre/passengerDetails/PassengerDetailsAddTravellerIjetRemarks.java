/*
 * Adds alpha-coded remarks with the traveller's mobile phones and email addresses to the Sabre
 * PassengerDetails request. This happens only for clients whose risk management companies include
 * IJET. Each mobile communication yields one phone remark and each email one email remark; both
 * are built as text and passed through addRemark, and other communication types are ignored.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.RiskManagementCompany;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.regex.Pattern;

public class PassengerDetailsAddTravellerIjetRemarks extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {

        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        // The client, not the subagency, decides whether these remarks apply. A client without
        // IJET leaves the request untouched.
        Organization client = EntityStorage.get().resolve(salesContext.getClient()).getEntity();

        if(!client.getRiskManagementCompanies().contains(RiskManagementCompany.IJET)) {
            return;
        }

        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        Traveller traveller = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLER);
        for(Communication comm: traveller.getCommunications()) {
            // Only MOBILE and EMAIL have cases, so every other type passes through the switch
            // without a remark.
            switch (comm.getType()) {
                case MOBILE:
                    addPhoneRemark(request, comm);
                    break;
                case EMAIL:
                    addEmailRemark(request, comm);
                    break;
            }
        }
    }

    /**
     * Joins country code, a space, city code, a hyphen, then the number, so normalized parts 1,
     * 555 and 0100000 give IJET PHONE/1 555-0100000.
     */
    private void addPhoneRemark(PassengerDetailsRQ request, Communication comm) {
        StringBuilder sb = new StringBuilder();
        sb.append("IJET PHONE/");
        sb.append(ProfileHelper.normalizeCommunicationPart(comm.getCountryCode()));
        sb.append(' ');
        sb.append(ProfileHelper.normalizeCommunicationPart(comm.getCityCode()));
        sb.append('-');
        sb.append(ProfileHelper.normalizeCommunicationPart(comm.getSense()));
        addRemark(request, sb.toString());
    }

    private void addEmailRemark(PassengerDetailsRQ request, Communication comm) {
        StringBuilder sb = new StringBuilder();
        sb.append("IJET EMAIL/");
        sb.append(formatEmail(
                ProfileHelper.normalizeCommunicationPart(comm.getSense())));
        addRemark(request, sb.toString());
    }

    private static String formatEmail(String email) {
        return email.replaceAll(Pattern.quote("@"), "//")
                .replaceAll(Pattern.quote("_"), "..")
                .replaceAll(Pattern.quote("-"), "./");
    }

    /**
     * Expects the special request section and its remark request to exist already; unlike the
     * time-limit processor, it does not create them. Every remark gets code E.
     */
    private void addRemark(PassengerDetailsRQ request, String text) {
        PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
        remark.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.ALPHA_CODED);
        remark.setCode("E");
        remark.setText(text);
        request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add(remark);
    }
}
