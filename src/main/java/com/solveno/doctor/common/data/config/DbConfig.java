package com.solveno.doctor.common.data.config;

/**
 * Database相关配置
 *  1、数据库版本和数据库名称
 */
public class DbConfig {
	/** 数据库版本 */
	public static final int DB_VERSION = 5;
	/** 数据库名称 **/
	public static final String DB_NAME = "db_hjjk";

}
