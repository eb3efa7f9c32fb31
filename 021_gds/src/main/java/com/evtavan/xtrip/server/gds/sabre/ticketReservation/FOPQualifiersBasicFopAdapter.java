package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import java.math.BigInteger;

/**
 * Адаптер для заполнения способа оплаты и данных о банковской карте в разных версиях FOPQualifiers
 *
 */
public interface FOPQualifiersBasicFopAdapter<CCInfo> {

    /**
     * Sets the Sabre form-of-payment type code, for example "CA", "CK" or "INVAGT".
     */
    void setType(String type);

    void setPaymentCardManualApprovalCode(String approvalCode);

    void setCCInfo(String cardType, BigInteger cardNumber, String cardExpiration);

    /**
     * A non-null result means card data was set; the FOP replacement rule relies on this.
     */
    CCInfo getCCInfo();
}
