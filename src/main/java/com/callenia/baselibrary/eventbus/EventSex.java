/*
 * Carries one privacy-cover change as an immutable EventBus payload: the constructor sets the
 * on/off flag, the sending user's id and the tips text once, and the three getters only read them.
 */
package com.callenia.baselibrary.eventbus;

/** EventBus: a call party switched its privacy cover on or off. */
public class EventSex {
    private final boolean open;
    private final long fromUserId;
    private final String violationTips;

    public EventSex(boolean open, long fromUserId, String violationTips) {
        this.open = open;
        this.fromUserId = fromUserId;
        this.violationTips = violationTips;
    }

    public boolean isOpen() {
        return open;
    }

    public long getFromUserId() {
        return fromUserId;
    }

    public String getViolationTips() {
        return violationTips;
    }
}
