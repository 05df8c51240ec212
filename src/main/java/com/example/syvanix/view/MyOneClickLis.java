/*
 * Click listener base that forwards a click to onSingleClick only when more than mInterval2
 * milliseconds have passed since the last forwarded click.
 */
package com.example.syvanix.view;

import android.view.View;

public abstract class MyOneClickLis implements View.OnClickListener {
   public static final long DEFAULT_INTERVAL2 = 1200L;
   public long mLastClickTime2 = 0L;
   public long mInterval2;

   public MyOneClickLis() {
      this.mInterval2 = 1200L;
   }

   public MyOneClickLis(long interval) {
      this.mInterval2 = interval;
   }

   public abstract void onSingleClick(View v);

   // Ignores clicks that arrive within the interval of the last handled one
   @Override
   public final void onClick(View v) {
      long now = System.currentTimeMillis();
      // The comparison is strict: with interval 1200 and the last click at 1000, a click at 2200
      // is dropped and one at 2201 passes.
      if (now - this.mLastClickTime2 > this.mInterval2) {
         this.mLastClickTime2 = now;
         this.onSingleClick(v);
      }

   }
}
