/*
 * Defines a set of conversation and sync callbacks carried across processes over Binder. The side
 * that receives the callbacks extends the nested stub: onTransact reads the arguments from the
 * incoming parcel and calls the matching method. A sender holds the proxy: each method writes an
 * interface token and its arguments into a parcel, sends them under a fixed transaction code and
 * waits for the reply. Stub and proxy must use the same code and the same argument order for every
 * method, because the parcel is read back by position.
 */
package app.im2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ConversationWatcher extends IInterface {
   void onDataReceived(byte[] bytes) throws RemoteException;

   void onSnapshotReceived(byte[] bytes) throws RemoteException;

   void onConversationChanged() throws RemoteException;

   void onConversationUpdated(String key, String value) throws RemoteException;

   void onMessageAdded(String key, byte[] bytes) throws RemoteException;

   void onMessageUpdated(String key, byte[] bytes) throws RemoteException;

   void onConversationRemoved(String key) throws RemoteException;

   void onSyncStarted() throws RemoteException;

   void onSyncServerFinish() throws RemoteException;

   void onDraftChanged(String key, byte[] bytes) throws RemoteException;

   void onTimeChanged(long time) throws RemoteException;

   /**
    * The constructor binds this object to the descriptor, so queryLocalInterface on it returns the
    * object itself. This lets asInterface skip the proxy within one process.
    */
   public abstract static class ConversationWatcherStub extends Binder implements ConversationWatcher {

      public ConversationWatcherStub() {
         this.attachInterface(this, "com.tellalor.sdk.im.remote.IMConversationWatcher");
      }

      /**
       * Returns null for a null binder. When the binder belongs to this process and implements the
       * interface, it returns that object directly; otherwise it wraps the binder in a new proxy.
       */
      public static ConversationWatcher asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            IInterface local = binder.queryLocalInterface("com.tellalor.sdk.im.remote.IMConversationWatcher");
            return (local != null && local instanceof ConversationWatcher?(ConversationWatcher)local:new ConversationWatcherProxy(binder));
         }
      }

      /**
       * Fallback used by every proxy method when transact returns false; it stays null unless
       * sDefaultImpl is assigned.
       */
      public static ConversationWatcher getDefaultImpl() {
         return ConversationWatcherProxy.sDefaultImpl;
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch(code) {
         case 1:
            data.enforceInterface("com.tellalor.sdk.im.remote.IMConversationWatcher");
            this.onSyncStarted();
            reply.writeNoException();
            return true;
         case 2:
            data.enforceInterface("com.tellalor.sdk.im.remote.IMConversationWatcher");
            this.onSyncServerFinish();
            reply.writeNoException();
            return true;
         case 3:
            data.enforceInterface("com.tellalor.sdk.im.remote.IMConversationWatcher");
            this.onConversationChanged();
            reply.writeNoException();
            return true;
         case 4:
            data.enforceInterface("com.tellalor.sdk.im.remote.IMConversationWatcher");
            // createByteArray returns null when the sender wrote a null array, so implementations
            // can receive null here and in the other byte-array cases.
            this.onSnapshotReceived(data.createByteArray());
            reply.writeNoException();
            return true;
         case 5:
            data.enforceInterface("com.tellalor.sdk.im.remote.IMConversationWatcher");
            this.onDataReceived(data.createByteArray());
            reply.writeNoException();
            return true;
         case 6:
            data.enforceInterface("com.tellalor.sdk.im.remote.IMConversationWatcher");
            // Read with readLong to match the proxy's writeLong; the width must agree on both
            // sides.
            this.onTimeChanged(data.readLong());
            reply.writeNoException();
            return true;
         case 7:
            data.enforceInterface("com.tellalor.sdk.im.remote.IMConversationWatcher");
            // The key string comes before the byte array, matching the write order in the proxy's
            // onMessageUpdated; cases 10 and 11 use the same layout.
            this.onMessageUpdated(data.readString(), data.createByteArray());
            reply.writeNoException();
            return true;
         case 8:
            data.enforceInterface("com.tellalor.sdk.im.remote.IMConversationWatcher");
            this.onConversationRemoved(data.readString());
            reply.writeNoException();
            return true;
         case 9:
            data.enforceInterface("com.tellalor.sdk.im.remote.IMConversationWatcher");
            // Reads two strings, key then value. Swapping the reads would silently swap the
            // arguments, since both are strings.
            this.onConversationUpdated(data.readString(), data.readString());
            reply.writeNoException();
            return true;
         case 10:
            data.enforceInterface("com.tellalor.sdk.im.remote.IMConversationWatcher");
            this.onMessageAdded(data.readString(), data.createByteArray());
            reply.writeNoException();
            return true;
         case 11:
            data.enforceInterface("com.tellalor.sdk.im.remote.IMConversationWatcher");
            this.onDraftChanged(data.readString(), data.createByteArray());
            reply.writeNoException();
            return true;
         // Answers with the descriptor and reads no interface token.
         case IBinder.INTERFACE_TRANSACTION:
            reply.writeString("com.tellalor.sdk.im.remote.IMConversationWatcher");
            return true;
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }

      public static class ConversationWatcherProxy implements ConversationWatcher {
         /**
          * Static and shared by all proxies; see getDefaultImpl.
          */
         public static ConversationWatcher sDefaultImpl;
         /**
          * Binder of the receiving object; every call goes through it.
          */
         public IBinder mRemote;

         public ConversationWatcherProxy(IBinder remote) {
            this.mRemote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.mRemote;
         }

         @Override
         public void onConversationChanged() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tellalor.sdk.im.remote.IMConversationWatcher");
               // Code 3 must match the case for onConversationChanged in onTransact.
               if(!this.mRemote.transact(3, data, reply, 0) && ConversationWatcher.ConversationWatcherStub.getDefaultImpl() != null) {
                  ConversationWatcher.ConversationWatcherStub.getDefaultImpl().onConversationChanged();
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public void onConversationRemoved(String key) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tellalor.sdk.im.remote.IMConversationWatcher");
               // Written right after the token, which is where case 8 reads it.
               data.writeString(key);
               if(!this.mRemote.transact(8, data, reply, 0) && ConversationWatcher.ConversationWatcherStub.getDefaultImpl() != null) {
                  ConversationWatcher.ConversationWatcherStub.getDefaultImpl().onConversationRemoved(key);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public void onConversationUpdated(String key, String value) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tellalor.sdk.im.remote.IMConversationWatcher");
               data.writeString(key);
               // Key is written before value; case 9 reads them in this order.
               data.writeString(value);
               if(!this.mRemote.transact(9, data, reply, 0) && ConversationWatcher.ConversationWatcherStub.getDefaultImpl() != null) {
                  ConversationWatcher.ConversationWatcherStub.getDefaultImpl().onConversationUpdated(key, value);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public void onDataReceived(byte[] bytes) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tellalor.sdk.im.remote.IMConversationWatcher");
               // A null array is written as a null marker and arrives as null on the receiving
               // side.
               data.writeByteArray(bytes);
               if(!this.mRemote.transact(5, data, reply, 0) && ConversationWatcher.ConversationWatcherStub.getDefaultImpl() != null) {
                  ConversationWatcher.ConversationWatcherStub.getDefaultImpl().onDataReceived(bytes);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public void onDraftChanged(String key, byte[] bytes) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tellalor.sdk.im.remote.IMConversationWatcher");
               data.writeString(key);
               data.writeByteArray(bytes);
               // Code 11, with key then bytes, as case 11 expects.
               if(!this.mRemote.transact(11, data, reply, 0) && ConversationWatcher.ConversationWatcherStub.getDefaultImpl() != null) {
                  ConversationWatcher.ConversationWatcherStub.getDefaultImpl().onDraftChanged(key, bytes);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public void onMessageAdded(String key, byte[] bytes) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tellalor.sdk.im.remote.IMConversationWatcher");
               data.writeString(key);
               data.writeByteArray(bytes);
               // Added messages use code 10 and updated messages code 7. Both share the same
               // key-then-bytes layout, so only the code tells them apart.
               if(!this.mRemote.transact(10, data, reply, 0) && ConversationWatcher.ConversationWatcherStub.getDefaultImpl() != null) {
                  ConversationWatcher.ConversationWatcherStub.getDefaultImpl().onMessageAdded(key, bytes);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public void onMessageUpdated(String key, byte[] bytes) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tellalor.sdk.im.remote.IMConversationWatcher");
               data.writeString(key);
               data.writeByteArray(bytes);
               if(!this.mRemote.transact(7, data, reply, 0) && ConversationWatcher.ConversationWatcherStub.getDefaultImpl() != null) {
                  ConversationWatcher.ConversationWatcherStub.getDefaultImpl().onMessageUpdated(key, bytes);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public void onSnapshotReceived(byte[] bytes) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tellalor.sdk.im.remote.IMConversationWatcher");
               data.writeByteArray(bytes);
               // Code 4 carries a snapshot and code 5 plain data; each sends a single byte array.
               if(!this.mRemote.transact(4, data, reply, 0) && ConversationWatcher.ConversationWatcherStub.getDefaultImpl() != null) {
                  ConversationWatcher.ConversationWatcherStub.getDefaultImpl().onSnapshotReceived(bytes);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public void onSyncServerFinish() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tellalor.sdk.im.remote.IMConversationWatcher");
               // Codes 1 and 2 carry no arguments beyond the token.
               if(!this.mRemote.transact(2, data, reply, 0) && ConversationWatcher.ConversationWatcherStub.getDefaultImpl() != null) {
                  ConversationWatcher.ConversationWatcherStub.getDefaultImpl().onSyncServerFinish();
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public void onSyncStarted() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tellalor.sdk.im.remote.IMConversationWatcher");
               if(!this.mRemote.transact(1, data, reply, 0) && ConversationWatcher.ConversationWatcherStub.getDefaultImpl() != null) {
                  ConversationWatcher.ConversationWatcherStub.getDefaultImpl().onSyncStarted();
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public void onTimeChanged(long time) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tellalor.sdk.im.remote.IMConversationWatcher");
               // Written as a long to match readLong in case 6.
               data.writeLong(time);
               if(!this.mRemote.transact(6, data, reply, 0) && ConversationWatcher.ConversationWatcherStub.getDefaultImpl() != null) {
                  ConversationWatcher.ConversationWatcherStub.getDefaultImpl().onTimeChanged(time);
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
