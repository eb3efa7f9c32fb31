package com.evtavan.xtrip.common.model.dict;

/**
 * Resolver of dictionary elements held by a remote side.
 */
public interface RemoteDictionaryResolver {
}
