/*
 * Stores one GDS statistics entry as a database row and converts it to and from the GDSStatEntry
 * model. fromAsset copies the scalar values into indexed columns, serializes the sales context,
 * route, seats, error and trace to XML byte arrays, and derives searchable text columns from them.
 * toAsset rebuilds the model, parsing those byte arrays back and returning only the properties the
 * caller asks for. The derived columns (party uids, route locations, passenger types, error
 * message) are written but not read back, since the byte arrays hold the full data.
 */
package com.evtavan.xtrip.server.gds.storage;

import com.evtavan.xtrip.common.gds.stat.GDSStatEntry;
import com.evtavan.xtrip.common.gds.stat.RouteItem;
import com.evtavan.xtrip.common.gds.stat.SeatsItem;
import com.evtavan.xtrip.common.gds.stat.TraceDataItem;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;
import org.w3c.dom.Element;

@Entity
public class GDSStatEntryData extends BaseAssetData<GDSStatEntry> {

    /**
     * Constants named after the byte-array columns that hold serialized XML.
     */
    public static enum Property {
        salesContextData,
        routeData,
        seatsData,
        errorData,
        traceData
    }

    /**
     * Copied straight from the asset's modified time; toAsset returns it whatever properties are
     * requested.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "GDSStatEntryData_modified")
    private Date modified;

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "GDSStatEntryData_date")
    private Date entryDate;

    @Index(name = "GDSStatEntryData_user")
    private String entryUser;

    @Index(name = "GDSStatEntryData_session")
    private String entrySession;

    @Enumerated(EnumType.STRING)
    @Index(name = "GDSStatEntryData_gds")
    private GdsName gds;

    /**
     * Transaction names joined by buildNames into a pipe-delimited string, limited to 512
     * characters by the column definition.
     */
    @Index(name = "GDSStatEntryData_transactionNames")
    @Column(length = 512)
    private String transactionNames;

    @Index(name = "GDSStatEntryData_timing")
    private long timing;

    @Index(name = "GDSStatEntryData_pnr")
    private String pnr;

    /**
     * XML of the sales context. The byte-array columns are declared with lengths of 1 MiB here and
     * for route and seats, 10 MiB for errors and 1 GiB for trace.
     */
    @Lob
    @Column(length = 1048576)
    private byte[] salesContextData;

    /**
     * Uids taken from the sales context's agency, agent, client, customer and sales point; each
     * stays null when that part is missing.
     */
    @Index(name = "GDSStatEntryData_agencyUid")
    private String agencyUid;

    @Index(name = "GDSStatEntryData_agentUid")
    private String agentUid;

    @Index(name = "GDSStatEntryData_corporateClientUid")
    private String corporateClientUid;

    @Index(name = "GDSStatEntryData_customerUid")
    private String customerUid;

    @Index(name = "GDSStatEntryData_salesPointUid")
    private String salesPointUid;

    @Index(name = "GDSStatEntryData_airline")
    private String airline;

    @Lob
    @Column(length = 1048576)
    private byte[] routeData;

    /**
     * Built by buildLocations from the route, one begin-end pair per item.
     */
    @Index(name = "GDSStatEntryData_routeLocations")
    private String routeLocations;

    @Lob
    @Column(length = 1048576)
    private byte[] seatsData;

    /**
     * Built by buildPassengerTypes; items without a passenger type add nothing.
     */
    @Index(name = "GDSStatEntryData_passengerTypes")
    private String passengerTypes;

    @Lob
    @Column(length = 10485760)
    private byte[] errorData;

    /**
     * Text of the error's message, or of the error itself when it has no message.
     */
    @Index(name = "GDSStatEntryData_errorMessage")
    private String errorMessage;

    @Lob
    @Column(length = 1024 * 1024 * 1024)
    private byte[] traceData;

    public Date getModified() {
        return modified;
    }

    public void setModified(Date date) {
        this.modified = date;
    }

