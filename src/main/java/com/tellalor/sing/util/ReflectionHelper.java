package com.tellalor.sing.util;

import java.lang.reflect.Field;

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
}
