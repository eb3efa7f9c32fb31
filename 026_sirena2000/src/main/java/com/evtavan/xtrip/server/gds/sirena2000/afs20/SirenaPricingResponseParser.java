/*
 * Reads a Sirena pricing answer from the message context, picks one fare variant by list position
 * as configured, and writes its price as a double into the AFS pricing value of every product in
 * context. configure must run before process, because process depends on the variant-price and
 * with-taxes settings it stores.
 */
package com.evtavan.xtrip.server.gds.sirena2000.afs20;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.ibus.afs20.IBusGdsAfsKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AbstractPricingAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.PricingRouteAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * TODO в настоящее время заполняется только pricing
 */
public class SirenaPricingResponseParser extends BaseProcessor {

    /**
     * Holds "min" or "max". Any other value makes process throw a developer Xeption. A missing
     * parameter leaves it null, so the equals call in process throws NullPointerException.
     */
    private String variantPrice;
    private boolean withTaxes;

    @Override
    public void configure(Map<String, String> parameters) {
        variantPrice = parameters.get("variant-price");
        // Boolean.parseBoolean ignores case and returns false for null or any text other than
        // "true", so an absent with-taxes parameter passes false to
        // SirenaAfsHelper.getVariantPrice.
        withTaxes = Boolean.parseBoolean(parameters.get("with-taxes"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        PricingRouteAnswer response = (PricingRouteAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        List<AbstractPricingAnswer.Variant> variants = response.getVariants();
        AbstractPricingAnswer.Variant variant;
        // The choice rests only on list position: "max" takes the last variant and "min" the
        // first. An empty variant list makes either get call throw IndexOutOfBoundsException.
        if (variantPrice.equals("max")) {
            variant = variants.get(variants.size() - 1);
        } else if (variantPrice.equals("min")) {
            variant = variants.get(0);
        } else {
            throw Xeption.forDeveloper("misconfiguration, variant-price should be in ('min', 'max') but was {0}", variantPrice);
        }
        Double value = SirenaAfsHelper.getVariantPrice(variant, withTaxes).doubleValue();
        AFSType afsType = (AFSType) ctx.getMandatoryObject(IBusGdsAfsKeys.AFS_TYPE);
        Boolean isTicketing = (Boolean) ctx.getMandatoryObject(IBusGdsAfsKeys.AFS_IS_TICKETING);
        Collection<Product> products = (Collection<Product>) ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCTS);
        // Every product receives the same value, and the AFS type and ticketing flag from context
        // are passed to the helper with it.
        for (Product product : products) {
            StatisticsHelper.smartSetPricingAfsValue(product, afsType, isTicketing, value);
        }
    }
}
