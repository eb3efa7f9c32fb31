/*
 * Reconciles the special service requests on every air segment of the reservation with the Sabre
 * reservation response held in the message context. For each product, segment tariff and segment,
 * SabreSsrHelper.getSsrData supplies a pair of request and response entries keyed by SSR type. The
 * matching segment SSR is found or created, and its request text, response text and status are
 * then updated.
 */
package com.evtavan.xtrip.server.gds.sabre.ssr;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SpecialServiceRequest;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.SpecialServiceRequestDict;
import com.evtavan.xtrip.common.model.dict.SpecialServiceRequestStatus;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

public class UpdateSsrsProcessor extends BaseProcessor{

	/**
	 * Action codes that count as confirmation; a response entry with any other code marks the SSR
	 * REJECTED.
	 */
	private final static Set<String> CONFIRMED_STATUSES = new HashSet<>(Arrays.asList("SS","HK","KK"));

	@Override
	public void process(MessageContext ctx) throws Exception {
		GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		for (Product product : GDSHelper.getProducts(reservation)) {
			for (SegmentTariff st : product.getSegmentTariffs())
				for (Segment s : st.getSegments()) {
					Map<DictionaryReference<SpecialServiceRequestDict>, MiscUtil.Pair<SsrInner, SsrInner>> ssrData = SabreSsrHelper.getSsrData(response, product, s);
					for (Map.Entry<DictionaryReference<SpecialServiceRequestDict>, MiscUtil.Pair<SsrInner, SsrInner>> entry : ssrData.entrySet()){
						SpecialServiceRequest ssr = GDSHelper.findSsr(s, entry.getKey());
						// A type with no SSR on the segment yet gets a new one, stamped with the
						// current time and appended, so later runs update it instead of adding a
						// duplicate.
						if (ssr == null){
							ssr = new SpecialServiceRequest();
							ssr.setType(entry.getKey());
							ssr.setRequestDate(new Date());
							s.getSsrs().add(ssr);
						}
						// The first element of the pair is the request; its full text always
						// overwrites the stored request text.
						ssr.setRequestFreeText(entry.getValue().getFirst().getFullText());
						SsrInner ssrResponse = entry.getValue().getSecond();
						if (ssrResponse != null){
							String responseFreeText = ssrResponse.getFullText();
							Matcher ssrFreeTextMatcher = SabreSsrHelper.SSR_FREE_TEXT_PATTERN.matcher(responseFreeText);
							// A response text that does not fully match SSR_FREE_TEXT_PATTERN
							// aborts the whole run, but SSRs updated in earlier iterations stay
							// changed.
							if (!ssrFreeTextMatcher.matches()){
								throw Xeption.forDeveloper("ssr free text pattern mismatch: {0}", responseFreeText);
							}
							if (CONFIRMED_STATUSES.contains(ssrResponse.getActionCode())){
								ssr.setStatus(SpecialServiceRequestStatus.CONFIRMED);
							}else{
								ssr.setStatus(SpecialServiceRequestStatus.REJECTED);
							}
							ssr.setResponseFreeText(responseFreeText);
						}else{
							// With no response entry the SSR becomes PENDING, and any response
							// text stored by an earlier run is left in place.
							ssr.setStatus(SpecialServiceRequestStatus.PENDING);
						}
					}
				}
		}
	}



}
