package com.tellalor.sing.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import event.EventBus;

public class ReflectionHelper {
	/**
	 * Walks up the hierarchy looking for a declared field of any visibility. Returns null if no
	 * class below Object declares it.
	 */
	public static Field findField(Object instance, String name) {

		Class clazz = instance.getClass();
		while (clazz != Object.class) {
			try {
				return clazz.getDeclaredField(name);
			} catch (Exception e) {
				clazz = clazz.getSuperclass();
			}
		}
		return null;
	}

	/**
	 * Failures, including an unknown field name, are reported through EventBus and not thrown.
	 */
	public static void setField(Object instance, String fieldName, Object value) {
		Field field = findField(instance, fieldName);
		try {
			field.setAccessible(true);
			field.set(instance, value);
		} catch (Exception e) {
			EventBus.reportError(e, "ReflectionUtils Exception");
		}
	}

	/**
	 * The value of a declared field of any visibility, looked up like findField. Returns null when
	 * no class declares it or it can't be read; the failure is reported through EventBus.
	 */
	public static Object getFieldValue(Object instance, String fieldName) {
		Field field = findField(instance, fieldName);
		try {
			field.setAccessible(true);
			return field.get(instance);
		} catch (Exception e) {
			EventBus.reportError(e, "ReflectionUtils Exception");
			return null;
		}
	}

	/**
	 * Calls the first method named methodName that takes args.length parameters, of any
	 * visibility, declared by the instance's class or a superclass. Returns its result, or null when
	 * there is no such method or the call throws; the failure is reported through EventBus.
	 */
	public static Object invokeMethod(Object instance, String methodName, Object... args) {
		int argCount = args == null ? 0 : args.length;
		Class clazz = instance.getClass();
		while (clazz != null && clazz != Object.class) {
			for (Method method : clazz.getDeclaredMethods()) {
				if (method.getName().equals(methodName) && method.getParameterTypes().length == argCount) {
					try {
						method.setAccessible(true);
						return method.invoke(instance, args);
					} catch (Exception e) {
						EventBus.reportError(e, "ReflectionUtils Exception");
						return null;
					}
				}
			}
			clazz = clazz.getSuperclass();
		}
		EventBus.reportError(new NoSuchMethodException(methodName), "ReflectionUtils Exception");
		return null;
	}
}
