/*
 * Builds an InsuranceTouristicExport for the touristic insurance product in the message context,
 * appends it to the booking export root and flags whether it changed since the previous export.
 * process reads the product, the root, the current and previous settings, and a map from current
 * to previous products from the context. updateProductExport copies header fields, forms of
 * payment with their components and fees, and commission and service-fee totals onto an export
 * object. The same method fills a second export from the previous product version when that
 * version is also touristic insurance, so both sides are built identically before
 * BookingXmlExportHelper compares them.
 */
package com.evtavan.xtrip.server.model.export.standard.booking.inshurance.touristic;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicHelper;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopComponentExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopExport;
import com.evtavan.xtrip.common.model.export.booking.v2.InsuranceTouristicExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReferenceItemExport;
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
 * Processor filling header of touristic insurance
 */
public class BookingExportInsuranceTouristicFillProductHeaderProcessor extends BaseProcessor {

    /**
     * Builds the current export and, when a previous version exists, a throwaway previous export
     * used only for the modified comparison; only the current one is attached to the root.
     */
    @Override
    public void process(MessageContext ctx) throws Exception {
        InsuranceTouristic product = (InsuranceTouristic) ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        BookingFileExport root = (BookingFileExport) ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        BookingXmlExportSettings settings = (BookingXmlExportSettings) ctx.getMandatoryObject(
                IBusStandardContextKeys.EXPORT_SETTINGS);
        BookingXmlExportSettings previousSettings = (BookingXmlExportSettings) ctx.getMandatoryObject(
                IBusStandardContextKeys.PREVIOUS_EXPORT_SETTINGS);
        // The map is keyed by the current product and holds its previous version; the cast is
        // unchecked, so the entry must really be a map of products.
        Map<BaseProduct, BaseProduct> productMap = (Map<BaseProduct, BaseProduct>) ctx.getMandatoryObject(
                IBusBookingContextKeys.VALID_PRODUCTS);
        InsuranceTouristicExport productExport = new InsuranceTouristicExport();
        // The export is added to the root before it is filled, so the root's list keeps its
        // position in call order and the object is populated in place.
        root.getProducts().add(productExport);
        updateProductExport(productExport, product);
        InsuranceTouristicExport previousProductExport = null;
        // Map.get gives null when the product has no earlier version, and null fails the
        // instanceof test below, so previousProductExport stays null for a new product.
        BaseProduct previousProduct = productMap.get(product);
        // A previous version of another product type is also treated like no previous version,
        // because only InsuranceTouristic can be fed to updateProductExport.
        if (previousProduct instanceof InsuranceTouristic) {
            previousProductExport = new InsuranceTouristicExport();
            updateProductExport(previousProductExport, (InsuranceTouristic) previousProduct);
        }
        // Both settings objects are passed along with the two exports, and a null previous export
        // is passed as is for a new product.
        productExport.setModified(BookingXmlExportHelper.isBaseEntityExportModified(productExport, previousProductExport,
                settings, previousSettings));
    }

