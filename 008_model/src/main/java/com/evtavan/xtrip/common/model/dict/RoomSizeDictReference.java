/*
 * Typed pointer to a room size entry by its code; getType gives the generic base the concrete
 * class, which type erasure would otherwise hide.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to a RoomSizeDict by its code.
 */
public class RoomSizeDictReference extends DictionaryReference<RoomSizeDict> {

    private static final long serialVersionUID = 6618695967443180945L;

    public RoomSizeDictReference() {
    }

    public RoomSizeDictReference(String code) {
        super(code);
    }

    @Override
    public Class<RoomSizeDict> getType() {
        return RoomSizeDict.class;
    }
}
