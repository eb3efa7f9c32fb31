/*
 * Builds the export record for one hotel product in a booking file export, then marks whether that
 * record differs from the previous export. process takes the product, the booking file export, the
 * current and previous export settings, and a map from each product to its previous counterpart,
 * all from the message context. It appends a fresh HotelExport and fills it through
 * updateProductExport. If the map gives a previous hotel product, the same routine fills a second,
 * detached HotelExport, and the two records are compared. updateProductExport copies header data,
 * travellers, cancellation charges, rooms, services, amounts, taxes, penalties, sorted forms of
 * payment and commission totals. Most amounts have their sign flipped when the product is an
 * exchange or refund.
 */
package com.evtavan.xtrip.server.model.export.standard.booking.hotel;

import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelDepositCard;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelGuaranteeCard;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalService;
import com.evtavan.xtrip.common.model.booking.xtriphotels.CancellationCharge;
import com.evtavan.xtrip.common.model.booking.xtriphotels.CommissionInfo;
import com.evtavan.xtrip.common.model.booking.xtriphotels.DailyRate;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductFop;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductTax;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Meal;
import com.evtavan.xtrip.common.model.booking.xtriphotels.PassengerTypeReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Penalty;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopComponentExport;
import com.evtavan.xtrip.common.model.export.booking.v2.HotelAdditionalServiceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.HotelCancellationChargeExport;
import com.evtavan.xtrip.common.model.export.booking.v2.HotelCommissionInfoExport;
import com.evtavan.xtrip.common.model.export.booking.v2.HotelDepositCardExport;
import com.evtavan.xtrip.common.model.export.booking.v2.HotelExport;
import com.evtavan.xtrip.common.model.export.booking.v2.HotelFopExport;
import com.evtavan.xtrip.common.model.export.booking.v2.HotelGuaranteeCardExport;
import com.evtavan.xtrip.common.model.export.booking.v2.HotelPenaltyExport;
import com.evtavan.xtrip.common.model.export.booking.v2.HotelRoomExport;
import com.evtavan.xtrip.common.model.export.booking.v2.HotelRoomRateExport;
import com.evtavan.xtrip.common.model.export.booking.v2.HotelTaxExport;
import com.evtavan.xtrip.common.model.export.booking.v2.HotelTravellerExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReferenceItemExport;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper;
import com.evtavan.xtrip.server.model.export.standard.booking.BookingXmlExportHelper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Processor step that runs in the message pipeline and reads and writes only through the
 * MessageContext passed to process.
 */
