/*
 * Keeps a list of entity versions and a list of assets, and maps both to and from XML after the
 * superclass's own part. Both lists are final; fromXML clears them and refills them in place.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Archived entity.
 */
public class ArchivedEntity extends BaseIdentity {

    private static final long serialVersionUID = -2638535135997915847L;

    /**
     * EntityContainer is used raw, so the element type is unchecked; the annotation only silences
     * that warning.
     */
    @SuppressWarnings("rawtypes")
    private final List<EntityContainer> versions = new ArrayList<>();
    private final List<BaseAsset> assets = new ArrayList<>();

    @SuppressWarnings("rawtypes")
    public List<EntityContainer> getVersions() {
        return versions;
    }

    public List<BaseAsset> getAssets() {
        return assets;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "versions", versions);
        XHelper.writeCollection(elm, "assets", assets);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        versions.clear();
        @SuppressWarnings("rawtypes")
        List<EntityContainer> versionsValue = XHelper.readCollection(elm, "versions");
        // A null result leaves the list empty rather than passing null to ArrayList.addAll, which
        // would throw NullPointerException.
        if (versionsValue != null) {
            versions.addAll(versionsValue);
        }
        assets.clear();
        List<BaseAsset> assetsValue = XHelper.readCollection(elm, "assets");
        if (assetsValue != null) {
            assets.addAll(assetsValue);
        }
    }
}
