/*
 * Holds UI data for a booking file: a list of products, a subagency reference, price detail rows,
 * a boolean-per-string map, three monetary amounts and two flags. The products list is typed by
 * the common product class, so it can hold instances of any of its subclasses. toXML writes the
 * inherited fields and then each field under its own key. fromXML reads the same keys back,
 * overwriting scalars and clearing, then refilling, the collections, whose final instances are
 * shared through getters.
 */
package com.evtavan.xtrip.common.model.booking.uidata;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

public class BookingFileUIData extends BaseIdentity {

    private static final long serialVersionUID = -414203122510564037L;
    /**
     * Final and handed out by reference through getProducts, so callers add products to this list
     * directly.
     */
    private final List<BaseProductUIData> products = new ArrayList<>();
    private EntityReference<Organization> subagency;
    private boolean agentPhonesIsEmpty;
    private final List<DetailsPriceUIData> detailsPriceUIData = new ArrayList<>();
    /**
     * A boolean per string key, kept in insertion order. A key with no entry is distinct from a
     * key mapped to false.
     */
    private final Map<String,Boolean> resIsCreatedByClient = new LinkedHashMap<>();
    /**
     * Total, paid and hold amounts are independent nullable BigDecimals. Nothing here derives one
     * from the others.
     */
    private BigDecimal total;
    private BigDecimal paid;
    private BigDecimal holdAmount;
    /**
     * A stored flag, not derived from the products' payers. It reads back as false when absent.
     */
    private boolean hasNonStandardPayer;


    public List<BaseProductUIData> getProducts() {
        return products;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public boolean isAgentPhonesIsEmpty() {
        return agentPhonesIsEmpty;
    }

    public void setAgentPhonesIsEmpty(boolean value) {
        agentPhonesIsEmpty = value;
    }

    public List<DetailsPriceUIData> getDetailsPriceUIData() {
        return detailsPriceUIData;
    }

    public Map<String,Boolean> getResIsCreatedByClient() {
        return resIsCreatedByClient;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal value) {
        total = value;
    }

    public BigDecimal getPaid() {
        return paid;
    }

    public void setPaid(BigDecimal value) {
        paid = value;
    }

    public BigDecimal getHoldAmount() {
        return holdAmount;
    }

    public void setHoldAmount(BigDecimal value) {
        holdAmount = value;
    }

    public boolean isHasNonStandardPayer() {
        return hasNonStandardPayer;
    }

    public void setHasNonStandardPayer(boolean value) {
        hasNonStandardPayer = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "products", products);
        XHelper.writeObject(elm, "subagency", subagency);
        XHelper.writeObject(elm, "agentPhonesIsEmpty", agentPhonesIsEmpty);
        XHelper.writeObject(elm, "detailsPriceUIData", detailsPriceUIData);
        XHelper.writeObject(elm, "resIsCreatedByClient", resIsCreatedByClient);
        XHelper.writeObject(elm, "total", total);
        XHelper.writeObject(elm, "paid", paid);
        XHelper.writeObject(elm, "holdAmount", holdAmount);
        XHelper.writeObject(elm, "hasNonStandardPayer", hasNonStandardPayer);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Cleared unconditionally, so a reload drops earlier products even when the element has no
        // products entry.
        products.clear();
        List<BaseProductUIData> productsValue = XHelper.readObject(elm, "products");
        if (productsValue != null)
            products.addAll(productsValue);
        subagency = XHelper.readObject(elm, "subagency");
        // A missing flag entry reads as false.
        agentPhonesIsEmpty = XHelper.readBoolean(elm, "agentPhonesIsEmpty", false);
        detailsPriceUIData.clear();
        List<DetailsPriceUIData> detailsPriceUIDataValue = XHelper.readObject(elm, "detailsPriceUIData");
        if (detailsPriceUIDataValue != null)
            detailsPriceUIData.addAll(detailsPriceUIDataValue);
        resIsCreatedByClient.clear();
        Map<String,Boolean> resIsCreatedByClientValue = XHelper.readObject(elm, "resIsCreatedByClient");
        if (resIsCreatedByClientValue != null)
            resIsCreatedByClient.putAll(resIsCreatedByClientValue);
        // The monetary fields are assigned straight from the read value, replacing any earlier
        // amount.
        total = XHelper.readObject(elm, "total");
        paid = XHelper.readObject(elm, "paid");
        holdAmount = XHelper.readObject(elm, "holdAmount");
        hasNonStandardPayer = XHelper.readBoolean(elm, "hasNonStandardPayer", false);
    }
}
