/*
 * Finds and calls methods by name through reflection, including non-public ones declared on
 * superclasses. invokeMethod builds on findMethod.
 */
package app.ui;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtil {

    /**
     * 沿instance的类层级向上查找声明的方法，找不到时返回null
     */
    public static Method findMethod(Object instance, String methodName, Class<?>... parameterTypes) {
        // The loop walks from the runtime class up to, but not including, Object, and returns the
        // first exact-signature match. Methods declared only on Object are never found, and a null
        // instance throws NullPointerException.
        for (Class clazz = instance.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
            try {
                Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
                return method;
            } catch (Exception e) {
                //nothing to do
            }
        }

        return null;
    }

    /**
     * 执行实例的方法（包括非public方法）
     *
     * @param instance       实例
     * @param methodName     方法名称
     * @param parameterTypes 参数类型
     * @param args           实参
     */
    public static Object invokeMethod(Object instance, String methodName, Class<?>[] parameterTypes, Object[] args) {
        try {
            Method method = findMethod(instance, methodName, parameterTypes);
            if (method != null) {
                // setAccessible lets private or protected methods run. Caught failures are printed
                // and return null, and a void method also returns null, so a null result alone
                // does not tell success from failure.
                method.setAccessible(true);
                return method.invoke(instance, args);
            } else {
                return null;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

}