    @Override
    public GDSStatEntry toAsset(Set<String> preferredProperties) throws Exception {

        // The uid and modified date are always set. Every other property is filled only when
        // preferredProperties is empty, meaning all, or names it.
        GDSStatEntry result = new GDSStatEntry(getUid());

        result.setModified(modified);
        if (preferredProperties.isEmpty() || preferredProperties.contains(GDSStatEntry.Property.entryDate.name()))
            result.setDate(entryDate);
        if (preferredProperties.isEmpty() || preferredProperties.contains(GDSStatEntry.Property.entryUser.name()))
            result.setUser(entryUser);
        if (preferredProperties.isEmpty() || preferredProperties.contains(GDSStatEntry.Property.entrySession.name()))
            result.setSession(entrySession);
        if (preferredProperties.isEmpty() || preferredProperties.contains(GDSStatEntry.Property.gds.name()))
            result.setGds(gds);
        if (preferredProperties.isEmpty() || preferredProperties.contains(GDSStatEntry.Property.transactionNames.name()))
            parseNames(result.getTransactionNames(), transactionNames);
        if (preferredProperties.isEmpty() || preferredProperties.contains(GDSStatEntry.Property.timing.name()))
            result.setTiming(timing);
        if (preferredProperties.isEmpty() || preferredProperties.contains(GDSStatEntry.Property.pnr.name()))
            result.setPnr(pnr);

        // Sales context, route, seats and trace are requested by literal names that differ from
        // their column names, while the error blob is loaded under the errorMessage property name.
        if (preferredProperties.isEmpty() || preferredProperties.contains("salesContext")) {
            // A null or zero-length byte array means nothing was stored, so the property stays at
            // the model's default.
            if (salesContextData != null && salesContextData.length > 0) {
                result.setSalesContext(new SalesContext());
                result.getSalesContext().fromXML(DocumentBuilderHelper.parse(XUtil.createSource(new ByteArrayInputStream(salesContextData))).getDocumentElement());
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains(GDSStatEntry.Property.airline.name())) {
            if (!TextUtil.isBlank(airline)) {
                result.setAirline((DictionaryReference) new AirlineReference(airline));
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("route")) {
            if (routeData != null && routeData.length > 0) {
                // Each element named object under the document root becomes one RouteItem,
                // appended in document order to the entry's route list.
                for (Element elm : XmlUtil.getElements(DocumentBuilderHelper.parse(XUtil.createSource(new ByteArrayInputStream(routeData))).getDocumentElement(), "object")) {
                    RouteItem item = new RouteItem();
                    item.fromXML(elm);
                    result.getRoute().add(item);
                }

            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("seats")) {
            if (seatsData != null && seatsData.length > 0) {
                for (Element elm : XmlUtil.getElements(DocumentBuilderHelper.parse(XUtil.createSource(new ByteArrayInputStream(seatsData))).getDocumentElement(), "object")) {
                    SeatsItem item = new SeatsItem();
                    item.fromXML(elm);
                    result.getSeats().add(item);
                }
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains(GDSStatEntry.Property.errorMessage.name())) {
            if (errorData != null && errorData.length > 0) {
                result.setError(new Message());
                result.getError().fromXML(DocumentBuilderHelper.parse(XUtil.createSource(new ByteArrayInputStream(errorData))).getDocumentElement());
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("trace"))
            if (traceData != null && traceData.length > 0)
                for (Element elm : XmlUtil.getElements(DocumentBuilderHelper.parse(XUtil.createSource(new ByteArrayInputStream(traceData))).getDocumentElement(), "object")) {
                    TraceDataItem item = new TraceDataItem();
                    item.fromXML(elm);
                    result.getTrace().add(item);
                }
        return result;
    }

    /**
     * Splits the stored string on pipes and appends the non-blank pieces to the target list. For
     * example "|A|B|" yields the pieces "", "A", "B" (String.split drops the trailing empty one)
     * and adds A and B.
     */
    private void parseNames(List<String> result, String str) {
        if (TextUtil.isBlank(str))
            return;
        for (String name : str.split("\\|")) {
            if (!TextUtil.isBlank(name))
                result.add(name);
        }
    }

    @Override
    public void fromAsset(GDSStatEntry asset) throws Exception {
        // Scalar values are overwritten unconditionally. The byte arrays and derived columns are
        // assigned only when the asset has the matching part, so on a reused instance they keep
        // earlier values when that part is null or empty.
        setUid(asset.getUid());
        modified = asset.getModified();
        entryDate = asset.getDate();
        entryUser = asset.getUser();
        entrySession = asset.getSession();
        gds = asset.getGds();
        transactionNames = buildNames(asset.getTransactionNames());
        timing = asset.getTiming();
        pnr = asset.getPnr();
        if (asset.getSalesContext() != null) {
            ByteArrayOutputStream strm = new ByteArrayOutputStream();
            XUtil.serialize(asset.getSalesContext(), strm);
            salesContextData = strm.toByteArray();
            if (asset.getSalesContext().getAgency() != null)
                agencyUid = asset.getSalesContext().getAgency().getUid();
            if (asset.getSalesContext().getAgent() != null)
                agentUid = asset.getSalesContext().getAgent().getUid();
            if (asset.getSalesContext().getClient() != null)
                corporateClientUid = asset.getSalesContext().getClient().getUid();
            if (asset.getSalesContext().getCustomer() != null)
                customerUid = asset.getSalesContext().getCustomer().getUid();
            if (asset.getSalesContext().getSalesPoint() != null)
                salesPointUid = asset.getSalesContext().getSalesPoint().getUid();
        }
        // Only the airline code is kept; toAsset rebuilds an AirlineReference from it when not
        // blank.
        if (asset.getAirline() != null) {
            airline = asset.getAirline().getCode();
        }
        // Empty route, seats and trace lists store nothing, which toAsset treats the same as never
        // set.
        if (!asset.getRoute().isEmpty()) {
            ByteArrayOutputStream strm = new ByteArrayOutputStream();
            XUtil.serialize(asset.getRoute(), strm);
            routeData = strm.toByteArray();
            routeLocations = buildLocations(asset.getRoute());
        }
        if (!asset.getSeats().isEmpty()) {
            ByteArrayOutputStream strm = new ByteArrayOutputStream();
            XUtil.serialize(asset.getSeats(), strm);
            seatsData = strm.toByteArray();
            passengerTypes = buildPassengerTypes(asset.getSeats());
        }
        if (asset.getError() != null) {
            ByteArrayOutputStream strm = new ByteArrayOutputStream();
            XUtil.serialize(asset.getError(), strm);
            errorData = strm.toByteArray();
            errorMessage = asset.getError().getMessage() == null ? asset.getError().toString() : asset.getError().getMessage().toString();
        }
        if (!asset.getTrace().isEmpty()) {
            ByteArrayOutputStream strm = new ByteArrayOutputStream();
            XUtil.serialize(asset.getTrace(), strm);
            traceData = strm.toByteArray();
        }
    }

    /**
     * Joins non-blank names with a pipe before and after each. For example [A, "", B] gives
     * "|A|B|", an empty list gives an empty string, and a list of only blanks gives "|".
     */
    private String buildNames(List<String> names) {
        if (names.isEmpty())
            return "";
        StringBuilder result = new StringBuilder("|");
        for (String name : names) {
            if (!TextUtil.isBlank(name))
                result.append(name).append('|');
        }
        return result.toString();
    }

    /**
     * Writes each route item as begin code, hyphen, end code, closed by a pipe, with a missing
     * code left empty: items A to B and B to nothing give "|A-B|B-|". It is called only for a
     * non-empty route.
     */
    private String buildLocations(List<RouteItem> route) {
        StringBuilder result = new StringBuilder("|");
        for (RouteItem item : route) {
            if (item.getBegin() != null)
                result.append(item.getBegin().getCode());
            result.append('-');
            if (item.getEnd() != null)
                result.append(item.getEnd().getCode());
            result.append('|');
        }
        return result.toString();
    }

    /**
     * Collects passenger type codes between pipes, so X and Y give "|X|Y|"; items without a type
     * are skipped.
     */
    private String buildPassengerTypes(List<SeatsItem> seats) {
        StringBuilder result = new StringBuilder("|");
        for (SeatsItem item : seats) {
            if (item.getPassengerType() != null)
                result.append(item.getPassengerType().getCode()).append('|');
        }
        return result.toString();
    }

    /**
     * Accessors for the raw XML byte arrays, bypassing the conversion in toAsset and fromAsset.
     */
    public byte[] getSalesContextData() {
        return salesContextData;
    }

    public void setSalesContextData(byte[] salesContextData) {
        this.salesContextData = salesContextData;
    }

    public byte[] getRouteData() {
        return routeData;
    }

    public void setRouteData(byte[] routeData) {
        this.routeData = routeData;
    }

    public byte[] getSeatsData() {
        return seatsData;
    }

    public void setSeatsData(byte[] seatsData) {
        this.seatsData = seatsData;
    }

    public byte[] getErrorData() {
        return errorData;
    }

    public void setErrorData(byte[] errorData) {
        this.errorData = errorData;
    }

    public byte[] getTraceData() {
        return traceData;
    }

    public void setTraceData(byte[] traceData) {
        this.traceData = traceData;
    }
}
