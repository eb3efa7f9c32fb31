/*
 * Extracts a price from the text output of a pricing command stored in the context. It passes that
 * price, with the AFS type and ticketing flag, to the statistics helper for the product. Output
 * that doesn't fit the pattern raises a developer-facing Xeption that carries the whole response.
 */
package com.evtavan.xtrip.server.gds.sabre.afs20;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.ibus.afs20.IBusGdsAfsKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SabreAfsWPNIOutputParser extends BaseProcessor {
    /**
     * The pattern lazily skips to the first OPTION 1, then to the first TOTAL FARE after it, then
     * past non-digit, non-dot characters, and captures the run of digits and dots that follows.
     * DOTALL lets the match cross lines. For example, "OPTION 1 ... TOTAL FARE USD 245.60 ..."
     * captures 245.60.
     */
    private static final Pattern PATTERN = Pattern.compile(".*?"+Pattern.quote("OPTION 1")+".*?"+Pattern.quote("TOTAL FARE")+"[^0-9\\.]+([0-9\\.]+).*", Pattern.DOTALL|Pattern.MULTILINE);
    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        var accountCtr = (EntityContainer<SabreGdsAccount>)ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        String response = (String) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
        Matcher matcher = PATTERN.matcher(response);
        if(!matcher.matches()){
            throw Xeption.forDeveloper("WPNI output didn't match pattern: {0}",response);
        }
        // A capture that is not a valid decimal, such as a lone dot, makes this constructor throw
        // NumberFormatException.
        BigDecimal value = new BigDecimal(matcher.group(1));
        AFSType afsType = (AFSType) ctx.getMandatoryObject(IBusGdsAfsKeys.AFS_TYPE);
        Boolean isTicketing = (Boolean) ctx.getMandatoryObject(IBusGdsAfsKeys.AFS_IS_TICKETING);
        Product product = (Product) ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        StatisticsHelper.smartSetPricingAfsValue(product, afsType, isTicketing, value.doubleValue());
    }
}
