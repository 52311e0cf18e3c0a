/*
 * An AdRequestCallback whose onStart, onSuccess and onFailure do nothing, for requests that need a
 * callback but no reaction.
 */
package app.antivirus.ui;

import com.library.ad.core.AdInfo;
import com.library.ad.core.AdRequestCallback;

public final class EmptyAdListener implements AdRequestCallback{
    @Override
    public final void onStart() {

    }

    @Override
    public final void onSuccess(AdInfo info) {

    }

    @Override
    public final void onFailure(AdInfo event) {

    }
}
