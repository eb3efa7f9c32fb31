package com.evtavan.xtrip.common.model.booking.uidata;

import com.evtavan.xtrip.common.model.delivery.MetroLine;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * A delivery product as the desktop client shows it: the product's common fields and the metro
 * line of the delivery address.
 */
public class DeliveryUIData extends BaseProductUIData {

    private static final long serialVersionUID = 2268615782319036993L;
    private DictionaryReference<MetroLine> metroLine;


    public DictionaryReference<MetroLine> getMetroLine() {
        return metroLine;
    }

    public void setMetroLine(DictionaryReference<MetroLine> value) {
        metroLine = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The name must match the one read in fromXML. It is written after the base product fields
        // that super writes.
        XHelper.writeObject(elm, "metroLine", metroLine);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        metroLine = XHelper.readObject(elm, "metroLine");
    }
}
