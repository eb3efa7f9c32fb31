/*
 * Supplies the collection stored under a context key as targets, optionally tolerating its absence
 * and optionally removing duplicates.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

public class ContextTargetsProvider extends BaseTargetsProvider<Object> {

    private String contextKey;
    private boolean optional;
    private boolean uniq;

    @Override
    public void configure(Map<String, String> parameters) {
        contextKey = parameters.get("context-key");
        optional = MiscUtil.isTrue(parameters.get("optional"));
        uniq = MiscUtil.isTrue(parameters.get("uniq"));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Collection<Object> getTargets(MessageContext ctx) throws Exception {
        Collection<Object> result;
        // Optional mode turns a missing value into an empty set; otherwise the value must be
        // present.
        if (optional){
         result = (Collection<Object>)ctx.getObject(contextKey);
         if (result == null){
           result = Collections.emptySet();
         }
        } else {
          result =  (Collection<Object>) ctx.getMandatoryObject(contextKey);
        }
        if (uniq) {
            // Copying into a HashSet drops equal elements and any order; for example [a, b, a]
            // becomes two targets.
            result = new HashSet<>(result);
        }
        return result;
    }
}
