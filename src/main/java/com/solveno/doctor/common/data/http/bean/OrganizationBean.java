package com.solveno.doctor.common.data.http.bean;

/**
 * 单位
 */

public class OrganizationBean {
}
