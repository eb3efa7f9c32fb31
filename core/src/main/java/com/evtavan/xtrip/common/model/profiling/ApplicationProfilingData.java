package com.evtavan.xtrip.common.model.profiling;

import java.io.Serializable;

/**
 * Profiler state of an application as it is saved between runs.
 */
public class ApplicationProfilingData implements Serializable {

    private static final long serialVersionUID = 2265408311871735870L;

    /**
     * Saved with Java serialization by ProfilingUtils.toByteArray, so ProfilerState and everything
     * it holds must stay Serializable.
     */
    private final ProfilerState profilerState;

    public ApplicationProfilingData(ProfilerState profilerState) {
        this.profilerState = profilerState;
    }

    public ProfilerState getProfilerState() {
        return profilerState;
    }
}
