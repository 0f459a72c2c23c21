package com.eldalor.siheyi.jinrirong.model;

/**
 * A page of the customer list (getClientList).
 */
public class ClientListBean {
}
