package app.mvi

// Sets the state made from the current one, e.g. updateViewState { copy(games = games) }
fun <S : ViewState> BaseViewModel<S, *, *>.updateViewState(update: S.() -> S) = setViewState(getViewState().update())
