/*
 * A GridView that consumes move touch events itself, so the grid cannot be scrolled by dragging,
 * while other touch actions reach it as usual.
 */
package com.jallaren.antivirus.scan.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class ScanAppGrView extends GridView {
   public ScanAppGrView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public ScanAppGrView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   // Swallows move events so the grid cannot be scrolled.
   @Override
   public final boolean dispatchTouchEvent(MotionEvent event) {
      boolean handled;
      // Returning true reports the move as handled to the parent.
      if(event.getAction() == 2) {
         handled = true;
      } else {
         handled = super.dispatchTouchEvent(event);
      }

      return handled;
   }
}
