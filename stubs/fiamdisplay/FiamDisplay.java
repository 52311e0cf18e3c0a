// Stand-in for library glue internal FiamDisplay: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package fiamdisplay;

public class FiamDisplay {
    public fiamwindow.FiamScheduler animator;
    public android.app.Application application;
    public fiamwindow.FiamController controller;
}
