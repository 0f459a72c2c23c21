package com.eldalor.siheyi.jinrirong.model;

/**
 * Unread message flag (newMessage).
 */
public class NewMessageBean {
    public int flag;
}
