/*
 * Base class for outgoing request documents. It holds the root attributes and the header, and
 * generates time stamps and transaction ids. Subclass constructors fill the fields, and their
 * toXML calls rootAttributesAndHeaderToXML before writing their own body attributes. Attributes
 * are addressed by paths under the GTXML root, with "@" introducing an attribute name.
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.w3c.dom.Element;

public abstract class GetThereSynchronizationRequestBase implements XSerializable {

    protected static final String VERSION = "1.0";

    public static final String DOC_VERSION = "1.9";

    /**
     * Computed once, when the class is loaded, as the current time minus one day, formatted in
     * GMT. A server that runs for days keeps this load-time value; it is not recomputed per run.
     */
    protected static final String START_TIME_STAMP_STRING;

    private static DateFormat createSdf(){
        // A new formatter is made on each call because SimpleDateFormat is not thread safe. It
        // formats in GMT to match the text it appends.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss' GMT'");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf;
    }

    static {
        Calendar cal = Calendar.getInstance();
        // The day is subtracted in the default time zone, and the result is then formatted in GMT
        // by createSdf.
        cal.add(Calendar.DAY_OF_YEAR, -1);
        START_TIME_STAMP_STRING = createSdf().format(cal.getTime());
    }

    public static final String GTXML_ATTR = "GTXML@";

    public static final String GTXML_BODY_REQUEST_ATTR = "GTXML/BODY/REQUEST@";

    /**
     * One counter is shared by every request subclass. It is guarded because generateTransactionID
     * is static synchronized.
     */
    private static int counter = 0;

    protected String version;

    protected String docVersion;

    protected String timeStamp;

    protected String transactionId;

    protected String type;

    protected String operation;

    protected GetThereSynchronizationRequestHeader header;

    /**
     * Writes VERSION, TIME_STAMP and TRANSACTION_ID onto the root and then the header's child
     * elements. docVersion is not written here. header must be set first, or the header call fails
     * with a NullPointerException.
     */
    protected void rootAttributesAndHeaderToXML(Element elm) throws Exception {
        XHelper.writeStringAttribute(elm, GTXML_ATTR + "VERSION", version);
        XHelper.writeStringAttribute(elm, GTXML_ATTR + "TIME_STAMP", timeStamp);
        XHelper.writeStringAttribute(elm, GTXML_ATTR + "TRANSACTION_ID", transactionId);
        header.toXML(elm);
    }

    /**
     * Generates time stamp string
     * @return time stamp string in format "yyyy-MM-ddTHH:mm:ss GMT"
     */
    protected static String generateTimeStamp(){
        return createSdf().format(new Date());
    }

    /**
     * The counter runs 1 to 10001. At 10001 the next call resets it to 0 and increments it, so the
     * sequence goes ..., 10000, 10001, 1. The id is the seconds-resolution GMT time stamp plus "."
     * plus the counter, so ids repeat only if the counter wraps within the same second.
     */
    protected static synchronized String generateTransactionID() {
        if (counter > 10000) {
            counter = 0;
        }
        counter++;
        return generateTimeStamp() + "." + counter;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public GetThereSynchronizationRequestHeader getHeader() {
        return header;
    }

    public void setHeader(GetThereSynchronizationRequestHeader header) {
        this.header = header;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getDocVersion() {
        return docVersion;
    }

    public void setDocVersion(String docVersion) {
        this.docVersion = docVersion;
    }
}
