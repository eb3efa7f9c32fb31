/*
 * Turns one air-ticket product from the message context into an AirProductExport and appends it to
 * the booking export root. updateProductExport copies the data in a fixed order: header fields,
 * flattened segments, fare, tax and fee amounts, forms of payment per contract relation,
 * commission and service-fee totals, and trailing references. It relies on the private converters
 * and the fare-summing helpers further down. When the context maps the product to an earlier air
 * product, that product is exported the same way into a separate object only for comparison, and
 * the result sets the modified flag. Every money conversion receives one negate flag that is
 * derived from the product status.
 */
package com.evtavan.xtrip.server.model.export.standard.booking.air;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseCommission;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BaseTicketProduct;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.SpecialServiceRequest;
import com.evtavan.xtrip.common.model.booking.TechStopInfo;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TransportationType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.TripartiteContractDetails;
import com.evtavan.xtrip.common.model.booking.TripartitePublicFareDiscount;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.OBFee;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.LuggageUnits;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AirProductExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AirProductFareExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AirProductFopExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AirProductLuggageExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AirProductOBFeeExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AirProductSegmentExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AirProductSpecialServiceRequestExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AirProductTaxExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AirProductTechStopInfoExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AirProductTravellerExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AirProductTripartiteContractDetailsExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AirProductTripartitePublicFareDiscountExport;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopComponentExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReferenceItemExport;
import com.evtavan.xtrip.common.model.export.booking.v2.RelatedTicket;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper;
import com.evtavan.xtrip.server.model.export.standard.booking.BookingXmlExportHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Declares no fields, so every input comes from the MessageContext given to process and every
 * output goes into the export root taken from that context.
 */
