/*
 * Creates instances of a given class by reflection, passing the stored Bitmap.Config to the
 * constructor when one was given.
 */
package image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;

public class ReflectiveFactory<T> implements Factory<T> {

    public final Bitmap.Config config;
    public final Class<? extends T> type;

    public ReflectiveFactory(@NonNull  Class<? extends T> type) {
        this(type, null);
    }

    public ReflectiveFactory(@NonNull  Class<? extends T> type, Bitmap.Config config) {
        this.type = type;
        this.config = config;
    }

    @Override @NonNull public T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Without a config, the no-argument constructor is used. With a config, the class needs a
        // public constructor taking exactly a Bitmap.Config, or getConstructor throws
        // NoSuchMethodException.
        return config == null ? type.newInstance() : type.getConstructor(Bitmap.Config.class).newInstance(config);
    }
}
