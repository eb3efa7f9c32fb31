/*
 * Builds the export form of one transfer product inside a booking file export and flags whether it
 * changed since the previous export. process takes the product, the target file, the current and
 * previous export settings, and a map from valid products to their previous versions, all from the
 * message context. It appends a new TransferExport to the file and fills it through
 * updateProductExport. When the map yields a previous Transfer, a second export is built the same
 * way only for comparison, so both sides pass through identical conversion. getFopCategory
 * classifies each form of payment by its commissions for the payment entries.
 */
package com.evtavan.xtrip.server.model.export.standard.booking.transfer;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.GeneralProductTax;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings;
import com.evtavan.xtrip.common.model.booking.transfer.TransferHelper;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopComponentExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReferenceItemExport;
import com.evtavan.xtrip.common.model.export.booking.v2.TaxExport;
import com.evtavan.xtrip.common.model.export.booking.v2.TransferExport;
import com.evtavan.xtrip.common.model.export.booking.v2.TravellerExport;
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

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Основные данные Transfer
 */
public class BookingExportTransferFillProductHeaderProcessor extends BaseProcessor {

    /**
     * All five context values are read with getMandatoryObject, so the processor depends on
     * earlier steps having put the product, exported file, both settings objects and the product
     * map into the context.
     */
    @Override
    public void process(MessageContext ctx) throws Exception {
        Transfer product = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        BookingFileExport exportFile = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        BookingXmlExportSettings settings = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORT_SETTINGS);
        BookingXmlExportSettings previousSettings = ctx.getMandatoryObject(IBusStandardContextKeys.PREVIOUS_EXPORT_SETTINGS);
        Map<BaseProduct, BaseProduct> productMap = ctx.getMandatoryObject(IBusBookingContextKeys.VALID_PRODUCTS);

        TransferExport productExport = new TransferExport();
        // The export is added to the file before any field is set; the file keeps this same
        // object, so everything filled in afterwards appears in the file.
        exportFile.getProducts().add(productExport);
        updateProductExport(productExport, product);

