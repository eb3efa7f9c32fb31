/*
 * Groups a person's remarks for the external API into a list of additional profile lines and a
 * list of free-text strings. Both lists are final and are edited in place through their getters.
 * getValue exposes them by id, while setValue has no members of its own and hands every id to
 * BaseRestEntity.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.person;

import com.evtavan.xtrip.common.rest.BaseRestEntity;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2AdditionalProfileLine;

import java.util.ArrayList;
import java.util.List;

public class ExtApiV2PersonRemarks extends BaseRestEntity {
	private static final long serialVersionUID = 5259126000746794777L;



    private final ArrayList<ExtApiV2AdditionalProfileLine> additionalProfileLines = new ArrayList<>();

    public List<ExtApiV2AdditionalProfileLine> getAdditionalProfileLines() {
        return additionalProfileLines;
    }


    private final ArrayList<String> freeTextRemarks = new ArrayList<>();

    public List<String> getFreeTextRemarks() {
        return freeTextRemarks;
    }





    @Override
    public Object getValue(String memberId) {
        if ("additionalProfileLines".equals(memberId))
            return getAdditionalProfileLines();
        if ("freeTextRemarks".equals(memberId))
            return getFreeTextRemarks();
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
            super.setValue(memberId, value);
    }




}
