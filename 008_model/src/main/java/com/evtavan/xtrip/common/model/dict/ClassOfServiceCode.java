/*
 * Ties an airline and a class of service to the set of booking codes that belong to them, plus a
 * flag that keeps the entry as it is. All four values go to and from XML after the base dictionary
 * fields, with the code set rebuilt in place on reading.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;

import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Dictionary of the booking classes (codes) an airline sells in a class of service. A code kept
 * with noUpdate is left as it is by the synchronization with the class of service table.
 */
public class ClassOfServiceCode extends BaseDictionary {

    private static final long serialVersionUID = 6153080726284615370L;

    private DictionaryReference<Airline> airline;
    private ClassOfService classOfService;
    /**
     * Ordered and free of duplicates, so adding a code already present changes nothing; it is
     * final and edited through getCodes.
     */
    private final Set<String> codes = new LinkedHashSet<>();
    /**
     * A primitive flag, false until it is set.
     */
    private boolean noUpdate;

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> value) {
        airline = value;
    }

    public ClassOfService getClassOfService() {
        return classOfService;
    }

    public void setClassOfService(ClassOfService value) {
        classOfService = value;
    }

    public Set<String> getCodes() {
        return codes;
    }

    public boolean isNoUpdate() {
        return noUpdate;
    }

    public void setNoUpdate(boolean value) {
        noUpdate = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "airline", airline);
        // The class of service is written as an enum value and read back with
        // ClassOfService.class, so renaming a constant breaks reading data that was already
        // written.
        XHelper.writeEnum(elm, "classOfService", classOfService);
        XHelper.writeCollection(elm, "codes", codes);
        XHelper.writeBoolean(elm, "noUpdate", noUpdate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        airline = XHelper.readObject(elm, "airline");
        classOfService = XHelper.readEnum(elm, "classOfService", ClassOfService.class);
        // Cleared first so that a reused object does not keep the codes of an earlier read.
        codes.clear();
        codes.addAll(XHelper.<String>readCollection(elm, "codes"));
        noUpdate = XHelper.readBoolean(elm, "noUpdate");
    }
}
