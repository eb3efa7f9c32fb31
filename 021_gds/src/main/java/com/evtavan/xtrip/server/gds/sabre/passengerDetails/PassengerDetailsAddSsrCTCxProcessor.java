/*
 * Adds contact SSRs for one traveller, all tied to the traveller's name number: a CTCM entry for
 * each mobile or cell number and a CTCE entry for each email address. When none of the traveller's
 * communications produce an entry and the passenger type takes a seat, one CTCR entry saying the
 * information was refused is added instead. buildSsrCTCxText picks the code and text for each
 * communication and returns null for other types, which process skips.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

public class PassengerDetailsAddSsrCTCxProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        GdsTraveller gdsTraveller = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_TRAVELLER);
        Traveller traveller = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLER);
        String nameNumber = ctx.getMandatoryObject(IBusGdsSabreContextKeys.NAME_NUMBER);
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        boolean hasCtcx = false;
        for(Communication comm: traveller.getCommunications()){
            MiscUtil.Pair<String, String> data = buildSsrCTCxText(comm);
            if(data!=null){
                hasCtcx = true;
                PassengerDetailsHelper.addSsr(data.getFirst(), null, nameNumber, data.getSecond(),
                        request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());
            }
        }
        // An empty communications list, or one holding only other types, leaves hasCtcx false, so
        // that traveller gets the CTCR entry unless the type is without seat.
        if(!hasCtcx&&!GdsDictHelper.isWithoutSeat(gdsTraveller.getPassengerType()))
            PassengerDetailsHelper.addSsr("CTCR", null, nameNumber, "REFUSED TO PROVIDE INFORMATION",
                    request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());

    }

    private static MiscUtil.Pair<String, String> buildSsrCTCxText(Communication comm){
        if(comm.getType()==CommunicationType.MOBILE||comm.getType()==CommunicationType.CELL) {
            StringBuilder sb = new StringBuilder(48);
            // The phone text is the normalized country, city and number parts joined with no
            // separator.
            sb.append(ProfileHelper.normalizeCommunicationPart(comm.getCountryCode()));
            sb.append(ProfileHelper.normalizeCommunicationPart(comm.getCityCode()));
            sb.append(ProfileHelper.normalizeCommunicationPart(comm.getSense()));
            return new MiscUtil.Pair<>("CTCM", sb.toString());
        }
        else if(comm.getType()==CommunicationType.EMAIL) {
            return new MiscUtil.Pair<>("CTCE", buildEmail(comm));
        }
        else
            return null;
    }

    private static String buildEmail(Communication comm){
        StringBuilder sb = new StringBuilder(25);
        // After normalization each underscore becomes two dots, each @ becomes two slashes and
        // each hyphen becomes dot-slash, so a_b-c@d becomes a..b./c//d; none of these patterns is
        // special in a regex.
        sb.append(ProfileHelper.normalizeCommunicationPart(comm.getSense())
                .replaceAll("_", "..")
                .replaceAll("@", "//")
                .replaceAll("-", "./"));
        return sb.toString();
    }
}
