/*
 * Immutable value for one rollout assignment: rollout and variant ids, a parameter key and value,
 * and a template version. It provides field-by-field equality, a matching hash and a readable
 * string form.
 */
package rollout;

public final class RolloutAssignment extends RolloutRegistry {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    /**
     * Equal when all five fields match. The string fields are compared with equals, so they must
     * be non-null here and in hashCode.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutRegistry) {
            RolloutRegistry rolloutRegistry = (RolloutRegistry) obj;
            RolloutAssignment rolloutAssignment = (RolloutAssignment) rolloutRegistry;
            return this.rolloutId.equals(rolloutAssignment.rolloutId) && this.variantId.equals(rolloutAssignment.variantId) && this.parameterKey.equals(rolloutAssignment.parameterKey) && this.parameterValue.equals(rolloutAssignment.parameterValue) && this.templateVersion == rolloutAssignment.templateVersion;
        } else {
            return false;
        }
    }

    public final int hashCode() {
        long version = this.templateVersion;
        // Each field is folded in equals order, XOR then multiply by 1000003. The long version
        // contributes its high and low 32-bit halves XORed, so version 4294967297, with both
        // halves 1, contributes 0.
        return ((((((((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode()) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003) ^ ((int) (version ^ (version >>> 32)));
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("RolloutAssignment{rolloutId=");
        builder.append(this.rolloutId);
        builder.append(", variantId=");
        builder.append(this.variantId);
        builder.append(", parameterKey=");
        builder.append(this.parameterKey);
        builder.append(", parameterValue=");
        builder.append(this.parameterValue);
        builder.append(", templateVersion=");
        // The last call receives the version and the closing brace, completing
        // RolloutAssignment{..., templateVersion=N}.
        return android.support.v4.media.StringHelpers.appendNumberAndText(this.templateVersion, "}", builder);
    }
}