public class BookingExportHotelFillProductHeaderProcessor extends BaseProcessor {

    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) throws Exception {
        // All five inputs are read as mandatory context objects; the product map is read through
        // an unchecked generic cast, which the annotation above allows.
        HotelProduct product = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        BookingFileExport export = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        BookingXmlExportSettings settings = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORT_SETTINGS);
        BookingXmlExportSettings previousSettings = ctx.getMandatoryObject(IBusStandardContextKeys.PREVIOUS_EXPORT_SETTINGS);
        Map<BaseProduct, BaseProduct> prudctMap = ctx.getMandatoryObject(IBusBookingContextKeys.VALID_PRODUCTS);
        HotelExport productExport = new HotelExport();
        // The record is appended before it is filled, but the list holds the same object, so every
        // field set by updateProductExport shows up in the exported list.
        export.getProducts().add(productExport);
        updateProductExport(productExport, product);
        HotelExport previousProductExport = null;
        // The map is keyed by the current product; a missing entry, or a previous product that is
        // not a HotelProduct, leaves previousProductExport null for the comparison below.
        BaseProduct previousProduct = prudctMap.get(product);
        if (previousProduct instanceof HotelProduct) {
            // The previous product goes through the same filling routine as the current one, so
            // any field added there shows up on both sides of the comparison.
            previousProductExport = new HotelExport();
            updateProductExport(previousProductExport, (HotelProduct) previousProduct);
        }
        // Compares the freshly built record with its counterpart under both settings objects; a
        // null counterpart is passed through unchanged.
        productExport.setModified(BookingXmlExportHelper.isBaseEntityExportModified(productExport, previousProductExport, settings, previousSettings));
    }

    /**
     * Copies one HotelProduct into a HotelExport. The same routine fills both the current and the
     * previous record, so it depends only on its arguments and the static helpers.
     */
    private void updateProductExport(HotelExport productExport, HotelProduct product) throws Exception {
        ProductStatus mainStatus = product.getStatus();
        // True for EXCHANGE or REFUND. It is passed as the negate argument to fare, equivalent
        // fare, tax total, grand total, tax lines, FOP amounts, FOP components and the six
        // commission totals. Room prices, additional services, cancellation charges and penalties
        // are converted without it.
        boolean negate = ProductStatus.EXCHANGE.equals(mainStatus) || ProductStatus.REFUND.equals(mainStatus);

        // The linked previous product supplies at most one back-reference, because it has a single
        // status. EXCHANGE exports its system number as the exchange ticket number, and SELL
        // exports its uid as the previous sell product uid.
        if (product.getPreviousProduct() != null) {
            if (product.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE) {
                productExport.setExchangeTicketNumber(product.getPreviousProduct().getSystemNumber());
            }
            if (product.getPreviousProduct().getStatus() == ProductStatus.SELL) {
                productExport.setPreviousSellProductUid(product.getPreviousProduct().getUid());
            }
        }
        productExport.setCountry(MetadataBasedExportHelper.convertDictionary(product.getHotelCountry()));
        productExport.setId(product.getUid());
        productExport.setHotelStars(product.getHotelStars());
        productExport.setProviderHotelCode(product.getProviderHotelCode());
        productExport.setHotelPropertyId(product.getHotelPropertyId());
        productExport.setHotelAddress(product.getHotelAddress());
        productExport.setHotelPhone(product.getHotelPhone());
        productExport.setHotelFax(product.getHotelFax());
        productExport.setHotelLocation(MetadataBasedExportHelper.convertDictionary(product.getHotelLocation()));
        productExport.setHotelName(product.getHotelName());
        productExport.setHotelChainCode(product.getHotelChainCode());
        // Coordinates are optional, and both stay unset when the product has no location.
        // BigDecimal.valueOf(double) goes through the double's shortest decimal string, so 37.6
        // becomes 37.6 and not its long binary expansion.
        if (product.getLoc() != null) {
            productExport.setLongitude(BigDecimal.valueOf(product.getLoc().getLongitude()));
            productExport.setLatitude(BigDecimal.valueOf(product.getLoc().getLatitude()));
        }
        productExport.setSystemNumber(product.getSystemNumber());
        productExport.setStatus(MetadataBasedExportHelper.convertEnum(product.getStatus()));
        productExport.setTariffType(MetadataBasedExportHelper.convertEnum(product.getTariffType()));
        productExport.setTicketType(MetadataBasedExportHelper.convertEnum(product.getTicketType()));
        // The blank owner is exported twice from the same reference: once as a code through
        // HotelProductHelper and once as a converted organization.
        productExport.setBlankOwnerCode(HotelProductHelper.getBlankOwnerCode(product.getBlankOwnerRef()));
        productExport.setBlankOwner(MetadataBasedExportHelper.convertOrganization(product.getBlankOwnerRef()));
        // The supplier is resolved from the whole product by HotelProductHelper, not from one
        // field.
        EntityReference<Organization> supplierRef = HotelProductHelper.getSupplier(product);
        productExport.setSupplier(MetadataBasedExportHelper.convertSupplier(supplierRef));
        productExport.setProvider(MetadataBasedExportHelper.convertEnum(product.getProvider()));
        productExport.setIssueDate(product.getIssueDate());
        productExport.setUnholdDate(product.getUnholdDate());
        productExport.setAgency(MetadataBasedExportHelper.convertOrganization(HotelProductHelper.getAgency(product)));
        productExport.setAgencyCode(product.getAgencyCode());
        productExport.setCashierCode(product.getCashierCode());
        productExport.setValidatorCode(product.getValidatorCode());
        productExport.setValidatorUid(product.getValidatorUid());
        productExport.setSubagency(MetadataBasedExportHelper.convertOrganization(HotelProductHelper.getSubagency(product)));
        productExport.setSalesPoint(MetadataBasedExportHelper.convertSalesPoint(product.getSalesPoint()));
        productExport.setCashier(MetadataBasedExportHelper.convertPerson(product.getCashier()));
        productExport.setForcedRefund(product.isForcedRefund());

        // Builds one traveller record per product traveller, in list order. The passenger type
        // comes from a lookup by traveller uid, and the passenger uid and external codes are set
        // only when a passenger is linked.
        for (Traveller t : product.getTravellers()) {
            HotelTravellerExport e = new HotelTravellerExport();
            e.setName(t.getName());
            e.setType(MetadataBasedExportHelper.convertDictionary(findPassengerTypeForTraveller(product, t)));
            if (t.getPassenger() != null) {
                e.setPassengerUid(t.getPassenger().getUid());
                e.getExternalCodes().addAll(BookingXmlExportHelper.getPersonExternalCodes(t.getPassenger()));
            }
            productExport.getTravellers().add(e);
        }
        productExport.setPcc(product.getPcc());
        productExport.setChecked(product.isChecked());
        productExport.setCompleted(product.isCompleted());
        productExport.setFinalized(product.getFinalized());
        productExport.setFreeSales(product.getFreeSales());
        productExport.setContractRulesApplied(product.isContractRulesApplied());
        productExport.setCurrencyRateDate(product.getCurrencyRateDate());
        productExport.setUsedPcc(product.getUsedPcc());
        productExport.setProviderProfileId(product.getProviderProfileId());
        productExport.setCF(product.getCF());
        productExport.setHotelCommissionInfo(getHotelCommissionInfoExport(product));
        productExport.setGuaranteeCard(getHotelGuaranteeCardExport(product));
        productExport.setDepositCard(getHotelDepositCardExport(product));
        productExport.setCorporateDiscount(product.getCorporateDiscount());
        productExport.setAgencyContract(product.getAgencyContract());
        productExport.setGuaranteeType(MetadataBasedExportHelper.convertEnum(product.getGuaranteeType()));
        productExport.setGuaranteeCode(product.getGuaranteeCode());
        productExport.setPromoCoupon(product.getPromoCoupon());
        productExport.setCancellable(product.isCancellable());
        productExport.setCancellableNow(product.getCancellableNow());
        productExport.setCancellationPolicyText(product.getCancellationPolicyText());
        // One record per cancellation charge. The penalty is built from its money and rate only
        // when present, and stays unset otherwise.
        for (CancellationCharge f : product.getCancellationCharges()) {
            HotelCancellationChargeExport cancellationCharge = new HotelCancellationChargeExport();
            cancellationCharge.setEndDate(f.getEndDate());
            if (f.getPenalty() != null) {
                cancellationCharge.setPenalty(MetadataBasedExportHelper.convertRateMoney(f.getPenalty().getMoney(), f.getPenalty().getRate()));
            }
            cancellationCharge.setPolicyText(f.getPolicyText());
            cancellationCharge.setStartDate(f.getStartDate());
            productExport.getCancellationCharges().add(cancellationCharge);
        }
        // The currencies of the three contract types are resolved once here and used only by the
        // commission and service fee totals at the end of the method.
        String vendorEquivalentCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.VENDOR);
        String subagencyEquivalentCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.SUBAGENCY);
        String clientEquivalentCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.CLIENT);
        // Equivalent amounts use the product's GDS currency, or the dictionary equivalent currency
        // when it is blank. The gdsCurrency field exported further down keeps the raw, possibly
        // blank value.
        String gdsCurrency = TextUtil.isBlank(product.getGdsCurrency())? DictHelper.getEquivCurrency(): product.getGdsCurrency();

        for (Room room : product.getRooms()) {
            HotelRoomExport roomExport = new HotelRoomExport();
            // When a check-in time exists it is merged into the check-in date through
            // MiscUtil.setMinutes; otherwise the bare date is exported. Check-out below follows
            // the same rule.
            if (room.getCheckInTime() != null) {
                roomExport.setCheckIn(MiscUtil.setMinutes(room.getCheckInDate(), room.getCheckInTime()));
            }
            else {
                roomExport.setCheckIn(room.getCheckInDate());
            }
            if (room.getCheckOutTime() != null) {
                roomExport.setCheckOut(MiscUtil.setMinutes(room.getCheckOutDate(), room.getCheckOutTime()));
            }
            else {
                roomExport.setCheckOut(room.getCheckOutDate());
            }
            roomExport.setEquivalentPrice(MetadataBasedExportHelper.convertVatAmount(room.getEquivalentPrice(), gdsCurrency, room.getEquivalentVatPrice()));
            Meal meal = room.getMeal();
            // A meal is exported only when its code or caption is non-blank, and a blank code
            // falls back to the caption. For example, code "" with caption "BB" exports code "BB"
            // and caption "BB".
            if (meal != null && (TextUtil.nonBlank(meal.getCode()) || TextUtil.nonBlank(meal.getCaption()))) {
                ObjectReferenceExport mealExport = new ObjectReferenceExport();
                mealExport.setCode(TextUtil.nonBlank(meal.getCode())? meal.getCode(): meal.getCaption());
                mealExport.setCaption(meal.getCaption());
                roomExport.setMeal(mealExport);
            }
            roomExport.setName(room.getRoomName());
            // The number of nights is computed from the check-in and check-out dates only, so the
            // times merged above do not affect it.
            roomExport.setNumberOfNigths(HotelProductHelper.calculateNights(room.getCheckInDate(), room.getCheckOutDate()));
            roomExport.setNumberOfPeople(room.getNumberOfPeople());
            roomExport.setPriceLocal(MetadataBasedExportHelper.convertMoney(room.getBasePrice()));
            roomExport.setPricePerNightLocal(MetadataBasedExportHelper.convertMoney(room.getBaseRate()));
            roomExport.setSize(room.getRoomSize());
            // The per-night agency price is set from the equivalent rate as is, with no money
            // conversion, unlike the local prices above.
            roomExport.setPricePerNightAgency(room.getEquivalentRate());
            // Each daily rate becomes one rate line with its own dates, rate, surcharge and tax,
            // each converted separately.
            for (DailyRate r : room.getDailyRates()) {
                HotelRoomRateExport rate = new HotelRoomRateExport();
                rate.setEndDate(r.getEndDate());
                rate.setStartDate(r.getStartDate());
                rate.setRate(MetadataBasedExportHelper.convertMoney(r.getRate()));
                rate.setSurcharge(MetadataBasedExportHelper.convertMoney(r.getSurcharge()));
                rate.setTax(MetadataBasedExportHelper.convertMoney(r.getTax()));
                roomExport.getRates().add(rate);
            }
            productExport.getRooms().add(roomExport);
        }
        productExport.setCotsGuaranteed(product.isCotsGuaranteed());
        productExport.setSharingBedding(product.getSharingBedding());
        productExport.setWaitingForRefundConfirmation(product.isWaitingForRefundConfirmation());
        productExport.setComments(product.getComments());
        productExport.setDescription(product.getDescription());
        // The booking method value serves as both the code and the caption of the reference.
        productExport.setBookingMethod(MetadataBasedExportHelper.createReference(product.getBookingMethod(), product.getBookingMethod()));
        productExport.setClientContractNumber(product.getClientContractNumber());
        productExport.setGdsCurrency(product.getGdsCurrency());
        // The vendor currency rate is optional; when present it is rebuilt as a BigDecimal from
        // its double value.
        if (product.getVendorCurrencyRate() != null) {
            productExport.setVendorCurrencyRate(BigDecimal.valueOf(product.getVendorCurrencyRate().doubleValue()));
        }

        // Each additional service exports its base amount as money, and its equivalent amount with
        // VAT in the resolved GDS currency.
        for (AdditionalService f : product.getAdditionalServices()) {
            HotelAdditionalServiceExport additionalService = new HotelAdditionalServiceExport();
            additionalService.setName(f.getName());
            additionalService.setCode(f.getCode());
            additionalService.setAmount(MetadataBasedExportHelper.convertMoney(f.getBaseAmount()));
            additionalService.setEquivalentAmount(MetadataBasedExportHelper.convertVatAmount(f.getEquivalentAmount(), gdsCurrency, f.getEquivalentVatAmount()));
            additionalService.setType(MetadataBasedExportHelper.convertEnum(f.getType()));
            productExport.getServices().add(additionalService);
        }
        // The fare uses the base price with null currency and VAT arguments, while the equivalent
        // fare, tax and total that follow use gdsCurrency and their VAT counterparts. All four
        // pass negate.
        productExport.setFare(MetadataBasedExportHelper.convertProductAmount(HotelProductHelper.calcBasePrice(product),
                null, null, negate));
        productExport.setEquivalentFare(MetadataBasedExportHelper.convertProductAmount(HotelProductHelper.getEquivalentFare(product),
                gdsCurrency, HotelProductHelper.getEquivalentVatFare(product), null, negate));
        productExport.setTax(MetadataBasedExportHelper.convertProductAmount(HotelProductHelper.calculateTaxesEquivalentAmount(product),
                gdsCurrency, HotelProductHelper.calculateTaxesEquivalentVatAmount(product), null, negate));
        // The penalty total is the only header amount built with convertVatAmount, so it takes no
        // negate argument.
        productExport.setPenalty(MetadataBasedExportHelper.convertVatAmount(HotelProductHelper.calculatePenaltyEquivalentAmount(product, true), gdsCurrency,
                HotelProductHelper.calculatePenaltyEquivalentVatAmount(product, true)));
        productExport.setTotal(MetadataBasedExportHelper.convertProductAmount(HotelProductHelper.calculateTotalEquivalentFare(product),
                gdsCurrency, HotelProductHelper.calculateTotalVatAmount(product), null, negate));

        // Each tax line exports its code, its amount as money with negate, and its equivalent
        // amount with VAT and the add-collect value, also with negate.
        for (HotelProductTax f : product.getTaxes()) {
            HotelTaxExport taxExport = new HotelTaxExport();
            taxExport.setCode(f.getCode());
            taxExport.setAmount(MetadataBasedExportHelper.convertMoney(f.getAmount(), negate));
            taxExport.setEquivalentAmount(MetadataBasedExportHelper.convertProductAmount(f.getEquivalentAmount(), gdsCurrency, f.getEquivalentVatAmount(), f.getAddCollect(), negate));
            productExport.getTaxes().add(taxExport);
        }

        for (Penalty f : product.getPenalties()) {
            HotelPenaltyExport penaltyExport = new HotelPenaltyExport();
            penaltyExport.setCode(f.getCode());
            penaltyExport.setName(f.getName());
            penaltyExport.setEquivalentAmount(MetadataBasedExportHelper.convertVatAmount(f.getEquivalentAmount(), gdsCurrency, f.getEquivalentVatAmount()));
            productExport.getPenalties().add(penaltyExport);
        }
        // Forms of payment are exported grouped by contract relation, in the order the helper
        // returns the relations.
        List<HotelProductContractRelationData> contractRelations = HotelProductHelper.getContractRelations(product);

        for (HotelProductContractRelationData r : contractRelations) {
            // setContract receives four consumers. The first is a no-op, so whatever it is handed
            // is dropped; the other three store the subagency, vendor and technical provider
            // contracts on the export.
            BookingXmlExportHelper.setContract(r, s -> {
            }, productExport::setSubagencyContract, productExport::setVendorContract, productExport::setTechnicalProviderContract);
            // Sorts FOPs so output order does not depend on storage order. Null FOPs come first,
            // then FOPs with no amount ordered by uid, then ascending amount value with ties
            // broken by uid. For example, amounts 100, none and 50 come out as none, 50, 100.
            List<HotelProductFop> fops = r.getFops().stream().sorted((o1, o2) -> {
                if (o1 == null) {
                    return o2 == null? 0: -1;
                }
                if (o2 == null) {
                    return 1;
                }
                if (o1.getAmount() == null) {
                    return o2.getAmount() == null? MiscUtil.compare(o1.getUid(), o2.getUid()): -1;
                }
                if (o2.getAmount() == null) {
                    return 1;
                }
                int result = MiscUtil.compare(o1.getAmount().getValue(), o2.getAmount().getValue());
                if (result == 0) {
                    return MiscUtil.compare(o1.getUid(), o2.getUid());
                }
                else {
                    return result;
                }
            }).collect(Collectors.toList());

            for (HotelProductFop f : fops) {
                HotelFopExport fopExport = new HotelFopExport();
                // Appended before filling, like the product record; the fields set below still
                // land on the listed object.
                productExport.getFops().add(fopExport);
                // Detalization is looked up by FOP uid; when there is no entry, a new empty
                // FopDetalization stands in, so the component step below still runs.
                FopDetalization fopDetalization = Optional.ofNullable(product.getFopDetalizations().get(f.getUid())).orElse(new FopDetalization());
                // Contract and agreement types come from the relation that owns this FOP, not from
                // the FOP itself.
                fopExport.setContractType(MetadataBasedExportHelper.convertEnum(GeneralProductHelper.getContractType(r.getDescription())));
                fopExport.setAgreementType(MetadataBasedExportHelper.convertEnum(GeneralProductHelper.getAgreementType(r)));
                fopExport.setCategory(getFopCategory(f));
                fopExport.setPaymentType(MetadataBasedExportHelper.convertEnum(f.getType()));
                fopExport.setAmount(MetadataBasedExportHelper.convertMoney(f.getAmount(), negate));
                PaymentType paymentType = f.getType();
                // Card payment types are recognised by the enum name prefix "CREDIT_CARD". Such
                // FOPs export the card vendor, number, expiry and security code when a card is
                // attached.
                if (paymentType != null && paymentType.name().startsWith("CREDIT_CARD")) {
                    Card card = f.getCard();
                    if (card != null) {
                        fopExport.setDetails(MetadataBasedExportHelper.convertEnum(card.getVendor()));
                        fopExport.setCardNumber(card.getNumber());
                        fopExport.setCardExpirationDate(card.getExpiration());
                        fopExport.setCardSecurityCode(card.getSecurityCode());
                    }
                }
                else {
                    // Other payment types export the passenger status as details only for CREDIT,
                    // INTERLINE and MTD, and null otherwise. A null payment type also lands here
                    // and gets null details.
                    fopExport.setDetails(paymentType == PaymentType.CREDIT || paymentType == PaymentType.INTERLINE || paymentType == PaymentType.MTD ?
                            MetadataBasedExportHelper.convertEnum(f.getPassengerStatus()) : null);
                    fopExport.setNumber(f.getRelatedTicketNumber());
                    // On non-card payment types only the security code of an attached card is
                    // exported, not its number or expiry.
                    Card card = f.getCard();
                    if (card != null) {
                        fopExport.setCardSecurityCode(card.getSecurityCode());
                    }
                }
                fopExport.setOperationDate(f.getOperationDate());
                fopExport.setAgent(MetadataBasedExportHelper.convertPerson(f.getAgent()));
                fopExport.setRefused(f.isRefused());
                fopExport.setPayer(MetadataBasedExportHelper.convertOrganization(f.getPayer()));
                // Only commissions matching the fee property types become service fee entries on
                // this FOP.
                for (GeneralProductCommission g : GeneralProductHelper.filterCommissions(f.getCommissions(), GeneralProductHelper.feePropertyTypes, null, null)) {
                    ReferenceItemExport serviceFee = new ReferenceItemExport();
                    serviceFee.setValue(MetadataBasedExportHelper.convertCommission(g));
                    fopExport.getServiceFees().add(serviceFee);
                }
                // Components are sorted by the helper before conversion, and each one is converted
                // with the same negate flag as the FOP amount.
                List<FopComponent> components = MetadataBasedExportHelper.getSortedFopComponents(fopDetalization.getComponents());
                for(FopComponent component: components) {
                    FopComponentExport fopComponent = MetadataBasedExportHelper.convertFopComponent(component, negate);
                    fopExport.getFopComponents().add(fopComponent);
                }
            }
        }
        productExport.setStatisticalData(MetadataBasedExportHelper.convertStatisticalData(product));
        // Six totals: vendor, subagency and client, each once for commission property types and
        // once for service fee property types. Each call receives the export's matching list and
        // the currency resolved for that contract type.
        productExport.setTotalVendorCommissions(MetadataBasedExportHelper.calculateCommissions(product, ContractType.VENDOR, GeneralProductHelper.commissionPropertyTypes, productExport.getVendorCommissions(), vendorEquivalentCurrency, negate));
        productExport.setTotalSubagencyCommissions(MetadataBasedExportHelper.calculateCommissions(product, ContractType.SUBAGENCY, GeneralProductHelper.commissionPropertyTypes, productExport.getSubagencyCommissions(), subagencyEquivalentCurrency, negate));
        productExport.setTotalClientCommissions(MetadataBasedExportHelper.calculateCommissions(product, ContractType.CLIENT, GeneralProductHelper.commissionPropertyTypes, productExport.getClientCommissions(), clientEquivalentCurrency, negate));
        productExport.setTotalVendorServiceFee(MetadataBasedExportHelper.calculateCommissions(product, ContractType.VENDOR, GeneralProductHelper.serviceFeePropertyTypes, productExport.getVendorServiceFee(), vendorEquivalentCurrency, negate));
        productExport.setTotalSubagencyServiceFee(MetadataBasedExportHelper.calculateCommissions(product, ContractType.SUBAGENCY, GeneralProductHelper.serviceFeePropertyTypes, productExport.getSubagencyServiceFee(), subagencyEquivalentCurrency, negate));
        productExport.setTotalClientServiceFee(MetadataBasedExportHelper.calculateCommissions(product, ContractType.CLIENT, GeneralProductHelper.serviceFeePropertyTypes, productExport.getClientServiceFee(), clientEquivalentCurrency, negate));
        productExport.setPaymentCode(GeneralProductHelper.getPaymentCode(product));
        productExport.setTripartiteAgreement(product.isTripartiteAgreement());
        productExport.setClientTariffCode(product.getClientTariffCode());
    }

    /**
     * Returns the passenger type of the first entry whose traveller uid equals the traveller's
     * uid. It returns null for a null traveller, when there is no match, or when the traveller's
     * uid is null, because equals with a null argument is false.
     */
    private DictionaryReference<PassengerType> findPassengerTypeForTraveller(HotelProduct product, Traveller t) {
        if (t == null) {
            return null;
        }
        for (PassengerTypeReference r : product.getTravellersPassengerTypes()) {
            if (r != null && r.getTravellerUid() != null && r.getTravellerUid().equals(t.getUid())) {
                return r.getPassengerType();
            }
        }
        return null;
    }

    /**
     * Copies the three commission info values into a new export object. It returns null when the
     * product or its commission info is absent, so the field stays empty.
     */
    private HotelCommissionInfoExport getHotelCommissionInfoExport(HotelProduct product) {
        if (product == null || product.getHotelCommissionInfo() == null) {
            return null;
        }

        HotelCommissionInfoExport infoExport = new HotelCommissionInfoExport();
        CommissionInfo originalInfo = product.getHotelCommissionInfo();
        infoExport.setCMN(originalInfo.getCMN());
        infoExport.setCMT(originalInfo.getCMT());
        infoExport.setTAC(originalInfo.getTAC());
        return infoExport;
    }

    /**
     * Copies the guarantee card's name, number, card type, expiry and converted type. It returns
     * null when there is no product or card.
     */
    private HotelGuaranteeCardExport getHotelGuaranteeCardExport(HotelProduct product) {
        if (product == null || product.getGuaranteeCard() == null) {
            return null;
        }

        HotelGuaranteeCardExport guaranteeCardExport = new HotelGuaranteeCardExport();
        HotelGuaranteeCard guaranteeCard = product.getGuaranteeCard();
        guaranteeCardExport.setName(guaranteeCard.getName());
        guaranteeCardExport.setCardNumber(guaranteeCard.getCardNumber());
        guaranteeCardExport.setCardType(guaranteeCard.getCardType());
        guaranteeCardExport.setExpDate(guaranteeCard.getExpDate());
        guaranteeCardExport.setType(MetadataBasedExportHelper.convertEnum(guaranteeCard.getType()));
        return guaranteeCardExport;
    }

    /**
     * Copies the deposit card's number, expiry, converted vendor and converted type. It returns
     * null when there is no product or card.
     */
    private HotelDepositCardExport getHotelDepositCardExport(HotelProduct product) {
        if (product == null || product.getDepositCard() == null) {
            return null;
        }

        HotelDepositCardExport depositCardExport = new HotelDepositCardExport();
        HotelDepositCard card = product.getDepositCard();
        depositCardExport.setCardNumber(card.getCardNumber());
        depositCardExport.setExpDate(card.getExpDate());
        depositCardExport.setCardVendor(MetadataBasedExportHelper.convertEnum(card.getCardVendor()));
        depositCardExport.setType(MetadataBasedExportHelper.convertEnum(card.getType()));
        return depositCardExport;
    }

    /**
     * Builds the category reference for one FOP. When isServiceFop is true it is PRODUCT;
     * otherwise the FOP's commissions decide between PAYMENT_FEE, DISCOUNT and SERVICE_FEE. Each
     * code is set with a fixed caption.
     */
    private static ObjectReferenceExport getFopCategory(HotelProductFop fop) {
        ObjectReferenceExport result = new ObjectReferenceExport();
        if (!GeneralProductHelper.isServiceFop(fop)) {
            boolean isPayment = false;
            boolean isDiscount = false;
            // The scan stops at the first commission whose property type is in either set, so
            // order decides. A discount commission followed by a payment-fee commission gives
            // DISCOUNT. Commissions without properties are skipped.
            for (GeneralProductCommission commission : fop.getCommissions()) {
                if (commission.getCommissionProperties() != null && GeneralProductHelper.paymentFeePropertyTypes.contains(commission.getCommissionProperties().getType())) {
                    isPayment = true;
                    break;
                } else if (commission.getCommissionProperties() != null && GeneralProductHelper.discountPropertyTypes.contains(commission.getCommissionProperties().getType())) {
                    isDiscount = true;
                    break;
                }
            }
            if (isPayment) {
                result.setCode("PAYMENT_FEE");
                result.setCaption("Сбор за оплату");
            }
            else if (isDiscount) {
                result.setCode("DISCOUNT");
                result.setCaption("Скидка");
            }
            else {
                result.setCode("SERVICE_FEE");
                result.setCaption("Сбор");
            }
        } else {
            result.setCode("PRODUCT");
            result.setCaption("Продукт");
        }
        return result;
    }
}
