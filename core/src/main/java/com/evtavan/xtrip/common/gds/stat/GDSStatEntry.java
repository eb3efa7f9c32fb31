/*
 * Records one GDS operation's statistics and converts it between DOM elements, XML streams and
 * other instances. Every form goes through the DOM pair: toXML(Element) writes each field under a
 * named child after the base class's elements, fromXML(Element) reads them back, the streaming
 * toXML and fromXML wrap these two, and copyFrom round-trips the source through a DOM element. So
 * a new field needs a line in toXML(Element) and fromXML(Element) and is then carried by the other
 * three methods.
 */
package com.evtavan.xtrip.common.gds.stat;

import com.evtavan.xtrip.common.meta.Property;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;
import com.evtavan.xtrip.common.xml.XUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Statistics entry of an operation in a GDS: when, by whom, in which session, its transactions, timing, reservation, route, seats, error and traces.
 */
public class GDSStatEntry extends BaseAsset {

    private static final long serialVersionUID = 178854769436879171L;

    private Date date;
    private String user;
    private String session;
    private GdsName gds;
    /**
     * Like route, seats and trace, a final list with only a getter: callers fill the returned list
     * in place, and fromXML clears and refills it.
     */
    private final List<String> transactionNames = new ArrayList<>();
    private long timing;
    private String pnr;
    private SalesContext salesContext;
    private DictionaryReference<Airline> airline;
    private final List<RouteItem> route = new ArrayList<>();
    private final List<SeatsItem> seats = new ArrayList<>();
    private Message error;
    private final List<TraceDataItem> trace = new ArrayList<>();

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String value) {
        user = value;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String value) {
        session = value;
    }

    public GdsName getGds() {
        return gds;
    }

    public void setGds(GdsName value) {
        gds = value;
    }

    public List<String> getTransactionNames() {
        return transactionNames;
    }

    public long getTiming() {
        return timing;
    }

    public void setTiming(long value) {
        timing = value;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String value) {
        pnr = value;
    }

    public SalesContext getSalesContext() {
        return salesContext;
    }

    public void setSalesContext(SalesContext value) {
        salesContext = value;
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> value) {
        airline = value;
    }

    public List<RouteItem> getRoute() {
        return route;
    }

    public List<SeatsItem> getSeats() {
        return seats;
    }

    public Message getError() {
        return error;
    }

    public void setError(Message value) {
        error = value;
    }

    public List<TraceDataItem> getTrace() {
        return trace;
    }

    /**
     * Inside this class the name Property means this nested enum, not the imported meta Property.
     * Four constants differ from the element names toXML uses: entryDate, entryUser, entrySession
     * and errorMessage, against date, user, session and error.
     */
    public enum Property {
        entryDate, entryUser, entrySession, gds, transactionNames, timing, pnr, airline, errorMessage
    }

    public GDSStatEntry() {
        super();
    }

    /**
     * The uid given here stays through copyFrom, which restores it after reading the source.
     */
    public GDSStatEntry(String uid) {
        super(uid);
    }

    /**
     * Streams the elements of {@link #toXML(Element)}.
     */
    @Override
    public void toXML(XMLStreamWriter writer) throws Exception {
        // Builds the whole entry under a temporary root element, then streams only that root's
        // children, so the stream gets the field elements without the wrapper.
        Element elm = XUtil.createElement(XUtil.ROOT);
        toXML(elm);
        for (Element child : XmlUtil.getChildren(elm)) {
            XSHelper.writeDomElement(writer, child);
        }
    }

    @Override
    public void fromXML(XMLStreamReader reader) throws Exception {
        // Reads one DOM element from the stream and fills the fields from it through
        // fromXML(Element), the reverse of the streaming toXML.
        fromXML(XSHelper.readDomElement(reader));
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
        // Copies by writing the source to a fresh element and reading it back, so every field the
        // DOM methods handle is copied and the lists get their own new contents.
        Element elm = XUtil.createElement(XUtil.ROOT);
        sourceAsset.toXML(elm);
        // Saved before fromXML and set again after it, so whatever uid the source's XML carries,
        // this entry ends with the uid it had.
        String uid = getUid();
        fromXML(elm);
        setUid(uid);
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Base elements first, then each field under the name fromXML reads; the streaming toXML
        // and copyFrom depend on these same names.
        super.toXML(elm);
        XHelper.writeObject(elm, "date", date);
        XHelper.writeObject(elm, "user", user);
        XHelper.writeObject(elm, "session", session);
        XHelper.writeObject(elm, "gds", gds);
        XHelper.writeCollection(elm, "transactionNames", transactionNames);
        XHelper.writeLong(elm, "timing", timing);
        XHelper.writeObject(elm, "pnr", pnr);
        XHelper.writeObject(elm, "salesContext", salesContext);
        XHelper.writeObject(elm, "airline", airline);
        XHelper.writeCollection(elm, "route", route);
        XHelper.writeCollection(elm, "seats", seats);
        XHelper.writeObject(elm, "error", error);
        XHelper.writeCollection(elm, "trace", trace);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        date = XHelper.readObject(elm, "date");
        user = XHelper.readObject(elm, "user");
        session = XHelper.readObject(elm, "session");
        gds = XHelper.readObject(elm, "gds");
        // Each list is cleared before it is refilled, so reading into an entry already in use
        // replaces its items instead of appending to them.
        transactionNames.clear();
        transactionNames.addAll(XHelper.<String>readCollection(elm, "transactionNames"));
        timing = XHelper.readLong(elm, "timing", 0);
        pnr = XHelper.readObject(elm, "pnr");
        salesContext = XHelper.readObject(elm, "salesContext");
        airline = XHelper.readObject(elm, "airline");
        route.clear();
        route.addAll(XHelper.<RouteItem>readCollection(elm, "route"));
        seats.clear();
        seats.addAll(XHelper.<SeatsItem>readCollection(elm, "seats"));
        error = XHelper.readObject(elm, "error");
        trace.clear();
        trace.addAll(XHelper.<TraceDataItem>readCollection(elm, "trace"));
    }
}
