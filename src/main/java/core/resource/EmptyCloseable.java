/*
 * Offers a shared do-nothing Closeable: both constructor arguments are ignored, create returns the
 * EMPTY singleton whatever it is given, and the final close does nothing.
 */
package core.resource;

import androidx.annotation.Nullable;

import com.dalvenix.core.connect.RoomRightEntrancePresenter;

import java.io.Closeable;

public final class EmptyCloseable implements Closeable {

    public static final EmptyCloseable EMPTY = new EmptyCloseable(false, null);

    public EmptyCloseable(boolean enabled, @Nullable DefaultCloseable closeable) {
    }

    public static EmptyCloseable create(boolean orHigher, @Nullable RoomRightEntrancePresenter roomRightEntrancePresenter) {
        return EMPTY;
    }


    @Override
    public final void close() {
    }

}
