package com.solveno.doctor.common.data.http.bean;

/**
 * An answer of the server that the app passes on without reading it.
 */
public class WeiXinBean {
}
