/*
 * Traces hotel aggregator calls. It supplies a builder that titles traced HotelOffer items and
 * adds the GDS account name from the context to the traced part's name.
 */
package com.evtavan.xtrip.server.hotels2.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.BaseGdsTracingPartAdvice;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.hotels2.model.HotelOffer;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class GdsTracingHotelPartAdvice extends BaseGdsTracingPartAdvice {
    
    @Override
    protected GdsTracingItemBuilder createBuilder() {
        return new GdsTracingOfferItemBuilder();
    }
    
    @Override
    protected String composePartName(String name, MessageContext ctx){
        // With no account in the context, the name is unchanged; otherwise, e.g., name "Search"
        // with account "Main" gives "Search (Main)".
        EntityContainer<HotelsAggregatorGdsAccount> gdsAccountCtr = ctx.getObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        return (gdsAccountCtr != null ? name + " (" + gdsAccountCtr.getEntity().getName() + ")"
                : name);
    }

    public static class GdsTracingOfferItemBuilder extends GdsTracingItemBuilder<HotelOffer> {
        
        @Override
        protected String getTitle(HotelOffer offer) {
            // A null offer gets a null title, not an empty one.
            if(offer == null){
                return null;
            }
            // Joins the sub-provider caption, hotel card number and room name with "-", dropping
            // null or blank parts. For example, no sub-provider, card "123" and room "Double" give
            // "123-Double". If every part is blank, the title is "".
            List<String> caption = Stream.of(offer.getSubProvider() != null ? offer.getSubProvider().getCaption() : null, 
                    offer.getHotelCardNumber(), 
                    offer.getRoomName())
                    .filter(TextUtil::nonBlank)
                    .collect(Collectors.toList());
            return String.join("-", caption);
        }
    }
}
