/*
 * Stores a SysLogItem log event as a database row. fromAsset first builds aggregatedData, a search
 * text that DataAggregator joins from the caption, tag, old and new values and the message's
 * localized text and details, capped at MAX characters. It then copies the plain fields and
 * serializes any message to XML bytes. toAsset parses those bytes back into a Message and, like
 * the other fields, fills it only when the requested property set is empty or names it. The static
 * truncate helper shortens the search text at a word boundary.
 */
package com.evtavan.xtrip.server.assets;

import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.assets.SysLogItem;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;

import org.hibernate.annotations.Index;

@Entity
public class SysLogItemData extends BaseAssetData<SysLogItem> {

    /**
     * Upper bound, in characters, for aggregatedData.
     */
    private final static int MAX = 5000;

    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Index(name = "SysLogItemData_modified")
    private Date modified;

    @Override
    public Date getModified() {
        return modified;
    }

    @Override
    public void setModified(Date date) {
        modified = date;
    }

    @Enumerated(EnumType.STRING)
    @Index(name = "SysLogItemData_type")
    private SysLogItem.EventType eventType;

    @Column(nullable = false)
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Index(name = "SysLogItemData_date")
    private Date eventDate;

    @Index(name = "SysLogItemData_referenceType")
    private String referenceType;

    @Index(name = "SysLogItemData_referenceUid")
    private String referenceUid;

    private String referenceCaption;

    @Index(name = "SysLogItemData_user")
    private String eventUser;

    @Index(name = "SysLogItemData_tag")
    private String tag;

    @Enumerated(EnumType.STRING)
    @Index(name = "SysLogItemData_messageType")
    private MessageType messageType;

    @Lob
    @Column(length = 1073741824)
    private byte[] messageData;

    private String valueOld;

    private String valueNew;

    private double metricValue;

    /**
     * Indexed text column holding the combined searchable text built by aggregate.
     */
    @Lob
    @Column(length = 1073741824)
    @Index(name = "SysLogItemData_aggregatedData")
    private String aggregatedData;


    private static String aggregate(SysLogItem asset) {
        DataAggregator aggregator = new DataAggregator();
        aggregator.aggregate(asset.getReferenceCaption());
        aggregator.aggregate(asset.getTag());
        aggregator.aggregate(asset.getValueOld());
        aggregator.aggregate(asset.getValueNew());
        if (asset.getMessage() != null) {
            // The message key is resolved through the current locale's resource manager, so the
            // stored text depends on the locale active when the row is written.
            aggregator.aggregate(LocaleManager.get().getL10nResourceManager().getMessage(asset.getMessage().getMessage()));
            aggregator.aggregate(asset.getMessage().getDetails());
        }
        String result = aggregator.toString();
        // Only over-long text is cut. For example, 5200 characters are cut back to the last space
        // at or before index 5000.
        if (result.length() > MAX) {
            result = truncate(result, MAX);
        }
        return result;
    }

    @Override
    public void fromAsset(SysLogItem asset) throws Exception {
        setUid(asset.getUid());
        // Computed from the asset before the fields are copied. This column is written here and
        // never read back by toAsset.
        this.aggregatedData = aggregate(asset);
        modified = asset.getModified();
        eventType = asset.getType();
        eventDate = asset.getDate();
        referenceType = asset.getReferenceType();
        referenceUid = asset.getReferenceUid();
        referenceCaption = asset.getReferenceCaption();
        eventUser = asset.getUser();
        tag = asset.getTag();
        if (asset.getMessage() != null) {
            messageType = asset.getMessage().getType();
            // The message is stored as serialized XML bytes, and its type is also kept in its own
            // indexed column for querying.
            ByteArrayOutputStream strm = new ByteArrayOutputStream();
            XUtil.serialize(asset.getMessage(), strm);
            messageData = strm.toByteArray();
        } else {
            messageType = null;
            // An absent message is stored as an empty array rather than null, and toAsset treats a
            // null or zero-length array as having no message.
            messageData = new byte[0];
        }
        valueOld = asset.getValueOld();
        valueNew = asset.getValueNew();
        metricValue = asset.getMetricValue();
    }

    @Override
    public SysLogItem toAsset(Set<String> preferredProperties) throws Exception {
        SysLogItem result = new SysLogItem(getUid());
        result.setModified(MiscUtil.cloneDate(modified));
        if (preferredProperties.isEmpty() || preferredProperties.contains("type")) {
            result.setType(eventType);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("date")) {
            result.setDate(MiscUtil.cloneDate(eventDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("referenceType")) {
            result.setReferenceType(referenceType);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("referenceUid")) {
            result.setReferenceUid(referenceUid);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("referenceCaption")) {
            result.setReferenceCaption(referenceCaption);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("user")) {
            result.setUser(eventUser);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("tag")) {
            result.setTag(tag);
        }
        // Parsing happens only when the message was requested and bytes exist, so leaving
        // "message" out of the set skips XML parsing entirely.
        if ((preferredProperties.isEmpty() || preferredProperties.contains("message")) && messageData != null && messageData.length > 0) {
            Message message = new Message();
            message.fromXML(DocumentBuilderHelper.parse(XUtil.createSource(new ByteArrayInputStream(messageData))).getDocumentElement());
            result.setMessage(message);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("valueOld")) {
            result.setValueOld(valueOld);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("valueNew")) {
            result.setValueNew(valueNew);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("metricValue")) {
            result.setMetricValue(metricValue);
        }
        return result;

    }

    public byte[] getMessageData() {
        return messageData;
    }

    public void setMessageData(byte[] messageData) {
        this.messageData = messageData;
    }

    public enum Property {
        messageData
    }

    /**
     * Returns str unchanged when it fits within size characters. Otherwise it cuts at the last
     * space at or before index size and drops that space. If there is no such space, or the only
     * one is at index 0, it returns an empty string; for example, truncate("xyz", 2) gives "".
     */
    public static String truncate(String str, int size) {
        int len = str.length();
        String result;
        if (size < len) {
            int p = str.lastIndexOf(" ", size);
            result = p > 0 ? str.substring(0, p) : "";
        } else {
            result = str;
        }
        return result;
    }


}
