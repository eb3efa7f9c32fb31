/*
 * Carries one exported item: the id of the exported object, its ItemType, an object count and the
 * raw exported bytes. It is serialized to and from XML after the base identity fields.
 */
package com.evtavan.xtrip.common.model.system.exchange;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * Exported item.
 */
public class ExportedItem extends BaseIdentity {

    private static final long serialVersionUID = 4087861516575439578L;

    private String objectId;
    private ItemType type;
    /**
     * The count is a primitive int. It defaults to 0 in a new object, and fromXML also reads a
     * missing element as 0.
     */
    private int objectsCount;
    /**
     * The raw payload. It is stored and returned as the same array without copying, so callers
     * share it.
     */
    private byte[] content;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String value) {
        objectId = value;
    }

    public ItemType getType() {
        return type;
    }

    public void setType(ItemType value) {
        type = value;
    }

    public int getObjectsCount() {
        return objectsCount;
    }

    public void setObjectsCount(int value) {
        objectsCount = value;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] value) {
        content = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "objectId", objectId);
        // The enum and byte array go through dedicated XHelper writers, which pair with readEnum
        // and readBytes in fromXML.
        XHelper.writeEnum(elm, "type", type);
        XHelper.writeInt(elm, "objectsCount", objectsCount);
        XHelper.writeBytes(elm, "content", content);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        objectId = XHelper.readString(elm, "objectId");
        // readEnum needs the enum class to turn the stored value back into an ItemType constant.
        type = XHelper.readEnum(elm, "type", ItemType.class);
        objectsCount = XHelper.readInt(elm, "objectsCount", 0);
        content = XHelper.readBytes(elm, "content");
    }
}
