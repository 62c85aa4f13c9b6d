package app.im2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for group member events. Members travel as parcel bytes, member lists as a
 * marshalled parcel list.
 */
public interface IMGroupWatcher extends IInterface {
   void onGroupMessage(String groupId, byte[] memberList) throws RemoteException;

   void onGroupNotify(String groupId, byte[] member) throws RemoteException;

   void onGroupMemberChange(String groupId, byte[] member, byte[] memberList) throws RemoteException;

   void onGroupSystemEvent(String groupId, byte[] member) throws RemoteException;

   void onGroupInfoChange(String groupId, byte[] member, byte[] memberList) throws RemoteException;

   /**
    * Extend this on the receiving side; it is registered with the service under its descriptor.
    */
   public abstract static class Stub extends Binder implements IMGroupWatcher {

      public Stub() {
         this.attachInterface(this, "com.tellalor.sdk.im.remote.IMGroupWatcher");
      }

      @Override
      public IBinder asBinder() {
         return this;
      }
   }
}