        // previousProductExport stays null when the map has no entry for the product or the entry
        // is another product kind, because instanceof is false for null and for non-Transfer
        // values.
        TransferExport previousProductExport = null;
        BaseProduct previousProduct = productMap.get(product);
        if (previousProduct instanceof Transfer) {
            // The comparison export is filled by the same method as the current one but is never
            // added to the file.
            previousProductExport = new TransferExport();
            updateProductExport(previousProductExport, (Transfer) previousProduct);
        }
        // The modified flag is derived by comparing the current and previous exports under the
        // current and previous settings; when no previous Transfer exists, null is passed as the
        // previous export.
        productExport.setModified(BookingXmlExportHelper.isBaseEntityExportModified(productExport, previousProductExport, settings, previousSettings));
    }

    /**
     * Copies every header, route, money, payment, commission and traveller field of the transfer
     * into the export, converting references, dictionaries, enums and money through
     * MetadataBasedExportHelper; it appends to the export's lists rather than replacing them.
     */
    private void updateProductExport(TransferExport productExport, Transfer product) {
        ProductStatus status = product.getStatus();
        // negate is true only for EXCHANGE and REFUND statuses and is passed to the fare,
        // equivalent fare, FOP amount, FOP component and commission total conversions. Tax amounts
        // are converted without it.
        boolean negate = ProductStatus.EXCHANGE.equals(status) || ProductStatus.REFUND.equals(status);

        // Only the previous product's status decides which link is exported: EXCHANGE gives the
        // exchange ticket number, SELL gives the previous sell product uid, and any other status
        // sets neither.
        if (product.getPreviousProduct() != null) {
            if (product.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE) {
                productExport.setExchangeTicketNumber(product.getPreviousProduct().getSystemNumber());
            }
            if (product.getPreviousProduct().getStatus() == ProductStatus.SELL) {
                productExport.setPreviousSellProductUid(product.getPreviousProduct().getUid());
            }
        }

        // The three contract currencies are resolved once here and used only by the commission and
        // service fee totals near the end.
        String vendorEquivalentCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.VENDOR);
        String subagencyEquivalentCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.SUBAGENCY);
        String clientEquivalentCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.CLIENT);
        // This dictionary equivalent currency is the one attached to both VAT amounts below.
        String currency = DictHelper.getEquivCurrency();

        productExport.setUid(product.getUid());
        productExport.setStatus(MetadataBasedExportHelper.convertEnum(status));
        productExport.setBlankOwner(MetadataBasedExportHelper.convertOrganization(product.getBlankOwner()));
        productExport.setSystemNumber(product.getSystemNumber());
        productExport.setTicketType(MetadataBasedExportHelper.convertEnum(product.getTicketType()));
        productExport.setAgent(MetadataBasedExportHelper.convertPerson(product.getAgent()));
        productExport.setSalesPoint(MetadataBasedExportHelper.convertSalesPoint(product.getSalesPoint()));
        productExport.setSubagency(MetadataBasedExportHelper.convertOrganization(TransferHelper.getSubagency(product)));
        productExport.setAgency(MetadataBasedExportHelper.convertOrganization(TransferHelper.getAgency(product)));
        productExport.setIssueDate(product.getIssueDate());
        productExport.setProvider(MetadataBasedExportHelper.convertEnum(product.getProvider()));
        // The supplier comes from TransferHelper rather than directly from the product.
        EntityReference<Organization> supplierRef = TransferHelper.getSupplier(product);
        productExport.setSupplier(MetadataBasedExportHelper.convertSupplier(supplierRef));
        productExport.setContractRulesApplied(product.isContractRulesApplied());
        productExport.setCompleted(product.isCompleted());
        productExport.setChecked(product.isChecked());
        productExport.setEndDate(product.getEndDate());
        productExport.setStartDate(product.getStartDate());
        productExport.setEndAddress(product.getEndAddress());
        // Sub-addresses are written into the export's existing list instead of being set as a new
        // collection.
        MetadataBasedExportHelper.convertStringCollection(productExport.getSubAddresses(), product.getSubAddresses());
        productExport.setStartAddress(product.getStartAddress());
        productExport.setEndCountry(MetadataBasedExportHelper.convertDictionary(product.getEndCountry()));
        productExport.setEndCity(MetadataBasedExportHelper.convertDictionary(product.getEndCity()));
        productExport.setEndPlaceId(product.getEndPlaceId());
        productExport.setEndType(MetadataBasedExportHelper.convertEnum(product.getEndType()));
        productExport.setStartCountry(MetadataBasedExportHelper.convertDictionary(product.getStartCountry()));
        productExport.setStartCity(MetadataBasedExportHelper.convertDictionary(product.getStartCity()));
        productExport.setStartPlaceId(product.getStartPlaceId());
        productExport.setStartType(MetadataBasedExportHelper.convertEnum(product.getStartType()));
        productExport.setContactPerson(product.getContactPerson());
        productExport.setPassengersCount(product.getPassengersCount());
        productExport.setCarClass(MetadataBasedExportHelper.convertDictionary(product.getCarClass()));
        productExport.setComments(product.getComments());
        productExport.setNotes(product.getNotes());
        productExport.setCurrencyRate(MetadataBasedExportHelper.convertDictionary(product.getCurrencyRate()));
        productExport.setFare(MetadataBasedExportHelper.convertMoney(product.getFare(), negate));
        productExport.setEquivalentFare(MetadataBasedExportHelper.convertMoney(product.getEquivalentFare(), negate));
        productExport.setStatisticalData(MetadataBasedExportHelper.convertStatisticalData(product));
        productExport.setPenalty(product.getPenalty());

        // Equivalent fare VAT is exported only when both the equivalent fare and its VAT value
        // exist, since the fare value and the VAT amount are both read here.
        if (product.getEquivalentFare() != null && product.getEquivalentFareVatValue() != null) {
            productExport.setEquivalentFareVatValue(MetadataBasedExportHelper.convertVatAmount(
                    product.getEquivalentFare().getValue(), currency, product.getEquivalentFareVatValue().getAmount()));
        }
        // Penalty VAT depends only on the VAT value being present; the penalty itself is passed as
        // it is.
        if (product.getPenaltyVatValue() != null) {
            productExport.setPenaltyVatValue(MetadataBasedExportHelper.convertVatAmount(
                    product.getPenalty(), currency, product.getPenaltyVatValue().getAmount()));
        }

        // Each tax becomes one TaxExport in the product's order. The amount is converted as money,
        // and the equivalent amount is copied unchanged.
        for (GeneralProductTax tax : product.getTaxes()) {
            TaxExport taxExport = new TaxExport();
            taxExport.setCode(tax.getCode());
            taxExport.setAmount(MetadataBasedExportHelper.convertMoney(tax.getAmount()));
            taxExport.setEquivalentAmount(tax.getEquivalentAmount());
            productExport.getTaxes().add(taxExport);
        }

        // For each contract relation, the helper receives setters for the client, subagency,
        // vendor and technical provider contract slots of the export.
        List<GeneralProductContractRelationData> contractRelations = TransferHelper.getContractRelations(product);
        for (GeneralProductContractRelationData contractRelation : contractRelations) {
            BookingXmlExportHelper.setContract(contractRelation, productExport::setClientContract,
                    productExport::setSubagencyContract, productExport::setVendorContract, productExport::setTechnicalProviderContract);

            // FOPs are taken in the helper's sorted order, and each one is appended as soon as it
            // is created, so the export lists FOPs grouped by contract relation in that order.
            List<GeneralProductFop> fops = MetadataBasedExportHelper.getSortedFops(contractRelation.getFops());
            for (GeneralProductFop fop : fops) {
                FopExport fopExport = new FopExport();
                productExport.getFops().add(fopExport);
                // Detalizations are keyed by FOP uid. When none exists, a new FopDetalization is
                // used so that the component step further down still has an object to read.
                FopDetalization fopDetalization = Optional.ofNullable(product.getFopDetalizations()
                        .get(fop.getUid())).orElse(new FopDetalization());
                fopExport.setContractType(MetadataBasedExportHelper.convertEnum(GeneralProductHelper
                        .getContractType(contractRelation.getDescription())));
                fopExport.setAgreementType(MetadataBasedExportHelper.convertEnum(GeneralProductHelper
                        .getAgreementType(contractRelation)));
                fopExport.setCategory(getFopCategory(fop));
                fopExport.setPaymentType(MetadataBasedExportHelper.convertEnum(fop.getType()));
                // The FOP amount is its equivalent amount labelled with the relation's contract
                // currency, then converted with the exchange/refund flag.
                fopExport.setAmount(MetadataBasedExportHelper.convertMoney(MoneyHelper.buildMoney(fop.getEquivalentAmount(),
                        GeneralProductHelper.getContractCurrency(contractRelation)), negate));

                PaymentType paymentType = fop.getType();
                // The prefix test routes every payment type whose enum name starts with
                // CREDIT_CARD to the card branch. PaymentType.CREDIT is named CREDIT, which lacks
                // that prefix, so it falls to the else branch. There the passenger status becomes
                // the details for CREDIT, INTERLINE and MTD, and the details are null for every
                // other type.
                if (paymentType != null && paymentType.name().startsWith("CREDIT_CARD")) {
                    Card card = fop.getCard();
                    // Without a card, a card-type FOP exports no details, number, expiration or
                    // security code.
                    if (card != null) {
                        fopExport.setDetails(MetadataBasedExportHelper.convertEnum(card.getVendor()));
                        fopExport.setCardNumber(card.getNumber());
                        fopExport.setCardExpirationDate(card.getExpiration());
                        fopExport.setCardSecurityCode(card.getSecurityCode());
                    }
                } else {
                    fopExport.setDetails(paymentType == PaymentType.CREDIT || paymentType == PaymentType.INTERLINE || paymentType == PaymentType.MTD
                            ? MetadataBasedExportHelper.convertEnum(fop.getPassengerStatus()) : null);
                    // In the non-card branch the FOP number is the related ticket number.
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

                // Commissions whose property type is in the fee set each become one service fee
                // entry of this FOP.
                for (GeneralProductCommission commission : GeneralProductHelper.filterCommissions(fop.getCommissions(),
                        GeneralProductHelper.feePropertyTypes, null, null)) {
                    ReferenceItemExport commissionExport = new ReferenceItemExport();
                    commissionExport.setValue(MetadataBasedExportHelper.convertCommission(commission));
                    fopExport.getServiceFees().add(commissionExport);
                }
                for (GeneralProductCommission commission : GeneralProductHelper.filterCommissions(fop.getCommissions(),
                        GeneralProductHelper.discountPropertyTypes, null, null)) {
                    ReferenceItemExport commissionExport = new ReferenceItemExport();
                    commissionExport.setValue(MetadataBasedExportHelper.convertCommission(commission));
                }

                // Components are sorted by the helper and converted with the same negate flag as
                // the FOP amount.
                List<FopComponent> components = MetadataBasedExportHelper.getSortedFopComponents(fopDetalization.getComponents());
                for (FopComponent component : components) {
                    FopComponentExport componentExport = MetadataBasedExportHelper.convertFopComponent(component, negate);
                    fopExport.getFopComponents().add(componentExport);
                }
            }
        }

        // The six calls cover every pair of contract type (vendor, subagency, client) and property
        // group (commissions, service fees). Each call receives the export's matching list and
        // that contract's currency, and its result is stored as the matching total.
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

        // Each traveller yields one TravellerExport with three name forms. The passenger uid and
        // external codes are added only when a passenger is linked, so unlinked travellers carry
        // names alone.
        for (Traveller traveller : product.getTravellers()) {
            TravellerExport travellerExport = new TravellerExport();
            travellerExport.setName(traveller.getName());
            travellerExport.setNameInGds(traveller.getNameInGds());
            travellerExport.setNameInCyrillic(traveller.getCyrillicName());

            if (traveller.getPassenger() != null) {
                travellerExport.setPassengerUid(traveller.getPassenger().getUid());
                travellerExport.getExternalCodes().addAll(BookingXmlExportHelper.getPersonExternalCodes(traveller.getPassenger()));
            }

            productExport.getTravellers().add(travellerExport);
        }

        // The payment code is derived by GeneralProductHelper from the whole product and is set
        // last.
        productExport.setPaymentCode(GeneralProductHelper.getPaymentCode(product));
    }

    /**
     * Returns a new code and caption pair for each call. When isServiceFop is true the result is
     * PRODUCT; otherwise the FOP's commissions decide between PAYMENT_FEE, DISCOUNT and
     * SERVICE_FEE.
     */
    private static ObjectReferenceExport getFopCategory(GeneralProductFop fop) {
        ObjectReferenceExport result = new ObjectReferenceExport();
        if (!GeneralProductHelper.isServiceFop(fop)) {
            boolean payment = false;
            boolean discount = false;
            // The loop stops at the first commission with properties whose type is in either set,
            // so order matters. For commissions [discount, payment fee] the result is DISCOUNT,
            // and for [payment fee, discount] it is PAYMENT_FEE. Commissions without properties
            // are skipped.
            for (GeneralProductCommission commission : fop.getCommissions()) {
                if ((commission.getCommissionProperties() != null) && GeneralProductHelper.paymentFeePropertyTypes.contains(commission.getCommissionProperties().getType())) {
                    payment = true;
                    break;
                } else if ((commission.getCommissionProperties() != null) && GeneralProductHelper.discountPropertyTypes.contains(commission.getCommissionProperties().getType())) {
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
            // SERVICE_FEE is the fallback when no commission matches, including when the
            // commission list is empty.
            result.setCode("SERVICE_FEE");
            result.setCaption("Сбор");
            return result;
        }
        // The captions are fixed labels paired with their codes and are not looked up from any
        // dictionary.
        result.setCode("PRODUCT");
        result.setCaption("Продукт");
        return result;
    }
}
