/*
 * Hands out display dependencies from one ImageSource, chosen by kind. Kind 0 returns the
 * DisplayConfig in its extra slot, and kind 1 returns the LayoutResources in its holder slot. Any
 * other kind asks the Application in its payload slot for the layout inflater service. Every
 * result is null-checked before it is returned, and nothing is cached, so each get() reads the
 * slot again.
 */
package app.provider;

import android.app.Application;
import android.view.LayoutInflater;

import checks.NullChecks;

import display.DisplayConfig;

import inject.Provider;

import ui.LayoutResources;

public final class ServiceProvider implements Provider {
    public final int kind;
    public final ImageSource source;

    public ServiceProvider(ImageSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    DisplayConfig config = (DisplayConfig) this.source.extra;
                    NullChecks.checkNotNull(config);
                    return config;
                }
            case 1:
                {
                    LayoutResources resources = (LayoutResources) this.source.holder;
                    NullChecks.checkNotNull(resources);
                    return resources;
                }
            default:
                {
                    LayoutInflater layoutInflaterService = (LayoutInflater) ((Application) this.source.payload)
                            .getSystemService("layout_inflater");
                    NullChecks.checkNotNull(layoutInflaterService);
                    return layoutInflaterService;
                }
        }
    }
}