public class BookingExportAirFillProductHeaderProcessor extends BaseProcessor {
    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) throws Exception {
        Product product = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        BookingFileExport root = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        BookingXmlExportSettings settings = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORT_SETTINGS);
        BookingXmlExportSettings previousSettings =
                ctx.getMandatoryObject(IBusStandardContextKeys.PREVIOUS_EXPORT_SETTINGS);
        Map<BaseProduct, BaseProduct> productMap = ctx.getMandatoryObject(IBusBookingContextKeys.VALID_PRODUCTS);
        // The new export is added to the root's product list before it is filled, so the root
        // already holds it while updateProductExport runs.
        AirProductExport productExport = new AirProductExport();
        root.getProducts().add(productExport);
        updateProductExport(productExport, product);
        AirProductExport previousProductExport = null;
        // The map value for this product is treated as its previous version. If the key is absent
        // or the value is not an air Product, previousProductExport stays null and the comparison
        // below receives null for that side.
        BaseProduct previousProduct = productMap.get(product);
        if (previousProduct instanceof Product) {
            previousProductExport = new AirProductExport();
            updateProductExport(previousProductExport, (Product) previousProduct);
        }
        // Both sides go through the same updateProductExport, so the comparison sees two exports
        // built by identical rules. The old and new settings are passed too, which lets the helper
        // account for a settings change.
        productExport.setModified(BookingXmlExportHelper.isBaseEntityExportModified(productExport,
                previousProductExport, settings, previousSettings));
    }

    @SuppressWarnings("unchecked")
    private void updateProductExport(AirProductExport productExport, Product product) throws Exception {
        ProductStatus status = product.getStatus();
        // negate is true only for EXCHANGE, REFUND and VOID. For example, a REFUND product passes
        // true into every fare, tax, fee, FOP and commission conversion below, while a SELL
        // product passes false.
        boolean negate = ProductStatus.EXCHANGE.equals(status) || ProductStatus.REFUND.equals(status) ||
                ProductStatus.VOID.equals(status);
        productExport.setCategory(MetadataBasedExportHelper.convertEnum(product.getProductCategory()));
        productExport.setUid(product.getUid());
        productExport.setBlankType(MetadataBasedExportHelper.convertDictionary(product.getBlankType()));
        productExport.setStatus(MetadataBasedExportHelper.convertEnum(status));
        productExport.setTariffType(MetadataBasedExportHelper.convertEnum(product.getTariffType()));
        productExport.setTransportationType(convertTransportationType(product));
        productExport.setMcoCategory(MetadataBasedExportHelper.convertEnum(product.getMcoCategory()));
        productExport.setBlankOwnerNumber(product.getBlankOwnerNumber());
        productExport.setBlankOwner(MetadataBasedExportHelper.convertOrganization(product.getBlankOwnerRef()));
        productExport.setValidatingCarrierNumber(product.getCarrierNumber());
        // The validating carrier code is resolved through the dictionary cache by findAirlineCode,
        // so an unresolved carrier reference yields a null code.
        productExport.setValidatingCarrierCode(findAirlineCode(product.getCarrier()));
        productExport.setTicketNumber(product.getSystemNumber());
        productExport.setConjunctionCount(product.getConjCount());
        productExport.setETicket(product.isEticket());
        MetadataBasedExportHelper.convertStringCollection(productExport.getScns(), product.getScns());
        // The supplier reference is taken from AirProductHelper rather than read from the product
        // directly.
        EntityReference<Organization> supplierRef = AirProductHelper.getSupplier(product);
        productExport.setSupplier(MetadataBasedExportHelper.convertSupplier(supplierRef));
        productExport.setIssueDate(product.getIssueDate());
        productExport.setAgency(MetadataBasedExportHelper.convertOrganization(AirProductHelper.getAgency(product)));
        productExport.setValidator(product.getValidatorCode());
        productExport.setSubagency(
                MetadataBasedExportHelper.convertOrganization(AirProductHelper.getSubagency(product)));
        productExport.setSalesPoint(MetadataBasedExportHelper.convertSalesPoint(product.getSalesPoint()));
        productExport.setCashier(MetadataBasedExportHelper.convertPerson(product.getCashier()));
        productExport.setTraveller(convertTraveller(product));
        // The record locator and, at the end of this method, the GDS name are both derived from
        // the product's reservation by the same helper class.
        productExport.setPnr(CommonReservationGdsNameInfoHelper.getExport1CRecordLocator(product.getReservation()));
        productExport.setPcc(product.getPcc());
        productExport.setTourCode(product.getTourCode());
        // A product without a ticket type is exported as OWN, so this field is never left empty
        // for a missing value.
        productExport.setTicketType(MetadataBasedExportHelper
                .convertEnum(product.getTicketType() != null ? product.getTicketType() : TicketType.OWN));
        productExport.setLuggage(convertLuggage(product.getLuggageWeight(), product.getLuggageUnits()));
        productExport.setComments(product.getComments());
        // REFUND and EXCHANGE products export only the forced-refund flag, and every other status
        // exports only the duplicate flag. The two flags are never set together here.
        if (ProductStatus.REFUND == status || ProductStatus.EXCHANGE == status) {
            productExport.setForced(product.isForcedRefund());
        } else {
            productExport.setDuplicate(product.isDuplicate());
        }
        // The exchange ticket number is the previous product's system number, and it is set only
        // when that previous product has EXCHANGE status.
        if (product.getPreviousProduct() != null &&
                product.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE) {
            productExport.setExchangeTicketNumber(product.getPreviousProduct().getSystemNumber());
        }
        // Segments from all segment tariffs are flattened into one export list, in tariff order
        // and then segment order within each tariff.
        for (SegmentTariff segmentTariff : product.getSegmentTariffs()) {
            // first is reset for each tariff. A tariff with segments A and B exports
            // connectedSegment false for A and true for B, and the next tariff's first segment is
            // false again.
            boolean first=true;
            for (Segment segment : segmentTariff.getSegments()) {
                AirProductSegmentExport segmentExport = new AirProductSegmentExport();
                segmentExport.setCouponNumber(segment.getRecordNumber());
                // A segment's own default code system is used alone. Without one, the fixed list
                // IATA, ISO, ISO_ALPHA3, CRT is passed in that order to the location and airline
                // code lookups below.
                CodeSystem[] codeSystems = segment.getDefaultCodeSystem() == null ?
                        new CodeSystem[]{CodeSystem.IATA, CodeSystem.ISO, CodeSystem.ISO_ALPHA3,
                                CodeSystem.CRT} :
                        new CodeSystem[]{segment.getDefaultCodeSystem()};
                segmentExport.setDepartureLocation(
                        MetadataBasedExportHelper.convertLocation(segment.getDepartureLocation()));
                segmentExport
                        .setArriveLocation(MetadataBasedExportHelper.convertLocation(segment.getArriveLocation()));
                segmentExport.setDepartureLocationCode(
                        MetadataBasedExportHelper.getLocationCode(segment.getDepartureLocation(), codeSystems));
                segmentExport.setArriveLocationCode(
                        MetadataBasedExportHelper.getLocationCode(segment.getArriveLocation(), codeSystems));
                segmentExport
                        .setAirline(MetadataBasedExportHelper.convertAirline(segment.getAirline(), codeSystems));
                segmentExport.setFlightNo(segment.getFlightNo());
                // The class-of-service code string wins when it is not blank. Otherwise the plain
                // class-of-service value is exported.
                segmentExport.setClassOfService(!TextUtil.isBlank(segment.getClassOfSvcCode()) ?
                        segment.getClassOfSvcCode() : segment.getClassOfService());
                // The service class is exported through its toString, or as null when it is
                // absent.
                segmentExport
                        .setServiceClass(segment.getServiceClass() != null ? segment.getServiceClass().toString() :
                                null);
                segmentExport.setDepartureDate(segment.getStartDate());
                segmentExport.setSeatNo(segment.getSeatNo());
                segmentExport.setFareBasis(segment.getFareBasis());
                segmentExport.setConnectedSegment(!first);
                first=false;
                segmentExport.setArriveDate(segment.getEndDate());
                // Luggage text is always rendered with the English locale, so the output does not
                // depend on the server's default locale.
                segmentExport.setLuggage(
                        AirProductHelper.luggageInfoToSring(segment.getLuggageInfo(), Locale.ENGLISH));
                segmentExport
                        .setMealServiceIndicator(MetadataBasedExportHelper.convertDictionary(segment.getMealServiceIndicator()));
                segmentExport.setNotValidBefore(segment.getNotValidBefore());
                segmentExport.setNotValidAfter(segment.getNotValidAfter());
                segmentExport.setAirlineLocator(segment.getAirlineLocator());
                segmentExport
                        .setCodeShareCarrier(MetadataBasedExportHelper.convertDictionary(segment.getCodeShareCarrier()));
                // Technical stops are copied in source order, with their dates passed through
                // convertDateTime.
                for (TechStopInfo techStopInfo : segment.getTechStopInfos()) {
                    AirProductTechStopInfoExport techStopInfoExport = new AirProductTechStopInfoExport();
                    techStopInfoExport.setLocation(MetadataBasedExportHelper.convertDictionary(techStopInfo.getLocation()));
                    techStopInfoExport.setArrivalDate(MetadataBasedExportHelper.convertDateTime(techStopInfo.getArrivalDateTime()));
                    techStopInfoExport.setDepartureDate(MetadataBasedExportHelper.convertDateTime(techStopInfo.getDepartureDateTime()));
                    techStopInfoExport.setDuration(techStopInfo.getDuration());
                    segmentExport.getTechStopInfos().add(techStopInfoExport);
                }
                // Special service requests are copied in source order. The free-text request and
                // response are kept as they are.
                for (SpecialServiceRequest ssr : segment.getSsrs()) {
                    AirProductSpecialServiceRequestExport ssrExport = new AirProductSpecialServiceRequestExport();
                    ssrExport.setType(MetadataBasedExportHelper.convertDictionary(ssr.getType()));
                    ssrExport.setStatus(MetadataBasedExportHelper.convertEnum(ssr.getStatus()));
                    ssrExport.setRequest(ssr.getRequestFreeText());
                    ssrExport.setResponse(ssr.getResponseFreeText());
                    segmentExport.getSpecialServiceRequests().add(ssrExport);
                }
                // The segment export is added only after its tech stops and SSRs are filled.
                productExport.getSegments().add(segmentExport);
            }
        }
        // These three contract currencies are used only at the end, as the equivalent currency for
        // vendor, subagency and client commission and service-fee totals.
        String vendorEquivalentCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.VENDOR);
        String subagencyEquivalentCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.SUBAGENCY);
        String clientEquivalentCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.CLIENT);
        String gdsCurrency =
                TextUtil.isBlank(product.getGdsCurrency()) ? DictHelper.getEquivCurrency() : product.getGdsCurrency();
        // Add-collect amounts appear only on a SELL product whose previous product has EXCHANGE
        // status. For any other product, all three add-collect values stay null.
        boolean addCollectVisible = product.getStatus() == ProductStatus.SELL &&
                product.getPreviousProduct() != null &&
                product.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE;
        BigDecimal addCollectEquivalent = addCollectVisible ? product.getAddCollectEquivalent() : null;
        BigDecimal addCollectTaxes = addCollectVisible ?
                AirProductHelper.calculateTaxesEquivalentAddCollect(product) : null;
        // The add-collect total treats a missing part as zero. For example, an equivalent of 100
        // with null taxes gives a total of 100. Both parts null gives 0, not null, as long as
        // add-collect is visible.
        BigDecimal addCollectTotal = addCollectVisible ?
                (addCollectEquivalent != null ? addCollectEquivalent : BigDecimal.ZERO)
                        .add(addCollectTaxes != null ? addCollectTaxes : BigDecimal.ZERO) :
                null;
        // The base fare is exported with a null currency argument and the base add-collect amount.
        // The equivalent fare, tax and total that follow use gdsCurrency together with their own
        // VAT amounts.
        productExport.setFare(MetadataBasedExportHelper.convertProductAmount(AirProductHelper.getBaseFare(product),
                null, product.getAddCollectBase(), negate));
        productExport.setEquivalentFare(MetadataBasedExportHelper
                .convertProductAmount(AirProductHelper.getEquivalentFare(product), gdsCurrency,
                        AirProductHelper.calculateTariffEquivalentVat(product), addCollectEquivalent, negate));
        productExport.setTax(MetadataBasedExportHelper.convertProductAmount(
                AirProductHelper.calculateTaxesEquivalentAmount(product), gdsCurrency,
                AirProductHelper.calculateTaxesVatAmount(product), addCollectTaxes, negate));
        // The penalty is the only amount here built without the negate flag and without an
        // add-collect value.
        productExport.setPenalty(MetadataBasedExportHelper
                .convertVatAmount(product.getPenalty(), gdsCurrency, AirProductHelper.getPenaltyVatAmount(product)));
        productExport.setTotal(MetadataBasedExportHelper.convertProductAmount(
                AirProductHelper.calculateTotalEquivalentFare(product), gdsCurrency,
                product.getTotalVendorEquivalentVatAmount(), addCollectTotal, negate));
        // getProductFare returns either a clone of the fare that has no segment tariff, with its
        // gaps filled from the segment fares, or a new fare summed from the segment fares, or null
        // when the product has no fares. In the null case ROE, NUC and rate are all exported as
        // null.
        ProductFare totalFare = getProductFare(product);
        productExport.setRoe(MetadataBasedExportHelper.convertSum(totalFare != null ? totalFare.getRoe() : null));
        productExport.setNuc(
                MetadataBasedExportHelper.convertSum(totalFare != null ? totalFare.getNucFare() : null, negate));
        // The rate comes from a currency-rate lookup for the total fare's base currency, not from
        // the ROE field exported just above.
        productExport.setRate(MetadataBasedExportHelper.convertSum(getRate(product, totalFare)));
        productExport.setGdsCurrency(MetadataBasedExportHelper.convertCurrency(product.getGdsCurrency()));
        // Each fare row keeps its own segment numbering from getSegmentNo. Rows without a segment
        // tariff get a null segment number.
        for (ProductFare fare : product.getFares()) {
            AirProductFareExport fareExport = new AirProductFareExport();
            fareExport.setSegmentNo(getSegmentNo(fare.getSegmentTariff()));
            fareExport.setAmount(MetadataBasedExportHelper.convertMoney(fare.getBaseFare(), negate));
            fareExport.setEquivalentAmount(
                    MetadataBasedExportHelper.convertMoney(fare.getEquivalentFare(), gdsCurrency, negate));
            fareExport.setRoe(MetadataBasedExportHelper.convertSum(fare.getRoe()));
            fareExport.setNuc(MetadataBasedExportHelper.convertSum(fare.getNucFare(), negate));
            productExport.getFares().add(fareExport);
        }
        // taxCodes records the codes already exported. The VAT helper is told whether the current
        // tax's code appeared earlier, so a code seen twice gets false on its first row and true
        // on its second.
        Set<String> taxCodes = new HashSet<>();
        for (Tax tax : product.getTaxes()) {
            AirProductTaxExport taxExport = new AirProductTaxExport();
            taxExport.setSegmentNo(getSegmentNo(tax.getSegmentTariff()));
            taxExport.setCode(tax.getCode());
            taxExport.setAmount(MetadataBasedExportHelper.convertMoney(tax.getAmount(), negate));
            taxExport.setEquivalentAmount(MetadataBasedExportHelper
                    .convertProductAmount(tax.getEquivalentAmount(), gdsCurrency,
                            AirProductHelper.calculateTaxVatAmount(product, tax, taxCodes.contains(tax.getCode())),
                            tax.getAddCollect(), negate));
            taxCodes.add(tax.getCode());
            productExport.getTaxes().add(taxExport);
        }
        // The product's OB fee list is cast through a raw List to List<OBFee>. The method-level
        // unchecked suppression covers this cast.
        for (OBFee obFee : (List<OBFee>) (List) product.getObFees()) {
            AirProductOBFeeExport OBFeeExport = new AirProductOBFeeExport();
            OBFeeExport.setDescription(obFee.getDescription());
            OBFeeExport.setAmount(MetadataBasedExportHelper.convertMoney(obFee.getAmount(), negate));
            productExport.getOBFees().add(OBFeeExport);
        }
        productExport.setStatisticalData(MetadataBasedExportHelper.convertStatisticalData(product));
        // Each contract relation sets its contract reference through setContract and then
        // contributes its own forms of payment. FOP exports from all relations are appended to the
        // single productExport FOP list, in relation order.
        List<AirProductContractRelationData> contractRelations = AirProductHelper.getContractRelations(product);
        for (AirProductContractRelationData cr : contractRelations) {
            BookingXmlExportHelper.setContract(cr, productExport::setClientContract, productExport::setSubagencyContract,
                    productExport::setVendorContract, productExport::setTechnicalProviderContract);
            // sorting FOP
            List<ProductFop> fops = cr.getFops().stream().sorted((o1, o2) -> {
                if (o1 == null) {
                    return o2 == null ? 0 : -1;
                }
                if (o2 == null) {
                    return 1;
                }
                if (o1.getAmount() == null) {
                    return o2.getAmount() == null ? MiscUtil.compare(o1.getUid(), o2.getUid()) : -1;
                }
                if (o2.getAmount() == null) {
                    return 1;
                }
                int result = MiscUtil.compare(o1.getAmount().getValue(), o2.getAmount().getValue());
                if (result == 0) {
                    return MiscUtil.compare(o1.getUid(), o2.getUid());
                }
                return result;
            }).collect(Collectors.toList());
            for (ProductFop fop : fops) {
                AirProductFopExport fopExport = new AirProductFopExport();
                // The FOP export is added to the list before it is filled, so its position follows
                // the sorted order even though the fields are set afterwards.
                productExport.getFops().add(fopExport);
                // Detalizations are looked up by FOP uid. A missing entry becomes an empty
                // FopDetalization, so the component loop below runs over its components instead of
                // a null.
                FopDetalization fd = Optional.ofNullable(product.getFopDetalizations().get(fop.getUid()))
                        .orElse(new FopDetalization());
                // The contract type is derived from the relation's description, and the agreement
                // type from the relation itself, so every FOP of one relation shares both values.
                fopExport.setContractType(
                        MetadataBasedExportHelper.convertEnum(GeneralProductHelper.getContractType(cr.getDescription())));
                fopExport.setAgreementType(
                        MetadataBasedExportHelper.convertEnum(GeneralProductHelper.getAgreementType(cr)));
                fopExport.setCategory(getFopCategory(fop));
                fopExport.setPaymentType(MetadataBasedExportHelper.convertEnum(fop.getType()));
                fopExport.setAmount(MetadataBasedExportHelper.convertMoney(fop.getAmount(), negate));
                PaymentType paymentType = fop.getType();
                // Any payment type whose enum name starts with CREDIT_CARD takes the card branch:
                // card vendor as details, plus number, expiry and security code. Without a card,
                // only the common fields are set.
                if (paymentType != null && paymentType.name().startsWith("CREDIT_CARD")) {
                    Card card = fop.getCard();
                    if (card != null) {
                        fopExport.setDetails(MetadataBasedExportHelper.convertEnum(card.getVendor()));
                        fopExport.setCardNumber(card.getNumber());
                        fopExport.setCardExpirationDate(card.getExpiration());
                        fopExport.setCardSecurityCode(card.getSecurityCode());
                    }
                } else {
                    // For other payment types, the passenger status is exported as details only
                    // for CREDIT, INTERLINE and MTD, and as null otherwise. The related ticket
                    // number goes into number, and a card, if present, contributes only its
                    // security code.
                    fopExport
                            .setDetails(paymentType == PaymentType.CREDIT ||
                                    paymentType == PaymentType.INTERLINE || paymentType == PaymentType.MTD ?
                                    MetadataBasedExportHelper.convertEnum(fop.getPassengerStatus()) : null);
                    fopExport.setNumber(fop.getRelatedTicketNumber());
                    Card card = fop.getCard();
                    if (card != null) {
                        fopExport.setCardSecurityCode(card.getSecurityCode());
                    }
                }
                fopExport.setOperationDate(fop.getOperationDate());
                fopExport.setAgent(MetadataBasedExportHelper.convertPerson(fop.getAgent()));
                fopExport.setRefused(fop.isRefused());
                fopExport.setBankName(fop.getBankName());
                fopExport.setPayer(MetadataBasedExportHelper.convertOrganization(fop.getPayer()));
                fopExport.setAccompanyingDocumentType(
                        MetadataBasedExportHelper.convertEnum(fop.getTchCCAccompanyingDocumentType()));
                // A FOP's commissions are split by property type: fee-type commissions become
                // service fees and discount-type commissions become discounts. A commission
                // matching neither list appears in neither.
                for (Commission commission : GeneralProductHelper.filterCommissions(fop.getCommissions(),
                        GeneralProductHelper.feePropertyTypes, null, null)) {
                    ReferenceItemExport commissionExport = new ReferenceItemExport();
                    commissionExport.setValue(MetadataBasedExportHelper.convertCommission(commission));
                    fopExport.getServiceFees().add(commissionExport);
                }
                for (Commission commission : GeneralProductHelper.filterCommissions(fop.getCommissions(),
                        GeneralProductHelper.discountPropertyTypes, null, null)) {
                    ReferenceItemExport commissionExport = new ReferenceItemExport();
                    commissionExport.setValue(MetadataBasedExportHelper.convertCommission(commission));
                    fopExport.getDiscounts().add(commissionExport);
                }
                // Components are sorted by the helper before conversion, and each is converted
                // with the same negate flag as the FOP amount.
                List<FopComponent> components = MetadataBasedExportHelper.getSortedFopComponents(fd.getComponents());
                for (FopComponent component : components) {
                    FopComponentExport componentExport = MetadataBasedExportHelper.convertFopComponent(component,
                            negate);
                    fopExport.getFopComponents().add(componentExport);
                }
            }
        }
        // For BSP tickets, vendor commission totals are built from an adjusted commission list, in
        // which the product-level BSP rate or value replaces any BSP-type commissions. Other
        // tickets use the product's vendor commissions unchanged.
        if (AirProductHelper.isBSPTicket(product)) {
            // The filtered vendor commissions are copied into an ArrayList so that removeAll and
            // add below can change the collection without touching the product's commissions.
            Collection<BaseCommission> commissions = new ArrayList<>(GeneralProductHelper.filterCommissions(
                    GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.commissionPropertyTypes, null, null));
            // bspCommissions is the subset of the copied commissions whose type is in the BSP
            // commission type list. These are the entries the synthesized commission replaces.
            Collection<BaseCommission> bspCommissions = GeneralProductHelper.filterCommissions(commissions, null,
                    GeneralProductHelper.bspCommissionTypes, null);
            // The synthesized vendor commission carries a fixed commission-properties reference
            // and starts with rate, amount and equivalent amount all cleared.
            Commission fakeBSPCommission = new Commission();
            fakeBSPCommission.setContractType(ContractType.VENDOR);
            fakeBSPCommission.setCommissionProperties(
                    new EntityReference<>("bsp_commission", CommissionProperties.class, "BSP Commission"));
            fakeBSPCommission.setRate(null);
            fakeBSPCommission.setAmount(null);
            fakeBSPCommission.setEquivalentAmount(null);
            Double rate = product.getBspCommissionRate();
            Money value = product.getBspCommissionValue();
            // The block is skipped only when the rate is null and the value lacks an object, a
            // number or a currency. A rate of 5 with no value sets rate 5 and a null equivalent. A
            // null rate with a value of 30 in some currency sets amount and equivalent to that
            // value and 30.
            if (!(rate == null && (value == null || value.getValue() == null || value.getCurrency() == null))) {
                if (rate != null) {
                    fakeBSPCommission.setRate(rate);
                } else {
                    fakeBSPCommission.setAmount(value);
                }
                fakeBSPCommission.setEquivalentAmount(value != null ? value.getValue() : null);
            }
            // BSP-type commissions are removed before the synthesized one is added. The
            // synthesized commission is added even when all its fields are still null.
            commissions.removeAll(bspCommissions);
            commissions.add(fakeBSPCommission);
            // The vendor commission list of the export is passed to the helper along with the
            // adjusted commissions, the vendor contract currency and the negate flag.
            productExport.setTotalVendorCommissions(
                    MetadataBasedExportHelper.calculateCommissions(commissions, productExport.getVendorCommissions(),
                            vendorEquivalentCurrency, negate));
        } else {
            // Non-BSP tickets hand the product, contract type and commission property types
            // straight to the helper.
            productExport.setTotalVendorCommissions(
                    MetadataBasedExportHelper.calculateCommissions(product, ContractType.VENDOR,
                            GeneralProductHelper.commissionPropertyTypes, productExport.getVendorCommissions(),
                            vendorEquivalentCurrency, negate));
        }
        // The remaining five totals use the same helper for the subagency and client commissions,
        // and then for the service fees of all three contract types. Each call pairs its contract
        // type with that contract's equivalent currency.
        productExport.setTotalSubagencyCommissions(MetadataBasedExportHelper.calculateCommissions(product,
                ContractType.SUBAGENCY, GeneralProductHelper.commissionPropertyTypes,
                productExport.getSubagencyCommissions(), subagencyEquivalentCurrency, negate));
        productExport.setTotalClientCommissions(MetadataBasedExportHelper.calculateCommissions(product,
                ContractType.CLIENT, GeneralProductHelper.commissionPropertyTypes,
                productExport.getClientCommissions(), clientEquivalentCurrency, negate));
        productExport.setTotalVendorServiceFee(MetadataBasedExportHelper.calculateCommissions(product,
                ContractType.VENDOR, GeneralProductHelper.serviceFeePropertyTypes,
                productExport.getVendorServiceFee(), vendorEquivalentCurrency, negate));
        productExport.setTotalSubagencyServiceFee(MetadataBasedExportHelper.calculateCommissions(product,
                ContractType.SUBAGENCY, GeneralProductHelper.serviceFeePropertyTypes,
                productExport.getSubagencyServiceFee(), subagencyEquivalentCurrency, negate));
        productExport.setTotalClientServiceFee(MetadataBasedExportHelper.calculateCommissions(product,
                ContractType.CLIENT, GeneralProductHelper.serviceFeePropertyTypes,
                productExport.getClientServiceFee(), clientEquivalentCurrency, negate));
        productExport.setPaymentCode(GeneralProductHelper.getPaymentCode(product));
        // Only MCO products with related products export related tickets. Related products without
        // a system number are dropped rather than exported as empty tickets.
        if (product.getProductCategory() == ProductCategory.MCO && CollectionUtil.isNotEmpty(product.getRelatedProducts())) {
            productExport.getRelatedTickets().addAll(product.getRelatedProducts().stream()
                    .map(BaseTicketProduct::getSystemNumber)
                    .filter(Objects::nonNull)
                    .map(this::convertToRelatedTicket)
                    .collect(Collectors.toList()));
        }
        productExport.setDiscountDocumentCode(product.getDiscountDocumentCode());
        productExport.setDiscountDocumentNumber(product.getDiscountDocumentNumber());
        productExport.setTripartiteContractDetails(convertTripartiteContractDetails(product.getTripartiteContractDetails()));
        productExport.setGdsName(MetadataBasedExportHelper.convertEnum(
                CommonReservationGdsNameInfoHelper.getExport1CGdsName(product.getReservation())));
    }

    /**
     * Returns null for null details. Otherwise it copies the tripartite contract details field by
     * field, converting the Double discount rate to BigDecimal and nested references and
     * dictionaries through the export helper.
     */
    private AirProductTripartiteContractDetailsExport convertTripartiteContractDetails(TripartiteContractDetails tripartiteContractDetails) {
        if (tripartiteContractDetails == null) {
            return null;
        }
        AirProductTripartiteContractDetailsExport result = new AirProductTripartiteContractDetailsExport();
        result.setTourcodeType(MetadataBasedExportHelper.convertEnum(tripartiteContractDetails.getTourcodeType()));
        result.setDiscountCode(tripartiteContractDetails.getDiscountCode());
        result.setDiscountRate(tripartiteContractDetails.getDiscountRate() != null ? BigDecimal.valueOf(tripartiteContractDetails.getDiscountRate()) : null);
        result.setDiscountValue(tripartiteContractDetails.getDiscountValue());
        result.setDiscountCurrency(tripartiteContractDetails.getDiscountCurrency());
        result.setPublicFareDiscount(convertPublicFareDiscount(tripartiteContractDetails.getPublicFareDiscount()));
        result.setContract(MetadataBasedExportHelper.convertReference(tripartiteContractDetails.getContract()));
        result.setTripartiteContract(MetadataBasedExportHelper.convertReference(tripartiteContractDetails.getTripartiteContract()));
        result.setNotApplyTripartiteContracts(tripartiteContractDetails.isNotApplyTripartiteContracts());
        result.setSubstitutePassengerType(MetadataBasedExportHelper.convertDictionary(tripartiteContractDetails.getSubstitutePassengerType()));
        result.setContractCode(tripartiteContractDetails.getContractCode());
        result.setIssuedUnder3d(tripartiteContractDetails.isIssuedUnder3d());
        result.setUsePersonDiscountCard(tripartiteContractDetails.isUsePersonDiscountCard());
        result.setTripartiteContractRemark(tripartiteContractDetails.getTripartiteContractRemark());
        MetadataBasedExportHelper.convertStringCollection(result.getSsrs(), tripartiteContractDetails.getSsrs());
        return result;
    }

    /**
     * Returns null for a null discount. Otherwise it copies the value, the rate flag, the currency
     * and the ticket designator without conversion.
     */
    private AirProductTripartitePublicFareDiscountExport convertPublicFareDiscount(
            TripartitePublicFareDiscount tripartitePublicFareDiscount) {
        if (tripartitePublicFareDiscount == null) {
            return null;
        }
        AirProductTripartitePublicFareDiscountExport result = new AirProductTripartitePublicFareDiscountExport();
        result.setValue(tripartitePublicFareDiscount.getValue());
        result.setRate(tripartitePublicFareDiscount.isRate());
        result.setCurrency(tripartitePublicFareDiscount.getCurrency());
        result.setTicketDesignator(tripartitePublicFareDiscount.getTicketDesignator());
        return result;
    }

    /**
     * Wraps a ticket number in a RelatedTicket. Null numbers are filtered out by the caller before
     * this runs.
     */
    private RelatedTicket convertToRelatedTicket(String ticketNumber) {
        RelatedTicket relatedTicket = new RelatedTicket();
        relatedTicket.setNumber(ticketNumber);
        return relatedTicket;
    }

    /**
     * Maps the helper's transportation type to a fixed code and caption pair: DOMESTIC to VVL,
     * INTERNATIONAL to MVL and COMBINED to MVLVVL. A null type or any other value yields null.
     */
    private ObjectReferenceExport convertTransportationType(Product product) {
        TransportationType type = AirProductHelper.getTransportationType(product);
        if (type == null) {
            return null;
        }
        switch (type) {
            case DOMESTIC:
                return MetadataBasedExportHelper.createReference("VVL", "ВВЛ");
            case INTERNATIONAL:
                return MetadataBasedExportHelper.createReference("MVL", "МВЛ");
            case COMBINED:
                return MetadataBasedExportHelper.createReference("MVLVVL", "ВВЛ+МВЛ");
        }
        return null;
    }

    /**
     * Resolves the carrier through the dictionary cache. It prefers the IATA code variant and
     * otherwise falls back to the first non-null value among all variants. An unresolved airline
     * gives null.
     */
    private String findAirlineCode(DictionaryReference<Airline> carrier) {
        Airline airline = DictionaryCache.get().resolveReference(carrier);
        if (airline == null) {
            return null;
        }
        String res = airline.getCodeVariants().get(CodeSystem.IATA.name());
        return res != null ? res : CollectionUtil.firstNonNull(airline.getCodeVariants().values());
    }

    /**
     * Returns null only when both weight and units are missing. A weight without units still
     * produces an export with a null unit.
     */
    private AirProductLuggageExport convertLuggage(Double weight, LuggageUnits units) {
        if (weight == null && units == null) {
            return null;
        }
        AirProductLuggageExport result = new AirProductLuggageExport();
        result.setWeight(weight != null ? BigDecimal.valueOf(weight) : null);
        result.setUnit(MetadataBasedExportHelper.convertEnum(units));
        return result;
    }


    /**
     * Builds the traveller export from the product's traveller. The passenger type comes from the
     * product, not from the traveller, and the passenger uid and external codes are added only
     * when a passenger is linked.
     */
    private AirProductTravellerExport convertTraveller(Product product) {
        Traveller traveller = product.getTraveller();
        if (traveller == null) {
            return null;
        }
        AirProductTravellerExport result = new AirProductTravellerExport();
        result.setName(traveller.getName());
        result.setType(MetadataBasedExportHelper.convertDictionary(product.getPassengerType()));
        result.setNameInGds(traveller.getNameInGds());
        result.setNameInCyrillic(traveller.getCyrillicName());
        if (traveller.getPassenger() != null) {
            result.setPassengerUid(traveller.getPassenger().getUid());
            result.getExternalCodes().addAll(BookingXmlExportHelper.getPersonExternalCodes(traveller.getPassenger()));
        }
        return result;
    }

    /**
     * Builds the fare used for the product-level ROE, NUC and rate. The first fare without a
     * segment tariff becomes a cloned total. Fares with segment tariffs fill in whichever of base
     * fare, equivalent fare, NUC and ROE that total lacks.
     */
    private ProductFare getProductFare(Product product) throws Exception {
        ProductFare totalFare = null;
        boolean segmentTariffs = false;
        for (ProductFare fare : product.getFares()) {
            if (fare.getSegmentTariff() == null) {
                totalFare = XCloneHelper.clone(fare);
                break;
            }
            segmentTariffs = true;
        }
        // When no fare lacks a segment tariff but segment fares exist, an empty fare is created so
        // that every field is filled by summing. When the product has no fares at all, null is
        // returned.
        if (totalFare == null && segmentTariffs) {
            totalFare = new ProductFare();
        }
        if (totalFare != null) {
            // Each update flag records which field the total was missing, so that fields the
            // cloned total already carries are never overwritten by segment sums.
            boolean updateBaseFare = false, updateEquivalentFare = false, updateNuc = false, updateRoe = false;
            Money baseFare = totalFare.getBaseFare();
            if (baseFare == null) {
                baseFare = new Money();
                totalFare.setBaseFare(baseFare);
                updateBaseFare = true;
            }
            if (totalFare.getEquivalentFare() == null) {
                updateEquivalentFare = true;
            }
            if (totalFare.getRoe() == null) {
                updateRoe = true;
            }
            if (totalFare.getNucFare() == null) {
                updateNuc = true;
            }
            for (ProductFare fare : product.getFares()) {
                if (fare.getSegmentTariff() == null) {
                    continue;
                }
                // Segment base fares are added into one Money object, and its currency is taken
                // from each contributing fare in turn. Segment fares of 100 and 150 with no total
                // row therefore give 250 in the currency of the last contributing fare.
                if (updateBaseFare && fare.getBaseFare() != null) {
                    baseFare.setValue(baseFare.getValue() == null || fare.getBaseFare().getValue() == null ? fare
                            .getBaseFare().getValue() : baseFare.getValue().add(fare.getBaseFare().getValue()));
                    baseFare.setCurrency(fare.getBaseFare().getCurrency());
                }
                // Equivalent fare, NUC and ROE are summed the same way. The first non-null segment
                // value starts each sum, and segments with null values are skipped.
                if (updateEquivalentFare && fare.getEquivalentFare() != null) {
                    totalFare.setEquivalentFare(totalFare.getEquivalentFare() == null ? fare.getEquivalentFare() :
                            totalFare.getEquivalentFare().add(fare.getEquivalentFare()));
                }
                if (updateNuc && fare.getNucFare() != null) {
                    totalFare.setNucFare(totalFare.getNucFare() == null ? fare.getNucFare() :
                            totalFare.getNucFare().add(fare.getNucFare()));
                }
                if (updateRoe && fare.getRoe() != null) {
                    totalFare.setRoe(totalFare.getRoe() == null ? fare.getRoe() :
                            totalFare.getRoe().add(fare.getRoe()));
                }
            }
        }
        return totalFare;
    }


    /**
     * Looks up an IATA-type currency rate for the total fare's base currency on the product's
     * currency-rate date, filtered by tariff type, blank owner and supplier. It returns null when
     * there is no base currency, no date or no matching rate.
     */
    private BigDecimal getRate(Product product, ProductFare totalFare) {
        BigDecimal rate = null;
        if (totalFare != null && totalFare.getBaseFare() != null && totalFare.getBaseFare().getCurrency() != null) {
            Date date = AirProductHelper.getCurrencyRateDate(product);
            if (date != null) {
                CurrencyRate currencyRate = BookingHelper.findCurrencyRateWithIndirectChecking(
                        totalFare.getBaseFare().getCurrency(), date, CurrencyRateType.IATA, product.getTariffType(),
                        product.getBlankOwnerRef(), GeneralProductHelper.getSupplier(product));
                if (currencyRate != null) {
                    rate = BigDecimal.valueOf(currencyRate.getRate());
                }
            }
        }
        return rate;
    }


    /**
     * Joins the record numbers of a tariff's segments with " - ". For example, segments 1, 2 and 3
     * give "1 - 2 - 3". A null tariff gives null.
     */
    private String getSegmentNo(SegmentTariff segmentTariff) {
        return segmentTariff == null ? null : segmentTariff.getSegments().stream()
                .map(Segment::getRecordNumber)
                .map(i -> Integer.toString(i)).collect(Collectors.joining(" - "));
    }

    /**
     * Service FOPs, as judged by AirProductHelper, are categorised as PRODUCT. For any other FOP,
     * the first commission whose type is a payment-fee or discount type decides between
     * PAYMENT_FEE and DISCOUNT. With no such commission, the category is SERVICE_FEE.
     */
    private static ObjectReferenceExport getFopCategory(ProductFop fop) {
        ObjectReferenceExport result = new ObjectReferenceExport();
        if (!AirProductHelper.isServiceFop(fop)) {
            boolean payment = false, discount = false;
            // The loop stops at the first matching commission. A FOP with a discount commission
            // listed before a payment-fee commission is therefore categorised as DISCOUNT.
            for (Commission commission : fop.getCommissions()) {
                if (commission.getCommissionProperties() != null &&
                        GeneralProductHelper.paymentFeePropertyTypes.contains(commission.getCommissionProperties().getType())) {
                    payment = true;
                    break;
                }
                if (commission.getCommissionProperties() != null &&
                        GeneralProductHelper.discountPropertyTypes.contains(commission.getCommissionProperties().getType())) {
                    discount = true;
                    break;
                }
            }
            if (payment) {
                result.setCode("PAYMENT_FEE");
                result.setCaption("Сбор за оплату");
                return result;
            }
            if (discount) {
                result.setCode("DISCOUNT");
                result.setCaption("Скидка");
                return result;
            }
            result.setCode("SERVICE_FEE");
            result.setCaption("Сбор");
            return result;
        }
        result.setCode("PRODUCT");
        result.setCaption("Продукт");
        return result;
    }
}
