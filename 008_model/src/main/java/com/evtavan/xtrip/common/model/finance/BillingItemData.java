/*
 * Groups the inputs for a billing item into five final lists filled through their getters:
 * products, fees, discounts, penalties and components. The class defines no XML or copy logic of
 * its own.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.BaseProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Billing item data.
 */
public class BillingItemData extends BaseIdentity {

    private static final long serialVersionUID = 559247570519184154L;

    private final List<BaseProduct> products = new ArrayList<>();
    /**
     * Fees and discounts share the FinanceDocumentsCommissionData type and are kept apart only by
     * which list holds them.
     */
    private final List<FinanceDocumentsCommissionData> fees = new ArrayList<>();
    private final List<FinanceDocumentsCommissionData> discounts = new ArrayList<>();
    /**
     * Penalties are held as BaseProduct objects, the same type as products.
     */
    private final List<BaseProduct> penalties = new ArrayList<>();
    private final List<BillingItemComponent> components = new ArrayList<>();

    public List<BaseProduct> getProducts() {
        return products;
    }

    public List<FinanceDocumentsCommissionData> getFees() {
        return fees;
    }

    public List<FinanceDocumentsCommissionData> getDiscounts() {
        return discounts;
    }

    public List<BaseProduct> getPenalties() {
        return penalties;
    }

    public List<BillingItemComponent> getComponents() {
        return components;
    }
}
