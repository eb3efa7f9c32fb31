/*
 * Builds the export record for one delivery product of a booking. It reads the current delivery,
 * the export root, the current and previous export settings and the map of valid products from the
 * message context. It converts the delivery into a DeliveryExport and appends that to the root's
 * product list. When the map pairs the delivery with an earlier Delivery, that earlier one is
 * converted the same way, and the two exports are compared to set the modified flag. Conversion
 * copies header fields, delivery items, client forms of payment with their fees, components and
 * category, and the client commission total.
 */
package com.evtavan.xtrip.server.model.export.standard.booking.delivery;

import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.delivery.DeliveryItem;
import com.evtavan.xtrip.common.model.delivery.DeliveryItemType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.export.booking.v2.DeliveryExport;
import com.evtavan.xtrip.common.model.export.booking.v2.DeliveryItemExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopComponentExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReferenceItemExport;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.calculateCommissions;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertCommission;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertDictionary;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertEnum;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertFopComponent;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertMoney;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertOrganization;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertPerson;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertSalesPoint;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertStatisticalData;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.getSortedFopComponents;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.getSortedFops;
import static com.evtavan.xtrip.server.model.export.standard.booking.BookingXmlExportHelper.isBaseEntityExportModified;

/**
 * Has no fields: every input comes from MessageContext keys and the only output is the object
 * added to the export root, so one instance holds no per-message state.
 */
public class BookingExportDeliveryFillProductHeaderProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {

