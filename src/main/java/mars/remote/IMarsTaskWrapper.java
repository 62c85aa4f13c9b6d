/*
 * Defines a Binder interface for a task that can be queried and driven across processes, together
 * with its Stub and Proxy2 halves. A caller turns an IBinder into the interface with
 * Stub.asInterface, which returns the local object when it lives in the same process and a Proxy2
 * otherwise. Each Proxy2 method writes the interface token and any arguments into a Parcel, sends
 * it with a fixed transaction code, and reads back an exception header and then the result. On the
 * receiving side, Stub.onTransact checks the token, calls the concrete method and writes the
 * header and result in that same order.
 */
package mars.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Binder interface of a remote Mars task.
public interface IMarsTaskWrapper extends IInterface {
    /**
     * Sends two ints, errType first and errCode second. The stub reads them in the same order, so
     * swapping them on either side silently swaps their meaning.
     */
    void setLinkParams(int errType, int errCode) throws RemoteException;
    /**
     * Passes a byte array to the task and returns the int the task produces for it.
     */
    int sendData(byte[] data) throws RemoteException;
    String getHost() throws RemoteException;
    int getCmdId() throws RemoteException;
    String getPath() throws RemoteException;
    int getTimeout() throws RemoteException;
    byte[] getPayload() throws RemoteException;
    /**
     * Booleans such as this one travel as an int, 1 for true and 0 for false, and the proxy treats
     * any non-zero reply as true.
     */
    boolean longLinkSupport() throws RemoteException;
    boolean needAuthed() throws RemoteException;
    boolean shortLinkSupport() throws RemoteException;
    int getStatus() throws RemoteException;

    /**
     * Server half of the interface: a concrete subclass implements the eleven methods, and
     * onTransact maps each incoming transaction code to one of them.
     */
    public static abstract class Stub extends Binder implements IMarsTaskWrapper {
        /**
         * These codes must match the literal case labels in onTransact: getHost is 1 here and
         * handled by case 1, setLinkParams is 8 and handled by case 8. A proxy and a stub that
         * disagree on a number would call the wrong method.
         */
        static final int TRANSACTION_setLinkParams = 8;
        static final int TRANSACTION_sendData = 7;
        static final int TRANSACTION_getHost = 1;
        static final int TRANSACTION_getCmdId = 3;
        static final int TRANSACTION_getPath = 2;
        static final int TRANSACTION_getTimeout = 10;
        static final int TRANSACTION_getPayload = 6;
        static final int TRANSACTION_longLinkSupport = 5;
        static final int TRANSACTION_needAuthed = 11;
        static final int TRANSACTION_shortLinkSupport = 4;
        static final int TRANSACTION_getStatus = 9;

