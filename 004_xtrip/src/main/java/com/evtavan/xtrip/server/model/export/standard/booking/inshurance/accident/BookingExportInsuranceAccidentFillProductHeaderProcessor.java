/*
 * Builds the export entry for one accident-insurance product of a booking file and marks whether
 * it changed since the previous export. process takes from the message context the product, the
 * export root, the current and previous export settings, and a map from current products to their
 * previous versions. It fills a new InsuranceAccidentExport through updateProductExport and
 * appends it to the root's product list. When the mapped previous product is also an
 * InsuranceAccident, a second export is built from it the same way, only for comparison, and the
 * modified flag is set from both exports and both settings. updateProductExport copies the header
 * fields, builds one FopExport per form of payment across all contract relations using
 * getFopCategory, and then totals commissions and service fees per contract type.
 */
package com.evtavan.xtrip.server.model.export.standard.booking.inshurance.accident;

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
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentHelper;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopComponentExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopExport;
import com.evtavan.xtrip.common.model.export.booking.v2.InsuranceAccidentExport;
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

public class BookingExportInsuranceAccidentFillProductHeaderProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        InsuranceAccident product = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        BookingFileExport root = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        BookingXmlExportSettings settings = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORT_SETTINGS);
        BookingXmlExportSettings previousSettings = ctx.getMandatoryObject(IBusStandardContextKeys.PREVIOUS_EXPORT_SETTINGS);
        // Keys are products of the current booking and values their counterparts from the previous
        // export. A product with no entry yields null from get, and the previous export stays
        // null.
        Map<BaseProduct, BaseProduct> productMap = ctx.getMandatoryObject(IBusBookingContextKeys.VALID_PRODUCTS);
        InsuranceAccidentExport productExport = new InsuranceAccidentExport();
        // The entry goes into the root's product list before it is filled, so its position in the
        // list follows the order in which this processor runs for the products.
        root.getProducts().add(productExport);
        updateProductExport(productExport, product);
        InsuranceAccidentExport previousProductExport = null;
        BaseProduct previousProduct = productMap.get(product);
        // The previous export is built only for the comparison below and is never added to the
        // root. A previous product of another type is treated the same as a missing one.
        if (previousProduct instanceof InsuranceAccident) {
            previousProductExport = new InsuranceAccidentExport();
            updateProductExport(previousProductExport, ((InsuranceAccident) previousProduct));
        }
        // Both exports are filled by the same method, so they are compared field by field on equal
        // terms. The current and previous settings also go into the check.
        productExport.setModified(
                BookingXmlExportHelper.isBaseEntityExportModified(productExport, previousProductExport, settings, previousSettings));
    }

    private void updateProductExport(InsuranceAccidentExport productExport, InsuranceAccident product) {
        ProductStatus status = product.getStatus();
        // Each contract currency is looked up once here and reused at the end as the equivalent
        // currency for that contract type's commission and service-fee totals.
        String vendorEquivalentCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.VENDOR);
        String subagencyEquivalentCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.SUBAGENCY);
        String clientEquivalentCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.CLIENT);
        // True only for EXCHANGE and REFUND. It is passed as the negate flag to every money
        // conversion below: FOP amounts, FOP components and all six totals.
        boolean negate = ProductStatus.EXCHANGE.equals(status) || ProductStatus.REFUND.equals(status);
        productExport.setUid(product.getUid());
        productExport.setTicketType(MetadataBasedExportHelper.convertEnum(product.getTicketType()));
        productExport.setDepartureDate(product.getDepartureDate());
        productExport.setSystemNumber(product.getSystemNumber());
        productExport.setFlightNumber(product.getFlightNumber());
        productExport.setPassengerType(MetadataBasedExportHelper.convertDictionary(product.getPassengerType()));
        productExport.setContractRulesApplied(product.isContractRulesApplied());
        productExport.setBlankOwner(MetadataBasedExportHelper.convertOrganization(product.getBlankOwner()));
        productExport.setBlankType(MetadataBasedExportHelper.convertDictionary(product.getBlankType()));
        productExport.setChecked(product.isChecked());
        productExport.setCompleted(product.isCompleted());
        productExport.setEticket(product.isEticket());
        productExport.setIssueDate(product.getIssueDate());
        productExport.setStatus(MetadataBasedExportHelper.convertEnum(product.getStatus()));
        productExport.setAgent(MetadataBasedExportHelper.convertPerson(product.getAgent()));
        productExport.setSalesPoint(MetadataBasedExportHelper.convertSalesPoint(product.getSalesPoint()));
        productExport.setSubagency(MetadataBasedExportHelper.convertOrganization(InsuranceAccidentHelper.getSubagency(product)));
        productExport.setAgency(MetadataBasedExportHelper.convertOrganization(InsuranceAccidentHelper.getAgency(product)));
        EntityReference<Organization> supplierRef = InsuranceAccidentHelper.getSupplier(product);
        // The supplier reference is resolved in the entity storage before conversion, so the
        // converter works on the resolved reference rather than a bare one.
        EntityStorage.get().resolve(supplierRef);
        productExport.setSupplier(MetadataBasedExportHelper.convertSupplier(supplierRef));
        productExport.setScn(product.getScn());
        productExport.setPcc(product.getPcc());
        productExport.setRelatedProductUid(product.getRelatedProductUid());
        productExport.setTravellerUid(product.getTravellerUid());
        productExport.setDepartureLocationName(product.getDepartureLocationName());
        productExport.setArrivalLocationName(product.getArrivalLocationName());
        productExport.setInsuranceSum(MetadataBasedExportHelper.convertMoney(product.getInsuranceSum()));
        productExport.setEquivalentSum(product.getEquivalentSum());
        productExport.setBusiness(product.isBusiness());
        productExport.setComments(product.getComments());
        List<GeneralProductContractRelationData> contractRelations = InsuranceAccidentHelper.getContractRelations(product);
        // For each relation, the helper receives the setters for the client, subagency, vendor and
        // technical-provider contracts. The relation's FOPs are then appended. The export's FOP
        // list therefore holds the FOPs of every relation in relation order, each relation's group
        // sorted by getSortedFops.
        for (GeneralProductContractRelationData contractRelation : contractRelations) {
            BookingXmlExportHelper.setContract(contractRelation, productExport::setClientContract, productExport::setSubagencyContract,
                    productExport::setVendorContract, productExport::setTechnicalProviderContract);
            List<GeneralProductFop> fops = MetadataBasedExportHelper.getSortedFops(contractRelation.getFops());
            for (GeneralProductFop fop : fops) {
                FopExport fopExport = new FopExport();
                productExport.getFops().add(fopExport);
                // Detalizations are keyed by FOP uid. A FOP without an entry gets a new, empty
                // FopDetalization, so the component loop below never works on null.
                FopDetalization fopDetalization = Optional.ofNullable(product.getFopDetalizations().get(fop.getUid())).orElse(new FopDetalization());
                fopExport.setContractType(MetadataBasedExportHelper.convertEnum(GeneralProductHelper.getContractType(contractRelation.getDescription())));
                fopExport.setAgreementType(MetadataBasedExportHelper.convertEnum(GeneralProductHelper.getAgreementType(contractRelation)));
                fopExport.setCategory(getFopCategory(fop));
                fopExport.setPaymentType(MetadataBasedExportHelper.convertEnum(fop.getType()));
                // The amount is the FOP's equivalent amount in this relation's contract currency,
                // not the product-level currencies resolved at the top.
                fopExport.setAmount(MetadataBasedExportHelper.convertMoney(MoneyHelper.buildMoney(fop.getEquivalentAmount(),
                        GeneralProductHelper.getContractCurrency(contractRelation)), negate));
                PaymentType paymentType = fop.getType();
                // Any payment type whose enum name starts with CREDIT_CARD takes this branch. The
                // card vendor becomes the details, and when the FOP has no card, the card fields
                // and details stay unset.
                if (paymentType != null && paymentType.name().startsWith("CREDIT_CARD")) {
                    Card card = fop.getCard();
                    if (card != null) {
                        fopExport.setDetails(MetadataBasedExportHelper.convertEnum(card.getVendor()));
                        fopExport.setCardNumber(card.getNumber());
                        fopExport.setCardExpirationDate(card.getExpiration());
                        fopExport.setCardSecurityCode(card.getSecurityCode());
                    }
                } else {
                    // For CREDIT, INTERLINE and MTD, the details carry the passenger status, and
                    // for every other type they are null. A null payment type also lands in this
                    // branch and gets null details.
                    fopExport.setDetails(paymentType == PaymentType.CREDIT || paymentType == PaymentType.INTERLINE || paymentType == PaymentType.MTD ? MetadataBasedExportHelper.convertEnum(fop.getPassengerStatus()) : null);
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
                // Only commissions whose property types are in feePropertyTypes become service-fee
                // entries of the FOP. Each entry wraps one converted commission in a
                // ReferenceItemExport.
                for (GeneralProductCommission commission : GeneralProductHelper.filterCommissions(fop.getCommissions(),
                        GeneralProductHelper.feePropertyTypes, null, null)) {
                    ReferenceItemExport commissionExport = new ReferenceItemExport();
                    commissionExport.setValue(MetadataBasedExportHelper.convertCommission(commission));
                    fopExport.getServiceFees().add(commissionExport);
                }
                // Components are sorted before conversion, so their export order does not depend
                // on the order stored in the detalization.
                List<FopComponent> components = MetadataBasedExportHelper.getSortedFopComponents(fopDetalization.getComponents());
                for (FopComponent component : components) {
                    FopComponentExport componentExport = MetadataBasedExportHelper.convertFopComponent(component, negate);
                    fopExport.getFopComponents().add(componentExport);
                }
            }
        }
        productExport.setStatisticalData(MetadataBasedExportHelper.convertStatisticalData(product));
        // Each of the six totals passes the export's own list for that kind and contract type,
        // along with the contract currency resolved at the top. Commission totals use
        // commissionPropertyTypes and service-fee totals use serviceFeePropertyTypes.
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
        productExport.setPaymentCode(GeneralProductHelper.getPaymentCode(product));
    }

    /**
     * Chooses the FOP category in a fixed order. A service FOP is PRODUCT. Otherwise, the first
     * commission whose properties are non-null and whose type falls in the payment-fee or discount
     * set decides between PAYMENT_FEE and DISCOUNT, and anything else is SERVICE_FEE. Each
     * category gets a code and a caption.
     */
    private static ObjectReferenceExport getFopCategory(GeneralProductFop fop) {
        ObjectReferenceExport result = new ObjectReferenceExport();
        if (GeneralProductHelper.isServiceFop(fop)) {
            result.setCode("PRODUCT");
            result.setCaption("Продукт");
            return result;
        }
        boolean payment = false;
        boolean discount = false;
        // The loop stops at the first commission that matches either set, so order decides. For
        // commissions [discount, payment fee], the first match is the discount, giving DISCOUNT. A
        // type found in both sets counts as a payment fee, because that set is checked first.
        // Commissions with null properties are skipped.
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
        // Reached when the FOP is not a service FOP and no commission matched either set. This
        // includes a FOP with an empty commission list.
        result.setCode("SERVICE_FEE");
        result.setCaption("Сбор");
        return result;
    }
}
