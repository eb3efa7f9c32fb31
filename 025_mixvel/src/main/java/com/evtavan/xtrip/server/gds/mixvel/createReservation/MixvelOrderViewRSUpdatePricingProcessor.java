/*
 * Rebuilds the fares, taxes and per-segment fare data of each air product in a reservation from a
 * Mixvel order-view response. For each product the matching order item is found by its ID, or else
 * by traveller and segment list. The item's fare components are then walked in step with the
 * product's segment tariffs, and each component's pax segment refs in step with that tariff's
 * segments. Each segment gets its service class, fare basis, luggage and fare details, and each
 * component yields one ProductFare plus zero or more Tax entries. The reservation must already be
 * in the context, for example put there by MixvelOrderViewRSPreParser.
 */
package com.evtavan.xtrip.server.gds.mixvel.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.server.gds.mixvel.DataListsIndex;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.MixvelHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AmountType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.BaggageAllowanceRefType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.EligibilityFlightAssociationsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.FareComponentType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.FareDetailType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderItemType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderServiceType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxSegmentRefType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ServiceAssociationsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ServiceDefinitionAssociationType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ServiceDefinitionType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.TaxSummaryType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.TaxType;
import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.MixvelOrderViewRS;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class MixvelOrderViewRSUpdatePricingProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        com.evtavan.xtrip.common.model.booking.Reservation reservation;
        MixvelOrderViewRS mixvelOrderViewRS = ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE);
        // The index resolves service definitions and baggage allowances by ID from the response's
        // data lists, and one index is shared by all products.
        DataListsIndex index = new DataListsIndex(mixvelOrderViewRS.getResponse().getDataLists());
        OrderType order = CollectionUtil.single(mixvelOrderViewRS.getResponse().getMixOrder().getOrder());
        reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        List<Product> airProductsList = AirProductHelper.getAirProductsList(reservation);
        for (Product product : airProductsList) {
            OrderItemType orderItem = getOrderItemForProduct(order.getOrderItem(), product);
            // Fares and taxes are cleared and then rebuilt from the response, so values from an
            // earlier pricing are replaced rather than merged.
            product.getFares().clear();
            product.getTaxes().clear();
            // Fare components are paired with segment tariffs by position: the nth component
            // prices the nth tariff. Both lists must therefore be in the same order, and there
            // must be at least as many tariffs as components, or next() throws
            // NoSuchElementException.
            Iterator<SegmentTariff> stIter = product.getSegmentTariffs().iterator();
            FareDetailType fareDetail = CollectionUtil.single(orderItem.getFareDetail());
            for (FareComponentType fareComponent : fareDetail.getFareComponent()) {
                SegmentTariff st = stIter.next();
                // The same positional pairing holds between the component's pax segment refs and
                // the tariff's segments.
                Iterator<Segment> segIter = st.getSegments().iterator();
                for (String paxSegmentRefId : fareComponent.getPaxSegmentRefID()) {
                    Segment seg = segIter.next();
                    seg.setServiceClass(MixvelHelper.getClassOfService(fareComponent.getCabinType().getCabinTypeCode()));
                    seg.setFareBasis(fareComponent.getFareBasisCode());
                    // Collects baggage allowance IDs for this traveller and this segment only.
                    // Services of the traveller whose service definition ref is flight-associated
                    // with the current pax segment are resolved through the index to their
                    // definition's baggage allowance ref. Any missing link along the way drops the
                    // service, and the resulting set removes duplicates and may be empty.
                    Set<String> baggageAllowanceRefIds = orderItem.getService().stream()
                            .filter(service -> product.getTravellerGdsId().equals(service.getPaxRefID().getValue()))
                            .map(OrderServiceType::getServiceAssociations)
                            .filter(Objects::nonNull)
                            .map(ServiceAssociationsType::getServiceDefinitionRef)
                            .filter(Objects::nonNull)
                            .filter(serviceDef -> Optional.ofNullable(serviceDef.getServiceDefinitionRefFlightAssociations())
                                    .map(EligibilityFlightAssociationsType::getPaxSegmentRef)
                                    .map(PaxSegmentRefType::getPaxSegmentRefID)
                                    .map(l -> l.contains(paxSegmentRefId))
                                    .orElse(false))
                            .map(serviceDef -> index.getServiceDefinition(serviceDef.getServiceDefinitionRefID()))
                            .map(ServiceDefinitionType::getServiceDefinitionAssociation)
                            .filter(Objects::nonNull)
                            .map(ServiceDefinitionAssociationType::getBaggageAllowanceRef)
                            .filter(Objects::nonNull)
                            .map(BaggageAllowanceRefType::getBaggageAllowanceRefID)
                            .collect(Collectors.toSet());
                    seg.setLuggageInfo(MixvelHelper.buildLuggageInfo(index, baggageAllowanceRefIds));
                    seg.setFareDetails(MixvelHelper.buildFareDetails(index, baggageAllowanceRefIds, fareComponent));
                }

                com.evtavan.xtrip.common.model.booking.air.ProductFare pf = new com.evtavan.xtrip.common.model.booking.air.ProductFare();
                // The base fare takes its currency from the parsed amount; its value may later
                // grow by same-currency taxes, or the fare may be cleared.
                pf.setBaseFare(MixvelHelper.parseAmount(fareComponent.getPrice().getBaseAmount()));

                // Without an equivalent amount, the base amount's bare value is used as the
                // equivalent fare.
                if (fareComponent.getPrice().getEquivAmount() != null) {
                    pf.setEquivalentFare(fareComponent.getPrice().getEquivAmount().getValue());
                } else {
                    pf.setEquivalentFare(fareComponent.getPrice().getBaseAmount().getValue());
                }

                String fareCurrency = pf.getBaseFare().getCurrency();
                BigDecimal addFareBaseAmount = BigDecimal.ZERO;//Это сумма налогов полученных в той же валюте что и стоимость без налогов

                //Процессинг налогов
                List<String> taxCodes = new ArrayList<>();
                List<String> taxCurrencies = new ArrayList<>();
                if (fareComponent.getPrice().getTaxSummary() != null) {
                    if (fareComponent.getPrice().getTaxSummary().getTax() != null
                            && !fareComponent.getPrice().getTaxSummary().getTax().isEmpty()) {
                        for (TaxType taxType : fareComponent.getPrice().getTaxSummary().getTax()) {
                            // One-character tax codes are folded into the fare rather than kept as
                            // taxes, and their amount is added to the equivalent fare whatever its
                            // currency; longer codes become Tax rows tied to this tariff. Example:
                            // a base of 1000 RUB with taxes Q 200 RUB and YQ 300 RUB gives an
                            // equivalent fare of 1200, a base fare of 1200 RUB and one YQ tax of
                            // 300.
                            if (taxType.getTaxCode().length() == 1) {
                                BigDecimal amount = taxType.getAmount().getValue();
                                pf.setEquivalentFare(pf.getEquivalentFare().add(amount));
                                if (fareCurrency.equals(taxType.getAmount().getCurCode())) {
                                    addFareBaseAmount = addFareBaseAmount.add(amount);
                                } else {
                                    // A one-character tax in another currency is not added to the
                                    // base fare; its code and currency are kept for the warning
                                    // below.
                                    taxCodes.add(taxType.getTaxCode());
                                    taxCurrencies.add(taxType.getAmount().getCurCode());
                                }
                            } else {
                                Tax tax = createTax(taxType.getTaxCode(), taxType.getAmount());
                                tax.setSegmentTariff(st);
                                product.getTaxes().add(tax);
                            }
                        }
                    } else {
                        // Reached when the summary has no itemised taxes: the total tax amount, if
                        // present, becomes a single tax with code XT.
                        TaxSummaryType taxSummary = fareComponent.getPrice().getTaxSummary();
                        if (taxSummary != null) {
                            AmountType totalTaxAmount = taxSummary.getTotalTaxAmount();
                            if (totalTaxAmount != null) {
                                Tax tax = createTax("XT", fareComponent.getPrice().getTaxSummary().getTotalTaxAmount());
                                tax.setSegmentTariff(st);
                                product.getTaxes().add(tax);
                            }
                        }
                    }
                }

                // If any one-character tax was in a foreign currency, the base fare is dropped and
                // a warning lists the fare currency, those tax codes and their currencies. For
                // example, a Q tax in EUR on a RUB fare leaves the base fare null.
                if (!taxCurrencies.isEmpty()) {
                    pf.setBaseFare(null);
                    ctx.addMessage(MessagesHelper.createMessage(MessageType.WARNING,
                            L10nResourcesManager.getStr("BASE_FARE_WAS_NOT_SET",
                                    fareCurrency,
                                    String.join(", ", taxCodes),
                                    String.join(", ", taxCurrencies)
                            )));
                } else {
                    // Otherwise the same-currency one-character taxes are added into the base fare
                    // value; when there are none, zero is added.
                    pf.getBaseFare().setValue(pf.getBaseFare().getValue().add(addFareBaseAmount));
                }
                // Each fare is linked to its tariff, so the fares follow the tariffs' order.
                pf.setSegmentTariff(st);
                product.getFares().add(pf);
            }
        }
    }

    /**
     * When the product has a GDS ID, the order item is found by its OrderItemID. Otherwise the
     * item must list the traveller in its fare detail's pax refs, and its fare components' pax
     * segment refs, flattened in order, must equal the product's segment GDS IDs in the same
     * order. For example, components [S1,S2] and [S3] match segments S1,S2,S3 but not S3,S1,S2.
     */
    private static OrderItemType getOrderItemForProduct(List<OrderItemType> orderItems, Product product) {
        if (product.getGdsId() != null) {
            return Streams.single(orderItems.stream().filter(item -> product.getGdsId().equals(item.getOrderItemID())));
        }
        //Без идентификатора продукта ищем позицию по пассажиру и списку сегментов
        return Streams.single(orderItems.stream()
                .filter(orderItem -> CollectionUtil.single(orderItem.getFareDetail()).getPaxRefID().contains(product.getTravellerGdsId()))
                .filter(orderItem -> CollectionUtil.single(orderItem.getFareDetail()).getFareComponent().stream()
                        .map(FareComponentType::getPaxSegmentRefID)
                        .flatMap(Collection::stream)
                        .collect(Collectors.toList())
                        .equals(
                                AirProductHelper.getProductSegmentsStream(product)
                                        .map(Segment::getGdsId)
                                        .collect(Collectors.toList())
                        )
                ));
    }

    /**
     * The equivalent amount is the bare value, while the amount is parsed from the same AmountType
     * by MixvelHelper.parseAmount, which keeps the currency.
     */
    private static Tax createTax(String taxCode, AmountType amountType) {
        Tax tax = new Tax();
        tax.setEquivalentAmount(amountType.getValue());
        tax.setCode(taxCode);
        tax.setAmount(MixvelHelper.parseAmount(amountType));
        return tax;
    }
}
