package app.mvi;

/**
 *  Simple intentions that user wishes to perform, e.g. submit a form.
 *  Sent from the view to the view model.
 */
public interface UiEvent {}
