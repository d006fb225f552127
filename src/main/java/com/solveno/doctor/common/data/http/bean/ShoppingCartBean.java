package com.solveno.doctor.common.data.http.bean;

/**
 * Declares an empty bean with no fields, accessors or serialization logic.
 */
public class ShoppingCartBean {

}
