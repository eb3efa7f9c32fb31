package com.evtavan.xtrip.common.fx.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the rules editor of the desktop client needs: the code of the commission category of a
 * discount as an agency fee and the templates of fee remarks.
 */
public class RulesRelatedData implements Serializable {

    private static final long serialVersionUID = 353552735613040413L;

    private String discountAsAgencyFeeCode;
    /**
     * This list has no setter and is never null. Templates are added through the getter, which
     * returns the live list in the order callers add them.
     */
    private final List<FeeRemarkTemplateEntry> feeRemarkTemplates = new ArrayList<>();

    public String getDiscountAsAgencyFeeCode() {
        return discountAsAgencyFeeCode;
    }

    public void setDiscountAsAgencyFeeCode(String value) {
        discountAsAgencyFeeCode = value;
    }

    public List<FeeRemarkTemplateEntry> getFeeRemarkTemplates() {
        return feeRemarkTemplates;
    }
}
