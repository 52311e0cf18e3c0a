// Stand-in for library glue internal DelegateProvider: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package inject;

public class DelegateProvider implements inject.Provider {
}
