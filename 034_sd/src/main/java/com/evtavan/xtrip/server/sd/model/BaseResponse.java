/*
 * Abstract base that obliges every response model to expose an error string and its description.
 */
package com.evtavan.xtrip.server.sd.model;

public abstract class BaseResponse implements Response{
    public abstract String getError();

    public abstract String getError_description();
}
