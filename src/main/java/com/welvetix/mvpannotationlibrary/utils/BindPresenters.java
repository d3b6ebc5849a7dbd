/*
 * Type annotation retained at runtime, so the presenter classes listed in value can be read by
 * reflection.
 */
package com.welvetix.mvpannotationlibrary.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 给Activity添加该注解
 * 则可以在该Activity绑定自定义presenter
 * 自定义presenter 必须继承于MvpPresenter
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface BindPresenters {

    Class<?>[] value();
}
