/*
 * Room size dictionary entry that adds one import flag to the base dictionary fields. toXML writes
 * the flag after the base fields, and fromXML reads it back under the same key. Its reference form
 * carries only the code.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;
/**
 * Dictionary of room sizes.
 */
public class RoomSizeDict extends BaseDictionary {

    private static final long serialVersionUID = 6662288719343442660L;

    private boolean importedFromSabre;

    @Override
    public RoomSizeDictReference toReference() {
        // The reference holds only getCode(), none of this entry's other fields such as the import
        // flag.
        return new RoomSizeDictReference(getCode());
    }

    public boolean isImportedFromSabre() {
        return importedFromSabre;
    }

    public void setImportedFromSabre(boolean value) {
        importedFromSabre = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBoolean(elm, "importedFromSabre", importedFromSabre);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        importedFromSabre = XHelper.readBoolean(elm, "importedFromSabre", false);
    }
}
