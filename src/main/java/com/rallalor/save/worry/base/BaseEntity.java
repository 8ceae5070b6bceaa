package com.rallalor.save.worry.base;

/**
 * 所有实体类的父类
 */
public class BaseEntity {
}
