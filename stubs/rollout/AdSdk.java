// Stand-in for library glue internal AdSdk: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package rollout;

public class AdSdk {
    public static rollout.AdSdk INSTANCE;
}
