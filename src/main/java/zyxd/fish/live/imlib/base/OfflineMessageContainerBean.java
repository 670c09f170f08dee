package zyxd.fish.live.imlib.base;

/** The push extra of a call invitation. */
public class OfflineMessageContainerBean {
    public OfflineMessageBean entity;
}
