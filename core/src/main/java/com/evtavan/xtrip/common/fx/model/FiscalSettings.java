package com.evtavan.xtrip.common.fx.model;

import com.evtavan.xtrip.common.model.system.PaymentType;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fiscal settings the desktop client works with: the fiscal payment type of each payment type
 * and whether the midoffice cashier is used.
 */
public class FiscalSettings implements Serializable {

    private static final long serialVersionUID = 150226708012766427L;

    /**
     * Keys are system payment types and values are the fiscal types of the same simple name, hence
     * the full name. Each system type maps to one fiscal type, in insertion order.
     */
    private final Map<PaymentType, com.evtavan.xtrip.common.model.fiscal.PaymentType> availablePaymentTypes = new LinkedHashMap<>();
    private boolean useMidofficeCashier;

    public Map<PaymentType, com.evtavan.xtrip.common.model.fiscal.PaymentType> getAvailablePaymentTypes() {
        return availablePaymentTypes;
    }

    public boolean isUseMidofficeCashier() {
        return useMidofficeCashier;
    }

    public void setUseMidofficeCashier(boolean value) {
        useMidofficeCashier = value;
    }
}
