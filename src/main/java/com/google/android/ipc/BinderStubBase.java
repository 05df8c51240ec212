package com.google.android.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStubBase extends android.os.Binder implements IInterface {
  // Dispatches a transaction code; this base class implements none.
  public boolean handleTransaction(int code, Parcel in, Parcel out) {
    // Throwing null raises a NullPointerException, so a subclass that receives calls must override
    // this.
    throw null;
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel in, Parcel out, int flags)
      throws RemoteException {
    // If the code is in the "remote methods" address space, enforce an interface token, and
    // attempt to dispatch the method using handleTransaction, which implements the remote call.
    if (code <= IBinder.LAST_CALL_TRANSACTION) {
      // Enforce an interface descriptor.
      in.enforceInterface(getInterfaceDescriptor());
    } else {
      // Check if any of the superclasses can handle the code.
      if (super.onTransact(code, in, out, flags)) {
        return true;
      }
    }
    // Codes above LAST_CALL_TRANSACTION that the base Binder declined also land here, without an
    // interface check.
    return handleTransaction(code, in, out);
  }
}
