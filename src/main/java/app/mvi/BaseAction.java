package app.mvi;

/**
 * One-off side effects, e.g. open a screen or show an error.
 * Sent from the view model to the view, each delivered once.
 */
public interface BaseAction {}
