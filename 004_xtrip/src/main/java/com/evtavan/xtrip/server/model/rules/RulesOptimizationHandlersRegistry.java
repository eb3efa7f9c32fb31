/*
 * Process-wide list of rule optimization handlers, with a lazily created singleton through the
 * holder class. The handler list is static, so every caller shares it whether it goes through
 * get() or calls the static methods directly.
 */
package com.evtavan.xtrip.server.model.rules;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Register handlers for optimization
 */
public class RulesOptimizationHandlersRegistry {
    private static class Holder {
        public final static RulesOptimizationHandlersRegistry INSTANCE = new RulesOptimizationHandlersRegistry();
    }

    public static RulesOptimizationHandlersRegistry get() {
        return Holder.INSTANCE;
    }

    private static final List<RulesOptimizationHandler> HANDLERS = new ArrayList<>();

    public static List<RulesOptimizationHandler> getHandlers(){
        // Returns a read-only view rather than a copy, so handlers added later appear in views
        // already handed out.
        return Collections.unmodifiableList(HANDLERS);
    }

    public static void addRulesOptimizationHandler(RulesOptimizationHandler rulesOptimizationHandler){
        HANDLERS.add(rulesOptimizationHandler);
    }

}
