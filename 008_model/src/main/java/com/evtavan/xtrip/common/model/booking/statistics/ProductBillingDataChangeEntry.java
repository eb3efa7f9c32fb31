/*
 * Records one change to a product's billing data: the version it produced, the product status,
 * when it happened and which source it came from. It is serialized to and from a DOM element after
 * the inherited identity fields, using the same key names in both directions.
 */
package com.evtavan.xtrip.common.model.booking.statistics;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import org.w3c.dom.Element;

public class ProductBillingDataChangeEntry extends BaseIdentity {

    private static final long serialVersionUID = 2248693450910875215L;
    /**
     * Primitive int, so an unset version is 0 rather than null.
     */
    private int version;
    private ProductStatus status;
    private Date date;
    /**
     * Holds one of CLIENT, EXCHANGE_FILE or ONLINE, or null when unset.
     */
    private ProductBillingDataChangeDataSource source;


    public int getVersion() {
        return version;
    }

    public void setVersion(int value) {
        version = value;
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public ProductBillingDataChangeDataSource getSource() {
        return source;
    }

    public void setSource(ProductBillingDataChangeDataSource value) {
        source = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "version", version);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeObject(elm, "date", date);
        XHelper.writeObject(elm, "source", source);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The int is read with 0 as the default given to readInt, the value an unset field already
        // holds. The object fields go through readObject.
        version = XHelper.readInt(elm, "version", 0);
        status = XHelper.readObject(elm, "status");
        date = XHelper.readObject(elm, "date");
        source = XHelper.readObject(elm, "source");
    }
}
