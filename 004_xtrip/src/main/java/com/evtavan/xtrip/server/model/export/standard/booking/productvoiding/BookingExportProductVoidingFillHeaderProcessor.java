/*
 * Builds the export record for one product voiding entry in a booking file export and flags
 * whether it changed. process follows a fixed order: append a new ProductVoidingExport to the
 * root, fill it, fill a detached export from the earlier version found in the valid-products map
 * (only if that version is also a ProductVoiding), then compare the two with the current and
 * previous settings. updateProductExport copies identity and related-product data, then walks each
 * contract relation. For every sorted form of payment it emits one FopExport with a category from
 * getFopCategory, an amount in the contract currency, card or ticket details, service fees and
 * detail components.
 */
package com.evtavan.xtrip.server.model.export.standard.booking.productvoiding;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoiding;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopComponentExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ProductVoidingExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReferenceItemExport;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper;
import com.evtavan.xtrip.server.model.export.standard.booking.BookingXmlExportHelper;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public class BookingExportProductVoidingFillHeaderProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ProductVoiding productVoiding = (ProductVoiding) ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        BookingFileExport root = (BookingFileExport) ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        BookingXmlExportSettings settings = (BookingXmlExportSettings) ctx.getMandatoryObject(IBusStandardContextKeys.EXPORT_SETTINGS);
        BookingXmlExportSettings previousSettings = (BookingXmlExportSettings) ctx.getMandatoryObject(IBusStandardContextKeys.PREVIOUS_EXPORT_SETTINGS);
        @SuppressWarnings("unchecked") Map<BaseProduct, BaseProduct> productMap = (Map<BaseProduct, BaseProduct>) ctx.getMandatoryObject(IBusBookingContextKeys.VALID_PRODUCTS);
        ProductVoidingExport productVoidingExport = new ProductVoidingExport();
        root.getProducts().add(productVoidingExport);
        updateProductExport(productVoidingExport, productVoiding);
        ProductVoidingExport previousProductVoidingExport = null;
        BaseProduct previousProductVoiding = productMap.get(productVoiding);
        // A missing map entry, or one of another product type, leaves the previous export null for
        // the comparison.
        if (previousProductVoiding instanceof ProductVoiding) {
            previousProductVoidingExport = new ProductVoidingExport();
            updateProductExport(previousProductVoidingExport, (ProductVoiding) previousProductVoiding);
        }
        productVoidingExport.setModified(BookingXmlExportHelper.isBaseEntityExportModified(productVoidingExport, previousProductVoidingExport, settings, previousSettings));
    }


    private void updateProductExport(ProductVoidingExport productVoidingExport, ProductVoiding productVoiding) {
        // определяем данные, общие для всех продуктов
        productVoidingExport.setUid(productVoiding.getUid());
        productVoidingExport.setType(MetadataBasedExportHelper.convertEnum(productVoiding.getType()));
        // The related product is optional; when absent, the related uid and payment code stay
        // unset.
        if (productVoiding.getRelatedProduct() != null) {
            productVoidingExport.setRelatedProductUid(productVoiding.getRelatedProduct().getUid());
            productVoidingExport.setPaymentCode(GeneralProductHelper.getPaymentCode(productVoiding.getRelatedProduct()));
        }
        // заполняем договоры, связанные с данным продуктом аннулирования
        for (GeneralProductContractRelationData data : productVoiding.getContractRelations()) {
            // Runs once per contract relation, so when two relations reach the same setter, the
            // later relation's contract replaces the earlier one.
            BookingXmlExportHelper.setContract(data, productVoidingExport::setClientContract
                    , productVoidingExport::setSubagencyContract
                    , productVoidingExport::setVendorContract
                    , productVoidingExport::setTechnicalProviderContract);
            List<GeneralProductFop> fops = MetadataBasedExportHelper.getSortedFops(data.getFops());
            for (GeneralProductFop fop : fops) {
                FopExport fopExport = new FopExport();
                // FOPs from every contract relation accumulate in one list on the export, grouped
                // by relation and sorted within each relation.
                productVoidingExport.getFops().add(fopExport);
                // The detalization is looked up by FOP uid; a missing entry becomes an empty
                // FopDetalization, so the component loop below needs no null check.
                FopDetalization fopDetalization = Optional.ofNullable(productVoiding.getFopDetalizations().get(fop.getUid())).orElse(new FopDetalization());
                // тип договора берется от контракта в целом, а категория - непосредственно у ФОП
                fopExport.setContractType(MetadataBasedExportHelper.convertEnum(GeneralProductHelper.getContractType(data.getDescription())));
                fopExport.setAgreementType(MetadataBasedExportHelper.convertEnum(GeneralProductHelper.getAgreementType(data)));
                fopExport.setCategory(getFopCategory(fop));
                fopExport.setPaymentType(MetadataBasedExportHelper.convertEnum(fop.getType()));
                // The amount uses the FOP's equivalent amount paired with the contract's currency,
                // not the FOP's own payment currency.
                fopExport.setAmount(MetadataBasedExportHelper.convertMoney(MoneyHelper.buildMoney(fop.getEquivalentAmount(), GeneralProductHelper.getContractCurrency(data))
                        , false));
                PaymentType paymentType = fop.getType();
                // A prefix match on the enum name sends every type whose name begins with
                // CREDIT_CARD to the card branch; plain CREDIT does not match and falls to the
                // else branch.
                if ((paymentType != null) && paymentType.name().startsWith("CREDIT_CARD")) {
                    Card card = fop.getCard();
                    if (card != null) {
                        fopExport.setDetails(MetadataBasedExportHelper.convertEnum(card.getVendor()));
                        fopExport.setCardNumber(card.getNumber());
                        fopExport.setCardExpirationDate(card.getExpiration());
                        fopExport.setCardSecurityCode(card.getSecurityCode());
                    }
                } else {
                    // Only CREDIT, INTERLINE and MTD put the passenger status in details; other
                    // non-card types get null.
                    fopExport.setDetails((paymentType == PaymentType.CREDIT) || (paymentType == PaymentType.INTERLINE) || (paymentType == PaymentType.MTD)
                            ? MetadataBasedExportHelper.convertEnum(fop.getPassengerStatus()) : null);
                    // Non-card payments carry the related ticket number; a card, if present,
                    // contributes only its security code.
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
                // заполняем сведения о начисленных и удержанных сборах и комиссионых
                for (GeneralProductCommission commission : GeneralProductHelper.filterCommissions(fop.getCommissions()
                        , GeneralProductHelper.feePropertyTypes, null, null)) {
                    ReferenceItemExport commissionExport = new ReferenceItemExport();
                    commissionExport.setValue(MetadataBasedExportHelper.convertCommission(commission));
                    fopExport.getServiceFees().add(commissionExport);
                }
                for (GeneralProductCommission commission : GeneralProductHelper.filterCommissions(fop.getCommissions()
                        , GeneralProductHelper.discountPropertyTypes, null, null)) {
                    ReferenceItemExport commissionExport = new ReferenceItemExport();
                    commissionExport.setValue(MetadataBasedExportHelper.convertCommission(commission));
                }
                // заполняем детализацию
                List<FopComponent> components = MetadataBasedExportHelper.getSortedFopComponents(fopDetalization.getComponents());
                for (FopComponent component : components) {
                    FopComponentExport componentExport = MetadataBasedExportHelper.convertFopComponent(component, false);
                    fopExport.getFopComponents().add(componentExport);
                }
            }
        }
        // Statistical data is taken from the whole voiding product, after all FOPs are processed.
        productVoidingExport.setStatisticalData(MetadataBasedExportHelper.convertStatisticalData(productVoiding));
    }

    /**
     * A FOP for which isServiceFop is true gets PRODUCT; any other FOP is classified from its
     * commissions as a payment fee, discount or plain service fee.
     */
    private static ObjectReferenceExport getFopCategory(GeneralProductFop fop) {
        ObjectReferenceExport result = new ObjectReferenceExport();
        if (!GeneralProductHelper.isServiceFop(fop)) {
            boolean payment = false;
            boolean discount = false;
            // The scan stops at the first commission whose type is in either set, so order
            // decides: commissions [discount, payment fee] yield DISCOUNT. Commissions without
            // properties are skipped.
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
        result.setCode("PRODUCT");
        result.setCaption("Продукт");
        return result;
    }

}
