/*
 * Holds one line of a stock order: a count of blanks, the first and last blank numbers, the owning
 * organization, the blank type, a destination profile and a tariff type. The setters store values
 * without checks, so the count is never compared with the number range. toXML and fromXML persist
 * these fields under fixed element names after the BaseIdentity part has been handled. Both
 * methods must use the same names and the same set of fields, or a round trip loses data.
 */
package com.evtavan.xtrip.common.model.stockcontrol;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Blanks of one owner in a stock order.
 */
public class OrderItem extends BaseIdentity {

    private static final long serialVersionUID = 540263524585723403L;

    /**
     * Stored independently of the first and last blank numbers; nothing here derives one from the
     * other. It is 0 until set.
     */
    private int blanksCount;
    /**
     * Blank numbers are kept as strings, so no arithmetic or range check on them happens in this
     * class.
     */
    private String firstBlankNumber;
    private String lastBlankNumber;
    private EntityReference<Organization> owner;
    private DictionaryReference<BlankType> blankType;
    private EntityReference<? extends BaseProfile> destination;
    private TariffType tariffType;

    public OrderItem() {
        super();
    }

    public OrderItem(String uid) {
        super(uid);
    }

    public int getBlanksCount() {
        return blanksCount;
    }

    public void setBlanksCount(int value) {
        blanksCount = value;
    }

    public String getFirstBlankNumber() {
        return firstBlankNumber;
    }

    public void setFirstBlankNumber(String value) {
        firstBlankNumber = value;
    }

    public String getLastBlankNumber() {
        return lastBlankNumber;
    }

    public void setLastBlankNumber(String value) {
        lastBlankNumber = value;
    }

    public EntityReference<Organization> getOwner() {
        return owner;
    }

    public void setOwner(EntityReference<Organization> value) {
        owner = value;
    }

    public DictionaryReference<BlankType> getBlankType() {
        return blankType;
    }

    public void setBlankType(DictionaryReference<BlankType> value) {
        blankType = value;
    }

    public EntityReference<? extends BaseProfile> getDestination() {
        return destination;
    }

    public void setDestination(EntityReference<? extends BaseProfile> value) {
        destination = value;
    }

    public TariffType getTariffType() {
        return tariffType;
    }

    public void setTariffType(TariffType value) {
        tariffType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The superclass writes its identity data first; fromXML reads it back in the same order.
        super.toXML(elm);
        XHelper.writeInt(elm, "blanksCount", blanksCount);
        XHelper.writeObject(elm, "firstBlankNumber", firstBlankNumber);
        XHelper.writeObject(elm, "lastBlankNumber", lastBlankNumber);
        XHelper.writeObject(elm, "owner", owner);
        XHelper.writeObject(elm, "blankType", blankType);
        XHelper.writeObject(elm, "destination", destination);
        // The tariff type goes through writeEnum, while the reference fields go through
        // writeObject. fromXML pairs it with readEnum.
        XHelper.writeEnum(elm, "tariffType", tariffType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // A missing blanksCount element reads as 0 through the default argument, the same as a
        // freshly constructed item.
        blanksCount = XHelper.readInt(elm, "blanksCount", 0);
        firstBlankNumber = XHelper.readObject(elm, "firstBlankNumber");
        lastBlankNumber = XHelper.readObject(elm, "lastBlankNumber");
        owner = XHelper.readObject(elm, "owner");
        blankType = XHelper.readObject(elm, "blankType");
        destination = XHelper.readObject(elm, "destination");
        // Passing TariffType.class lets readEnum turn what writeEnum stored back into a TariffType
        // constant. The two calls must stay paired.
        tariffType = XHelper.readEnum(elm, "tariffType", TariffType.class);
    }
}
