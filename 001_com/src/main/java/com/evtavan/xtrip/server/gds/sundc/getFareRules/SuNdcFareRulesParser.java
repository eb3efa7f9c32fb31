/*
 * Extracts the fare rule text for one passenger type on one segment from an offer price response.
 * A serialized search context taken from the message context supplies the segment index and the
 * passenger type code. The passenger IDs of that type select offer items, and those items' fare
 * components on the chosen segment yield one price class reference. The non-blank descriptions of
 * that price class become FareRuleParagraph entries stored under FARE_RULES.
 */
package com.evtavan.xtrip.server.gds.sundc.getFareRules;

import com.evtavan.xtrip.common.gds.model.FareRuleParagraph;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcRemarkSearchContext;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.iata.iata._2015._00._2018_2.iata_offerpricers.DescType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.FareComponentType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.FareDetailType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.IATAOfferPriceRS;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.OfferItemType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.PaxType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.PriceClassType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.Service1Type;

public class SuNdcFareRulesParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        IATAOfferPriceRS rs = (IATAOfferPriceRS) ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        String contextStr = (String) ctx.getMandatoryObject(IBusGdsContextKeys.FARE_REMARKS_SEARCH_CONTEXT);
        SuNdcRemarkSearchContext context = new SuNdcRemarkSearchContext();
        // The context arrives as a string and is filled into a fresh object here, so its format
        // must match SuNdcRemarkSearchContext.
        XUtil.fromString(contextStr, context);
        // The segment index is a zero-based position in the pax segment list; an index past its
        // end makes get throw.
        String paxSegmentID = rs.getResponse().getDataLists().getPaxSegmentList()
                .getPaxSegment().get(context.getSegmentIndex()).getPaxSegmentID();
        // A set because several passengers can share a type code, for example two adults give two
        // IDs, and an item referencing either of them is kept.
        Set<String> paxRefIDs = rs.getResponse().getDataLists().getPaxList()
                .getPax().stream()
                .filter(p -> context.getPtc().equals(p.getPTC()))
                .map(PaxType::getPaxID)
                .collect(Collectors.toSet());

        // distinct collapses repeats, so if two adult items both point at price class PC1 the
        // stream holds PC1 once; each matching item's fare detail list goes through
        // CollectionUtil.single.
        String priceClassRefId = Streams.single(rs.getResponse().getPricedOffer().getOfferItem().stream()
                .filter(offerItem -> offerItem.getService().stream()
                        .map(Service1Type::getPaxRefID)
                        .flatMap(Collection::stream)
                        .anyMatch(paxRefIDs::contains))
                .map(OfferItemType::getFareDetail)
                .map(CollectionUtil::single)
                .map(FareDetailType::getFareComponent)
                .flatMap(Collection::stream)
                .filter(fareComponent -> fareComponent.getPaxSegmentRefID().contains(paxSegmentID))
                .map(FareComponentType::getPriceClassRefID)
                .distinct());

        List<FareRuleParagraph> result = new ArrayList<>();
        // Null price class entries are skipped before the ID comparison, which calls equals on the
        // reference found above.
        rs.getResponse().getDataLists().getPriceClassList().getPriceClass().stream()
                .filter(Objects::nonNull)
                .filter(pc -> priceClassRefId.equals(pc.getPriceClassID()))
                .map(PriceClassType::getDesc)
                .flatMap(Collection::stream)
                .map(this::toFareRule)
                .filter(Objects::nonNull)
                .forEach(result::add);
        ctx.putObject(IBusGdsContextKeys.FARE_RULES, result);
    }

    /**
     * Blank descriptions map to null and are dropped by the caller's filter, so the result holds
     * only paragraphs with text and is empty if none have any.
     */
    private FareRuleParagraph toFareRule(DescType rule) {
        if (TextUtil.isBlank(rule.getDescText())) {
            return null;
        }
        FareRuleParagraph frp = new FareRuleParagraph();
        frp.setContent(rule.getDescText());
        return frp;
    }
}
