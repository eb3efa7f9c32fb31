/*
 * Persists a LongRunningTaskInfo. Simple fields go to indexed columns, while the events, the
 * description and the configuration are turned into byte blobs, and a short text summary is stored
 * as well. fromAsset serializes the events with XUtil, writes the description as a small XML
 * document, gzips the serialized configuration, and builds aggregatedData from the description and
 * event messages. toAsset parses those blobs back and decodes each one only when its property is
 * requested, so callers asking for a few columns skip the XML and gzip steps. aggregatedData is
 * written but never read back into the asset.
 */
package com.evtavan.xtrip.server.model.assets;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.assets.LongRunningTaskInfo;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.GZIPUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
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
import javax.persistence.TemporalType;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.hibernate.annotations.Index;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * @see LongRunningTaskInfo
 */
@Entity
public class LongRunningTaskInfoData extends BaseAssetData<LongRunningTaskInfo> {
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "LongRunningTaskInfoData_modified")
    private Date modified;
    /**
     * A byte column, so it holds values from -128 to 127.
     */
    @Index(name = "LongRunningTaskInfoData_progress")
    private byte progress;
    @Index(name = "LongRunningTaskInfoData_taskClassName")
    private String taskClassName;
    @Index(name = "LongRunningTaskInfoData_indefinite")
    private boolean indefinite;
    @Index(name = "LongRunningTaskInfoData_singleton")
    private boolean singleton;
    /**
     * Stored by constant name, so renaming a State constant breaks reading rows saved under the
     * old name.
     */
    @Enumerated(EnumType.STRING)
    @Index(name = "LongRunningTaskInfoData_state")
    private LongRunningTaskInfo.State state;
    @Lob
    @Column(length = 1073741824)
    private byte[] eventsData;
    @Index(name = "LongRunningTaskInfoData_startDate")
    private Date startDate;
    @Index(name = "LongRunningTaskInfoData_endDate")
    private Date endDate;
    @Lob
    @Column(length = 1073741824)
    private byte[] descriptionData;
    @Index(name = "LongRunningTaskInfoData_createdBy")
    private String createdBy;
    @Index(name = "LongRunningTaskInfoData_created")
    private Date created;
    @Index(name = "LongRunningTaskInfoData_instance")
    private String instance;
    @Index(name = "LongRunningTaskInfoData_serverId")
    private String serverId;
    /**
     * Holds the configuration serialized by XUtil and then gzipped; toAsset undoes both steps in
     * reverse order.
     */
    @Lob
    @Column(length = 1073741824)
    private byte[] configuration;
    /**
     * Holds at most 500 characters of text gathered from the description and the event messages;
     * see fromAsset.
     */
    @Lob
    @Column(length = 1073741824)
    @Index(name = "LongRunningTaskInfoData_aggregatedData")
    private String aggregatedData;
    public LongRunningTaskInfoData() {
    }

    public Date getModified() {
        return modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    public void fromAsset(LongRunningTaskInfo asset) throws Exception {
        this.progress = asset.getProgress();
        this.modified = asset.getModified();
        this.taskClassName = asset.getTaskClassName();
        setUid(asset.getUid());
        this.indefinite = asset.isIndefinite();
        this.singleton = asset.isSingleton();
        this.state = asset.getState();
        this.instance = asset.getInstance();
        this.serverId = asset.getServerId();
        // The events are serialized unconditionally and iterated again below, so getEvents must
        // not return null here.
        ByteArrayOutputStream strm = new ByteArrayOutputStream();
        XUtil.serialize(asset.getEvents(), strm);
        this.eventsData = strm.toByteArray();
        this.startDate = asset.getStartDate();
        this.endDate = asset.getEndDate();
        this.createdBy = asset.getCreatedBy();
        this.created = asset.getCreated();

        DataAggregator aggregator =new  DataAggregator();
        if (asset.getDescription() != null) {
            // The description is stored under an object root element with a key element and, only
            // when there are parameters, a parameters element holding one item per parameter in
            // order. toAsset reads back exactly this shape.
            Document doc = DocumentBuilderHelper.newDocument();
            Element root = doc.createElement("object");

            XHelper.writeString(root, "key", asset.getDescription().getKey());
            if (asset.getDescription().getParameters().size() > 0) {
                Element elem = XmlUtil.addElement(root, "parameters");
                for (Object item : asset.getDescription().getParameters())
                    XHelper.writeObject(elem, "item", item);
            }
            doc.appendChild(root);
            ByteArrayOutputStream strm1 = new ByteArrayOutputStream();
            XUtil.newTransformer().transform(new DOMSource(doc), new StreamResult(strm1));
            this.descriptionData = strm1.toByteArray();

            aggregator.aggregate(asset.getDescription().toString());
        } else
            this.descriptionData = null;
        // Each event that has a message adds its localized text, looked up through the current
        // LocaleManager's resource manager, and its details. Events without a message add nothing.
        for (LongRunningTaskInfo.Event ed : asset.getEvents().get()) {
            Message msg = ed.getDescription();
            if (msg != null) {
                aggregator.aggregate(LocaleManager.get().getL10nResourceManager().getMessage(msg.getMessage()));
                aggregator.aggregate( msg.getDetails());
            }

        }
        String str=aggregator.toString();
        // Caps the summary at 500 characters. For example, 620 characters of aggregated text keep
        // only the first 500.
        if (str.length()>500) {
            str=str.substring(0, 500);
        }
        this.aggregatedData = str;
        if (asset.getConfiguration() != null) {
            try (ByteArrayOutputStream strm1 = new ByteArrayOutputStream()) {
                XUtil.serialize(asset.getConfiguration(), strm1);
                this.configuration = GZIPUtil.gzip(strm1.toByteArray());
            }
        }
    }

    /**
     * The constant names match the eventsData and descriptionData keys that toAsset checks in
     * preferredProperties.
     */
    public enum Property {
        eventsData,
        descriptionData
    };

    /**
     * An empty set restores every property; otherwise only the named properties are restored, and
     * uid and modified are always set. Blob properties are decoded only when they are requested
     * and present. A null events or configuration blob leaves those at their defaults, while a
     * null descriptionData explicitly sets the description to null.
     */
    public LongRunningTaskInfo toAsset(Set<String> preferredProperties) throws Exception {
        LongRunningTaskInfo result = new LongRunningTaskInfo(getUid());
        result.setModified(MiscUtil.cloneDate(this.modified));
        if (preferredProperties.isEmpty() || preferredProperties.contains("progress"))
            result.setProgress(this.progress);
        if (preferredProperties.isEmpty() || preferredProperties.contains("taskClassName"))
            result.setTaskClassName(this.taskClassName);
        if (preferredProperties.isEmpty() || preferredProperties.contains("indefinite"))
            result.setIndefinite(this.indefinite);
        if (preferredProperties.isEmpty() || preferredProperties.contains("singleton"))
            result.setSingleton(this.singleton);
        if (preferredProperties.isEmpty() || preferredProperties.contains("state"))
            result.setState(this.state);
        if (preferredProperties.isEmpty() || preferredProperties.contains("instance"))
            result.setInstance(this.instance);
        if (preferredProperties.isEmpty() || preferredProperties.contains("serverId"))
            result.setServerId(this.serverId);
        if ((preferredProperties.isEmpty() || preferredProperties.contains("eventsData")) && this.eventsData != null)
            result.getEvents().fromXML(DocumentBuilderHelper.parse(XUtil.createSource(new ByteArrayInputStream(this.eventsData))).getDocumentElement());
        if (preferredProperties.isEmpty() || preferredProperties.contains("descriptionData")) {
            if (this.descriptionData != null) {
                Element root = DocumentBuilderHelper.parse(XUtil.createSource(new ByteArrayInputStream(this.descriptionData))).getDocumentElement();
                L10nMessage l10nMessage = new L10nMessage();
                l10nMessage.setKey(XHelper.readString(root, "key"));
                // The parameters are cleared first so the list holds only the stored items, in the
                // order they were written.
                l10nMessage.getParameters().clear();
                for (Element elem : XmlUtil.getElements(root, "parameters/item"))
                    l10nMessage.getParameters().add(XHelper.readObject(elem, "."));
                result.setDescription(l10nMessage);
            } else
                result.setDescription(null);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("startDate"))
            result.setStartDate(this.startDate);
        if (preferredProperties.isEmpty() || preferredProperties.contains("endDate"))
            result.setEndDate(this.endDate);
        if (preferredProperties.isEmpty() || preferredProperties.contains("createdBy"))
            result.setCreatedBy(this.createdBy);
        if (preferredProperties.isEmpty() || preferredProperties.contains("created"))
            result.setCreated(this.created);
        if ((preferredProperties.isEmpty() || preferredProperties.contains("configuration")) && this.configuration != null)
            result.setConfiguration(XUtil.deserialize(GZIPUtil.gunzip(this.configuration)));
        return result;
    }

    public byte[] getEventsData() {
        return eventsData;
    }

    public void setEventsData(byte[] eventsData) {
        this.eventsData = eventsData;
    }

    public byte[] getDescriptionData() {
        return descriptionData;
    }

    public void setDescriptionData(byte[] descriptionData) {
        this.descriptionData = descriptionData;
    }
}
