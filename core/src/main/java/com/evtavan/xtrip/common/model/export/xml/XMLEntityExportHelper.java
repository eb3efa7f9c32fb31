package com.evtavan.xtrip.common.model.export.xml;

import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.util.List;

/**
 * XML document of an exported object: its XML form under a root named after its class, passed
 * through the filters in their order.
 */
public final class XMLEntityExportHelper {

    private XMLEntityExportHelper() {
    }

    /**
     * The document of the object; null, with an error message, when it cannot be written.
     */
    public static Document export(Object entity, List<XMLFilterHelper.XMLFilter> filters, List<Message> messages) {
        try {
            String name = entity.getClass().getSimpleName();
            // The simple class name with its first letter lowered, e.g. AirTicket becomes
            // airTicket.
            Element root = XUtil.createElement(Character.toLowerCase(name.charAt(0)) + name.substring(1));
            XHelper.writeObject(root, ".", entity);
            // Filters run in list order, each on what the one before left.
            for (XMLFilterHelper.XMLFilter item : filters) {
                item.apply(root);
            }
            return root.getOwnerDocument();
        } catch (Exception e) {
            messages.add(MessageHelper.createExceptonMessage("failed exporting " + entity.getClass().getName(), e));
            return null;
        }
    }
}
