/*
 * Builds the car rental entry of a booking export from a car rental product held in the message
 * context. The processor reads the product, the export root, the current and previous export
 * settings, and a map from valid products to their previous versions. It appends a new entry to
 * the root and fills it. If the mapped previous product is also a car rental product, it fills a
 * second, detached entry the same way. Comparing the two entries under both settings objects
 * decides the modified flag.
 */
package com.evtavan.xtrip.server.model.export.standard.booking.carrental;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProduct;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductHelper;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.export.booking.v2.CarRentalProductExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopComponentExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReferenceItemExport;
import com.evtavan.xtrip.common.model.export.booking.v2.TravellerExport;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper;
import com.evtavan.xtrip.server.model.export.standard.booking.BookingXmlExportHelper;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.filterCommissions;
import static com.evtavan.xtrip.common.model.system.PaymentType.CREDIT;
import static com.evtavan.xtrip.common.model.system.PaymentType.INTERLINE;
import static com.evtavan.xtrip.common.model.system.PaymentType.MTD;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertCommission;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertDictionary;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertEnum;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertFopComponent;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertMoney;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertOrganization;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertPerson;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertSalesPoint;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertStatisticalData;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertSupplier;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.getSortedFopComponents;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.getSortedFops;
import static com.evtavan.xtrip.server.model.export.standard.booking.BookingXmlExportHelper.getPersonExternalCodes;

/**
 * Fills header of the car rental product export
 */
public class BookingExportCarrentalProductFillHeaderProcessor extends BaseProcessor {

    /**
     * Requires the context to already hold the product, the export root, both settings objects and
     * the product map; all five are read before any export object is built.
     */
    @Override
    public void process(MessageContext ctx) throws Exception {
        CarRentalProduct product = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        BookingFileExport root = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        BookingXmlExportSettings settings = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORT_SETTINGS);
        BookingXmlExportSettings previousSettings = ctx.getMandatoryObject(IBusStandardContextKeys.PREVIOUS_EXPORT_SETTINGS);
        Map<BaseProduct, BaseProduct> productMap = ctx.getMandatoryObject(IBusBookingContextKeys.VALID_PRODUCTS);

        CarRentalProductExport productExport = new CarRentalProductExport();
        // The entry is attached to the root before it is filled. The previous-version entry built
        // below is never attached; it exists only for the comparison at the end.
        root.getProducts().add(productExport);
        updateProductExport(productExport, product);

        CarRentalProductExport previousProductExport = null;
        // A product with no mapped previous version, or one mapped to a different product type,
        // leaves previousProductExport null, and the comparison then runs against null.
        BaseProduct previousProduct = productMap.get(product);
        if (previousProduct instanceof CarRentalProduct) {
            previousProductExport = new CarRentalProductExport();
            updateProductExport(previousProductExport, (CarRentalProduct) previousProduct);
        }

