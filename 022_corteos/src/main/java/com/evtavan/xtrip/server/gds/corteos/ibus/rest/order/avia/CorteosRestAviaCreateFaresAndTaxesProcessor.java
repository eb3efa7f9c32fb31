/*
 * Fills the product's fares and taxes from the Corteos mask and itinerary held in the message
 * context. The mask base price becomes both the base fare (as money in the equivalent currency)
 * and the equivalent fare. Taxes come from two sources: per-tax entries parsed from the
 * itinerary's native GDS XML (Amadeus or Sirena layouts), or one summary entry built from the mask
 * tax price. The parsed list is kept only when its equivalent total equals the mask tax price.
 * Fares and taxes are cleared first, so the product always ends up reflecting only this mask.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.AirProductTaxHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia.CorteosRestItinerary;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia.CorteosRestMask;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public class CorteosRestAviaCreateFaresAndTaxesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosRestItinerary itinerary = ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_ITINERARY);
        CorteosRestMask mask = ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_MASK);
        Product product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        GdsName gdsName = ctx.getObject(IbusCorteosContextKeys.GDS_NAME);
        String equivCurrency = DictHelper.getEquivCurrency();
        // Clearing before the null check means a mask without a base price leaves the product with
        // no fares at all, rather than keeping stale ones.
        product.getFares().clear();
        if (mask.getBasePrice() != null) {
            AirProductHelper.setBaseFare(product, MoneyHelper.buildMoney(mask.getBasePrice(), equivCurrency));
            product.setGdsCurrency(equivCurrency);
            AirProductHelper.setEquivalentFare(product, mask.getBasePrice());
        }
        // Taxes are cleared unconditionally, so when MiscUtil.isZero reports the mask tax price as
        // zero the product ends with an empty tax list.
        product.getTaxes().clear();
        if (!MiscUtil.isZero(mask.getTaxPrice(), true)) {
            // Yields an empty list when the GDS name or native data is missing or the GDS is
            // unsupported; an empty list then fails the total check and falls back to the summary
            // tax.
            List<Tax> gdsTaxes = parseGdsTaxes(gdsName, itinerary.getNativeData(), product.getSystemNumber());
            // GDS taxes are used only when their total matches the mask; otherwise a single summary tax is stored
            if (!MiscUtil.equals(mask.getTaxPrice(), AirProductTaxHelper.getEquivalentTaxesAmount(gdsTaxes))) {
                // For example, a mask tax price of 1500 against parsed taxes of 1000 and 400
                // (total 1400) gives one tax coded TAXES with amount and equivalent amount 1500.
                Tax productTax = new Tax();
                product.getTaxes().add(productTax);
                productTax.setCode("TAXES");
                productTax.setAmount(MoneyHelper.buildMoney(mask.getTaxPrice(), equivCurrency));
                productTax.setEquivalentAmount(mask.getTaxPrice());
            } else {
                product.getTaxes().addAll(gdsTaxes);
            }
        }
    }


    /**
     * Picks the parser by GDS name; only AMADEUS and SIRENA produce taxes, and every other name
     * gives an empty list.
     */
    private List<Tax> parseGdsTaxes(GdsName gdsName, Element element, String productNumber) {
        if (gdsName == null || element == null) return Collections.emptyList();
        switch (gdsName) {
            case AMADEUS -> {
                return parseAmadeusTaxes(element);
            }
            case SIRENA -> {
                return parseSirenaTaxes(element, productNumber);
            }
            default -> {
                return Collections.emptyList();
            }
        }
    }


    private List<Tax> parseAmadeusTaxes(Element element) {
        // Without a ticket-processing reply in the native data there is nothing to read, so an
        // empty list is returned.
        Element replyElement = XmlUtil.getElement(element, "Tickets/Ticket_ProcessETicketReply");
        if (replyElement == null) return Collections.emptyList();
        List<Tax> result = new ArrayList<>();
        // The rate is stored both as the amount in its own currency and as the equivalent amount,
        // so the comparison with the mask tax price sums these raw rates.
        for (Element taxElement : XmlUtil.getElements(replyElement, "documentGroup/taxInfo/taxDetails")) {
            BigDecimal amount = XHelper.readBigDecimal(taxElement, "rate");
            String currencyCode = XHelper.readString(taxElement, "currencyCode");
            String code = XHelper.readString(taxElement, "type");
            // Entries lacking a rate or a type code are skipped rather than failing the whole
            // parse.
            if (amount != null && !TextUtil.isBlank(code)) {
                Tax tax = new Tax();
                tax.setCode(code);
                tax.setAmount(MoneyHelper.buildMoney(amount, currencyCode));
                tax.setEquivalentAmount(amount);
                result.add(tax);
            }
        }
        return result;
    }

    private List<Tax> parseSirenaTaxes(Element element, String productNumber) {
        // Taxes are grouped by the price element's ticket attribute; a missing attribute becomes a
        // null key, which HashMap accepts, so such taxes share one group.
        Map<String, List<Tax>> ticketNumberToTaxes = new HashMap<>();
        for (Element sirenaElement : XmlUtil.getElements(element, "sirena_container/sirena")) {
            for (Element priceElement : XmlUtil.getElements(sirenaElement, "answer/order/pnr/prices/price")) {
                String ticketNumber = XHelper.readString(priceElement, "@ticket");
                for (Element taxElement : XmlUtil.getElements(priceElement, "taxes/tax")) {
                    BigDecimal amount = XHelper.readBigDecimal(taxElement, "value");
                    String currencyCode = XHelper.readString(taxElement, "value@currency");
                    String code = XHelper.readString(taxElement, "code");
                    if (amount != null && !TextUtil.isBlank(code)) {
                        Tax tax = new Tax();
                        tax.setCode(code);
                        tax.setAmount(MoneyHelper.buildMoney(amount, currencyCode));
                        tax.setEquivalentAmount(amount);
                        // A ticket number seen in several sirena or price elements collects all
                        // their taxes into one list.
                        ticketNumberToTaxes.computeIfAbsent(ticketNumber, t -> new ArrayList<>()).add(tax);
                    }
                }
            }
        }
        List<Tax> taxes;
        // With more than two ticket groups the product's system number selects a group, falling
        // back to the first one; with one or two groups the first is taken without any lookup.
        // "First" follows HashMap iteration order, not document order.
        if (ticketNumberToTaxes.size() > 2) {
            taxes = ticketNumberToTaxes.get(productNumber);
            if (taxes == null) taxes = CollectionUtil.head(ticketNumberToTaxes.values());
        } else {
            taxes = CollectionUtil.head(ticketNumberToTaxes.values());
        }
        List<Tax> result = new ArrayList<>();
        if (taxes != null) {
            // taxes with the same code are merged into one entry
            for (Tax tax : taxes) {
                // Linear search over the merged result; e.g. YQ 100 followed by YQ 50 gives a
                // single YQ entry of 150, with both amount and equivalent amount updated on the
                // first YQ object.
                Tax taxWithSameCode = result.stream().filter(t -> TextUtil.isSame(t.getCode(), tax.getCode())).findFirst().orElse(null);
                if (taxWithSameCode != null) {
                    taxWithSameCode.getAmount().setValue(MiscUtil.sum(taxWithSameCode.getAmount().getValue(), tax.getAmount().getValue()));
                    taxWithSameCode.setEquivalentAmount(MiscUtil.sum(taxWithSameCode.getEquivalentAmount(), tax.getEquivalentAmount()));
                } else {
                    result.add(tax);
                }
            }
        }
        return result;
    }
}
