/*
 * Defines four callbacks that report one operation's start, progress, success and failure across
 * processes over Binder, in the same stub and proxy shape as ConversationWatcher. The stub's
 * onTransact maps codes 1 to 4 onto onBegin, onProgress, onSuccess and onError. Each proxy method
 * writes the interface token and its arguments, sends them under the matching code with flags 0
 * and waits for the reply. Codes and argument order must stay in step on both sides, because the
 * parcel is read back by position.
 */
package app.im2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ExecuteWatcher extends IInterface {
   void onBegin(byte[] bytes) throws RemoteException;

   void onProgress(int progress) throws RemoteException;

   void onSuccess(byte[] bytes) throws RemoteException;

   void onError(int errorCode, String message) throws RemoteException;

   public abstract static class ExecuteWatcherStub extends Binder implements ExecuteWatcher {

      /**
       * Attaching the descriptor lets asInterface return this object directly when caller and
       * receiver share a process.
       */
      public ExecuteWatcherStub() {
         this.attachInterface(this, "com.tellalor.sdk.im.remote.IMExcuteWatcher");
      }

      /**
       * A null binder gives null. A local implementation is returned as is, and any other binder
       * is wrapped in a new proxy.
       */
      public static ExecuteWatcher asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            IInterface local = binder.queryLocalInterface("com.tellalor.sdk.im.remote.IMExcuteWatcher");
            return (local != null && local instanceof ExecuteWatcher?(ExecuteWatcher)local:new ExecuteWatcherProxy(binder));
         }
      }

      public static ExecuteWatcher getDefaultImpl() {
         return ExecuteWatcherProxy.sDefaultImpl;
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         if(code != 1) {
            if(code != 2) {
               if(code != 3) {
                  if(code != 4) {
                     // INTERFACE_TRANSACTION replies with the descriptor without reading a token.
                     if(code != IBinder.INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                     } else {
                        reply.writeString("com.tellalor.sdk.im.remote.IMExcuteWatcher");
                        return true;
                     }
                  } else {
                     data.enforceInterface("com.tellalor.sdk.im.remote.IMExcuteWatcher");
                     // Reads the int code before the message string, the order in which the
                     // proxy's onError writes them.
                     this.onError(data.readInt(), data.readString());
                     reply.writeNoException();
                     return true;
                  }
               } else {
                  data.enforceInterface("com.tellalor.sdk.im.remote.IMExcuteWatcher");
                  this.onSuccess(data.createByteArray());
                  reply.writeNoException();
                  return true;
               }
            } else {
               data.enforceInterface("com.tellalor.sdk.im.remote.IMExcuteWatcher");
               // The progress value is passed through as sent; neither side enforces a range.
               this.onProgress(data.readInt());
               reply.writeNoException();
               return true;
            }
         } else {
            data.enforceInterface("com.tellalor.sdk.im.remote.IMExcuteWatcher");
            this.onBegin(data.createByteArray());
            reply.writeNoException();
            return true;
         }
      }

      public static class ExecuteWatcherProxy implements ExecuteWatcher {
         /**
          * Shared fallback for all proxies, returned by getDefaultImpl and used only when transact
          * reports false.
          */
         public static ExecuteWatcher sDefaultImpl;
         public IBinder mRemote;

         public ExecuteWatcherProxy(IBinder remote) {
            this.mRemote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.mRemote;
         }

         @Override
         public void onBegin(byte[] bytes) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tellalor.sdk.im.remote.IMExcuteWatcher");
               data.writeByteArray(bytes);
               if(!this.mRemote.transact(1, data, reply, 0) && ExecuteWatcher.ExecuteWatcherStub.getDefaultImpl() != null) {
                  ExecuteWatcher.ExecuteWatcherStub.getDefaultImpl().onBegin(bytes);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public void onError(int errorCode, String message) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tellalor.sdk.im.remote.IMExcuteWatcher");
               // Int first, then string; case 4 reads them back in this order.
               data.writeInt(errorCode);
               data.writeString(message);
               if(!this.mRemote.transact(4, data, reply, 0) && ExecuteWatcher.ExecuteWatcherStub.getDefaultImpl() != null) {
                  ExecuteWatcher.ExecuteWatcherStub.getDefaultImpl().onError(errorCode, message);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public void onProgress(int progress) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tellalor.sdk.im.remote.IMExcuteWatcher");
               data.writeInt(progress);
               if(!this.mRemote.transact(2, data, reply, 0) && ExecuteWatcher.ExecuteWatcherStub.getDefaultImpl() != null) {
                  ExecuteWatcher.ExecuteWatcherStub.getDefaultImpl().onProgress(progress);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public void onSuccess(byte[] bytes) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tellalor.sdk.im.remote.IMExcuteWatcher");
               // A null array survives the trip as null through createByteArray in case 3.
               data.writeByteArray(bytes);
               if(!this.mRemote.transact(3, data, reply, 0) && ExecuteWatcher.ExecuteWatcherStub.getDefaultImpl() != null) {
                  ExecuteWatcher.ExecuteWatcherStub.getDefaultImpl().onSuccess(bytes);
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
