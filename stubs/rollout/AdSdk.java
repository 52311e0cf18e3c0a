// Stand-in for library glue internal AdSdk: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package rollout;

public class AdSdk {
    public static rollout.AdSdk INSTANCE;
}
