/*
 * Holds one tax line, made up of a name, a Money amount and a flag for whether the tax is included
 * in the tariff. toXML and fromXML copy it to and from an XML Element. Each writes or reads the
 * inherited state first and then each field under a child name of its own.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class TaxInfo extends BaseIdentity {

    private static final long serialVersionUID = 202264350085711485L;
    /**
     * Primitive, so it defaults to false and can never be null, which is why fromXML reads it with
     * readBoolean rather than readObject.
     */
    private boolean includedInTariff;
    private String name;
    private Money amount;


    public boolean isIncludedInTariff() {
        return includedInTariff;
    }

    public void setIncludedInTariff(boolean value) {
        includedInTariff = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money value) {
        amount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "includedInTariff", includedInTariff);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "amount", amount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        includedInTariff = XHelper.readBoolean(elm, "includedInTariff", false);
        name = XHelper.readObject(elm, "name");
        amount = XHelper.readObject(elm, "amount");
    }
}
