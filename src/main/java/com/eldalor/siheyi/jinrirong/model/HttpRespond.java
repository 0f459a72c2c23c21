package com.eldalor.siheyi.jinrirong.model;

/**
 * The server's reply wrapper: result 1 is success, 0 a failure with a message, -1 an expired login.
 */
public class HttpRespond<T> {
    public int result;
    public String message;
    public T data;
}
