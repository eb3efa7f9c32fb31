/*
 * Base of events seen while watching a GDS queue, holding a time, whether tickets exist and the
 * reservation's segments, and each subclass names its kind through getType. toXML and fromXML
 * carry these three fields after the parent's, under matching names.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Event found by watching a GDS queue: what happened to a reservation, when, and its segments as the GDS shows them.
 */
public abstract class BaseQueueWatchEvent extends BaseIdentity {

    private static final long serialVersionUID = 510884387082087801L;

    private LocalDateTime dateTime;
    private boolean hasTickets;
    /**
     * Final list given out live; callers add segments to it directly, and fromXML refills it in
     * place.
     */
    private final List<GdsSegment> gdsSegments = new ArrayList<>();

    public LocalDateTime getDateTime() {
        return dateTime;
    }

    public void setDateTime(LocalDateTime value) {
        dateTime = value;
    }

    public boolean isHasTickets() {
        return hasTickets;
    }

    public void setHasTickets(boolean value) {
        hasTickets = value;
    }

    public List<GdsSegment> getGdsSegments() {
        return gdsSegments;
    }

    /**
     * The kind of the event.
     */
    public abstract QueueWatchEventType getType();

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The result of getType is not written here; the kind of an event comes from the subclass
        // that is built.
        XHelper.writeObject(elm, "dateTime", dateTime);
        XHelper.writeBoolean(elm, "hasTickets", hasTickets);
        XHelper.writeCollection(elm, "gdsSegments", gdsSegments);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Read with readObject because toXML writes the LocalDateTime with writeObject.
        dateTime = XHelper.readObject(elm, "dateTime");
        hasTickets = XHelper.readBoolean(elm, "hasTickets", false);
        gdsSegments.clear();
        gdsSegments.addAll(XHelper.<GdsSegment>readCollection(elm, "gdsSegments"));
    }
}