        Delivery product = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        BookingFileExport xmlRoot = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        BookingXmlExportSettings exportSettings = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORT_SETTINGS);
        BookingXmlExportSettings previousExportSettings = ctx.getMandatoryObject(IBusStandardContextKeys.PREVIOUS_EXPORT_SETTINGS);
        Map<BaseProduct,BaseProduct> productMap = ctx.getMandatoryObject(IBusBookingContextKeys.VALID_PRODUCTS);

        DeliveryExport productExport = new DeliveryExport();
        // The export is added to the root before it is filled. Because the root holds this same
        // object, the fields set afterwards still end up in the exported tree.
        xmlRoot.getProducts().add(productExport);
        updateProductExport(productExport, product);
        DeliveryExport previousProductExport = null;
        // The map is keyed by the current product and yields its earlier version. instanceof is
        // false for null, so with no earlier version, or one that is not a Delivery, the
        // comparison below runs against null.
        BaseProduct previousProduct = productMap.get(product);
        if (previousProduct instanceof Delivery) {
            previousProductExport = new DeliveryExport();
            updateProductExport(previousProductExport, (Delivery) previousProduct);
        }
        // Both exports come from updateProductExport, so the current and earlier versions are
        // filled by identical rules before they are compared.
        productExport.setModified(isBaseEntityExportModified(productExport, previousProductExport, exportSettings, previousExportSettings));

    }

    private void updateProductExport(DeliveryExport productExport, Delivery product) {
        // The client contract currency is used both for each form-of-payment amount and for the
        // client commission total further down.
        String equivCurrency = GeneralProductHelper.getContractCurrency(product,ContractType.CLIENT);
        productExport.setUid(product.getUid());
        productExport.setContractRulesApplied(product.isContractRulesApplied());
        productExport.setChecked(product.isChecked());
        productExport.setCompleted(product.isCompleted());
        productExport.setIssueDate(product.getIssueDate());
        productExport.setStatus(convertEnum(product.getStatus()));
        productExport.setAgent(convertPerson(product.getAgent()));
        productExport.setSalesPoint(convertSalesPoint(product.getSalesPoint()));
        productExport.setAgency(convertOrganization(product.getAgency()));
        // Takes the stored addressee name first, then the addressee object's toString, and leaves
        // the field null when neither is present.
        productExport.setAddresseeName(product.getAddresseeName() != null ? product.getAddresseeName() : (product.getAddressee() != null?product.getAddressee().toString():null));
        for (DeliveryItem item : product.getDeliveryItems()) {
            DeliveryItemExport itemExport = new DeliveryItemExport();
            // The display name is the toString of whatever object the item refers to, or null when
            // it refers to nothing.
            itemExport.setName(item.getObject()!=null?item.getObject().toString():null);
            itemExport.setCost(item.getCost());
            itemExport.setPaymentType(convertEnum(item.getPaymentType()));
            // Only PRODUCT items carry a booking reference. Their object is cast to a nested
            // reference whose outer uid is the booking file and whose nested uid is the product.
            // Items of other types get just name, cost and payment type.
            if (item.getType() == DeliveryItemType.PRODUCT) {
                NestedEntityReference<BookingFile, BaseProduct> productReference = (NestedEntityReference<BookingFile, BaseProduct>) item.getObject();
                if (productReference != null) {
                    itemExport.setBookingFileUid(productReference.getUid());
                    itemExport.setProductUid(productReference.getNestedEntityUid());
                }
            }
            productExport.getDeliveryItems().add(itemExport);
        }
        productExport.setStartDate(product.getStartDate());
        productExport.setEndDate(product.getEndDate());
        productExport.setUrgent(product.isUrgent());
        productExport.setWithDocuments(product.isWithDocuments());
        productExport.setAdditionalInfo(product.getAdditionalInfo());
        productExport.setSystemNumber(product.getSystemNumber());
        productExport.setAddress(product.getAddress());
        productExport.setMetroStation(convertDictionary(product.getMetroStation()));
        productExport.setDeliveryRegion(convertDictionary(product.getDeliveryRegion()));
        // Same fallback as the addressee: explicit contact name, then the contact person's
        // toString, else null.
        productExport.setContactPersonName(product.getContactPersonName() != null ? product.getContactPersonName() : (product.getContactPerson() != null ? product.getContactPerson().toString() : null));
        productExport.setContactPhone(product.getContactPhone());
        productExport.setCourier(convertPerson(product.getCourier()));
        productExport.setStatisticalData(convertStatisticalData(product));
        productExport.setComments(product.getComments());

        // Only the client-side forms of payment are exported, in the order returned by
        // getSortedFops.
        List<GeneralProductFop> clientFops = getSortedFops(product.getClientFops());

        for (GeneralProductFop fop : clientFops) {
            FopExport fopExport = new FopExport();
            // Detalizations are looked up by the form of payment's uid. When the lookup misses, a
            // fresh FopDetalization is used, so the component step below reads from an object
            // rather than null.
            FopDetalization fopDetalization = Optional.ofNullable(product.getFopDetalizations().get(fop.getUid())).orElse(new FopDetalization());
            fopExport.setContractType(convertEnum(ContractType.CLIENT));
            // The agreement type depends only on the product's client contract relation, so every
            // exported form of payment carries the same value.
            fopExport.setAgreementType(convertEnum(GeneralProductHelper.getAgreementType(GeneralProductHelper.getClientContractRelation(product))));
            fopExport.setAgent(convertPerson(fop.getAgent()));
            fopExport.setPaymentType(convertEnum(fop.getType()));
            PaymentType paymentType = fop.getType();

            // Any payment type whose enum name begins with CREDIT_CARD exports the card vendor as
            // details, together with the number, expiry and security code. If no card is attached,
            // none of these four fields is set.
            if (paymentType != null && paymentType.name().startsWith("CREDIT_CARD")) {
                Card card = fop.getCard();
                if (card != null) {
                    fopExport.setDetails(convertEnum(card.getVendor()));
                    fopExport.setCardNumber(card.getNumber());
                    fopExport.setCardExpirationDate(card.getExpiration());
                    fopExport.setCardSecurityCode(card.getSecurityCode());
                }
            } else {
                // Details hold the passenger status only for CREDIT, INTERLINE and MTD, and are
                // null for the other non-card types. The number is the related ticket number.
                fopExport.setDetails((paymentType == PaymentType.CREDIT || paymentType == PaymentType.INTERLINE || paymentType == PaymentType.MTD) ? convertEnum(fop.getPassengerStatus()) : null);
                fopExport.setNumber(fop.getRelatedTicketNumber());
                Card card = fop.getCard();
                if (card != null) {
                    fopExport.setCardSecurityCode(card.getSecurityCode());
                }
            }

            fopExport.setOperationDate(fop.getOperationDate());
            // The equivalent amount is paired with the client contract currency. For example, an
            // equivalent amount of 1500 in a contract whose client currency is C is exported as
            // 1500 C.
            fopExport.setAmount(convertMoney(MoneyHelper.buildMoney(fop.getEquivalentAmount(),equivCurrency), false));
            fopExport.setCategory(getFopCategory(fop));
            fopExport.setRefused(fop.isRefused());
            fopExport.setPayer(convertOrganization(fop.getPayer()));
            // Only commissions whose property type is in feePropertyTypes become service fees. The
            // two trailing filter arguments are passed as null.
            for (GeneralProductCommission commission : GeneralProductHelper.filterCommissions(fop.getCommissions(), GeneralProductHelper.feePropertyTypes, null, null)) {
                ReferenceItemExport commissionExport = new ReferenceItemExport();
                commissionExport.setValue(convertCommission(commission));
                fopExport.getServiceFees().add(commissionExport);
            }
            // Components come from the detalization chosen above. When the lookup missed, they
            // come from the fresh detalization.
            List<FopComponent> components = getSortedFopComponents(fopDetalization.getComponents());
            for (FopComponent component : components) {
                FopComponentExport componentExport = convertFopComponent(component, false);
                fopExport.getFopComponents().add(componentExport);
            }
            productExport.getFops().add(fopExport);
        }

        // calculateCommissions receives the export's client-commission list, the client contract
        // type, the commission property types and the client currency, and its result becomes the
        // total. It runs after all forms of payment have been added.
        productExport.setTotalClientCommissions(calculateCommissions(product, ContractType.CLIENT, GeneralProductHelper.commissionPropertyTypes, productExport.getClientCommissions(), equivCurrency,false));
        productExport.setPaymentCode(GeneralProductHelper.getPaymentCode(product));
    }


    /**
     * Service forms of payment, as judged by isServiceFop, get category PRODUCT. All others are
     * classified by scanning their commissions in order. The first commission whose property type
     * is in the payment-fee set gives PAYMENT_FEE, and the first in the discount set gives
     * DISCOUNT. If none matches, the category is SERVICE_FEE. Example: commissions [discount,
     * payment fee] give DISCOUNT, because the scan stops at the discount before it reaches the
     * payment fee.
     */
    private static ObjectReferenceExport getFopCategory(GeneralProductFop fop) {
        ObjectReferenceExport result = new ObjectReferenceExport();
        if (!GeneralProductHelper.isServiceFop(fop)) {
            boolean payment = false;
            boolean discount = false;

            // Commissions with null properties match neither set and are skipped. The break on
            // either match means only the first matching commission decides.
            for (GeneralProductCommission commission : fop.getCommissions()) {
                if (commission.getCommissionProperties() != null && GeneralProductHelper.paymentFeePropertyTypes.contains(commission.getCommissionProperties().getType())) {
                    payment = true;
                    break;
                } else {
                    if (commission.getCommissionProperties() != null && GeneralProductHelper.discountPropertyTypes.contains(commission.getCommissionProperties().getType())) {
                        discount = true;
                        break;
                    }
                }
            }
            // Payment fee is checked first, but at most one of the two flags can be true, because
            // each match ends the loop.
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
        } else {
            // Each branch sets a fixed code and a fixed caption on a new reference object and
            // returns it, so callers always get a non-null category.
            result.setCode("PRODUCT");
            result.setCaption("Продукт");
            return result;
        }

    }
}
