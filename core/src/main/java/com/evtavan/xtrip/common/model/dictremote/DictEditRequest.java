/*
 * Carries a dictionary edit to the remote server as two sets: the edited elements and the related
 * elements they refer to. toXML writes one editedDictionary element per edited item and one
 * relatedDictionary element per related item. fromXML collects each kind back into its set.
 */
package com.evtavan.xtrip.common.model.dictremote;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Request to the remote server to edit dictionaries: the edited elements and the elements of
 * related classes they refer to.
 */
public class DictEditRequest implements XSerializable {

    /**
     * HashSet drops elements equal by equals and hashCode and keeps no order, so the XML order of
     * elements can differ between writes.
     */
    private final Set<BaseDictionary> editedDictionaries = new HashSet<>();
    private final Set<BaseDictionary> relatedDictionaries = new HashSet<>();

    public Set<BaseDictionary> getEditedDictionaries() {
        return editedDictionaries;
    }

    public Set<BaseDictionary> getRelatedDictionaries() {
        return relatedDictionaries;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        for (BaseDictionary dictElement : editedDictionaries) {
            XHelper.writeObject(elm, "editedDictionary", dictElement);
        }
        for (BaseDictionary dictElement : relatedDictionaries) {
            XHelper.writeObject(elm, "relatedDictionary", dictElement);
        }
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Adds to the sets without clearing them first, so reading into a request that already
        // holds elements merges the two.
        for (Element dict : XmlUtil.getElements(elm, "editedDictionary")) {
            BaseDictionary dictElement = XHelper.readObject(dict, ".");
            editedDictionaries.add(dictElement);
        }
        for (Element dict : XmlUtil.getElements(elm, "relatedDictionary")) {
            BaseDictionary dictElement = XHelper.readObject(dict, ".");
            relatedDictionaries.add(dictElement);
        }
    }
}
