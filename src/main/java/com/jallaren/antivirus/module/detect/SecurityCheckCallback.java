/*
 * Receives the result of a background check as a Boolean and marks its row. A false result sets
 * the row's warning flag and appends the row's message id to the shared failure list.
 */
package com.jallaren.antivirus.module.detect;

import java.util.Objects;

import java.util.ArrayList;

public final class SecurityCheckCallback extends com.bumptech.glide.f
{
    public final DetectItemText view;
    public final ArrayList<Integer> failedItems;
    public final int resId;
    
    public SecurityCheckCallback(DetectItemText view, ArrayList<Integer> failedItems, int resId)
    {
        this.view = view;
        this.failedItems = failedItems;
        this.resId = resId;
    }
    
    @Override
    public final void g(Object res, boolean isSucc)
    {
        boolean ok = (Boolean)res;
        view.warning = !ok;
        
        if (!ok) failedItems.add(resId);

        Objects.toString(failedItems);
    }
}
