/*
 * Reads one fare mask: key, passenger type and VAT attributes, endorsement and fare calculation
 * text, four optional amounts, two reference lists and a tax list. Amounts use the nested Price
 * class. Taxes use Tax, which adds a tax code to the Price fields. fromXML fills everything in one
 * pass and clears each list first, so the object mirrors the last element it was given.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class CorteosMask {
    private /*_declare_p*/ String /*p*/ key/*p_*/;
    private /*_declare_p*/ Integer /*p*/ passengerType/*p_*/;
    private /*_declare_p*/ BigDecimal /*p*/ vat/*p_*/;
    private /*_declare_p*/ String /*p*/ endorsement/*p_*/;
    private /*_declare_p*/ Price/*p*/ baseFare/*p_*/;
    private /*_declare_p*/ Price /*p*/ serviceFee/*p_*/;
    private /*_declare_p*/ Price /*p*/ hiddenFee/*p_*/;
    private /*_declare_p*/ Price /*p*/ commission/*p_*/;
    private /*_declare_p*/ String /*p*/ fareCalculation/*p_*/;
    /**
     * Pax references hold the text of each Ref, while leg references hold each Ref's Key
     * attribute.
     */
    private final List<String> /*p*/ paxReferences/*p_*/ = new ArrayList<>();
    private final List<String> /*p*/ legReferences/*p_*/ = new ArrayList<>();
    private final List<Tax> /*p*/ taxes/*p_*/ = new ArrayList<>();

    public String /*_p*/ getKey/*_p_*/() {
        return key;
    }

    public Integer /*_p*/ getPassengerType/*_p_*/() {
        return passengerType;
    }

    public BigDecimal /*_p*/ getVat/*_p_*/() {
        return vat;
    }

    public String /*_p*/ getEndorsement/*_p_*/() {
        return endorsement;
    }

    public Price /*_p_*/ getBaseFare/*_p_*/() {
        return baseFare;
    }

    public Price /*_p_*/ getServiceFee/*_p_*/() {
        return serviceFee;
    }

    public Price /*_p_*/ getHiddenFee/*_p_*/() {
        return hiddenFee;
    }

    public Price /*_p_*/ getCommission/*_p_*/() {
        return commission;
    }

    public String /*_p*/ getFareCalculation/*_p_*/() {
        return fareCalculation;
    }

    public List<String> /*_p*/ getPaxReferences/*_p_*/() {
        return paxReferences;
    }

    public List<String> /*_p*/ getLegReferences/*_p_*/() {
        return legReferences;
    }

    public List<Tax> /*_p_*/ getTaxes/*_p_*/() {
        return taxes;
    }

    void fromXML/*_x2p*/(Element elm) throws Exception {
        key = CorteosModelHelper.readString(elm, "@Key");
        passengerType = XHelper.readInt(elm, "@PassengerType");
        vat = XHelper.readBigDecimal(elm, "@VAT");
        endorsement = CorteosModelHelper.readString(elm, "Endorsement");
        // Each of the four amounts stays null when its child element is missing.
        baseFare = CorteosModelHelper.readObject(elm, "BaseFare", Price::new, Price::fromXML);
        serviceFee = CorteosModelHelper.readObject(elm, "ServiceFee", Price::new, Price::fromXML);
        hiddenFee = CorteosModelHelper.readObject(elm, "HiddenFee", Price::new, Price::fromXML);
        commission = CorteosModelHelper.readObject(elm, "Commission", Price::new, Price::fromXML);
        fareCalculation = CorteosModelHelper.readString(elm, "FareCalculation");
        paxReferences.clear();
        for (Element subelm: XmlUtil.getElements(elm, "PaxReferences/Ref")) {
            // The Ref element is read with path "." for its own text. Blank entries are left out.
            String s = CorteosModelHelper.readString(subelm, ".");
            if (s != null) {
                paxReferences.add(s);
            }
        }

        legReferences.clear();
        for (Element subelm: XmlUtil.getElements(elm, "LegReferences/Ref")) {
            // Unlike passenger references, leg references come from the Key attribute of each Ref,
            // so a Ref without that attribute is skipped.
            String s = CorteosModelHelper.readString(subelm, "@Key");
            if (s != null) {
                legReferences.add(s);
            }
        }

        taxes.clear();
        for (Element subelm: XmlUtil.getElements(elm, "Taxes/Tax")) {
            // Tax::fromXML reads the Price fields first, then the tax code.
            Tax t = CorteosModelHelper.readObject(subelm, ".", Tax::new, Tax::fromXML);
            if (t != null) {
                taxes.add(t);
            }
        }

    }

    /**
     * One amount with its currency code, rate, equivalent value and code, and VAT, all taken from
     * attributes of a single element.
     */
    public static class Price {
        private /*_declare_p*/String /*p*/ key/*p_*/;
        private /*_declare_p*/ BigDecimal /*p*/ value/*p_*/;
        private /*_declare_p*/ String /*p*/ currencyCode/*p_*/;
        /**
         * A Double, unlike the BigDecimal amounts, and read by XHelper.readDouble.
         */
        private /*_declare_p*/ Double /*p*/ currencyRate/*p_*/;
        private /*_declare_p*/ BigDecimal /*p*/ equivValue/*p_*/;
        private /*_declare_p*/ BigDecimal /*p*/ vat/*p_*/;
        private /*_declare_p*/ String /*p*/ equivCode/*p_*/;

        public String /*_p*/ getKey/*_p_*/() {
            return key;
        }

        public BigDecimal /*_p*/ getValue/*_p_*/() {
            return value;
        }

        public String /*_p*/ getCurrencyCode/*_p_*/() {
            return currencyCode;
        }

        public Double /*_p*/ getCurrencyRate/*_p_*/() {
            return currencyRate;
        }

        public BigDecimal /*_p*/ getEquivValue/*_p_*/() {
            return equivValue;
        }

        public BigDecimal /*_p*/ getVat/*_p_*/() {
            return vat;
        }

        public String /*_p*/ getEquivCode/*_p_*/() {
            return equivCode;
        }

        /**
         * Package-private, so only classes in this package, such as CorteosMask, can fill it. Tax
         * overrides it.
         */
        void fromXML/*_x2p*/(Element elm) throws Exception {
            key = CorteosModelHelper.readString(elm, "@Key");
            value = XHelper.readBigDecimal(elm, "@Value");
            currencyCode = CorteosModelHelper.readString(elm, "@CurrencyCode");
            currencyRate = XHelper.readDouble(elm, "@CurrencyRate");
            equivValue = XHelper.readBigDecimal(elm, "@EquivValue");
            vat = XHelper.readBigDecimal(elm, "@VAT");
            equivCode = CorteosModelHelper.readString(elm, "@EquivCode");
        }
    }

    /**
     * A Price with a TaxCode attribute added, read from the same element as its Price fields.
     */
    public static class Tax extends Price {
        private /*_declare_p*/ String /*p*/ taxCode/*p_*/;

        public String /*_p*/ getTaxCode/*_p_*/() {
            return taxCode;
        }

        @Override
        void fromXML/*_x2p*/(Element elm) throws Exception {
            // Calls Price's reader first so that all shared attributes are set before the tax
            // code. Without this call, key, value, currency and the other Price fields would stay
            // null.
            super.fromXML(elm);
            taxCode = CorteosModelHelper.readString(elm, "@TaxCode");
        }
    }

}
