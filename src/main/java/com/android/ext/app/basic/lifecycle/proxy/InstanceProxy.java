/*
 * Makes an instance of a class or interface by reflection. A class needs a no-argument constructor
 * the caller can reach, or a ReflectiveOperationException is thrown. An interface gets a dynamic
 * proxy that runs no code of its own, not even default methods.
 */
package com.android.ext.app.basic.lifecycle.proxy;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 实例代理：接口得到一个什么都不做的空实现，类用无参构造创建
 */
public class InstanceProxy {

    /**
     * Interface methods return null, zero or false; Object's own methods act on the handler.
     */
    @SuppressWarnings("unchecked")
    public static <T> T of(Class<T> clazz) throws ReflectiveOperationException {
        if (!clazz.isInterface()) {
            return clazz.getDeclaredConstructor().newInstance();
        }
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    // hashCode and toString come from the anonymous handler object, not the proxy.
                    return method.invoke(this, args);
                }
                Class<?> type = method.getReturnType();
                // A one-element array of a primitive type holds that type's default, so int gives
                // 0 and boolean false; void and reference types give null.
                return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
            }
        });
    }
}
