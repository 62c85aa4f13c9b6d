/*
 * Describes a contact to list: an id, an icon path and a name, with Serializable so instances can
 * be passed as serialized data. SimpleBean is the concrete form, built through the two
 * createSimpleBean factories. equalsFriendBean compares two contacts field by field.
 */
package com.tellalor.sing.service.im.bean;

import com.tellalor.sing.util.StringUtils;

import java.io.Serializable;
import java.util.Locale;

/**
 * 描述：用于联系人的数据封装
 */
public abstract class JMFriendBean implements Serializable {
    public static class SimpleBean extends JMFriendBean {
        private long id;
        private String iconPath;
        private String name;
        private String orderId;
        /**
         * Public flags that this class never reads. They default to false.
         */
        public boolean isNeedGreet = false;
        public boolean isNeedHello = false;

        public SimpleBean(long id, String iconPath, String name) {
            this.id = id;
            this.iconPath = iconPath;
            this.name = name;
        }

        @Override
        public String getIconPath() {
            return iconPath;
        }

        @Override
        public long getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        public String getOrderId() {
            return orderId;
        }

        @Override
        public long[] getUsersPrivilegeIds() {
            // A simple contact has no privileges, so callers get an empty array rather than null.
            return new long[0];
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    public static SimpleBean createSimpleBean(long id, String iconPath, String name) {
        return new SimpleBean(id, iconPath, name);
    }

    public static SimpleBean createSimpleBean(String id, String iconPath, String name) {
        // The string id goes through StringUtils.parseLongOrZero before the bean is built.
        return new SimpleBean(StringUtils.parseLongOrZero(id), iconPath, name);
    }

    public abstract long getId();

    public abstract String getIconPath();

    public abstract String getName();

    public abstract long[] getUsersPrivilegeIds();

    @Override
    public String toString() {
        // Formats with the default locale, so the digit style of the id can vary by device.
        return String.format(Locale.getDefault(), "id = %d ,name = %s ,iconPath = %s ", getId(), getName(), getIconPath());
    }

    public boolean equalsFriendBean(JMFriendBean fb) {
        long selfID = this.getId();
        String selfIconPath = this.getIconPath();
        String selfName = this.getName();

        long fbID = fb.getId();
        String fbIconPath = fb.getIconPath();
        String fbName = fb.getName();

        if (selfID != fbID)
            return false;

        // This bean's icon path and name must not be null, because equals is called on them. Null
        // values on fb make the comparison return false.
        if (!selfIconPath.equals(fbIconPath))
            return false;

        if (!selfName.equals(fbName))
            return false;
        // The bean counts as equal only when id, icon path and name all match.
        return true;
    }
}
