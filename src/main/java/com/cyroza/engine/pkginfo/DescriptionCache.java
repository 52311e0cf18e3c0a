package com.cyroza.engine.pkginfo;

import org.json.JSONObject;

/**
 * Virus descriptions given by config ("risk.local.description.all": {virus name: text}); they
 * win over the engine's description files. The latest table is shared.
 */
public final class DescriptionCache {
    private static volatile JSONObject table = new JSONObject();

    public DescriptionCache(JSONObject descriptions) {
        table = descriptions == null ? new JSONObject() : descriptions;
    }

    public static boolean hasDescription(String virusName) {
        return virusName != null && table.optString(virusName, null) != null;
    }

    public final String getDescription(String virusName) {
        return virusName == null ? null : table.optString(virusName, null);
    }
}
