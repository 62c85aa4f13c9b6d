package internal;

import java.lang.reflect.Method;

/**
 * Finds the type a matcher expects: the type of one parameter of its method with the given name
 * and parameter count, declared lowest in the class hierarchy.
 */
public class TypeFinder {

    private final String methodName;
    private final int expectedNumberOfParameters;
    private final int typedParameter;

    public TypeFinder(String methodName, int expectedNumberOfParameters, int typedParameter) {
        this.methodName = methodName;
        this.expectedNumberOfParameters = expectedNumberOfParameters;
        this.typedParameter = typedParameter;
    }

    public Class<?> findExpectedType(Class<?> fromClass) {
        for (Class<?> c = fromClass; c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(methodName)
                        && method.getParameterTypes().length == expectedNumberOfParameters
                        && !method.isSynthetic()) {
                    return method.getParameterTypes()[typedParameter];
                }
            }
        }
        throw new Error("Cannot determine correct type for " + methodName + "() method.");
    }
}
