/*
 * Implements a global-layout listener that does nothing and never unregisters itself.
 */
package com.jallaren.antivirus.module.detect;

import android.view.ViewTreeObserver;

public final class EmptyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    @Override
    public final void onGlobalLayout()
    {
    }
}
