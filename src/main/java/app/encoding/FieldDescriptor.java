package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Names a field and carries annotation properties keyed by their annotation type. Two descriptors
 * are equal only when both name and properties match.
 */
public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    /**
     * The map is stored as passed, not copied; of() and build() only pass maps that cannot be
     * modified.
     */
    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Creates a {@link Builder} with the given name.
     *
     * @param name name of the field.
     * @return an {@link Builder} instance.
     */
    @NonNull
    public static Builder builder(@NonNull String name) {
        return new Builder(name);
    }

    /**
     * Creates a {@link FieldDescriptor} with the given name.
     *
     * @param name name of the field.
     * @return a {@link FieldDescriptor} instance.
     */
    @NonNull
    public static FieldDescriptor of(@NonNull String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    /**
     * Returns the name of this field.
     */
    @NonNull
    public String getName() {
        return name;
    }

    /**
     * Returns an instance of the given {@code valueType} within this {@link FieldDescriptor} or {@code null}
     * if no instance of that type is part of this {@link FieldDescriptor}.
     *
     * @see Builder#addProperty
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends Annotation> T getProperty(@NonNull Class<T> valueType) {
        // The cast is unchecked. It holds when properties come from addProperty, which stores each
        // annotation under its own annotationType.
        return (T) properties.get(valueType);
    }

    @Override
    @NonNull
    public String toString() {
        // Prints only the property values, since each key is just the value's annotation type.
        return "FieldDescriptor{"
                + "name="
                + name
                + ", properties="
                + properties.values()
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) o;
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + properties.hashCode();
    }

    /**
     * Builder of {@link FieldDescriptor} instances.
     */
    public static final class Builder {
        public final String name;
        public Map<Class<?>, Object> properties = null;

        public Builder(String name) {
            this.name = name;
        }

        /**
         * Creates the {@link FieldDescriptor} with the given name and properties.
         *
         * @return the created instance.
         */
        @NonNull
        public FieldDescriptor build() {
            // Copies the map, so later addProperty calls on this builder do not change descriptors
            // already built.
            return new FieldDescriptor(
                    name,
                    properties == null
                            ? Collections.<Class<?>, Object>emptyMap()
                            : Collections.unmodifiableMap(new HashMap<>(properties)));
        }

        /**
         * Adds properties to this {@link FieldDescriptor} with the given {@code property}.
         *
         * @return this {@link Builder} instance.
         */
        @NonNull
        public <T extends Annotation> Builder addProperty(@NonNull T property) {
            if (properties == null) {
                properties = new HashMap<>();
            }
            // A second annotation of the same type replaces the first.
            properties.put(property.annotationType(), property);
            return this;
        }
    }


}
