/*
 * Creates a non-null instance, passing reflective creation exceptions on to the caller.
 */
package image;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;

public interface Factory<T> {
    @NonNull
    T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
