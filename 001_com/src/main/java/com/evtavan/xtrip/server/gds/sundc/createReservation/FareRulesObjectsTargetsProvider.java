/*
 * Produces one target per fare info of each flight segment, in segment order, from the flight in
 * the reservation creation parameters. Each target pairs a serialized remark search context with
 * that fare info's rule texts wrapped as paragraphs. The context names the passenger type code and
 * the zero-based index of the segment. The pairs have the same shape that
 * FareRulesObjectsDecomposer reads.
 */
package com.evtavan.xtrip.server.gds.sundc.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.FareRuleParagraph;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcRemarkSearchContext;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.sundc.SuNdcCustomPropertiesHelper;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class FareRulesObjectsTargetsProvider extends BaseTargetsProvider<MiscUtil.Pair<String, List<FareRuleParagraph>>> {

    @Override
    public Collection<MiscUtil.Pair<String, List<FareRuleParagraph>>> getTargets(MessageContext ctx) throws Exception {
        List<MiscUtil.Pair<String, List<FareRuleParagraph>>> result = new ArrayList<>();
        GdsReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        Flight flight = parameters.getFlight();
        // The index starts at 0 and grows only after all fare infos of a segment are done. Two
        // segments with three passenger types each give six pairs: three with index 0 and three
        // with index 1.
        int segmentIndex = 0;
        for(FlightSegment flightSegment : FlightHelper.getSegments(flight)){
            for(FareInfo fareInfo : flightSegment.getFareInfos()){
                String ptc = SuNdcHelper.getNativeCodeSuNdc(fareInfo.getPassengerType());
                SuNdcRemarkSearchContext remarkSearchContext = new SuNdcRemarkSearchContext();
                // The UID stays null, so only the passenger type code and segment index
                // distinguish the contexts.
                remarkSearchContext.setUid(null);
                remarkSearchContext.setPtc(ptc);
                remarkSearchContext.setSegmentIndex(segmentIndex);
                // Each custom-property rule text becomes one paragraph with that text as its
                // content, keeping the order of the texts.
                List<FareRuleParagraph> rules = SuNdcCustomPropertiesHelper.getFareRules(fareInfo).stream().map(text -> {
                    FareRuleParagraph frp = new FareRuleParagraph();
                    frp.setContent(text);
                    return frp;
                }).collect(Collectors.toList());
                // The context is serialized to a string with XSUtil, and that string is the pair's
                // first element.
                result.add(new MiscUtil.Pair<>(XSUtil.toString(remarkSearchContext), rules));
            }
            segmentIndex++;
        }
        return result;
    }
}
