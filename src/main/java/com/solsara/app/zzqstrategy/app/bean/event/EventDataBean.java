/*
 * Carries one like change: the row position, the new state and the category id. A receiver can use
 * the cid to update only the matching list. The fields have no setters.
 */
package com.solsara.app.zzqstrategy.app.bean.event;

/**
 * A like-state change of the row at position in the page of currentCid.
 */
public class EventDataBean {

    private int position;
    private boolean isLike;
    private String currentCid;

    public EventDataBean(int position, boolean isLike, String currentCid) {
        this.position = position;
        this.isLike = isLike;
        this.currentCid = currentCid;
    }

    public int getPosition() {
        return position;
    }

    public boolean isLike() {
        return isLike;
    }

    public String getCurrentCid() {
        return currentCid;
    }
}
