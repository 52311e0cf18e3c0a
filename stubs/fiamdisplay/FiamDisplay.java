// Stand-in for library glue internal FiamDisplay: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package fiamdisplay;

public class FiamDisplay {
    public fiamwindow.FiamScheduler animator;
    public android.app.Application application;
    public fiamwindow.FiamController controller;
}
