package com.eldalor.siheyi.jinrirong.model;

/**
 * A module of the mine page (requestMemberModule).
 */
public class ModuleBean {
}
