/*
 * An extra service offered with a transfer, holding its price, currency, type, a string id and two
 * flags. It writes each of them to an XML element and reads them back by the same keys, after the
 * base class has done its part.
 */
package com.evtavan.xtrip.common.model.booking.transfers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class AdditionalService extends BaseIdentity {

    private static final long serialVersionUID = -454915788134431178L;
    private BigDecimal price;
    private AdditionalServiceType type;
    /**
     * A separate string field, written under "id", apart from whatever BaseIdentity itself stores.
     */
    private String id;
    private String currency;
    private boolean defaultInclude;
    private boolean fixed;


    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal value) {
        price = value;
    }

    public AdditionalServiceType getType() {
        return type;
    }

    public void setType(AdditionalServiceType value) {
        type = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    public boolean isDefaultInclude() {
        return defaultInclude;
    }

    public void setDefaultInclude(boolean value) {
        defaultInclude = value;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean value) {
        fixed = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base class writes first, so its fields sit in the same element as the ones below.
        super.toXML(elm);
        XHelper.writeObject(elm, "price", price);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "id", id);
        XHelper.writeObject(elm, "currency", currency);
        // These key strings must match the ones in fromXML, or a value will not survive a write
        // and read.
        XHelper.writeObject(elm, "defaultInclude", defaultInclude);
        XHelper.writeObject(elm, "fixed", fixed);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        price = XHelper.readObject(elm, "price");
        type = XHelper.readObject(elm, "type");
        id = XHelper.readObject(elm, "id");
        currency = XHelper.readObject(elm, "currency");
        // Both flags are read with false as the fallback, matching their default on a new object.
        defaultInclude = XHelper.readBoolean(elm, "defaultInclude", false);
        fixed = XHelper.readBoolean(elm, "fixed", false);
    }
}
