/*
 * Builds the railway product entry of a booking export. process reads several objects from the
 * message context: the product, the export root, the current and previous export settings, and a
 * map from each valid product to its previous version. It appends a new RailwayProductExport to
 * the root and fills it through updateProductExport. When the previous version is also a
 * RailwayProduct, the same method fills a second, detached export from it, and
 * BookingXmlExportHelper.isBaseEntityExportModified compares the two to set the modified flag.
 * updateProductExport copies header fields, travellers, segments, reserved seats, taxes, contract
 * relations with their forms of payment, statistical data and six commission totals, passing one
 * refund-or-exchange flag to the amount converters.
 */
package com.evtavan.xtrip.server.railway.model.export.railway;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.RailwayTax;
import com.evtavan.xtrip.common.model.booking.railway.ReservedSeat;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopComponentExport;
import com.evtavan.xtrip.common.model.export.booking.v2.RailwayFopExport;
import com.evtavan.xtrip.common.model.export.booking.v2.RailwayProductExport;
import com.evtavan.xtrip.common.model.export.booking.v2.RailwaySegmentExport;
import com.evtavan.xtrip.common.model.export.booking.v2.RailwayTaxExport;
import com.evtavan.xtrip.common.model.export.booking.v2.RailwayTravellerExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReferenceItemExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReservedSeatExport;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper;
import com.evtavan.xtrip.server.model.export.standard.booking.BookingXmlExportHelper;
import com.evtavan.xtrip.server.railway.model.helpers.RailwayExportHelper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Processor that needs the message context to already hold the product, the export root, both
 * export settings and the valid-product map, since all five are read before any export object is
 * built.
 */
public class BookingExportRailwayFillProductHeaderProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        RailwayProduct product = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        BookingFileExport root = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        //Общие настройки экспорта. Будут использованы в методе BookingXmlExportHelper.isBaseEntityExportModified для
        // проверки были ли изменения с прошлого импорта
        BookingXmlExportSettings settings = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORT_SETTINGS);
        BookingXmlExportSettings previousSettings = ctx.getMandatoryObject(IBusStandardContextKeys.PREVIOUS_EXPORT_SETTINGS);
        //Сетка предыдущих версий позиций документа. Будет использована в методе BookingXmlExportHelper.isBaseEntityExportModified для
        // проверки были ли изменения с прошлого импорта
        Map<BaseProduct, BaseProduct> productMap = ctx.getMandatoryObject(IBusBookingContextKeys.VALID_PRODUCTS);
        // The export is attached to the root before it is filled, so the root holds this entry
        // while fields are copied, and it keeps a partly filled entry if filling throws.
        RailwayProductExport productExport = new RailwayProductExport();
        root.getProducts().add(productExport);
        updateProductExport(productExport, product);
        RailwayProductExport previousProductExport = null;
        // The map is looked up with the current product as key. With no entry, or with a previous
        // version of another product type, previousProductExport stays null for the comparison
        // below.
        BaseProduct previousProduct = productMap.get(product);
        //Предыдущая версия позиции
        if (previousProduct instanceof RailwayProduct) {
            // The previous version goes through the same method, so both exports are built alike.
            // It is never added to the root and serves only the modified check.
            previousProductExport = new RailwayProductExport();
            updateProductExport(previousProductExport, (RailwayProduct) previousProduct);
        }
        //Проверка были ли изменения с прошлого импорта
        productExport.setModified(BookingXmlExportHelper.isBaseEntityExportModified(productExport
                , previousProductExport, settings, previousSettings));
    }


    /**
     * Copies one railway product into an export object. It runs for both the current product and
     * its previous version, so anything added here changes both the output and the modified
     * comparison.
     */
    private void updateProductExport(RailwayProductExport productExport, RailwayProduct product) {
        // True only for REFUND and EXCHANGE products. The tax, form of payment, fop component and
        // commission converters receive it with each amount they convert.
        boolean negate = false;
        if(product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE)
            negate = true;
        // A previous product in EXCHANGE status supplies the exchanged ticket number, and one in
        // SELL status supplies the uid of the original sale. Any other status sets neither, and at
        // most one is set because the status is a single value.
        if(product.getPreviousProduct() != null){
            if(product.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE)
                productExport.setExchangeTicketNumber(product.getPreviousProduct().getSystemNumber());
            if(product.getPreviousProduct().getStatus() == ProductStatus.SELL)
                productExport.setPreviousSellProductUid(product.getPreviousProduct().getUid());
        }
        productExport.setUid(product.getUid());
        productExport.setCarrierNumber(product.getCarrierNumber());
        productExport.setSystemNumberPrefix(product.getSystemNumberPrefix());
        productExport.setScn(product.getScn());
        productExport.setPcc(product.getPcc());
        // Only a non-null GDS currency is copied, so a null leaves the export field as it was.
        if(product.getGdsCurrency() != null)
            productExport.setGdsCurrency(product.getGdsCurrency());
        // Equivalent currencies of the vendor, subagency and client contracts, used at the end as
        // the currency for each side's commission and service fee totals.
        String vendorEquivalentCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.VENDOR);
        String subagencyEquivalentCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.SUBAGENCY);
        String clientEquivalentCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.CLIENT);
        // Currency for tax equivalents: the product's GDS currency, or the dictionary equivalent
        // currency when that is null or blank. Taxes thus get the dictionary currency even when
        // the export's own GDS currency field was left unset above.
        String gdsCurrency = TextUtil.isBlank(product.getGdsCurrency()) ? DictHelper.getEquivCurrency() : product.getGdsCurrency();
        productExport.setEndorsement(product.getEndorsement());
        productExport.setFareCalculationData(product.getFareCalculationData());
        // Enums, dictionaries, organizations, persons and sales points go through
        // MetadataBasedExportHelper converters rather than being copied as they are.
        productExport.setServiceLocationType(MetadataBasedExportHelper.convertEnum(product.getServiceLocationType()));
        productExport.setContractRulesApplied(product.isContractRulesApplied());
        productExport.setTicketType(MetadataBasedExportHelper.convertEnum(product.getTicketType()));
        productExport.setBlankOwnerRef(MetadataBasedExportHelper.convertOrganization(product.getBlankOwnerRef()));
        productExport.setBlankType(MetadataBasedExportHelper.convertDictionary(product.getBlankType()));
        productExport.setChecked(product.isChecked());
        productExport.setCompleted(product.isCompleted());
        productExport.setEticket(product.isEticket());
        productExport.setIssueDate(product.getIssueDate());
        productExport.setSystemNumber(product.getSystemNumber());
        productExport.setProviderSystemNumber(product.getProviderSystemNumber());
        productExport.setStatus(MetadataBasedExportHelper.convertEnum(product.getStatus()));
        productExport.setValidatorCode(product.getValidatorCode());
        productExport.setCashier(MetadataBasedExportHelper.convertPerson(product.getCashier()));
        productExport.setSalesPoint(MetadataBasedExportHelper.convertSalesPoint(product.getSalesPoint()));
        // Subagency, agency and supplier are resolved through RailwayProductHelper instead of
        // being read straight from the product.
        productExport.setSubagency(MetadataBasedExportHelper.convertOrganization(RailwayProductHelper.getSubagency(product)));
        productExport.setAgency(MetadataBasedExportHelper.convertOrganization(RailwayProductHelper.getAgency(product)));
        EntityReference<Organization> supplierRef = RailwayProductHelper.getSupplier(product);
        productExport.setSupplier(MetadataBasedExportHelper.convertSupplier(supplierRef));
        productExport.setProvider(MetadataBasedExportHelper.convertOrganization(product.getProvider()));
        productExport.setCarrier(MetadataBasedExportHelper.convertDictionary(product.getCarrier()));
        productExport.setComments(product.getComments());

        // One traveller entry per passenger, in product order. The passenger uid and external
        // codes are filled only when the traveller links to a passenger record; otherwise the
        // entry carries just the names and type.
        for (Traveller traveller : product.getPassengers()) {
            RailwayTravellerExport travellerExport = new RailwayTravellerExport();
            travellerExport.setName(traveller.getName());
            travellerExport.setNameInGds(traveller.getNameInGds());
            travellerExport.setNameInCyrillic(traveller.getCyrillicName());
            // The passenger type is resolved per traveller within this product, not taken from the
            // traveller alone.
            travellerExport.setType(MetadataBasedExportHelper.convertDictionary(RailwayProductHelper.getPassengerType(product, traveller)));
            if (traveller.getPassenger() != null) {
                travellerExport.setPassengerUid(traveller.getPassenger().getUid());
                travellerExport.getExternalCodes().addAll(BookingXmlExportHelper.getPersonExternalCodes(traveller.getPassenger()));
            }
            productExport.getTravellers().add(travellerExport);
        }
        // One entry per segment. Arrival and departure cities are derived from the station
        // references by RailwayExportHelper and stored next to the converted stations.
        for (RailwaySegment segment : product.getSegments()) {
            RailwaySegmentExport segmentExport = new RailwaySegmentExport();
            segmentExport.setAddInfo(segment.getAddInfo());
            segmentExport.setArriveDate(segment.getArriveDate());
            segmentExport.setLocalArriveDate(segment.getLocalArriveDate());
            segmentExport.setArriveStation(MetadataBasedExportHelper.convertDictionary(segment.getArriveStation()));
            segmentExport.setArriveCity(RailwayExportHelper.getCityFromStation(segment.getArriveStation()));
            segmentExport.setCarriageNumber(segment.getCarriageNumber());
            segmentExport.setCarriageType(MetadataBasedExportHelper.convertEnum(segment.getCarriageType()));
            segmentExport.setCarrier(MetadataBasedExportHelper.convertDictionary(segment.getCarrier()));
            segmentExport.setCompartmentType(MetadataBasedExportHelper.convertEnum(segment.getCompartmentType()));
            segmentExport.setDepartureDate(segment.getDepartureDate());
            segmentExport.setLocalDepartureDate(segment.getLocalDepartureDate());
            segmentExport.setDepartureStation(MetadataBasedExportHelper.convertDictionary(segment.getDepartureStation()));
            segmentExport.setDepartureCity(RailwayExportHelper.getCityFromStation(segment.getDepartureStation()));
            segmentExport.setDurationInMinutes(segment.getDurationInMinutes());
            segmentExport.setEquivalentFare(segment.getEquivalentFare());
            segmentExport.setEquivalentVAT(segment.getEquivalentVAT());
            segmentExport.setERegEnabled(segment.isERegEnabled());
            segmentExport.setFare(MetadataBasedExportHelper.convertMoney(segment.getFare()));
            segmentExport.setHasEReg(segment.isHasEReg());
            segmentExport.setNumber(segment.getNumber());
            segmentExport.setRoute(MetadataBasedExportHelper.convertDictionary(segment.getRoute()));
            segmentExport.setServiceClass(MetadataBasedExportHelper.convertEnum(segment.getServiceClass()));
            segmentExport.setSlot(segment.getSlot());
            segmentExport.setTimeInfo(segment.getTimeInfo());
            segmentExport.setTrainNumber(segment.getTrainNumber());
            // Seat places are joined into one text, so places 12 and 14 become "12, 14".
            segmentExport.setPlaces(String.join(", ", segment.getPlaces()));
            productExport.getSegments().add(segmentExport);
        }
        // Reserved seats refer to their segment only by number, and a seat without a segment
        // leaves that number unset.
        for (ReservedSeat seat : product.getReservedSeats()) {
            ReservedSeatExport seatExport = new ReservedSeatExport();
            seatExport.setEquivalentFare(seat.getEquivalentFare());
            seatExport.setEquivalentVAT(seat.getEquivalentVAT());
            seatExport.setFare(MetadataBasedExportHelper.convertMoney(seat.getFare()));
            seatExport.setScn(seat.getScn());
            if (seat.getSegment() != null)
                seatExport.setSegmentNumber(seat.getSegment().getNumber());
            seatExport.setSystemNumber(seat.getSystemNumber());
            productExport.getReservedSeats().add(seatExport);
        }

        for (RailwayTax tax: product.getTaxes()) {
            // Each tax gets its converted fare and an equivalent amount. That amount is built from
            // the tax's equivalent fare and VAT in gdsCurrency, with zero as the fourth amount and
            // the negate flag.
            RailwayTaxExport taxExport = new RailwayTaxExport();
            taxExport.setAmount(MetadataBasedExportHelper.convertMoney(tax.getFare()));
            taxExport.setCode(tax.getCode());
            // The segment number is stored as text, so segment 3 becomes "3". A tax without a
            // segment leaves it unset.
            if (tax.getSegment() != null)
                taxExport.setSegmentNo(String.valueOf(tax.getSegment().getNumber()));
            //Пересчет в эквивалент в валюте ГДС
            taxExport.setEquivalentAmount(MetadataBasedExportHelper.convertProductAmount(tax.getEquivalentFare(),
                    gdsCurrency, tax.getEquivalentVAT(), BigDecimal.ZERO, negate));
            productExport.getTaxes().add(taxExport);
        }


        // Totals over the whole product come from RailwayProductHelper, while the product-level
        // equivalent fare and VAT below are copied as stored.
        productExport.setTotalEquivalentFare(RailwayProductHelper.calculateTotalEquivalentFare(product));
        productExport.setTotalEquivalentVAT(RailwayProductHelper.calculateTotalEquivalentVat(product));
        productExport.setPenalty(product.getPenalty());
        productExport.setPenaltyVAT(product.getPenaltyVAT());
        productExport.setServiceFare(product.getServiceFare());
        productExport.setServiceVAT(product.getServiceVAT());
        productExport.setEquivalentFare(product.getEquivalentFare());
        productExport.setEquivalentVAT(product.getEquivalentVAT());
        // Each contract relation sets its contract on the client, subagency, vendor or technical
        // provider field through setContract and contributes its own forms of payment. The fops
        // list therefore follows relation order, sorted only within each relation.
        List<RailwayProductContractRelationData> contractRelations = RailwayProductHelper.getContractRelations(product);
        for (RailwayProductContractRelationData contractRelation : contractRelations) {
            BookingXmlExportHelper.setContract(contractRelation, productExport::setClientContract,
                    productExport::setSubagencyContract, productExport::setVendorContract,
                    productExport::setTechnicalProviderContract);
            // A null fop sorts first, then fops with no amount ordered among themselves by uid,
            // then the rest by amount value, all compared through MiscUtil.compare. For example,
            // [fop A with an amount, fop B without, null] becomes [null, B, A].
            List<RailwayProductFop> fops = contractRelation.getFops().stream()
                    .sorted((o1, o2) -> {
                if (o1 == null)
                    return o2 == null ? 0 : -1;
                if (o2 == null)
                    return 1;
                if (o1.getAmount() == null)
                    return o2.getAmount() == null ? MiscUtil.compare(o1.getUid(), o2.getUid()) : -1;
                if (o2.getAmount() == null)
                    return 1;
                int result = MiscUtil.compare(o1.getAmount().getValue(), o2.getAmount().getValue());
                // Ties on amount fall back to uid, so fops with equal amounts get an order from
                // their uids instead of keeping the relation's order.
                if (result == 0)
                    return MiscUtil.compare(o1.getUid(), o2.getUid());
                return result;
            }).collect(Collectors.toList());

            for (RailwayProductFop fop : fops) {
                RailwayFopExport fopExport = new RailwayFopExport();
                productExport.getFops().add(fopExport);
                // The detalization is looked up by fop uid. When the product has none for this
                // fop, a new FopDetalization stands in, so the component step below works on a
                // non-null object.
                FopDetalization fopDetalization = Optional.ofNullable(product.getFopDetalizations().get(fop.getUid())).orElse(new FopDetalization());
                // Contract type comes from the relation's description and agreement type from the
                // relation itself, so every fop of one relation gets the same pair.
                fopExport.setContractType(MetadataBasedExportHelper.convertEnum(GeneralProductHelper.getContractType(contractRelation.getDescription())));
                fopExport.setAgreementType(MetadataBasedExportHelper.convertEnum(GeneralProductHelper.getAgreementType(contractRelation)));
                fopExport.setCategory(getFopCategory(fop));
                fopExport.setPaymentType(MetadataBasedExportHelper.convertEnum(fop.getType()));
                fopExport.setAmount(MetadataBasedExportHelper.convertMoney(fop.getAmount(), negate));
                PaymentType paymentType = fop.getType();
                // Any PaymentType whose name starts with CREDIT_CARD counts as a card payment.
                // Details then hold the card vendor, and number, expiry and security code are
                // copied only when a card is attached.
                if (paymentType != null && paymentType.name().startsWith("CREDIT_CARD")) {
                    Card card = fop.getCard();
                    if (card != null) {
                        fopExport.setDetails(MetadataBasedExportHelper.convertEnum(card.getVendor()));
                        fopExport.setCardNumber(card.getNumber());
                        fopExport.setCardExpirationDate(card.getExpiration());
                        fopExport.setCardSecurityCode(card.getSecurityCode());
                    }
                } else {
                    // Non-card payments, including a null type, fill details with the passenger
                    // status only for CREDIT, INTERLINE and MTD and leave it null for the rest.
                    // They set the number to the related ticket number and take only the security
                    // code from an attached card.
                    fopExport.setDetails((paymentType == PaymentType.CREDIT
                            || paymentType == PaymentType.INTERLINE
                            || paymentType == PaymentType.MTD) ?
                            MetadataBasedExportHelper.convertEnum(fop.getPassengerStatus()) : null);
                    fopExport.setNumber(fop.getRelatedTicketNumber());
                    Card card = fop.getCard();
                    if (card != null)
                        fopExport.setCardSecurityCode(card.getSecurityCode());
                }
                // Operation date, agent, refused flag and payer are copied for every fop, card or
                // not.
                fopExport.setOperationDate(fop.getOperationDate());
                fopExport.setAgent(MetadataBasedExportHelper.convertPerson(fop.getAgent()));
                fopExport.setRefused(fop.isRefused());
                fopExport.setPayer(MetadataBasedExportHelper.convertOrganization(fop.getPayer()));
                // Only commissions whose property type is in feePropertyTypes become service fee
                // entries; both null arguments go to filterCommissions unchanged.
                for (GeneralProductCommission commission: GeneralProductHelper.filterCommissions(fop.getCommissions(), GeneralProductHelper.feePropertyTypes, null, null)) {
                    ReferenceItemExport commissionExport = new ReferenceItemExport();
                    commissionExport.setValue(MetadataBasedExportHelper.convertCommission(commission));
                    fopExport.getServiceFees().add(commissionExport);
                }
                // Detalization components are converted in the order getSortedFopComponents
                // returns, each with the negate flag, and appended under this fop.
                List<FopComponent> components = MetadataBasedExportHelper.getSortedFopComponents(fopDetalization.getComponents());
                for (FopComponent component: components) {
                    FopComponentExport componentExport = MetadataBasedExportHelper.convertFopComponent(component, negate);
                    fopExport.getFopComponents().add(componentExport);
                }
            }
        }
        // Statistical data is converted from the whole product, not from a single contract
        // relation.
        productExport.setStatisticalData(MetadataBasedExportHelper.convertStatisticalData(product));

        // Six totals, for commissions and service fees of the vendor, subagency and client. Each
        // call receives the product, the contract type, the property type set, the matching export
        // list and that side's contract currency with the negate flag, and its result becomes the
        // total.
        productExport.setTotalVendorCommissions(MetadataBasedExportHelper.calculateCommissions(product, ContractType.VENDOR,
                GeneralProductHelper.commissionPropertyTypes, productExport.getVendorCommissions(), vendorEquivalentCurrency, negate));
        productExport.setTotalSubagencyCommissions(MetadataBasedExportHelper.calculateCommissions(product, ContractType.SUBAGENCY,
                GeneralProductHelper.commissionPropertyTypes, productExport.getSubagencyCommissions(), subagencyEquivalentCurrency, negate));
        productExport.setTotalClientCommissions(MetadataBasedExportHelper.calculateCommissions(product, ContractType.CLIENT,
                GeneralProductHelper.commissionPropertyTypes, productExport.getClientCommissions(), clientEquivalentCurrency, negate));

        // Same calls as above with serviceFeePropertyTypes, so service fees are totalled apart
        // from commissions for each side.
        productExport.setTotalVendorServiceFee(MetadataBasedExportHelper.calculateCommissions(product, ContractType.VENDOR,
                GeneralProductHelper.serviceFeePropertyTypes, productExport.getVendorServiceFee(), vendorEquivalentCurrency, negate));
        productExport.setTotalSubagencyServiceFee(MetadataBasedExportHelper.calculateCommissions(product, ContractType.SUBAGENCY,
                GeneralProductHelper.serviceFeePropertyTypes, productExport.getSubagencyServiceFee(), subagencyEquivalentCurrency, negate));
        productExport.setTotalClientServiceFee(MetadataBasedExportHelper.calculateCommissions(product, ContractType.CLIENT,
                GeneralProductHelper.serviceFeePropertyTypes, productExport.getClientServiceFee(), clientEquivalentCurrency, negate));

        // The payment code is taken from GeneralProductHelper for the whole product, after all
        // forms of payment are exported.
        productExport.setPaymentCode(GeneralProductHelper.getPaymentCode(product));
    }


    /**
     * Sets a form of payment's category code and caption. When RailwayProductHelper.isServiceFop
     * is true the category is PRODUCT. Otherwise the fop's commissions decide between payment fee,
     * discount and the default service fee.
     */
    private static ObjectReferenceExport getFopCategory(RailwayProductFop fop) {
        ObjectReferenceExport result = new ObjectReferenceExport();
        if(!RailwayProductHelper.isServiceFop(fop)){
            boolean payment = false;
            boolean discount = false;
            // The scan stops at the first commission whose property type is in either set, so the
            // earlier one wins: a discount listed before a payment fee yields DISCOUNT.
            // Commissions without properties are skipped.
            for(GeneralProductCommission commission: fop.getCommissions()){
                if(commission.getCommissionProperties() != null && GeneralProductHelper.paymentFeePropertyTypes.contains(commission.getCommissionProperties().getType())){
                    payment = true;
                    break;
                } else if(commission.getCommissionProperties() != null && GeneralProductHelper.discountPropertyTypes.contains(commission.getCommissionProperties().getType())){
                    discount = true;
                    break;
                }
            }
            if(payment){
                result.setCode("PAYMENT_FEE");
                result.setCaption("Сбор за оплату");
                return result;
            }
            if(discount){
                result.setCode("DISCOUNT");
                result.setCaption("Скидка");
                return result;
            }
            // No commission matched either set, which includes a fop with no commissions at all.
            result.setCode("SERVICE_FEE");
            result.setCaption("Сбор");
            return result;
        } else {
            result.setCode("PRODUCT");
            result.setCaption("Продукт");
            return result;
        }
    }
}
