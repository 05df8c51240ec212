/*
 * Stores the binder passed to the constructor and returns it from asBinder, giving subclasses a
 * ready IInterface.
 */
package com.google.android.ipc;

import android.os.IBinder;
import android.os.IInterface;

public class ProxyBase implements IInterface {
  public final IBinder binder;

  public ProxyBase(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }
}
