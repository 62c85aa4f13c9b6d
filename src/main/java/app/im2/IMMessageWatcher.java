package app.im2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for message events: a message received, a message updated and a message
 * withdrawn (by its id).
 */
public interface IMMessageWatcher extends IInterface {
   void onMessageReceived(byte[] message) throws RemoteException;

   void onMessageSyncResult(byte[] message) throws RemoteException;

   void onMessageRead(String msgId) throws RemoteException;

   /**
    * Extend this on the receiving side; it is registered with the service under its descriptor.
    */
   public abstract static class Stub extends Binder implements IMMessageWatcher {

      public Stub() {
         this.attachInterface(this, "com.tellalor.sdk.im.remote.IMMessageWatcher");
      }

      @Override
      public IBinder asBinder() {
         return this;
      }
   }
}
