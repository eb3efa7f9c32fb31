/*
 * Groups two numbering options, a ConsecutiveNumberPeriod and a ConsecutiveNumberSerial, with a
 * list of PaymentDocumentSettings entries, and writes and reads them after the BaseIdentity data.
 * Both numbering values are enums handled by writeEnum and readEnum with the enum class supplied
 * on reading.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberPeriod;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberSerial;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * PaymentDocumentsProperties
 */
public class PaymentDocumentsProperties extends BaseIdentity {

    private static final long serialVersionUID = -821795242013500644L;

    private ConsecutiveNumberPeriod numberPeriod;
    /**
     * numberSerial has a getter but no setter, so within this class it changes only when fromXML
     * reads it.
     */
    private ConsecutiveNumberSerial numberSerial;
    private final List<PaymentDocumentSettings> paymentDocumentsSettings = new ArrayList<>();

    public PaymentDocumentsProperties() {
        super();
    }

    public PaymentDocumentsProperties(String uid) {
        super(uid);
    }

    public List<PaymentDocumentSettings> getPaymentDocumentsSettings() {
        return paymentDocumentsSettings;
    }

    public ConsecutiveNumberPeriod getNumberPeriod() {
        return numberPeriod;
    }

    public void setNumberPeriod(ConsecutiveNumberPeriod value) {
        numberPeriod = value;
    }

    public ConsecutiveNumberSerial getNumberSerial() {
        return numberSerial;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Each enum is written under the child name fromXML reads it back from; a null value is
        // passed to writeEnum as is.
        XHelper.writeEnum(elm, "numberPeriod", numberPeriod);
        XHelper.writeEnum(elm, "numberSerial", numberSerial);
        XHelper.writeCollection(elm, "paymentDocumentsSettings", paymentDocumentsSettings);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        numberPeriod = XHelper.readEnum(elm, "numberPeriod", ConsecutiveNumberPeriod.class);
        numberSerial = XHelper.readEnum(elm, "numberSerial", ConsecutiveNumberSerial.class);
        // Cleared first, then filled only when readCollection returns a list, so a null result
        // leaves the list empty instead of making addAll throw NullPointerException.
        paymentDocumentsSettings.clear();
        List<PaymentDocumentSettings> paymentDocumentsSettingsValue = XHelper.readCollection(elm, "paymentDocumentsSettings");
        if (paymentDocumentsSettingsValue != null) {
            paymentDocumentsSettings.addAll(paymentDocumentsSettingsValue);
        }
    }
}
