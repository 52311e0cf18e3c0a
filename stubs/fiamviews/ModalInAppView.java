// Stand-in for library glue internal ModalInAppView: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package fiamviews;

public class ModalInAppView extends fiamviews.InAppView {
}
