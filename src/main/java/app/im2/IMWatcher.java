package app.im2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for the IM connection and user events that the IM service reports to its
 * client.
 */
public interface IMWatcher extends IInterface {
   void onConnecting() throws RemoteException;

   void onConnectSuccess() throws RemoteException;

   void onConnectFailed(int code, String error) throws RemoteException;

   void onKickedOffline() throws RemoteException;

   void onUserSigExpired() throws RemoteException;

   void onUpdateNotify(byte[] notify) throws RemoteException;

   void onCustomNotice(byte[] notify) throws RemoteException;

   /**
    * Extend this on the receiving side; it is registered with the service under its descriptor.
    */
   public abstract static class Stub extends Binder implements IMWatcher {

      public Stub() {
         this.attachInterface(this, "com.tellalor.sdk.im.remote.IMWatcher");
      }

      @Override
      public IBinder asBinder() {
         return this;
      }
   }
}
