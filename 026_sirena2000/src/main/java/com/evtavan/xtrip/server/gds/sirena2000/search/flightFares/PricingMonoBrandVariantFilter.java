/*
 * Drops from the mono-brand pricing answer in the context each variant whose requested brands are
 * null, empty or whitespace only. The answer's own variant list is edited in place through its
 * iterator, so that list must support removal. A null variant list is left as it is.
 */
package com.evtavan.xtrip.server.gds.sirena2000.search.flightFares;

import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AbstractPricingAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.PricingMonoBrandAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Iterator;

import org.apache.commons.lang.StringUtils;

public class PricingMonoBrandVariantFilter extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		PricingMonoBrandAnswer answer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
		if(answer.getVariants() != null) {
			Iterator<AbstractPricingAnswer.Variant> iter = answer.getVariants().iterator();
			while(iter.hasNext()) {
				AbstractPricingAnswer.Variant variant = iter.next();
				if(StringUtils.isBlank(variant.getRequestedBrands())) {
					iter.remove();
				}
			}
		}
	}

}
