/*
 * Converts one Aeroexpress ticket from the message context into an export record and appends it to
 * the booking file export being assembled. process reads the product, export root, current and
 * previous export settings, and a map from valid products to their earlier versions.
 * updateProductExport fills the record, and can fill a second record from the earlier version. The
 * two records and both settings objects go to BookingXmlExportHelper, which decides the modified
 * flag. Amounts for exchanged or refunded tickets are negated throughout, through the helper
 * methods that receive the negate flag.
 */
package com.evtavan.xtrip.server.model.export.standard.booking.aeroexpress;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AeroexpressTicketExport;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopComponentExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReferenceItemExport;
import com.evtavan.xtrip.common.model.export.booking.v2.TravellerExport;
import com.evtavan.xtrip.common.model.helpers.AeroExpressHelper;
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

/**
 * Processor step that runs with a MessageContext; all inputs are read from the context and the
 * result goes into the shared export root.
 */
public class BookingExportAeroexpressFillProductHeaderProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        AeroexpressTicket product = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        BookingFileExport root = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        BookingXmlExportSettings settings = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORT_SETTINGS);
        BookingXmlExportSettings previousSettings = ctx.getMandatoryObject(IBusStandardContextKeys.PREVIOUS_EXPORT_SETTINGS);
        // Maps each current product to its earlier counterpart; a product with no earlier
        // counterpart yields null from get.
        Map<BaseProduct, BaseProduct> productMap = ctx.getMandatoryObject(IBusBookingContextKeys.VALID_PRODUCTS);
        AeroexpressTicketExport productExport = new AeroexpressTicketExport();
        // The record is appended to the root before it is filled, so the root's product list keeps
        // its position even though the fields are set afterwards.
        root.getProducts().add(productExport);
        updateProductExport(productExport, product);
        AeroexpressTicketExport previousProductExport = null;
        BaseProduct previousProduct = productMap.get(product);
        // The earlier version is compared only when it is also an AeroexpressTicket; a null or
        // differently typed counterpart leaves previousProductExport null. This record is used
        // only for the comparison and is never added to the root.
        if (previousProduct instanceof AeroexpressTicket) {
            previousProductExport = new AeroexpressTicketExport();
            updateProductExport(previousProductExport, (AeroexpressTicket) previousProduct);
        }
        // The decision is delegated entirely to the helper. It receives both export records and
        // both settings objects, so a change in settings can count as well as a change in the
        // ticket.
        productExport.setModified(BookingXmlExportHelper.isBaseEntityExportModified(productExport, previousProductExport, settings, previousSettings));
    }

    /**
     * Copies the ticket's fields into the export record, then its forms of payment with their fees
     * and components, then the commission and service-fee totals. The same method fills both the
     * current record and the comparison record, so the two are built identically.
     */
    private void updateProductExport(AeroexpressTicketExport productExport, AeroexpressTicket product) {
        ProductStatus status = product.getStatus();
        // exchange and refund amounts are exported with the opposite sign
        boolean negate = ProductStatus.EXCHANGE.equals(status) || ProductStatus.REFUND.equals(status);
        // Only a previous product in EXCHANGE status supplies an exchange ticket number, taken
        // from its system number; otherwise the field is left unset.
        if(product.getPreviousProduct()!=null&&product.getPreviousProduct().getStatus()==ProductStatus.EXCHANGE) {
            productExport.setExchangeTicketNumber(product.getPreviousProduct().getSystemNumber());
        }
        // Each contract currency is looked up once here and reused for the commission and
        // service-fee totals at the end of the method.
        String vendorEquivalentCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.VENDOR);
        String subagencyEquivalentCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.SUBAGENCY);
        String clientEquivalentCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.CLIENT);
        productExport.setUid(product.getUid());
        productExport.setContractRulesApplied(product.isContractRulesApplied());
        productExport.setTicketType(MetadataBasedExportHelper.convertEnum(product.getTicketType()));
        productExport.setPassengerType(MetadataBasedExportHelper.convertDictionary(product.getPassengerType()));
        productExport.setBlankOwner(MetadataBasedExportHelper.convertOrganization(product.getBlankOwner()));
        productExport.setProvider(MetadataBasedExportHelper.convertOrganization(product.getProvider()));
        productExport.setBlankType(MetadataBasedExportHelper.convertDictionary(product.getBlankType()));
        productExport.setChecked(product.isChecked());
        productExport.setCompleted(product.isCompleted());
        productExport.setEticket(product.isEticket());
        productExport.setIssueDate(product.getIssueDate());
        productExport.setSystemNumber(product.getSystemNumber());
        productExport.setProviderSystemNumber(product.getProviderSystemNumber());
        productExport.setQRCode(product.getQRCode());
        productExport.setTicketGuid(product.getTicketGuid());
        productExport.setToken(product.getToken());
        productExport.setStatus(MetadataBasedExportHelper.convertEnum(product.getStatus()));
        productExport.setPcc(product.getPcc());
        productExport.setAgent(MetadataBasedExportHelper.convertPerson(product.getAgent()));
        productExport.setSalesPoint(MetadataBasedExportHelper.convertSalesPoint(product.getSalesPoint()));
        // Subagency, agency and supplier are resolved through AeroExpressHelper from the whole
        // product rather than read from single product fields.
        productExport.setSubagency(MetadataBasedExportHelper.convertOrganization(AeroExpressHelper.getSubagency(product)));
        productExport.setAgency(MetadataBasedExportHelper.convertOrganization(AeroExpressHelper.getAgency(product)));
        EntityReference<Organization> supplierRef = AeroExpressHelper.getSupplier(product);
        productExport.setSupplier(MetadataBasedExportHelper.convertSupplier(supplierRef));
        productExport.setForcedRefund(product.isForcedRefund());
        productExport.setDuplicate(product.isDuplicate());
        productExport.setScn(product.getScn());
        // Null when the ticket has no traveller; see getTravellerExport.
        productExport.setTraveller(getTravellerExport(product));
        productExport.setReservationId(product.getReservationId());
        productExport.setDepartureLocation(MetadataBasedExportHelper.convertDictionary(product.getDepartureLocation()));
        productExport.setArrivalLocation(MetadataBasedExportHelper.convertDictionary(product.getArrivalLocation()));
        productExport.setDepartureDate(product.getDepartureDate());
        productExport.setClassOfService(MetadataBasedExportHelper.convertEnum(product.getClassOfService()));
        productExport.setSeat(product.getSeat());
        productExport.setGdsError(product.isGdsError());
        productExport.setTicketUrl(product.getTicketUrl());
        productExport.setComments(product.getComments());
        productExport.setEquivalentFare(product.getEquivalentFare());
        productExport.setPenalty(product.getPenalty());
        // Each contract relation can set one of the four contract fields through the callbacks.
        // The forms of payment from every relation are appended to one flat list on the record, in
        // relation order and then in sorted order within each relation.
        List<GeneralProductContractRelationData> contractRelations = GeneralProductHelper.getContractRelationsByReflection(product);
        for (GeneralProductContractRelationData contractRelation : contractRelations) {
            BookingXmlExportHelper.setContract(contractRelation, productExport::setClientContract, productExport::setSubagencyContract, productExport::setVendorContract, productExport::setTechnicalProviderContract);
            List<GeneralProductFop> fops = MetadataBasedExportHelper.getSortedFops(contractRelation.getFops());
            for (GeneralProductFop fop : fops) {
                FopExport fopExport = new FopExport();
                productExport.getFops().add(fopExport);
                // Detalizations are keyed by form-of-payment uid. A missing entry falls back to a
                // newly created FopDetalization, so the component step below is never given a null
                // detalization.
                FopDetalization fopDetalization = Optional.ofNullable(product.getFopDetalizations().get(fop.getUid())).orElse(new FopDetalization());
                // Contract and agreement types come from the enclosing relation, so every form of
                // payment under one relation carries the same values.
                fopExport.setContractType(MetadataBasedExportHelper.convertEnum(GeneralProductHelper.getContractType(contractRelation.getDescription())));
                fopExport.setAgreementType(MetadataBasedExportHelper.convertEnum(GeneralProductHelper.getAgreementType(contractRelation)));
                fopExport.setCategory(getFopCategory(fop));
                fopExport.setPaymentType(MetadataBasedExportHelper.convertEnum(fop.getType()));
                // The amount is the form of payment's equivalent amount in the relation's contract
                // currency. For example, 500 on a REFUND ticket is exported as -500.
                fopExport.setAmount(MetadataBasedExportHelper.convertMoney(MoneyHelper.buildMoney(fop.getEquivalentAmount(), GeneralProductHelper.getContractCurrency(contractRelation)), negate));
                PaymentType paymentType = fop.getType();
                // Any payment type whose enum name starts with CREDIT_CARD takes the card branch.
                // There, vendor, number, expiration and security code are exported only when a
                // card is attached.
                if (paymentType != null && paymentType.name().startsWith("CREDIT_CARD")) {
                    Card card = fop.getCard();
                    if (card != null) {
                        fopExport.setDetails(MetadataBasedExportHelper.convertEnum(card.getVendor()));
                        fopExport.setCardNumber(card.getNumber());
                        fopExport.setCardExpirationDate(card.getExpiration());
                        fopExport.setCardSecurityCode(card.getSecurityCode());
                    }
                } else {
                    // Details carry the passenger status only for CREDIT, INTERLINE and MTD; every
                    // other non-card type gets null details.
                    fopExport.setDetails(paymentType == PaymentType.CREDIT || paymentType == PaymentType.INTERLINE || paymentType == PaymentType.MTD ? MetadataBasedExportHelper.convertEnum(fop.getPassengerStatus()) : null);
                    fopExport.setNumber(fop.getRelatedTicketNumber());
                    // Even outside the card branch, an attached card still supplies its security
                    // code.
                    Card card = fop.getCard();
                    if (card != null) {
                        fopExport.setCardSecurityCode(card.getSecurityCode());
                    }
                }
                fopExport.setOperationDate(fop.getOperationDate());
                fopExport.setAgent(MetadataBasedExportHelper.convertPerson(fop.getAgent()));
                fopExport.setRefused(fop.isRefused());
                fopExport.setPayer(MetadataBasedExportHelper.convertOrganization(fop.getPayer()));
                // Only commissions whose property type is in feePropertyTypes become service-fee
                // items; the two null arguments add no further filter.
                for (GeneralProductCommission commission : GeneralProductHelper.filterCommissions(fop.getCommissions(), GeneralProductHelper.feePropertyTypes, null, null)) {
                    ReferenceItemExport commissionExport = new ReferenceItemExport();
                    commissionExport.setValue(MetadataBasedExportHelper.convertCommission(commission));
                    fopExport.getServiceFees().add(commissionExport);
                }
                // Components are sorted before export and converted with the same negate flag as
                // the amount, so their signs match it.
                List<FopComponent> components = MetadataBasedExportHelper.getSortedFopComponents(fopDetalization.getComponents());
                for (FopComponent component : components) {
                    FopComponentExport componentExport = MetadataBasedExportHelper.convertFopComponent(component, negate);
                    fopExport.getFopComponents().add(componentExport);
                }
            }
        }
        productExport.setStatisticalData(MetadataBasedExportHelper.convertStatisticalData(product));
        // Each call receives the record's own list for one contract type, the commission or
        // service-fee property types, that contract's currency and the negate flag. The returned
        // value becomes the matching total field.
        productExport.setTotalVendorCommissions(MetadataBasedExportHelper.calculateCommissions(product, ContractType.VENDOR, GeneralProductHelper.commissionPropertyTypes, productExport.getVendorCommissions(), vendorEquivalentCurrency, negate));
        productExport.setTotalSubagencyCommissions(MetadataBasedExportHelper.calculateCommissions(product, ContractType.SUBAGENCY, GeneralProductHelper.commissionPropertyTypes, productExport.getSubagencyCommissions(), subagencyEquivalentCurrency, negate));
        productExport.setTotalClientCommissions(MetadataBasedExportHelper.calculateCommissions(product, ContractType.CLIENT, GeneralProductHelper.commissionPropertyTypes, productExport.getClientCommissions(), clientEquivalentCurrency, negate));
        productExport.setTotalVendorServiceFee(MetadataBasedExportHelper.calculateCommissions(product, ContractType.VENDOR, GeneralProductHelper.serviceFeePropertyTypes, productExport.getVendorServiceFee(), vendorEquivalentCurrency, negate));
        productExport.setTotalSubagencyServiceFee(MetadataBasedExportHelper.calculateCommissions(product, ContractType.SUBAGENCY, GeneralProductHelper.serviceFeePropertyTypes, productExport.getSubagencyServiceFee(), subagencyEquivalentCurrency, negate));
        productExport.setTotalClientServiceFee(MetadataBasedExportHelper.calculateCommissions(product, ContractType.CLIENT, GeneralProductHelper.serviceFeePropertyTypes, productExport.getClientServiceFee(), clientEquivalentCurrency, negate));
        productExport.setPaymentCode(GeneralProductHelper.getPaymentCode(product));
    }

    /**
     * Returns null when the ticket has no traveller, which leaves the record's traveller unset.
     */
    private TravellerExport getTravellerExport(AeroexpressTicket product) {
        Traveller traveller = product.getTraveller();
        if (traveller == null) {
            return null;
        }
        TravellerExport travellerExport = new TravellerExport();
        travellerExport.setName(traveller.getName());
        // The traveller type comes from the ticket's passenger type, not from the traveller
        // object.
        travellerExport.setType(MetadataBasedExportHelper.convertDictionary(product.getPassengerType()));
        travellerExport.setNameInGds(traveller.getNameInGds());
        // Passenger uid and external codes are exported only when a passenger profile is linked; a
        // traveller without one still gets its name fields.
        if (traveller.getPassenger() != null) {
            travellerExport.setPassengerUid(traveller.getPassenger().getUid());
            travellerExport.getExternalCodes().addAll(BookingXmlExportHelper.getPersonExternalCodes(traveller.getPassenger()));
        }
        travellerExport.setNameInCyrillic(traveller.getCyrillicName());
        return travellerExport;
    }

    /**
     * Classifies a form of payment for the export. When GeneralProductHelper.isServiceFop returns
     * true, the category is PRODUCT. Otherwise its commissions decide between PAYMENT_FEE,
     * DISCOUNT and SERVICE_FEE, each with a fixed caption.
     */
    private static ObjectReferenceExport getFopCategory(GeneralProductFop fop) {
        ObjectReferenceExport result = new ObjectReferenceExport();
        if (!GeneralProductHelper.isServiceFop(fop)) {
            boolean payment = false;
            boolean discount = false;
            // The first commission whose property type is in either set decides the category, and
            // the loop stops there. Commissions with null properties are skipped. For example,
            // commissions ordered [discount, payment fee] give DISCOUNT.
            for (GeneralProductCommission commission : fop.getCommissions()) {
                if (commission.getCommissionProperties() != null && GeneralProductHelper.paymentFeePropertyTypes.contains(commission.getCommissionProperties().getType())) {
                    payment = true;
                    break;
                } else if (commission.getCommissionProperties() != null && GeneralProductHelper.discountPropertyTypes.contains(commission.getCommissionProperties().getType())) {
                    discount = true;
                    break;
                }
            }
            // With no matching commission, including an empty commission list, both flags stay
            // false and the category falls through to SERVICE_FEE.
            if (payment) {
                result.setCode("PAYMENT_FEE");
                result.setCaption("Сбор за оплату");
                return result;
            } else if (discount) {
                result.setCode("DISCOUNT");
                result.setCaption("Скидка");
                return result;
            } else {
                result.setCode("SERVICE_FEE");
                result.setCaption("Сбор");
                return result;
            }
        }
        // Reached only when isServiceFop returned true.
        result.setCode("PRODUCT");
        result.setCaption("Продукт");
        return result;
    }
}
