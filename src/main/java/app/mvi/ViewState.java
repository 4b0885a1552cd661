package app.mvi;

/**
 * The state of the given ViewModel that should be displayed in the view.
 */
public interface ViewState {}
