/*
 * Holds who a chat is with. The setters fill it, and id and name read null until they are set.
 */
package zyxd.fish.live.imlib.base;

/** Who a chat is with. */
public class ChatInfo {
    /** 1 for a one-to-one chat. */
    private int type;
    private String id;
    private String chatName;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getChatName() { return chatName; }
    public void setChatName(String chatName) { this.chatName = chatName; }
}
