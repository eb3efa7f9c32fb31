/*
 * Holds the state of one export delivery as a persistent entity and moves it through XML and
 * entity copies. toXML writes the inherited state and then each field under its own key, and
 * fromXML reads the same keys back in the same order. copyFrom takes the same fields from another
 * ExportDocument. The compressed parts are EntityCompressedData for the object, its previous
 * version and the referenced entities, DictionaryCompressedData for the referenced dictionaries,
 * and raw byte arrays for content, request and response. A field added here but left out of any of
 * these three methods is lost on an XML round trip or a copy.
 */
package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * One piece of data to be delivered by an export: the exported object, the gzipped content built
 * from it, the settings it is exported by, its delivery state and the messages of each attempt.
 */
public class ExportDocument extends BaseEntity {

    private static final long serialVersionUID = 6218849907395412376L;

    /**
     * Stored without the wildcard; setExportSettings accepts a reference to any subtype and casts
     * it.
     */
    private EntityReference<BaseExportSettings> exportSettings;
    private Date createDate;
    private Date lastCommunicationDate;
    private Date exportAfter;
    private ExportStatus status;
    private ExportErrorCategory errorCategory;
    private String description;
    private String fileName;
    private boolean mayBeReExported;
    private boolean newFormat;
    private boolean deleted;
    /**
     * A primitive counter, so it is 0 until set; fromXML passes 0 as the fallback argument when
     * reading it.
     */
    private int failCount;
    private EntityCompressedData object;
    private EntityCompressedData previousVersionOfObject;
    /**
     * All four lists are final and created once. The getters hand out the live lists, so callers
     * change the document's contents directly, and fromXML and copyFrom refill these lists in
     * place rather than replacing them.
     */
    private final List<EntityCompressedData> referencedEntities = new ArrayList<>();
    private final List<DictionaryCompressedData> referencedDictionaries = new ArrayList<>();
    private byte[] content;
    private byte[] request;
    private byte[] response;
    private final List<Message> messages = new ArrayList<>();

    public EntityReference<BaseExportSettings> getExportSettings() {
        return exportSettings;
    }

    /**
     * Unchecked cast that only drops the wildcard; because generics are erased, it is not checked
     * at run time.
     */
    @SuppressWarnings("unchecked")
    public void setExportSettings(EntityReference<? extends BaseExportSettings> value) {
        exportSettings = (EntityReference<BaseExportSettings>) value;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date value) {
        createDate = value;
    }

    public Date getLastCommunicationDate() {
        return lastCommunicationDate;
    }

    public void setLastCommunicationDate(Date value) {
        lastCommunicationDate = value;
    }

    /**
     * The document is not delivered before this moment; null means at once.
     */
    public Date getExportAfter() {
        return exportAfter;
    }

    public void setExportAfter(Date value) {
        exportAfter = value;
    }

    public ExportStatus getStatus() {
        return status;
    }

    public void setStatus(ExportStatus value) {
        status = value;
    }

    public ExportErrorCategory getErrorCategory() {
        return errorCategory;
    }

    public void setErrorCategory(ExportErrorCategory value) {
        errorCategory = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String value) {
        fileName = value;
    }

    public boolean isMayBeReExported() {
        return mayBeReExported;
    }

    public void setMayBeReExported(boolean value) {
        mayBeReExported = value;
    }

    /**
     * True when object holds a serialized entity container and content is built already.
     */
    public boolean isNewFormat() {
        return newFormat;
    }

    public void setNewFormat(boolean value) {
        newFormat = value;
    }

