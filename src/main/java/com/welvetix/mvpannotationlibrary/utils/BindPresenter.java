package com.welvetix.mvpannotationlibrary.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 给Activity中的presenter字段添加该注解
 * 则可以在该Activity绑定自定义presenter
 * 自定义presenter 必须继承于MvpPresenter
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BindPresenter {
}
