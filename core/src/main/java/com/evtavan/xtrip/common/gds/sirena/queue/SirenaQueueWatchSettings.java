/*
 * Holds one watched Sirena queue and the two queues for failed and ignored PNRs, each addressed by
 * a number and a seance, plus the showAll switch. All of it is written to and read from XML after
 * the base class's own fields. Every field has a setter, so a watch can be filled in code as well
 * as from XML.
 */
package com.evtavan.xtrip.common.gds.sirena.queue;

import com.evtavan.xtrip.common.gds.model.BaseQueueWatchSettings;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Watch of a Sirena queue: the queue's number and seance (or all of its PNRs), and the queues a
 * PNR is moved to when its processing fails or it is to be ignored.
 */
public class SirenaQueueWatchSettings extends BaseQueueWatchSettings {

    private static final long serialVersionUID = 5036411739201185519L;

    private String number;
    private String seance;
    /**
     * Starts as false, and fromXML also reads a missing element as false, so a watch stored
     * without it keeps this default.
     */
    private boolean showAll;
    private String numberError;
    private String seanceError;
    private String numberIgnore;
    private String seanceIgnore;

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public String getSeance() {
        return seance;
    }

    public void setSeance(String value) {
        seance = value;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean value) {
        showAll = value;
    }

    public String getNumberError() {
        return numberError;
    }

    public void setNumberError(String value) {
        numberError = value;
    }

    public String getSeanceError() {
        return seanceError;
    }

    public void setSeanceError(String value) {
        seanceError = value;
    }

    public String getNumberIgnore() {
        return numberIgnore;
    }

    public void setNumberIgnore(String value) {
        numberIgnore = value;
    }

    public String getSeanceIgnore() {
        return seanceIgnore;
    }

    public void setSeanceIgnore(String value) {
        seanceIgnore = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The names written here must be the same as those read in fromXML, or the value is lost
        // on the next load. showAll is written as a boolean and the rest as strings.
        XHelper.writeString(elm, "number", number);
        XHelper.writeString(elm, "seance", seance);
        XHelper.writeBoolean(elm, "showAll", showAll);
        XHelper.writeString(elm, "numberError", numberError);
        XHelper.writeString(elm, "seanceError", seanceError);
        XHelper.writeString(elm, "numberIgnore", numberIgnore);
        XHelper.writeString(elm, "seanceIgnore", seanceIgnore);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        number = XHelper.readString(elm, "number");
        seance = XHelper.readString(elm, "seance");
        showAll = XHelper.readBoolean(elm, "showAll", false);
        numberError = XHelper.readString(elm, "numberError");
        seanceError = XHelper.readString(elm, "seanceError");
        numberIgnore = XHelper.readString(elm, "numberIgnore");
        seanceIgnore = XHelper.readString(elm, "seanceIgnore");
    }
}
