/*
 * Holds text lines that share one integer number, and merges in lines from chunks with the same
 * number, keeping each line once.
 */
package com.evtavan.xtrip.server.support.dict;

import java.util.LinkedList;
import java.util.List;

public class Chunk {

    private final int number;
    private final List<String> list;

    public Chunk(int number, List<String> list) {
        this.number = number;
        this.list = new LinkedList<>();
        this.list.addAll(list);
    }

    /**
     * Chunks with a different number are skipped. For a matching chunk, each line not already
     * present is appended, so merging [a, b] into [b, c] gives [b, c, a].
     */
    public void addChunk(Chunk... chunks) {
        for (Chunk ch : chunks) {
            if (number == ch.number) {
                for (String line : ch.getList()) {
                    if (!getList().contains(line)) {
                        getList().add(line);
                    }
                }
            }
        }
    }

    public List<String> getList() {
        return list;
    }

    public int getNumber() {
        return number;
    }

}
