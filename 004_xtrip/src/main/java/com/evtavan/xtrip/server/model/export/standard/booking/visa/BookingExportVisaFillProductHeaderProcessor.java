/*
 * Builds one visa product's entry in a booking export, run as a message-processing step. It reads
 * five entries from the context: the product, the export target, the current and previous export
 * settings, and a map from valid products to their previous versions. It appends a new
 * VisaProductExport to the export's product list and fills it from the current product. It then
 * fills a second, detached export from the previous version, when that version is a visa product,
 * and uses it only to decide the modified flag. Filling copies header fields and travellers,
 * negates money for refunds and exchanges, adds VAT amounts, and writes one FOP export for each
 * payment of each contract relation.
 */
package com.evtavan.xtrip.server.model.export.standard.booking.visa;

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
import com.evtavan.xtrip.common.model.booking.visa.VisaProduct;
import com.evtavan.xtrip.common.model.booking.visa.VisaProductHelper;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopComponentExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReferenceItemExport;
import com.evtavan.xtrip.common.model.export.booking.v2.TravellerExport;
import com.evtavan.xtrip.common.model.export.booking.v2.VisaProductExport;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class BookingExportVisaFillProductHeaderProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // All five context values are read with getMandatoryObject, so earlier steps in the chain
        // must have put each of them into the context.
        VisaProduct product = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        BookingFileExport exportedObject = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        BookingXmlExportSettings exportSettings = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORT_SETTINGS);
        BookingXmlExportSettings previousExportSettings = ctx.getMandatoryObject(IBusStandardContextKeys.PREVIOUS_EXPORT_SETTINGS);
        Map<BaseProduct, BaseProduct> validProductsMap = ctx.getMandatoryObject(IBusBookingContextKeys.VALID_PRODUCTS);

        VisaProductExport productExport = new VisaProductExport();
        // The new export is added to the list before it is filled. The list keeps the reference,
        // so every field set afterwards still appears in the exported booking.
        exportedObject.getProducts().add(productExport);
        updateProductExport(productExport, product);

        VisaProductExport previousProductExport = null;
        // The map is keyed by the current product. If the key is missing, or the previous version
        // is not a VisaProduct, previousProductExport stays null and the comparison below receives
        // null.
        BaseProduct previousProduct = validProductsMap.get(product);
        if (previousProduct instanceof VisaProduct) {
            previousProductExport = new VisaProductExport();
            // The previous version goes through the same filler so that both exports can be
            // compared field by field. This export is never added to exportedObject.
            updateProductExport(previousProductExport, (VisaProduct) previousProduct);
        }
        productExport.setModified(BookingXmlExportHelper.isBaseEntityExportModified(productExport, previousProductExport, exportSettings, previousExportSettings));
    }

    /**
     * Copies every exported field of the product into productExport. process() calls it for the
     * current product and for the previous one, so any field added here takes part in the modified
     * check too.
     */
    private void updateProductExport(VisaProductExport productExport, VisaProduct product) {
        ProductStatus status = product.getStatus();
        // Only REFUND and EXCHANGE set negate. The flag goes to every convertMoney and
        // convertFopComponent call below, so fare, equivalent fare, FOP amounts and FOP components
        // share one sign rule. Penalty and VAT values do not receive the flag.
        boolean negate = status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE;
        // The equivalent currency is read once and used only for the penalty VAT.
        String equiveCurrency = DictHelper.getEquivCurrency();

        productExport.setUid(product.getUid());
        productExport.setStatus(MetadataBasedExportHelper.convertEnum(product.getStatus()));
        productExport.setTicketType(MetadataBasedExportHelper.convertEnum(product.getTicketType()));
        productExport.setSystemNumber(product.getSystemNumber());
        productExport.setChecked(product.isChecked());
        productExport.setCompleted(product.isCompleted());
        productExport.setBlankOwner(MetadataBasedExportHelper.convertOrganization(product.getBlankOwner()));
        productExport.setAgent(MetadataBasedExportHelper.convertPerson(product.getAgent()));
        productExport.setSalesPoint(MetadataBasedExportHelper.convertSalesPoint(product.getSalesPoint()));
        productExport.setSubagency(MetadataBasedExportHelper.convertOrganization(VisaProductHelper.getSubagency(product)));
        productExport.setAgency(MetadataBasedExportHelper.convertOrganization(VisaProductHelper.getAgency(product)));
        productExport.setIssueDate(product.getIssueDate());
        EntityReference<Organization> supplierRef = VisaProductHelper.getSupplier(product);
        productExport.setSupplier(MetadataBasedExportHelper.convertSupplier(supplierRef));
        productExport.setContractRulesApplied(product.isContractRulesApplied());
        productExport.setStatisticalData(MetadataBasedExportHelper.convertStatisticalData(product));

        productExport.setStartDate(product.getStartDate());
        productExport.setEndDate(product.getEndDate());
        productExport.setNotes(product.getNotes());
        productExport.setComments(product.getComments());
        productExport.setCountry(MetadataBasedExportHelper.convertDictionary(product.getCountry()));
        productExport.setExpressService(product.isExpressService());
        // Travellers are appended in product order to the fresh export's list, so nothing from an
        // earlier fill is mixed in.
        productExport.getTravellers().addAll(getTravellersExport(product));
        productExport.setEntryType(MetadataBasedExportHelper.convertEnum(product.getEntryType()));
        productExport.setType( MetadataBasedExportHelper.convertDictionary(product.getType()));
        productExport.setApplicationStatus(MetadataBasedExportHelper.convertDictionary(product.getApplicationStatus()));
        productExport.setFare(MetadataBasedExportHelper.convertMoney(product.getFare(), negate));
        productExport.setEquivalentFare(MetadataBasedExportHelper.convertMoney(product.getEquivalentFare(), negate));
        // The penalty is copied as it is, without the refund/exchange negation applied to the
        // fares.
        productExport.setPenalty(product.getPenalty());
        productExport.setPaymentCode(GeneralProductHelper.getPaymentCode(product));
        // The penalty VAT is exported only when both the penalty and its VAT value are present.
        // Otherwise the field stays unset.
        if(product.getPenalty() != null && product.getPenaltyVatValue() != null) {
            productExport.setPenaltyVatValue(MetadataBasedExportHelper.convertVatAmount(product.getPenalty(), equiveCurrency, product.getPenaltyVatValue().getAmount())); // НДС штрафа выгружается в валюте эквивалента
        }
        // Unlike the penalty VAT, the equivalent fare VAT takes the fare's own value and currency.
        // It also requires both the fare and its VAT value to be non-null.
        if(product.getEquivalentFare() != null && product.getEquivalentFareVatValue() != null) {
            productExport.setEquivalentFareVatValue(MetadataBasedExportHelper.convertVatAmount(product.getEquivalentFare().getValue(), product.getEquivalentFare().getCurrency(), product.getEquivalentFareVatValue().getAmount()));
        }
        List<GeneralProductContractRelationData> contractRelations =  VisaProductHelper.getContractRelations(product);
        for(GeneralProductContractRelationData contractRelation : contractRelations) {
            // The helper receives all four contract setters and decides from the relation which
            // one, if any, to call.
            BookingXmlExportHelper.setContract(contractRelation, productExport::setClientContract, productExport::setSubagencyContract, productExport::setVendorContract, productExport::setTechnicalProviderContract);
            // FOPs from all relations go into one flat productExport.getFops list: relation order
            // first, then the helper's sorted order within each relation.
            List<GeneralProductFop> fops = MetadataBasedExportHelper.getSortedFops(contractRelation.getFops());
            for (GeneralProductFop fop : fops) {
                FopExport fopExport = new FopExport();
                productExport.getFops().add(fopExport);
                // The detalization is looked up by the FOP uid. When there is none, a new empty
                // FopDetalization takes its place, so the component step at the end works on an
                // object rather than null.
                FopDetalization fopDetalization = Optional.ofNullable(product.getFopDetalizations().get(fop.getUid())).orElse(new FopDetalization());
                fopExport.setContractType(MetadataBasedExportHelper.convertEnum(GeneralProductHelper.getContractType(contractRelation.getDescription())));
                fopExport.setAgreementType(MetadataBasedExportHelper.convertEnum(GeneralProductHelper.getAgreementType(contractRelation)));
                fopExport.setCategory(getFopCategory(fop));
                fopExport.setPaymentType(MetadataBasedExportHelper.convertEnum(fop.getType()));
                // The amount pairs the FOP's equivalent amount with the contract currency of the
                // relation, not with a currency taken from the FOP.
                fopExport.setAmount(MetadataBasedExportHelper.convertMoney(MoneyHelper.buildMoney(fop.getEquivalentAmount(), GeneralProductHelper.getContractCurrency(contractRelation)), negate));
                PaymentType paymentType = fop.getType();
                // Any payment type whose enum name begins with CREDIT_CARD counts as a card
                // payment. A null type falls to the else branch, where details becomes null
                // because null matches none of the three types listed there.
                if (paymentType != null && paymentType.name().startsWith("CREDIT_CARD")){
                    Card card = fop.getCard();
                    if(card != null) {
                        fopExport.setDetails(MetadataBasedExportHelper.convertEnum(card.getVendor()));
                        fopExport.setCardNumber(card.getNumber());
                        fopExport.setCardExpirationDate(card.getExpiration());
                        fopExport.setCardSecurityCode(card.getSecurityCode());
                    }
                } else {
                    // Details carry the passenger status only for the CREDIT, INTERLINE and MTD
                    // payment types. Every other non-card type gets null.
                    fopExport.setDetails(paymentType == PaymentType.CREDIT || paymentType == PaymentType.INTERLINE || paymentType == PaymentType.MTD ? MetadataBasedExportHelper.convertEnum(fop.getPassengerStatus()) : null);
                    fopExport.setNumber(fop.getRelatedTicketNumber());
                    Card card = fop.getCard();
                    if(card != null) {
                        fopExport.setCardSecurityCode(card.getSecurityCode());
                    }
                }
                fopExport.setOperationDate(fop.getOperationDate());
                fopExport.setAgent(MetadataBasedExportHelper.convertPerson(fop.getAgent()));
                fopExport.setRefused(fop.isRefused());
                fopExport.setPayer(MetadataBasedExportHelper.convertOrganization(fop.getPayer()));

                // Only commissions that pass the filter with feePropertyTypes and two null
                // arguments become service fees. Each one is wrapped in its own
                // ReferenceItemExport.
                for (GeneralProductCommission commission : GeneralProductHelper.filterCommissions(fop.getCommissions(), GeneralProductHelper.feePropertyTypes, null, null)) {
                    ReferenceItemExport commissionExport = new ReferenceItemExport();
                    commissionExport.setValue(MetadataBasedExportHelper.convertCommission(commission));
                    fopExport.getServiceFees().add(commissionExport);
                }

                // The components come from the detalization found above. They are sorted by the
                // helper and converted with the same negate flag as the fares.
                List<FopComponent> components = MetadataBasedExportHelper.getSortedFopComponents(fopDetalization.getComponents());
                for (FopComponent component : components) {
                    FopComponentExport componentExport = MetadataBasedExportHelper.convertFopComponent(component, negate);
                    fopExport.getFopComponents().add(componentExport);
                }
            }
        }
    }

    /**
     * Builds one TravellerExport for each traveller, in order. The passenger uid and external
     * codes are filled only when a passenger is linked to the traveller.
     */
    private List<TravellerExport> getTravellersExport(VisaProduct product) {
        if (product == null) {
            return Collections.emptyList();
        } else {
            List<TravellerExport> result = new ArrayList<>();
            product.getTravellers().forEach(traveller -> {
                TravellerExport travellerExport = new TravellerExport();
                travellerExport.setName(traveller.getName());
                travellerExport.setNameInGds(traveller.getNameInGds());
                travellerExport.setNameInCyrillic(traveller.getCyrillicName());
                if (traveller.getPassenger() != null) {
                    travellerExport.setPassengerUid(traveller.getPassenger().getUid());
                    travellerExport.getExternalCodes().addAll(BookingXmlExportHelper.getPersonExternalCodes(traveller.getPassenger()));
                }
                result.add(travellerExport);
            });

            return result;
        }
    }

    /**
     * Sets both a code and a caption from four fixed pairs, chosen by isServiceFop and the FOP's
     * commission property types.
     */
    private static ObjectReferenceExport getFopCategory(GeneralProductFop fop) {
        // PRODUCT | SERVICE_FEE | PAYMENT_FEE | DISCOUNT
        ObjectReferenceExport result = new ObjectReferenceExport();
        if (!GeneralProductHelper.isServiceFop(fop)) {
            boolean payment = false;
            boolean discount = false;
            // The first commission whose properties match either set decides the result and ends
            // the loop. Commissions with null properties are skipped. Example: commissions
            // [discount-type, payment-fee-type] give DISCOUNT, because the discount is met first.
            for (GeneralProductCommission commission : fop.getCommissions()) {
                if(commission.getCommissionProperties() != null && GeneralProductHelper.paymentFeePropertyTypes.contains(commission.getCommissionProperties().getType())) {
                    payment = true;
                    break;
                } else if(commission.getCommissionProperties() != null && GeneralProductHelper.discountPropertyTypes.contains(commission.getCommissionProperties().getType())) {
                    discount = true;
                    break;
                }
            }
            if(payment) {
                result.setCode("PAYMENT_FEE");
                result.setCaption("Сбор за оплату");
            } else if (discount) {
                result.setCode("DISCOUNT");
                result.setCaption("Скидка");
            } else {
                result.setCode("SERVICE_FEE");
                result.setCaption("Сбор");
            }
        } else {
            // FOPs for which isServiceFop returns true are categorised PRODUCT.
            result.setCode("PRODUCT");
            result.setCaption("Продукт");
        }
        return result;
    }
}
