/*
 * A page layout marker read by BaseActivity; RUNTIME retention is required because it is looked up
 * by reflection in onCreate.
 */
package com.bridador.base.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description 页面布局，BaseActivity 把 layoutId 放进标题栏下的内容区
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Bind {
    int layoutId();
}
