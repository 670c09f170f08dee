package com.callenia.baselibrary.eventbus;

/** EventBus: the call engine ended the call for a reason (13 = no answer, 14 = forced end, 15 = timeout). */
public class EventCalling {
    private int actionType;

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
