/*
 * Keeps the Sabre location of one watched queue and of the two queues a PNR goes to on error or
 * when ignored, each as a PCC and number pair held as strings. These values are written to and
 * read from XML after the base class's own fields. The class has getters only, so the six values
 * are assigned only in fromXML.
 */
package com.evtavan.xtrip.common.gds.sabre.queue;

import com.evtavan.xtrip.common.gds.model.BaseQueueWatchSettings;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Watch of a Sabre queue: the PCC and number of the queue, and the queues (PCC and number) a PNR
 * is moved to when its processing fails or it is to be ignored.
 */
public class SabreQueueWatchSettings extends BaseQueueWatchSettings {

    private static final long serialVersionUID = -6218906430415271360L;

    private String pcc;
    private String number;
    private String pccError;
    private String numberError;
    private String pccIgnore;
    private String numberIgnore;

    public String getPcc() {
        return pcc;
    }

    public String getNumber() {
        return number;
    }

    public String getPccError() {
        return pccError;
    }

    public String getNumberError() {
        return numberError;
    }

    public String getPccIgnore() {
        return pccIgnore;
    }

    public String getNumberIgnore() {
        return numberIgnore;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base class writes its part first. The six names below must stay equal to those
        // fromXML reads, or a value is lost on the next load.
        super.toXML(elm);
        XHelper.writeString(elm, "pcc", pcc);
        XHelper.writeString(elm, "number", number);
        XHelper.writeString(elm, "pccError", pccError);
        XHelper.writeString(elm, "numberError", numberError);
        XHelper.writeString(elm, "pccIgnore", pccIgnore);
        XHelper.writeString(elm, "numberIgnore", numberIgnore);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        pcc = XHelper.readString(elm, "pcc");
        number = XHelper.readString(elm, "number");
        pccError = XHelper.readString(elm, "pccError");
        numberError = XHelper.readString(elm, "numberError");
        pccIgnore = XHelper.readString(elm, "pccIgnore");
        numberIgnore = XHelper.readString(elm, "numberIgnore");
    }
}
