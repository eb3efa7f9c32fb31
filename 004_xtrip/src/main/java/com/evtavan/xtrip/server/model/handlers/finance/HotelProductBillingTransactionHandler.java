/*
 * Gives the billing layer the data of a hotel product. Unlike the car rental and delivery
 * handlers, it covers client, subagent and vendor sides and can report HOLD. The FOPs of each side
 * come from the matching contract relation found by HotelProductHelper and are converted by the
 * private createFops. Its wrappers take the amount from the FOP's own amount rather than an
 * equivalent amount, while commissions still go through
 * BillingTransactionHandlersHelper.getCommissions. The short name is assembled locally from system
 * number, status, hotel name and location.
 */
package com.evtavan.xtrip.server.model.handlers.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductFop;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class HotelProductBillingTransactionHandler implements ProductBillingTransactionsHandler<HotelProduct> {

    @Override
    public ProductType getProductType(HotelProduct product) {
        return HandlersRegistry.get().findProductHandler(HotelProduct.class).getProductType(product);
    }

    @Override
    public Class<HotelProduct> getProductClass() {
        return HotelProduct.class;
    }


    @Override
    public TicketType getTicketType(HotelProduct product) {
        return product.getTicketType();
    }

    @Override
    public ProductStatus getStatus(HotelProduct product) {
        return product.getStatus();
    }

    @Override
    public BillingTransactionStatus getBillingTransactionStatus(HotelProduct product) {
        // Only the hold check decides the result; the product status is not consulted here.
        return HotelProductHelper.isOnHold(product) ? BillingTransactionStatus.HOLD : BillingTransactionStatus.ACTIVE;
    }

    @Override
    public List<FopData> getClientFops(HotelProduct product) {
        HotelProductContractRelationData contractRelation = HotelProductHelper.getClientContractRelation(product);
        // A missing client relation yields an empty list. The relation's general data is
        // dereferenced without a check, so it must be set whenever the relation exists.
        return contractRelation != null ? createFops(contractRelation.getFops(),contractRelation.getGeneralData().getCurrency())
                : Collections.<FopData>emptyList();
    }

    @Override
    public List<FopData> getSubagentFops(HotelProduct product) {
        // The subagent relation is looked up with the flag false, as in the car rental handler.
        HotelProductContractRelationData contractRelation = HotelProductHelper.getSubagentContractRelation(product, false);
        return contractRelation != null ? createFops(contractRelation.getFops(),contractRelation.getGeneralData().getCurrency())
                : Collections.<FopData>emptyList();
    }

    @Override
    public List<FopData> getVendorFops(HotelProduct product) {
        HotelProductContractRelationData contractRelation = HotelProductHelper.getVendorContractRelation(product);
        // Hotels also report vendor FOPs, taken from the vendor contract relation in that
        // relation's currency.
        return contractRelation != null ? createFops(contractRelation.getFops(),contractRelation.getGeneralData().getCurrency())
                : Collections.<FopData>emptyList();
    }


    @Override
    public String getShortName(HotelProduct product) {
        // Joins the parts that are present, using " - " between the first three and ", " before
        // the location, and skips blank or null parts without leaving stray separators. For
        // example, system number " 123 " with no status, hotel name "Grand" and a location gives
        // "123 - Grand, " followed by the location's string form. A product with only a location
        // gives that string alone, and one with nothing gives "".
        StringBuilder shortName = new StringBuilder();
        if (!TextUtil.isBlank(product.getSystemNumber())) {
            shortName.append(product.getSystemNumber().trim());
        }
        if (product.getStatus() != null) {
            if (shortName.length() > 0) {
                shortName.append(" - ");
            }
            // Appended through its string form, so the text depends on the status type's toString.
            shortName.append(product.getStatus());
        }
        if (!TextUtil.isBlank(product.getHotelName())) {
            if (shortName.length() > 0) {
                shortName.append(" - ");
            }
            shortName.append(product.getHotelName().trim());
        }
        // The location is appended through its string form and is not trimmed, unlike the two text
        // parts.
        if (product.getHotelLocation() != null) {
            if (shortName.length() > 0) {
                shortName.append(", ");
            }
            shortName.append(product.getHotelLocation());
        }
        return shortName.toString();
    }

    @Override
    public EntityReference<Organization> getSupplier(HotelProduct product) {
        return HotelProductHelper.getSupplier(product);
    }

    @Override
    public EntityReference<Organization> getAgency(HotelProduct product) {
        return HotelProductHelper.getAgency(product);
    }

    @Override
    public EntityReference<Organization> getSubagency(HotelProduct product) {
        return HotelProductHelper.getSubagency(product);
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint(HotelProduct product) {
        return product.getSalesPoint();
    }

    @Override
    public boolean isCreateForRetail() {
        // Unlike the car rental, delivery and payment document handlers, hotel products are
        // created for retail as well.
        return true;
    }

    @Override
    public Collection<PaymentType> getAllowedPaymentTypes() {
        // No payment type is listed as allowed for hotels either.
        return Collections.emptyList();
    }


    /**
     * Same contract as getFops: clone each FOP, rethrow any failure, keep the input order.
     */
    private List<FopData> createFops(List<HotelProductFop> fops, final DictionaryReference<CurrencyInfo> currency) {
        ArrayList<FopData> result = new ArrayList<>();
        for (HotelProductFop sourceFop : fops) {
            try {
                HotelProductFop fop = XCloneHelper.clone(sourceFop);
                result.add(new FopData() {
                    // Built from the FOP's own amount value, not an equivalent amount, and left
                    // null when either the amount or its value is null. For example, a value of
                    // 99.9 with a null currency gives getMoney(99.9, code from the EQUIVE_CURRENCY
                    // preference with "RUB" passed as fallback).
                    private final Money amount = ((fop.getAmount() != null) && (fop.getAmount().getValue() != null))
                            ? SystemHelper.getMoney(fop.getAmount().getValue().doubleValue(), currency != null ? currency.getCode() : DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB")) : null;

                    @Override
                    public String getUid() {
                        return fop.getUid();
                    }

                    @Override
                    public PaymentType getPaymentType() {
                        return fop.getType();
                    }

                    @Override
                    public Date getOperationDate() {
                        return fop.getOperationDate();
                    }

                    @Override
                    public Money getAmount() {
                        return amount;
                    }

                    @Override
                    public EntityReference<Person> getAgent() {
                        return fop.getAgent();
                    }

                    @Override
                    public List<ProductBillingTransactionsHandler.CommissionData> getCommissions() {
                        // Commissions go through the shared helper in the same relation currency
                        // and are rebuilt on every call.
                        return BillingTransactionHandlersHelper.getCommissions(fop.getCommissions(), currency);
                    }

                    @Override
                    public Card getCard() {
                        return fop.getCard();
                    }

                    @Override
                    public boolean isRefused() {
                        return fop.isRefused();
                    }
                });
            } catch (Exception ex) {
                // A failure on any single FOP aborts the whole list, so no partial result is
                // returned.
                throw new IllegalStateException(ex);
            }
        }
        return result;
    }



}
