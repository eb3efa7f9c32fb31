/*
 * Mutable window holder shared across slideChunkLimits calls. A null start marks the first window.
 */
package com.evtavan.xtrip.server.support.model.tasks.standard;

import java.util.Date;

class ChunkLimits {

    public Date startDate = null;
    public Date endDate = null;

}
