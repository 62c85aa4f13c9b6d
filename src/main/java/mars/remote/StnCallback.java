/*
 * Defines a binder callback contract for DNS lookups and long-link error, noop round-trip and
 * noop-miss reports, together with its two sides of the wire. Stub receives transactions and sends
 * codes 1 to 4 to the abstract methods. Proxy2 packs each call into a Parcel under the same code
 * and argument order and sends it through transact. Both sides write or check the same DESCRIPTOR
 * token, and the order of writes in Proxy2 must match the order of reads in onTransact.
 */
package mars.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface StnCallback extends IInterface {

    /**
     * The returned array is sent back to the caller, and a null array reaches the caller as null.
     */
    String[] onNewDns(String host) throws RemoteException;

    void reportLongLinkError(int errtype, int errcode, String longLinkHost, int longLinkPort, int longLinkLocalPort, int longLinkSocket) throws RemoteException;

    void reportLongLinkNoopMiss(boolean miss) throws RemoteException;

    void reportLongLinkNoopRtt(int rttMs) throws RemoteException;

    /**
     * Subclasses implement the four callbacks. The constructor attaches this object under
     * DESCRIPTOR so that queryLocalInterface can find it in the same process.
     */
    abstract class Stub extends Binder implements StnCallback {

        /**
         * enforceInterface throws SecurityException when an incoming token differs, so both ends
         * must use this exact string.
         */
        private static final String DESCRIPTOR = "com.dalvenix.core.connect.mars.remote.MarsStnCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * In the same process the local Stub is returned and called directly. Across processes the
         * binder is wrapped in a Proxy2.
         */
        public static StnCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
            if (local == null || !(local instanceof StnCallback)) {
                return new Proxy2(iBinder);
            }
            return (StnCallback) local;
        }

        /**
         * Fallback used by Proxy2 when transact returns false. It is null unless defaultImpl is
         * assigned.
         */
        public static StnCallback getDefaultImpl() {
            return Stub.Proxy2.defaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Code 1 is onNewDns, 2 reportLongLinkError, 3 reportLongLinkNoopRtt and 4
         * reportLongLinkNoopMiss. INTERFACE_TRANSACTION answers with the descriptor, and other
         * codes go to Binder.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            if (code != IBinder.INTERFACE_TRANSACTION) {
                                return super.onTransact(code, data, reply, flags);
                            }
                            reply.writeString(DESCRIPTOR);
                            return true;
                        }
                        data.enforceInterface(DESCRIPTOR);
                        // The boolean travels as an int, and any nonzero value means true.
                        reportLongLinkNoopMiss(data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    }
                    data.enforceInterface(DESCRIPTOR);
                    reportLongLinkNoopRtt(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates arguments left to right, so the reads follow the proxy's write
                // order: errtype, errcode, host, port, local port, socket.
                reportLongLinkError(data.readInt(), data.readInt(), data.readString(), data.readInt(), data.readInt(), data.readInt());
                reply.writeNoException();
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            String[] ips = onNewDns(data.readString());
            // The no-exception header must come before the result because the proxy calls
            // readException before createStringArray.
            reply.writeNoException();
            reply.writeStringArray(ips);
            return true;
        }

        /**
         * Client side used when the callback lives in another process. Each method takes two
         * pooled Parcels, writes the token and arguments, and calls transact synchronously with
         * flags 0.
         */
        public static class Proxy2 implements StnCallback {

            public static StnCallback defaultImpl;

            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String[] onNewDns(String host) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(host);
                    // A false return means the remote did not handle code 1. The default
                    // implementation answers if one is set, otherwise execution falls through to
                    // readException.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().onNewDns(host);
                    }
                    reply.readException();
                    return reply.createStringArray();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public void reportLongLinkError(int errtype, int errcode, String longLinkHost, int longLinkPort, int longLinkLocalPort, int longLinkSocket) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(errtype);
                    data.writeInt(errcode);
                    data.writeString(longLinkHost);
                    data.writeInt(longLinkPort);
                    data.writeInt(longLinkLocalPort);
                    data.writeInt(longLinkSocket);
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().reportLongLinkError(errtype, errcode, longLinkHost, longLinkPort, longLinkLocalPort, longLinkSocket);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void reportLongLinkNoopRtt(int rttMs) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(rttMs);
                    if (!this.remote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().reportLongLinkNoopRtt(rttMs);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void reportLongLinkNoopMiss(boolean miss) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Encoded as 1 or 0 to match the Stub's nonzero check.
                    data.writeInt(miss ? 1 : 0);
                    if (!this.remote.transact(4, data, reply, 0) && getDefaultImpl() != null) {
                        getDefaultImpl().reportLongLinkNoopMiss(miss);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
