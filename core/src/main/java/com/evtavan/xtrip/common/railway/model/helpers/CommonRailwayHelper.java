package com.evtavan.xtrip.common.railway.model.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.util.TextUtil;

/**
 * Settings of the railway suppliers (system properties railway.&lt;GDS&gt;.blankOwnerCode and
 * railway.&lt;GDS&gt;.supplierCode): the code of the blank owner and the organization supplying
 * the tickets of a railway GDS, where the installation gives them; null where it does not, and
 * the parsers take their defaults.
 */
public final class CommonRailwayHelper {

    private CommonRailwayHelper() {
    }

    public static String getBlankOwnerCode(GdsName gds) {
        return setting(gds, "blankOwnerCode");
    }

    public static EntityReference<Organization> getSupplier(GdsName gds) {
        String code = setting(gds, "supplierCode");
        // Storage is searched by organization code only when the property is set; an unset
        // property returns null with no lookup.
        return code == null ? null : EntityStorage.get().<Organization, OrganizationIndex>findReference(OrganizationIndex.class,
                OrganizationIndex.Property.code.name(), code);
    }

    private static String setting(GdsName gds, String name) {
        // For supplierCode the property read is railway.<GDS>.supplierCode; a null gds counts as
        // unset.
        String value = gds == null ? null : System.getProperty("railway." + gds.name() + "." + name);
        // A blank value counts as unset; any other is trimmed, so " 123 " gives "123".
        return TextUtil.isBlank(value) ? null : value.trim();
    }
}