        /**
         * Registers this object under the descriptor string, so that queryLocalInterface in
         * asInterface finds it when the caller and the stub share a process.
         */
        public Stub() {
            attachInterface(this, "com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
        }

        /**
         * Returns null for a null binder and the object itself when the binder is a local stub of
         * this interface. Any other binder is wrapped in a new Proxy2 that sends every call
         * through transact.
         */
        public static IMarsTaskWrapper asInterface(IBinder b) {
            if (b == null) return null;
            // queryLocalInterface gives a non-null result only for a binder in this process on
            // which attachInterface registered this same descriptor. A binder from another process
            // yields null here.
            IInterface local = b.queryLocalInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
            // The instanceof check stops a local object registered under this descriptor, but not
            // implementing this interface, from being cast. Such a binder falls through to the
            // proxy path.
            if (local != null && local instanceof IMarsTaskWrapper) return (IMarsTaskWrapper) local;
            return new Proxy2(b);
        }

        /**
         * Each numbered case first enforces the interface token, which throws a SecurityException
         * when the caller wrote a different descriptor. It then calls the method and writes a
         * no-exception header before the result. The proxy reads the header first and then the
         * value, so reordering these writes breaks the call.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    String host = this.getHost();
                    reply.writeNoException();
                    reply.writeString(host);
                    return true;
                case 2:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    String path = this.getPath();
                    reply.writeNoException();
                    reply.writeString(path);
                    return true;
                case 3:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    int cmdId = this.getCmdId();
                    reply.writeNoException();
                    reply.writeInt(cmdId);
                    return true;
                case 4:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    boolean ss = this.shortLinkSupport();
                    reply.writeNoException();
                    // The boolean is flattened to 1 or 0, and Proxy2.shortLinkSupport turns it
                    // back with readInt() != 0.
                    reply.writeInt(ss ? 1 : 0);
                    return true;
                case 5:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    boolean ls = this.longLinkSupport();
                    reply.writeNoException();
                    reply.writeInt(ls ? 1 : 0);
                    return true;
                case 6:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    byte[] payload = this.getPayload();
                    reply.writeNoException();
                    // The array is written as its length followed by the bytes, or as -1 for null,
                    // so the proxy's createByteArray rebuilds an equal array or null.
                    reply.writeByteArray(payload);
                    return true;
                case 7:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    // The argument array is read right after the token, matching Proxy2.sendData,
                    // which writes the token and then the array.
                    int sd = this.sendData(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(sd);
                    return true;
                case 8:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    // Java evaluates arguments left to right, so the first readInt is errType and the
                    // second is errCode, matching the proxy's write order.
                    this.setLinkParams(data.readInt(), data.readInt());
                    // setLinkParams returns nothing, so the reply carries only the no-exception
                    // header.
                    reply.writeNoException();
                    return true;
                case 9:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    int status = this.getStatus();
                    reply.writeNoException();
                    reply.writeInt(status);
                    return true;
                case 10:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    int timeout = this.getTimeout();
                    reply.writeNoException();
                    reply.writeInt(timeout);
                    return true;
                case 11:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    boolean na = this.needAuthed();
                    reply.writeNoException();
                    reply.writeInt(na ? 1 : 0);
                    return true;
                // INTERFACE_TRANSACTION: answer with the interface descriptor
                case IBinder.INTERFACE_TRANSACTION:
                    // The reply is the descriptor alone, with no exception header, and nothing is
                    // read from the data parcel.
                    reply.writeString("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    return true;
                default:
                    // Codes not listed above, including unknown ones, are passed to the base
                    // Binder implementation.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client half: wraps a binder from another process and turns each interface call into one
         * synchronous transact with a fresh pair of parcels.
         */
        public static class Proxy2 implements IMarsTaskWrapper {
            /**
             * Target of every transact call and the object that asBinder returns.
             */
            public IBinder binder;
            /**
             * This field is static, so one fallback is shared by every proxy. getDefaultImpl reads
             * it, and while it is null no fallback happens.
             */
            public static IMarsTaskWrapper defaultImpl;

            public Proxy2(IBinder binder) {
                this.binder = binder;
            }

            // Each call falls back to the default implementation when the transaction is not handled.
            @Override
            public void setLinkParams(int errType, int errCode) throws RemoteException {
                // Both parcels come from a shared pool and are handed back by recycle in the
                // finally block, even when transact or readException throws. Neither may be used
                // after that point.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written before any argument, because the stub's
                    // enforceInterface reads it first.
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    data.writeInt(errType);
                    data.writeInt(errCode);
                    // Flags of 0 make this a two-way call that blocks until the stub has written
                    // its reply.
                    boolean res = this.binder.transact(Stub.TRANSACTION_setLinkParams, data, reply, 0);
                    // transact returns false when the receiving side did not handle the code. Only
                    // then is the default implementation consulted, and when none is set the reply
                    // is read as usual.
                    if (!res) {
                        IMarsTaskWrapper def = Stub.getDefaultImpl();
                        if (def != null) {
                            // The fallback is fetched again instead of using def, but both reads
                            // come from the same static field.
                            Stub.getDefaultImpl().setLinkParams(errType, errCode);
                            return;
                        }
                    }
                    // readException rethrows an exception the stub side wrote into the reply. It
                    // is the only read here because the method returns nothing.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int sendData(byte[] content) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    // The length is written before the bytes, with -1 standing for a null array,
                    // so case 7 of onTransact can rebuild null or an equal copy.
                    data.writeByteArray(content);
                    boolean res = this.binder.transact(Stub.TRANSACTION_sendData, data, reply, 0);
                    if (!res) {
                        IMarsTaskWrapper def = Stub.getDefaultImpl();
                        if (def != null) {
                            // When a default is set, both the call and its return value come from
                            // that default, and the reply parcel stays unread.
                            return Stub.getDefaultImpl().sendData(content);
                        }
                    }
                    reply.readException();
                    // The int is read only after readException has consumed the header. Reading
                    // the value first would take the header itself as the result.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getHost() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    // No arguments follow the token, and the stub reads nothing more from data for
                    // this code.
                    boolean res = this.binder.transact(Stub.TRANSACTION_getHost, data, reply, 0);
                    if (!res) {
                        IMarsTaskWrapper def = Stub.getDefaultImpl();
                        if (def != null) {
                            return Stub.getDefaultImpl().getHost();
                        }
                    }
                    reply.readException();
                    // readString returns what the stub passed to writeString, which may be null.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCmdId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    // Sent as code 3, the same number that case 3 of onTransact answers with
                    // getCmdId.
                    boolean res = this.binder.transact(Stub.TRANSACTION_getCmdId, data, reply, 0);
                    if (!res) {
                        IMarsTaskWrapper def = Stub.getDefaultImpl();
                        if (def != null) {
                            return Stub.getDefaultImpl().getCmdId();
                        }
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getPath() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    boolean res = this.binder.transact(Stub.TRANSACTION_getPath, data, reply, 0);
                    if (!res) {
                        IMarsTaskWrapper def = Stub.getDefaultImpl();
                        if (def != null) {
                            return Stub.getDefaultImpl().getPath();
                        }
                    }
                    reply.readException();
                    // Read in the same order the stub wrote it: header first, then the string.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getTimeout() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    boolean res = this.binder.transact(Stub.TRANSACTION_getTimeout, data, reply, 0);
                    if (!res) {
                        IMarsTaskWrapper def = Stub.getDefaultImpl();
                        if (def != null) {
                            return Stub.getDefaultImpl().getTimeout();
                        }
                    }
                    reply.readException();
                    // The int arrives exactly as the stub wrote it, and the proxy applies no unit
                    // conversion.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] getPayload() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    boolean res = this.binder.transact(Stub.TRANSACTION_getPayload, data, reply, 0);
                    if (!res) {
                        IMarsTaskWrapper def = Stub.getDefaultImpl();
                        if (def != null) {
                            return Stub.getDefaultImpl().getPayload();
                        }
                    }
                    reply.readException();
                    // createByteArray allocates a new array for the caller, or returns null when
                    // the stub sent null.
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean longLinkSupport() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    boolean res = this.binder.transact(Stub.TRANSACTION_longLinkSupport, data, reply, 0);
                    if (!res) {
                        IMarsTaskWrapper def = Stub.getDefaultImpl();
                        if (def != null) {
                            return Stub.getDefaultImpl().longLinkSupport();
                        }
                    }
                    reply.readException();
                    // Any non-zero int counts as true, mirroring the stub's 1-or-0 encoding.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean needAuthed() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    // Code 11 is the highest code in use and must stay in sync with case 11 of
                    // onTransact.
                    boolean res = this.binder.transact(Stub.TRANSACTION_needAuthed, data, reply, 0);
                    if (!res) {
                        IMarsTaskWrapper def = Stub.getDefaultImpl();
                        if (def != null) {
                            return Stub.getDefaultImpl().needAuthed();
                        }
                    }
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean shortLinkSupport() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    boolean res = this.binder.transact(Stub.TRANSACTION_shortLinkSupport, data, reply, 0);
                    if (!res) {
                        IMarsTaskWrapper def = Stub.getDefaultImpl();
                        if (def != null) {
                            return Stub.getDefaultImpl().shortLinkSupport();
                        }
                    }
                    reply.readException();
                    // The same int-to-boolean decoding as longLinkSupport, for code 4.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    // Code 9 reaches case 9, which replies with getStatus as a plain int.
                    boolean res = this.binder.transact(Stub.TRANSACTION_getStatus, data, reply, 0);
                    if (!res) {
                        IMarsTaskWrapper def = Stub.getDefaultImpl();
                        if (def != null) {
                            return Stub.getDefaultImpl().getStatus();
                        }
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, so passing this proxy's binder back through
                // asInterface yields a new Proxy2 around the same binder.
                return this.binder;
            }
        }

        /**
         * Reads the static Proxy2.defaultImpl on every call, so a value later stored in that field
         * applies to later proxy calls. It returns null while no value is set.
         */
        public static IMarsTaskWrapper getDefaultImpl() {
            return Proxy2.defaultImpl;
        }
    }
}
