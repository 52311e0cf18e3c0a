// Stand-in for library glue internal ModalInAppView: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package fiamviews;

public class ModalInAppView extends fiamviews.InAppView {
}