    /**
     * Copies every exported field from the product into the given export; it is called for both
     * the current and the previous version, so any field added here is compared by both.
     */
    private void updateProductExport(InsuranceTouristicExport productExport, InsuranceTouristic product) {
        ProductStatus status = product.getStatus();
        // The three contract currencies are read once and reused for the six commission and
        // service-fee totals at the end of the method.
        String vendorEquivalentCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.VENDOR);
        String subagencyEquivalentCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.SUBAGENCY);
        String clientEquivalentCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.CLIENT);
        // negate is true only for EXCHANGE or REFUND status. It is passed as the negate argument
        // to every money conversion below: FOP amounts, FOP components and all six totals.
        boolean negate = ProductStatus.EXCHANGE.equals(status) || ProductStatus.REFUND.equals(status);
        productExport.setUid(product.getUid());
        productExport.setTicketType(MetadataBasedExportHelper.convertEnum(product.getTicketType()));
        productExport.setSystemNumber(product.getSystemNumber());
        productExport.setContractRulesApplied(product.isContractRulesApplied());
        productExport.setBlankOwner(MetadataBasedExportHelper.convertOrganization(product.getBlankOwner()));
        productExport.setBlankType(MetadataBasedExportHelper.convertDictionary(product.getBlankType()));
        productExport.setChecked(product.isChecked());
        productExport.setCompleted(product.isCompleted());
        productExport.setIssueDate(product.getIssueDate());
        productExport.setStatus(MetadataBasedExportHelper.convertEnum(product.getStatus()));
        productExport.setAgent(MetadataBasedExportHelper.convertPerson(product.getAgent()));
        productExport.setSalesPoint(MetadataBasedExportHelper.convertSalesPoint(product.getSalesPoint()));
        productExport.setSubagency(MetadataBasedExportHelper.convertOrganization(InsuranceTouristicHelper.getSubagency(product)));
        productExport.setAgency(MetadataBasedExportHelper.convertOrganization(InsuranceTouristicHelper.getAgency(product)));
        EntityReference<Organization> supplierRef = InsuranceTouristicHelper.getSupplier(product);
        productExport.setSupplier(MetadataBasedExportHelper.convertSupplier(supplierRef));
        productExport.setScn(product.getScn());
        productExport.setRelatedProductUid(product.getRelatedProductUid());
        productExport.setPolicyHolderUid(product.getPolicyHolderUid());
        productExport.setSport(product.isSport());
        productExport.setBusiness(product.isBusiness());
        productExport.setStatisticalData(MetadataBasedExportHelper.convertStatisticalData(product));
        productExport.setStartDate(product.getStartDate());
        productExport.setEndDate(product.getEndDate());
        productExport.setCountryName(product.getCountryName());
        // The travellers list is filled through the export's own collection rather than a setter,
        // so the export object must provide a non-null list here.
        MetadataBasedExportHelper.convertStringCollection(productExport.getTravellersUids(), product.getTravellersUids());
        productExport.setAdditionalInfo(product.getAdditionalInfo());
        productExport.setInsuranceSum(MetadataBasedExportHelper.convertMoney(product.getInsuranceSum()));
        productExport.setEquivalentSum(product.getEquivalentSum());
        productExport.setForcedRefund(product.isForcedRefund());
        productExport.setRelatedProductType(MetadataBasedExportHelper.convertEnum(product.getRelatedProductType()));
        productExport.setComments(product.getComments());
        List<GeneralProductContractRelationData> contractRelations = InsuranceTouristicHelper.getContractRelations(product);
        for (GeneralProductContractRelationData contractRelation : contractRelations) {
            BookingXmlExportHelper.setContract(contractRelation, productExport::setClientContract, productExport::setSubagencyContract,
                    productExport::setVendorContract, productExport::setTechnicalProviderContract);
            // The export's FOP order follows this sorted order, not the stored order, which keeps
            // the current and previous exports aligned for comparison.
            List<GeneralProductFop> fops = MetadataBasedExportHelper.getSortedFops(contractRelation.getFops());
            for (GeneralProductFop fop : fops) {
                FopExport fopExport = new FopExport();
                productExport.getFops().add(fopExport);
                // Detalizations are looked up by FOP uid. A FOP without one gets an empty
                // FopDetalization so the component loop below still runs on its components.
                FopDetalization fopDetalization = Optional.ofNullable(product.getFopDetalizations().get(fop.getUid()))
                        .orElse(new FopDetalization());
                fopExport.setContractType(MetadataBasedExportHelper.convertEnum(GeneralProductHelper.getContractType(contractRelation.getDescription())));
                fopExport.setAgreementType(MetadataBasedExportHelper.convertEnum(GeneralProductHelper.getAgreementType(contractRelation)));
                fopExport.setCategory(getFopCategory(fop));
                fopExport.setPaymentType(MetadataBasedExportHelper.convertEnum(fop.getType()));
                // The amount uses the FOP's equivalent amount in the currency of its own contract
                // relation, not in the per-type currencies read at the top.
                fopExport.setAmount(MetadataBasedExportHelper.convertMoney(MoneyHelper.buildMoney(fop.getEquivalentAmount(),
                        GeneralProductHelper.getContractCurrency(contractRelation)), negate));
                PaymentType paymentType = fop.getType();
                // Any payment type whose enum name begins with CREDIT_CARD takes this branch. Card
                // vendor, number, expiration and security code are exported, and nothing is
                // written when the FOP has no card.
                if(paymentType != null && paymentType.name().startsWith("CREDIT_CARD")){
                    Card card = fop.getCard();
                    if (card != null) {
                        fopExport.setDetails(MetadataBasedExportHelper.convertEnum(card.getVendor()));
                        fopExport.setCardNumber(card.getNumber());
                        fopExport.setCardExpirationDate(card.getExpiration());
                        fopExport.setCardSecurityCode(card.getSecurityCode());
                    }

                } else {
                    // Only CREDIT, INTERLINE and MTD carry the passenger status in details; every
                    // other non-card type gets null details. In this branch the related ticket
                    // number is used, and only the security code is taken from a card.
                    fopExport.setDetails(paymentType == PaymentType.CREDIT || paymentType == PaymentType.INTERLINE || paymentType == PaymentType.MTD ?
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
                fopExport.setPayer(MetadataBasedExportHelper.convertOrganization(fop.getPayer()));
                // Only commissions whose types are in feePropertyTypes are listed as service fees
                // of the FOP; the two trailing filter arguments are passed as null.
                for (GeneralProductCommission commission : GeneralProductHelper.filterCommissions(fop.getCommissions(),
                        GeneralProductHelper.feePropertyTypes, null, null)) {
                    ReferenceItemExport commissionExport = new ReferenceItemExport();
                    commissionExport.setValue(MetadataBasedExportHelper.convertCommission(commission));
                    fopExport.getServiceFees().add(commissionExport);
                }
                // Components come from the detalization found above, sorted so their export order
                // is stable.
                List<FopComponent> components = MetadataBasedExportHelper.getSortedFopComponents(fopDetalization.getComponents());
                for (FopComponent component : components) {
                    FopComponentExport componentExport = MetadataBasedExportHelper.convertFopComponent(component, negate);
                    fopExport.getFopComponents().add(componentExport);
                }
            }
        }
        // Each of the six totals passes the product, a contract type, a property-type set, the
        // export's matching list, the currency for that contract type and negate. The returned
        // value is stored as the total, and the commission and service-fee sets give separate
        // totals per contract type.
        productExport.setTotalVendorCommissions(MetadataBasedExportHelper.calculateCommissions(product, ContractType.VENDOR,
                GeneralProductHelper.commissionPropertyTypes, productExport.getVendorCommissions(), vendorEquivalentCurrency, negate));
        productExport.setTotalSubagencyCommissions(MetadataBasedExportHelper.calculateCommissions(product, ContractType.SUBAGENCY,
                GeneralProductHelper.commissionPropertyTypes, productExport.getSubagencyCommissions(), subagencyEquivalentCurrency, negate));
        productExport.setTotalClientCommissions(MetadataBasedExportHelper.calculateCommissions(product, ContractType.CLIENT,
                GeneralProductHelper.commissionPropertyTypes, productExport.getClientCommissions(), clientEquivalentCurrency, negate));
        productExport.setTotalVendorServiceFee(MetadataBasedExportHelper.calculateCommissions(product, ContractType.VENDOR,
                GeneralProductHelper.serviceFeePropertyTypes, productExport.getVendorServiceFee(), vendorEquivalentCurrency, negate));
        productExport.setTotalSubagencyServiceFee(MetadataBasedExportHelper.calculateCommissions(product, ContractType.SUBAGENCY,
                GeneralProductHelper.serviceFeePropertyTypes, productExport.getSubagencyServiceFee(), subagencyEquivalentCurrency, negate));
        productExport.setTotalClientServiceFee(MetadataBasedExportHelper.calculateCommissions(product, ContractType.CLIENT,
                GeneralProductHelper.serviceFeePropertyTypes, productExport.getClientServiceFee(), clientEquivalentCurrency, negate));
        // The payment code is derived from the whole product rather than from any single FOP.
        productExport.setPaymentCode(GeneralProductHelper.getPaymentCode(product));
    }

    /**
     * Returns a new reference each call. When isServiceFop is false, the FOP's commissions decide
     * between PAYMENT_FEE, DISCOUNT and SERVICE_FEE. When it is true, the result is PRODUCT.
     */
    private static ObjectReferenceExport getFopCategory(GeneralProductFop fop) {
        ObjectReferenceExport result = new ObjectReferenceExport();
        if (!GeneralProductHelper.isServiceFop(fop)) {
            boolean payment = false, discount = false;
            // The first commission whose type is in either set decides the category, and the loop
            // stops there. For example, commissions [discount, payment fee] give DISCOUNT.
            // Commissions with null properties are skipped, and a type found in both sets counts
            // as a payment fee because that check comes first.
            for (GeneralProductCommission commission : fop.getCommissions()) {
                if (commission.getCommissionProperties() != null
                        && GeneralProductHelper.paymentFeePropertyTypes.contains(commission.getCommissionProperties().getType())) {
                    payment = true;
                    break;
                } else if (commission.getCommissionProperties() != null
                        && GeneralProductHelper.discountPropertyTypes.contains(commission.getCommissionProperties().getType())) {
                    discount = true;
                    break;
                }
            }
            // The two flags are never both true because each match breaks the loop, so the order
            // of these checks only picks which flag is tested first.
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
            // Reached when the commission list is empty or no commission matched either set, so a
            // non-service FOP with no recognised commissions defaults to SERVICE_FEE.
            result.setCode("SERVICE_FEE");
            result.setCaption("Сбор");
            return result;
        }
        result.setCode("PRODUCT");
        result.setCaption("Продукт");
        return result;
    }

}
