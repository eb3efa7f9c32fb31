package com.evtavan.xtrip.server.jibx.logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The exchanges a thread made with web services between begin() and end(), for its log document;
 * outside them nothing is kept.
 */
public abstract class BaseInvocationContext<T> {

    private final List<T> transactions = new ArrayList<>();

    private boolean active;

    public void begin() {
        // Drops what an earlier run left without end(), so each run starts empty.
        transactions.clear();
        active = true;
    }

    public void end() {
        transactions.clear();
        active = false;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * The live list. Its contents are gone after end() or the next begin(), so copy it before
     * then.
     */
    public List<T> getTransactions() {
        return transactions;
    }

    public void addTransaction(T transaction) {
        // Outside begin() and end() a transaction is dropped silently, not queued.
        if (active) {
            transactions.add(transaction);
        }
    }
}
