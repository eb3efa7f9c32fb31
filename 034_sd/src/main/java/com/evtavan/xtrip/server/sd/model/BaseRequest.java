/*
 * Abstract base linking request models to the Request marker interface, with no members of its
 * own.
 */
package com.evtavan.xtrip.server.sd.model;

public abstract class BaseRequest implements Request {

}