        // The flag depends on both the freshly built entries and both settings objects, so the two
        // entries must be produced by the same fill routine for the comparison to be meaningful.
        productExport.setModified(BookingXmlExportHelper.isBaseEntityExportModified(
                productExport, previousProductExport, settings, previousSettings));
    }


    /**
     * Shared by the current and previous versions of the product, so any field added here affects
     * both the exported content and the modified check. It only appends to the entry's lists, so
     * it expects a fresh entry on each call.
     */
    private void updateProductExport(CarRentalProductExport productExport, CarRentalProduct product) {
        ProductStatus status = product.getStatus();
        // Exchange and refund products pass negate=true to every money conversion below: fare,
        // equivalent fare, payment amounts and payment components. Penalty and the VAT amounts are
        // copied without it. For example, a REFUND product has its fare converted with negate set,
        // while its penalty value is exported as stored.
        boolean negate = ProductStatus.EXCHANGE.equals(status) || ProductStatus.REFUND.equals(status);
        productExport.setUid(product.getUid());
        productExport.setStatus(convertEnum(product.getStatus()));
        productExport.setBlankOwner(convertOrganization(product.getBlankOwner()));
        productExport.setSystemNumber(product.getSystemNumber());
        productExport.setTicketType(convertEnum(product.getTicketType()));
        productExport.setAgent(convertPerson(product.getAgent()));
        productExport.setSalesPoint(convertSalesPoint(product.getSalesPoint()));
        productExport.setSubagency(convertOrganization(CarRentalProductHelper.getSubagency(product)));
        productExport.setAgency(convertOrganization(CarRentalProductHelper.getAgency(product)));
        productExport.setIssueDate(product.getIssueDate());
        EntityReference<Organization> supplierRef = CarRentalProductHelper.getSupplier(product);
        productExport.setSupplier(convertSupplier(supplierRef));
        productExport.setContractRulesApplied(product.isContractRulesApplied());
        productExport.setCompleted(product.isCompleted());
        productExport.setChecked(product.isChecked());
        productExport.setStatisticalData(convertStatisticalData(product));
        // One traveller entry is made per traveller. The passenger uid and external codes are
        // filled only when a passenger is linked; otherwise those stay empty and only the names
        // are exported.
        for (Traveller traveller : product.getTravellers()) {
            TravellerExport travellerExport = new TravellerExport();
            travellerExport.setName(traveller.getName());
            travellerExport.setNameInGds(traveller.getNameInGds());
            travellerExport.setNameInCyrillic(traveller.getCyrillicName());
            if (traveller.getPassenger() != null) {
                travellerExport.setPassengerUid(traveller.getPassenger().getUid());
                travellerExport.getExternalCodes().addAll(getPersonExternalCodes(traveller.getPassenger()));
            }
            productExport.getTravellers().add(travellerExport);
        }
        productExport.setStartDate(product.getStartDate());
        productExport.setEndDate(product.getEndDate());
        productExport.setStartLocation(convertDictionary(product.getStartLocation()));
        productExport.setEndLocation(convertDictionary(product.getEndLocation()));
        productExport.setStartOffice(product.getStartOffice());
        productExport.setEndOffice(product.getEndOffice());
        productExport.setProvider(MetadataBasedExportHelper.createReference(product.getProvider(), product.getProvider()));
        productExport.setCarClass(convertDictionary(product.getCarClass()));
        productExport.setCarsSupplier(convertDictionary(product.getCarsSupplier()));
        productExport.setNumberOfCars(product.getNumberOfCars());
        productExport.setWithDriver(product.isWithDriver());
        productExport.setCarCategoryCode(product.getCarCategoryCode());
        productExport.setNotes(product.getNotes());
        productExport.setComments(product.getComments());
        productExport.setCurrencyRate(convertDictionary(product.getCurrencyRate()));
        productExport.setFare(convertMoney(product.getFare(), negate));
        productExport.setEquivalentFare(convertMoney(product.getEquivalentFare(), negate));
        productExport.setPenalty(product.getPenalty());
        // Only the amount of each VAT value is exported. A null VAT value leaves the export field
        // unset rather than zero.
        if (product.getPenaltyVatValue() != null) {
            productExport.setPenaltyVatValue(product.getPenaltyVatValue().getAmount());
        }
        if (product.getEquivalentFareVatValue() != null) {
            productExport.setEquivalentFareVatValue(product.getEquivalentFareVatValue().getAmount());
        }
        productExport.setBundeledProductExists(product.isBundeledProductExists());
        productExport.setPaymentCode(GeneralProductHelper.getPaymentCode(product));

        // Each contract relation fills one of the four contract slots through setContract. Its
        // forms of payment are then appended to the single flat fops list, so payments from all
        // relations accumulate in relation order, sorted within each relation.
        List<GeneralProductContractRelationData> contractRelations = CarRentalProductHelper.getContractRelations(product);
        for (GeneralProductContractRelationData contractRelation : contractRelations) {
            BookingXmlExportHelper.setContract(contractRelation, productExport::setClientContract,
                    productExport::setSubagencyContract, productExport::setVendorContract,
                    productExport::setTechnicalProviderContract);

            List<GeneralProductFop> fops = getSortedFops(contractRelation.getFops());
            for (GeneralProductFop fop : fops) {
                FopExport fopExport = new FopExport();
                productExport.getFops().add(fopExport);
                // Detail rows are keyed by the payment uid. A missing entry falls back to a new
                // empty FopDetalization, so the lookup never yields null for the component loop
                // below.
                FopDetalization fopDetalization = Optional.ofNullable(product.getFopDetalizations().get(fop.getUid()))
                        .orElseGet(FopDetalization::new);
                fopExport.setContractType(convertEnum(GeneralProductHelper.getContractType(contractRelation.getDescription())));
                fopExport.setAgreementType(convertEnum(GeneralProductHelper.getAgreementType(contractRelation)));
                fopExport.setCategory(getFopCategory(fop));
                fopExport.setPaymentType(convertEnum(fop.getType()));
                // The amount combines the payment's equivalent amount with the currency of the
                // contract it belongs to, not the product's own currency.
                fopExport.setAmount(convertMoney(MoneyHelper.buildMoney(fop.getEquivalentAmount(), GeneralProductHelper.getContractCurrency(contractRelation)), negate));
                PaymentType paymentType = fop.getType();
                // The card branch is chosen by the enum name prefix, so every payment type whose
                // name starts with CREDIT_CARD is handled here. CREDIT itself does not match that
                // prefix and falls to the else branch.
                if (paymentType != null && paymentType.name().startsWith("CREDIT_CARD")) {
                    Card card = fop.getCard();
                    if (card != null) {
                        fopExport.setDetails(convertEnum(card.getVendor()));
                        fopExport.setCardNumber(card.getNumber());
                        fopExport.setCardExpirationDate(card.getExpiration());
                        fopExport.setCardSecurityCode(card.getSecurityCode());
                    }
                } else {
                    // Details carry the passenger status only for CREDIT, INTERLINE and MTD
                    // payments; every other non-card type gets null details. The related ticket
                    // number is exported for all non-card types.
                    fopExport.setDetails(paymentType == CREDIT || paymentType == INTERLINE || paymentType == MTD ?
                            convertEnum(fop.getPassengerStatus()) : null);
                    fopExport.setNumber(fop.getRelatedTicketNumber());
                    Card card = fop.getCard();
                    if (card != null) {
                        fopExport.setCardSecurityCode(card.getSecurityCode());
                    }
                }
                fopExport.setOperationDate(fop.getOperationDate());
                fopExport.setAgent(convertPerson(fop.getAgent()));
                fopExport.setRefused(fop.isRefused());
                fopExport.setPayer(convertOrganization(fop.getPayer()));

                // Commissions whose property type is among the fee property types each become one
                // service fee entry on the payment. The two nulls leave the remaining filter
                // criteria unset.
                for (GeneralProductCommission commission : filterCommissions(fop.getCommissions(),
                        GeneralProductHelper.feePropertyTypes, null, null)) {
                    ReferenceItemExport commissionExport = new ReferenceItemExport();
                    commissionExport.setValue(convertCommission(commission));
                    fopExport.getServiceFees().add(commissionExport);
                }

                for (GeneralProductCommission commission : filterCommissions(fop.getCommissions(),
                        GeneralProductHelper.discountPropertyTypes, null, null)) {
                    ReferenceItemExport commissionExport = new ReferenceItemExport();
                    commissionExport.setValue(convertCommission(commission));
                }
                // Components come from the detail row looked up above and are converted with the
                // same negate flag as the payment amount, so signs stay consistent for exchanges
                // and refunds.
                List<FopComponent> components = getSortedFopComponents(fopDetalization.getComponents());
                for (FopComponent component : components) {
                    FopComponentExport componentExport = convertFopComponent(component, negate);
                    fopExport.getFopComponents().add(componentExport);
                }
            }
        }
    }


    /**
     * Service payments are categorized as PRODUCT. Any other payment is classified from its
     * commissions as PAYMENT_FEE, DISCOUNT or, by default, SERVICE_FEE. Each code is paired with a
     * fixed caption literal.
     */
    private static ObjectReferenceExport getFopCategory(GeneralProductFop fop) {
        ObjectReferenceExport result = new ObjectReferenceExport();
        if (!GeneralProductHelper.isServiceFop(fop)) {
            boolean payment = false;
            boolean discount = false;
            // Commissions are scanned in list order, skipping those with null properties, and the
            // first one matching either set decides. A payment-fee match is checked before a
            // discount match within the same commission. For example, commissions [discount,
            // payment fee] yield DISCOUNT, because the loop stops at the first element.
            for (GeneralProductCommission commission : fop.getCommissions()) {
                if (commission.getCommissionProperties() != null &&
                        GeneralProductHelper.paymentFeePropertyTypes.contains(commission.getCommissionProperties().getType())) {
                    payment = true;
                    break;
                } else if (commission.getCommissionProperties() != null &&
                        GeneralProductHelper.discountPropertyTypes.contains(commission.getCommissionProperties().getType())) {
                    discount = true;
                    break;
                }
            }
            if (payment) {
                result.setCode("PAYMENT_FEE");
                result.setCaption("\u0421\u0431\u043e\u0440 \u0437\u0430 \u043e\u043f\u043b\u0430\u0442\u0443");
                return result;
            } else if (discount) {
                result.setCode("DISCOUNT");
                result.setCaption("\u0421\u043a\u0438\u0434\u043a\u0430");
                return result;
            } else {
                result.setCode("SERVICE_FEE");
                result.setCaption("\u0421\u0431\u043e\u0440");
                return result;
            }
        } else {
            result.setCode("PRODUCT");
            result.setCaption("\u041f\u0440\u043e\u0434\u0443\u043a\u0442");
            return result;
        }
    }


}
