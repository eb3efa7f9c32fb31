/*
 * Saves and loads the Sabre account settings after the base account's: the transaction executor,
 * IPCC and search radius.
 */
package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.xml.XHelper;
import lombok.Getter;
import lombok.Setter;

import org.w3c.dom.Element;

/**
 * Account with the Sabre provider.
 */
@Getter
@Setter
public class HotelsSabreAccount extends BaseHotelsProviderAccount {

    private String transactionExecutor;
    private String ipcc;
    /**
     * Boxed, so it may be null, and it goes through writeObject and readObject rather than the
     * boolean helpers that the flag fields of other accounts use.
     */
    private Integer searchRadius;

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "transactionExecutor", transactionExecutor);
        XHelper.writeObject(elm, "ipcc", ipcc);
        XHelper.writeObject(elm, "searchRadius", searchRadius);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        transactionExecutor = XHelper.readObject(elm, "transactionExecutor");
        ipcc = XHelper.readObject(elm, "ipcc");
        searchRadius = XHelper.readObject(elm, "searchRadius");
    }
}