    /**
     * True when the document exports the deletion of its object.
     */
    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean value) {
        deleted = value;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int value) {
        failCount = value;
    }

    public EntityCompressedData getObject() {
        return object;
    }

    public void setObject(EntityCompressedData value) {
        object = value;
    }

    public EntityCompressedData getPreviousVersionOfObject() {
        return previousVersionOfObject;
    }

    public void setPreviousVersionOfObject(EntityCompressedData value) {
        previousVersionOfObject = value;
    }

    public List<EntityCompressedData> getReferencedEntities() {
        return referencedEntities;
    }

    public List<DictionaryCompressedData> getReferencedDictionaries() {
        return referencedDictionaries;
    }

    /**
     * Gzipped data to deliver.
     */
    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] value) {
        content = value;
    }

    public byte[] getRequest() {
        return request;
    }

    public void setRequest(byte[] value) {
        request = value;
    }

    public byte[] getResponse() {
        return response;
    }

    public void setResponse(byte[] value) {
        response = value;
    }

    public List<Message> getMessages() {
        return messages;
    }

    /**
     * Returns the description as is, so it yields null when no description has been set.
     */
    @Override
    public String toString() {
        return description;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The inherited state goes first, then every field in declaration order. Nested objects
        // and lists go through writeElement and writeElements, and the settings reference goes
        // through writeObject.
        super.toXML(elm);
        XHelper.writeObject(elm, "exportSettings", exportSettings);
        XHelper.writeDate(elm, "createDate", createDate);
        XHelper.writeDate(elm, "lastCommunicationDate", lastCommunicationDate);
        XHelper.writeDate(elm, "exportAfter", exportAfter);
        XHelper.writeEnum(elm, "status", status);
        XHelper.writeEnum(elm, "errorCategory", errorCategory);
        XHelper.writeString(elm, "description", description);
        XHelper.writeString(elm, "fileName", fileName);
        // The booleans and failCount are primitives, so they always have a value to write, even
        // when they were never set.
        XHelper.writeBoolean(elm, "mayBeReExported", mayBeReExported);
        XHelper.writeBoolean(elm, "newFormat", newFormat);
        XHelper.writeBoolean(elm, "deleted", deleted);
        XHelper.writeInt(elm, "failCount", failCount);
        XHelper.writeElement(elm, "object", object);
        XHelper.writeElement(elm, "previousVersionOfObject", previousVersionOfObject);
        XHelper.writeElements(elm, "referencedEntities", referencedEntities);
        XHelper.writeElements(elm, "referencedDictionaries", referencedDictionaries);
        XHelper.writeBytes(elm, "content", content);
        XHelper.writeBytes(elm, "request", request);
        XHelper.writeBytes(elm, "response", response);
        XHelper.writeElements(elm, "messages", messages);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Reads in the order toXML writes, using the same keys.
        super.fromXML(elm);
        exportSettings = XHelper.readObject(elm, "exportSettings");
        createDate = XHelper.readDate(elm, "createDate");
        lastCommunicationDate = XHelper.readDate(elm, "lastCommunicationDate");
        exportAfter = XHelper.readDate(elm, "exportAfter");
        // The enum class argument tells readEnum which type to produce for each key.
        status = XHelper.readEnum(elm, "status", ExportStatus.class);
        errorCategory = XHelper.readEnum(elm, "errorCategory", ExportErrorCategory.class);
        description = XHelper.readString(elm, "description");
        fileName = XHelper.readString(elm, "fileName");
        mayBeReExported = XHelper.readBoolean(elm, "mayBeReExported", false);
        newFormat = XHelper.readBoolean(elm, "newFormat", false);
        deleted = XHelper.readBoolean(elm, "deleted", false);
        failCount = XHelper.readInt(elm, "failCount", 0);
        // object and previousVersionOfObject are replaced by whatever addOneElement returns for
        // their keys.
        object = XHelper.addOneElement(elm, "object", EntityCompressedData.class);
        previousVersionOfObject = XHelper.addOneElement(elm, "previousVersionOfObject", EntityCompressedData.class);
        // Clearing before adding keeps a reused instance from holding entries left by an earlier
        // read; referencedDictionaries and messages are handled the same way below.
        referencedEntities.clear();
        XHelper.addListElements(elm, "referencedEntities", referencedEntities, EntityCompressedData.class);
        referencedDictionaries.clear();
        XHelper.addListElements(elm, "referencedDictionaries", referencedDictionaries, DictionaryCompressedData.class);
        content = XHelper.readBytes(elm, "content");
        request = XHelper.readBytes(elm, "request");
        response = XHelper.readBytes(elm, "response");
        messages.clear();
        XHelper.addListElements(elm, "messages", messages, Message.class);
    }

    /**
     * A shallow copy made after the inherited copy: scalar fields and references are assigned
     * directly, and the three lists keep their own instances but are refilled with the source's
     * elements.
     */
    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Throws ClassCastException when source is not an ExportDocument.
        ExportDocument src = (ExportDocument) source;
        exportSettings = src.exportSettings;
        createDate = src.createDate;
        lastCommunicationDate = src.lastCommunicationDate;
        exportAfter = src.exportAfter;
        status = src.status;
        errorCategory = src.errorCategory;
        description = src.description;
        fileName = src.fileName;
        mayBeReExported = src.mayBeReExported;
        newFormat = src.newFormat;
        deleted = src.deleted;
        failCount = src.failCount;
        // These are the source's own EntityCompressedData instances, so a change to either one
        // shows in both documents.
        object = src.object;
        previousVersionOfObject = src.previousVersionOfObject;
        referencedEntities.clear();
        referencedEntities.addAll(src.referencedEntities);
        referencedDictionaries.clear();
        referencedDictionaries.addAll(src.referencedDictionaries);
        // The byte arrays are shared with the source, not cloned.
        content = src.content;
        request = src.request;
        response = src.response;
        // The Message objects themselves are shared element by element with the source.
        messages.clear();
        messages.addAll(src.messages);
    }
}
